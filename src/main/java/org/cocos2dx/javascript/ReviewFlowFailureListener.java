/*
 * Registered for review flow failures; the store redirect runs before the log.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * When the review flow fails, the player is sent to the store page instead.
 */
public class ReviewFlowFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        // Uses the engine's static context, since the callback receives only the exception.
        Rating.redirectToPlayStore(Cocos2dxActivity.getContext());
        Log.i(Rating.TAG, "In App ReviewFlow failed: " + e);
    }
}
