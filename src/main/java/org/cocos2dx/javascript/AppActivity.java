/*
 * Android creates this activity when the game opens. onCreate does the start duties once per
 * creation, and onResume restamps the last play time on every return. The static inst lets other
 * code reach the live activity.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity, which Android launches; it starts the ad SDK, analytics and the daily
 * reminder, and keeps the first start and last play times.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";
    public static AppActivity inst;

    /** Set while a store or review screen is up over the game. */
    static boolean isShowIAP;

    public static void setIsShowIAP() {
        isShowIAP = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;

        AppLovin.initAppLovin(this);
        Firebase.loadFirebase();

        NotificationMng.getInst().createNotificationChannel(this);
        NotificationMng.getInst().createCalendarNotify(this);
        Log.i(TAG, "notification channel created, reminder scheduled for 21:00");

        // getDataLong reads 0 for a missing key, so 0 means never started; a later launch keeps
        // the first time.
        if (Utils.getInst().getDataLong(this, Define.FIRST_TIME_START_GAME) == 0) {
            Utils.getInst().saveDataLong(this, Define.FIRST_TIME_START_GAME, System.currentTimeMillis());
            Log.i(TAG, "first start time saved");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just at launch, so the reminder checks see the latest
        // return to the game.
        Utils.getInst().saveDataLong(this, Define.LAST_TIME_PLAY_GAME, System.currentTimeMillis());
        Log.i(TAG, "last play time saved");
    }
}
