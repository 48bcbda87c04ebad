/*
 * Calls NotificationBroadcast.onReceive directly and counts the notifications it posts, to pin the
 * reminder rules. Nothing is posted on the first start's day, before 21:00 local time, on days 2,
 * 4 and 6, or while the game is in the foreground, and from a saved count of 7 nothing is posted
 * after a recent play. Each case is set through stored prefs, the shadow ActivityManager's process
 * list and a default time zone chosen so that the local clock reads a given time.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastTest {
    /**
     * 72 * HOUR puts the first start on an earlier calendar day in any zone setLocalTime picks.
     */
    private static final long HOUR = 3600_000L;
    private final TimeZone zone = TimeZone.getDefault();
    private Context context;
    private ShadowNotificationManager notifications;

    @Before
    public void gameStartedThreeDaysAgoAndIsInTheBackground() {
        context = RuntimeEnvironment.getApplication();
        NotificationMng.getInst().createNotificationChannel(context);
        notifications = shadowOf(context.getSystemService(NotificationManager.class));
        setGameRunning(false);
        Utils.getInst().saveDataLong(context, Define.FIRST_TIME_START_GAME, System.currentTimeMillis() - 72 * HOUR);
        setLocalTime(22, 30);
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time of day hour:minute by choosing the default time zone. */
    private static void setLocalTime(int hour, int minute) {
        long utcMinute = System.currentTimeMillis() / 60_000 % 1440;
        // For 22:30 at 13:10 UTC: utcMinute is 790 and the offset is floorMod(1350 - 790, 1440) =
        // 560, giving GMT+09:20. floorMod keeps the offset within 0 to 1439, so the zone is always
        // GMT plus.
        long offset = Math.floorMod(hour * 60 + minute - utcMinute, 1440);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
    }

    private void setGameRunning(boolean running) {
        ActivityManager.RunningAppProcessInfo game =
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null);
        game.importance = running ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Only this app's process is listed, foreground or cached; Utils.isAppRunning matches it
        // by package name and importance.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(game));
    }

    /** Fires the alarm with the given saved day count; returns how many notifications it posted. */
    private int fireAlarm(int savedDayCount) {
        Utils.getInst().saveDataInt(context, Define.COUNT_DAY_PLAY_GAME, savedDayCount);
        int before = notifications.size();
        new NotificationBroadcast().onReceive(context, new Intent(context, NotificationBroadcast.class));
        // A difference is taken because earlier posts stay in the shadow manager for the rest of
        // the test.
        return notifications.size() - before;
    }

    @Test
    public void reminderIsPostedAfter21OnALaterDayAndTheNextAlarmIsSet() {
        // The message index starts at 10, so the post must wrap it.
        Utils.getInst().saveDataInt(context, Define.COUNT_NOTIFY_ID, 10);

        // Saved count 2 at 22:30, three days after first start, in the background and with no last
        // play saved: one post.
        assertEquals(1, fireAlarm(2));

        assertEquals("the message index wraps from 10 to 1", 1, Utils.getInst().getDataInt(context, Define.COUNT_NOTIFY_ID));
        Notification reminder = notifications.getNotification(3);
        assertEquals("Merge & Fight!", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come and Kill the enemies", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_stat_ic_notification, reminder.getSmallIcon().getResId());
        assertNotNull(reminder.getLargeIcon());
        assertEquals(NotificationOpen.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // After a post the next 21:00 alarm is set, checked the same way as at launch.
        AppActivityTest.assertAlarmSetForNext21(context);
    }

    @Test
    public void rulesThatSendNothing() {
        Utils.getInst().saveDataLong(context, Define.FIRST_TIME_START_GAME, System.currentTimeMillis());
        // A first start of now is on the same calendar day, so nothing posts; the next line
        // restores three days back.
        assertEquals("nothing on the day of first start", 0, fireAlarm(2));
        Utils.getInst().saveDataLong(context, Define.FIRST_TIME_START_GAME, System.currentTimeMillis() - 72 * HOUR);

        setLocalTime(20, 30);
        assertEquals("nothing before 21:00", 0, fireAlarm(2));
        // An early alarm does not advance the saved day count.
        assertEquals(2, Utils.getInst().getDataInt(context, Define.COUNT_DAY_PLAY_GAME));
        setLocalTime(22, 30);

        for (int day : new int[] {2, 4, 6}) {
            // Saving day - 1 lets the firing advance the count to the day being checked.
            assertEquals("nothing on day " + day, 0, fireAlarm(day - 1));
            assertEquals("the day count still advances", day, Utils.getInst().getDataInt(context, Define.COUNT_DAY_PLAY_GAME));
        }

        setGameRunning(true);
        assertEquals("nothing while the game runs", 0, fireAlarm(2));
        setGameRunning(false);

        Utils.getInst().saveDataLong(context, Define.LAST_TIME_PLAY_GAME, System.currentTimeMillis() - HOUR);
        // From a saved count of 7 the last play matters: 1 hour ago sends nothing, while 25 hours
        // ago sends one.
        assertEquals("after day 7, nothing when played within a day", 0, fireAlarm(7));
        Utils.getInst().saveDataLong(context, Define.LAST_TIME_PLAY_GAME, System.currentTimeMillis() - 25 * HOUR);
        assertEquals(1, fireAlarm(7));
    }
}
