/*
 * Play Core calls this when the review flow ends, on success or failure; it only logs.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        Log.i(Rating.TAG, "In App ReviewFlow finished");
    }
}
