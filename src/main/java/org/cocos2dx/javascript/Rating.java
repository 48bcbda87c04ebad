/*
 * Asks Google Play for an in-app review and falls back to the store page. requestReviewFlow
 * fetches a ReviewInfo asynchronously, and on success launchReviewFlow shows the review with it; a
 * failed request, or a launch without a ReviewInfo, opens the store listing instead. The review
 * flow and the store screens both start from AppActivity.inst, so it must be set before these are
 * called.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Rating {
    static String TAG = "Rating(Native)";
    private static ReviewInfo reviewInfo;
    private static ReviewManager reviewManager;

    public static void requestReviewFlow() {
        AppActivity.setIsShowIAP();
        reviewManager = ReviewManagerFactory.create(Cocos2dxActivity.getContext());
        com.google.android.play.core.tasks.Task<ReviewInfo> request = reviewManager.requestReviewFlow();

        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                launchReviewFlow();
            } else {
                redirectToPlayStore(Cocos2dxActivity.getContext());
                Log.i(TAG, "In App ReviewFlow failed to start");
            }
        });
    }

    public static void launchReviewFlow() {
        // reviewInfo is set only by a successful request, so a direct call before one has
        // completed sends the user to the store.
        if (reviewInfo != null) {
            com.google.android.play.core.tasks.Task<Void> flow = reviewManager.launchReviewFlow(AppActivity.inst, reviewInfo);
            flow.addOnCompleteListener(new ReviewFlowCompleteListener());
            flow.addOnFailureListener(new ReviewFlowFailureListener());

        } else {
            redirectToPlayStore(Cocos2dxActivity.getContext());
            Log.i(TAG, "In App Rating failed");
        }
    }

    public static void redirectToPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: link opens the Play Store app; if nothing handles it, the
            // ActivityNotFoundException leads to the web page for the same package.
            AppActivity.inst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e1) {
            AppActivity.inst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
