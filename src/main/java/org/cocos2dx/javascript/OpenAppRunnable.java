/*
 * When run, it only logs one Firebase event; the constructor's activity is neither stored nor
 * used.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * Reports that the game was opened from the daily reminder.
 */
public class OpenAppRunnable implements Runnable {
    public OpenAppRunnable(Activity activity) { }

    @Override
    public void run() {
        Firebase.logEvent("open_app_from_notification");
    }
}
