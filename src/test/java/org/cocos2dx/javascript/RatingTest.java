/*
 * Runs Rating's review paths with the in-app review service made unbindable, so the Play Core
 * review request fails. The store redirect is then what the shadow activity records as started.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=stickman.merge.master.stickwar";
    private AppActivity game;

    @Before
    public void gameOnAHostWithNoStoreApp() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void requestReviewFlowWithNoStoreAppOpensTheStoreApp() throws InterruptedException {
        Rating.requestReviewFlow();
        // Set at once, before the asynchronous request finishes.
        assertTrue(AppActivity.isShowIAP);

        Intent store = null;
        // The failure arrives asynchronously, so each round sleeps and idles the main looper, for
        // at most 250 × 20 ms = 5 s.
        for (int i = 0; i < 250 && store == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            store = shadowOf(game).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URI comes first; without checkActivities, no app is needed to resolve it.
        assertEquals("market://details?id=stickman.merge.master.stickwar", store.getDataString());
    }

    @Test
    public void withNoReviewInfoAndNoStoreAppTheWebStorePageOpens() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // Only the https page resolves, to a fake browser. checkActivities(true) makes starting an
        // unresolved intent throw, so the market: attempt fails and the web page is used.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Rating.launchReviewFlow();

        assertEquals(STORE_PAGE, shadowOf(game).getNextStartedActivity().getDataString());
    }
}
