/*
 * Schedules the daily notification alarm and registers the channel that NotificationBroadcast
 * posts to. createCalendarNotify targets the next 21:00 local time with NotificationBroadcast as
 * the receiver, and that receiver calls it again every time it fires. On Android 8 and later,
 * createNotificationChannel must have run before posts can appear.
 */
package org.cocos2dx.javascript;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.Date;

public class NotificationMng {
    private static NotificationMng _inst;
    public NotificationMng() { }

    public static NotificationMng getInst() {
        if(_inst == null) {
            _inst = new NotificationMng();
        }
        return _inst;
    }

    public void createCalendarNotify(Context ctx){
        Calendar myTime = Calendar.getInstance();
        myTime.set(Calendar.HOUR_OF_DAY, 21);
        myTime.set(Calendar.MINUTE, 0);
        myTime.set(Calendar.SECOND, 0);

        // Moves the target to tomorrow once 21:00 today has passed; e.g. at 22:15 it becomes 21:00
        // the next day, while at 20:00 it stays today.
        if (myTime.getTime().compareTo(new Date()) < 0) {
            myTime.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent notifyIntent = new Intent(ctx, NotificationBroadcast.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on every call, so
        // scheduling again replaces the earlier alarm instead of adding one.
        PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(ctx, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, myTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Since it uses the same pending intent, this exact alarm, which may fire in Doze idle
            // mode, replaces the repeating one set above; later days then rely on
            // NotificationBroadcast calling this method again.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, myTime.getTimeInMillis(),  notifyPendingIntent);
        }
    }

    public void createNotificationChannel(Context ctx) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(Define.NOTIFY_CHANNEL_ID, "Stickman Merge IOPlus", importance);
            channel.setDescription("Stickman Merge IOPlus Channel");

            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
