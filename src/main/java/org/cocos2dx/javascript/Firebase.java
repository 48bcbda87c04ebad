/*
 * Holds a Firebase Analytics instance that loadFirebase creates. logEvent records named events
 * through it with no parameters and drops events silently until loadFirebase has run.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Firebase {
    private static final String TAG = "Firebase";
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void loadFirebase() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        Log.i(TAG, "loadFirebase success");
    }

    public static void logEvent(String eventName) {
        if (mFirebaseAnalytics == null) {
            return;
        }
        mFirebaseAnalytics.logEvent(eventName, null);
    }

}
