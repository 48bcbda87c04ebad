/*
 * Handles the daily alarm. Each time it fires, it first re-arms the next 21:00 alarm and then runs
 * a chain of checks, returning at the first one that fails. A notification is posted only when all
 * of these hold: Utils.checkIsNewDay accepts the stored first-start time, the hour is at least 21,
 * the new day count is not 2, 4 or 6, and Utils.isAppRunning is false. Past day 7 there is one
 * more check: the time since the last play must convert to at least one day. Title and text rotate
 * through ten messages, and tapping the notification opens NotificationOpen.
 */
package org.cocos2dx.javascript;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class NotificationBroadcast extends BroadcastReceiver {
    public String TAG = "NotificationBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Re-arming comes first, so the schedule goes on even when a check below returns early.
        NotificationMng.getInst().createCalendarNotify(context);

        boolean checkNewDay = Utils.getInst().checkIsNewDay(Utils.getInst().getDataLong(context, Define.FIRST_TIME_START_GAME));
        if (!checkNewDay) {
            Log.i(TAG, "day D0 don't send notify");
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Uses the device's local hour, so an alarm that arrives before 21:00 posts nothing.
        if(hour < 21) {
            Log.i(TAG, "don't send notify before 21h");
            return;
        }

        int countDayPlayGame = Utils.getInst().getDataInt(context, Define.COUNT_DAY_PLAY_GAME);
        countDayPlayGame = countDayPlayGame + 1;
        // The count is saved before the remaining checks, so it advances on every run that gets
        // this far, posted or not; e.g. a stored 1 becomes 2, and that run is then skipped below.
        Utils.getInst().saveDataInt(context, Define.COUNT_DAY_PLAY_GAME, countDayPlayGame);
        Log.i(TAG, "countDayPlayGame: " + countDayPlayGame);

        // With days 2, 4 and 6 skipped, the first week can post only on days 1, 3, 5 and 7.
        if(countDayPlayGame == 2 || countDayPlayGame == 4 || countDayPlayGame == 6) {
            Log.i(TAG, "don't send notify during 3 days");
            return;
        }

        if(Utils.getInst().isAppRunning(context)) {
            Log.i(TAG, "don't send notify when playing game");
            return;
        }

        // Only after the seventh counted day does recent play hold the notification back; up to
        // day 7 the last-play time is not read.
        if(countDayPlayGame > 7) {
            Log.i(TAG, "playing game more than 7 days");
            Calendar nowTimes = Calendar.getInstance();
            long lastPlay = Utils.getInst().getDataLong(context, Define.LAST_TIME_PLAY_GAME);

            long msLastPlayTime = nowTimes.getTimeInMillis() - lastPlay;
            long timePlayToDay = Utils.getInst().convertMilliTimeToDay(msLastPlayTime);

            if(timePlayToDay < 1) {
                Log.i(TAG, "last play time < 24h");
                return;
            }
        }

        int countNotifyId = Utils.getInst().getDataInt(context, Define.COUNT_NOTIFY_ID);
        countNotifyId = countNotifyId + 1;
        // Cycles the message id through 1 to 10: a stored 10 becomes 11 and wraps to 1, so each
        // message comes up in turn.
        if(countNotifyId > 10) {
            countNotifyId = 1;
        }
        Utils.getInst().saveDataInt(context, Define.COUNT_NOTIFY_ID, countNotifyId);

        Log.i(TAG, "push notification");
        Intent i = new Intent(context, NotificationOpen.class);
        // NEW_TASK is required when starting an activity from a receiver's context, and CLEAR_TASK
        // replaces any existing task, so the game starts afresh through NotificationOpen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current time as request code gives each pending intent its own slot instead of
        // updating an earlier one; the int cast keeps only the low 32 bits.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The large icon is decoded from resources and scaled to 128 by 128 pixels without
        // filtering.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Define.NOTIFY_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setShowWhen(true)
                .setLargeIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_cchip), 128, 128, false))
                .setContentTitle(getContentTitle(countNotifyId))
                .setContentText(getContentText(countNotifyId))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        // The day count serves as notification id, so each day's post gets its own id and does not
        // replace the one before.
        NotificationManagerCompat.from(context).notify(countDayPlayGame, builder.build());
    }

    /**
     * Ids 1 to 9 have their own title; 10, or any other value, gets the default.
     */
    private String getContentTitle(int id) {
        String str;
        switch (id) {
            case 1:
                str = "Merge & Fight!";
                break;
            case 2:
                str = "Only 3% user can pass level 50";
                break;
            case 3:
                str = "Are you ready to fight?";
                break;
            case 4:
                str = "Your friend have completed level 100. Can you?";
                break;
            case 5:
                str = "Hey,";
                break;
            case 6:
                str = "Chill with Merge Master";
                break;
            case 7:
                str = "Take a break";
                break;
            case 8:
                str = "Time to reduce stress";
                break;
            case 9:
                str = "Play and relax";
                break;
            default:
                str = "Practice your brain";
                break;
        }
        return str;
    }

    /**
     * Switches on the same id as getContentTitle, so the title and text of one notification always
     * come from the same case.
     */
    private String getContentText(int id) {
        String str = "";
        switch (id) {
            case 1:
                str = "Come and Kill the enemies";
                break;
            case 2:
                str = "Can you do it? Try now!";
                break;
            case 3:
                str = "Show us your skill";
                break;
            case 4:
                str = "Build your team and pass level 100!";
                break;
            case 5:
                str = "Your friend played this game over 2 hours today";
                break;
            case 6:
                str = "Your calm mind is the ultimate weapon against your challenges. So relax";
                break;
            case 7:
                str ="Don't take things too seriously, and just chill";
                break;
            case 8:
                str = "Relax. Just relax and have fun doing what you're doing";
                break;
            case 9:
                str = "Just breathing can be such a luxury sometimes";
                break;
            default:
                str = "Chill out, relax and have an open mind";
                break;
        }
        return str;
    }
}
