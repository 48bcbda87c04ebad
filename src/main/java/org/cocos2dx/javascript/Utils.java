/*
 * A lazy singleton over the app's private SharedPreferences file, named after the package. Every
 * getter reads 0 for a missing key, which callers take as not set. The calendar, foreground and
 * day helpers keep no state.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Values kept in the app's SharedPreferences under the keys of Define, and the time checks of the
 * daily reminder.
 */
public class Utils {
    private static Utils _inst;

    /**
     * Built on first use; the object holds no fields, so any instance works the same.
     */
    public static Utils getInst() {
        if(_inst == null) {
            _inst = new Utils();
        }
        return _inst;
    }

    private SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getDataInt(Context ctx, String key) {
        return getPrefs(ctx).getInt(key, 0);
    }

    public void saveDataInt(Context ctx, String key, int value) {
        getPrefs(ctx).edit().putInt(key, value).apply();
    }

    public long getDataLong(Context ctx, String key) {
        return getPrefs(ctx).getLong(key, 0);
    }

    public void saveDataLong(Context ctx, String key, long value) {
        // apply makes the value readable at once and writes the file in the background.
        getPrefs(ctx).edit().putLong(key, value).apply();
    }

    /**
     * True when today is a later calendar day than the day of the given time.
     */
    public boolean checkIsNewDay(long milliTime) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliTime);
        Calendar now = Calendar.getInstance();
        // Comparing the year first handles the end of a year: day 365 then and day 1 of the next
        // year now gives true, though 1 < 365.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return now.get(Calendar.YEAR) > then.get(Calendar.YEAR);
        }
        // A time later than now gives false; both days are taken in the default time zone.
        return now.get(Calendar.DAY_OF_YEAR) > then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True while the game's process is in the foreground.
     */
    public boolean isAppRunning(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not running.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(ctx.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whole days in the given milliseconds.
     */
    public long convertMilliTimeToDay(long milliTime) {
        // Truncates: 47 hours gives 1, and a negative span rounds toward zero.
        return TimeUnit.MILLISECONDS.toDays(milliTime);
    }
}
