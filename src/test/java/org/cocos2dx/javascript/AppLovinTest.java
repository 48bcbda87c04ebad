/*
 * Drives AppLovin against the stub MAX SDK, whose loads and shows log under MaxAd and MaxAdView
 * and post their callbacks to the main looper. idle() runs those callbacks, so a check before it
 * sees only the request and a check after it sees the outcome. Calls into the game's script are
 * read back from the Cocos2dxJSBridge log tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {
    @Before
    public void noAdLoadedYet() throws ReflectiveOperationException {
        // The ad state is static and outlives a test.
        for (String name : new String[] {"interstitialAd", "rewardedAd"}) {
            // The two ad objects are private, so reflection clears them; the flags and adView are
            // written directly.
            Field field = AppLovin.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppLovin.isLoadingInterAd = AppLovin.isLoadingRewardedAd = false;
        AppLovin.isShowingInterAd = AppLovin.isShowingRewardedAd = false;
        AppLovin.adView = null;
    }

    private static void startGameAndIdle() {
        // setup runs onCreate and onResume; the one idle then runs the SDK init and the loads it
        // posts.
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static long count(String tag, String msg) {
        return logs(tag).stream().filter(msg::equals).count();
    }

    @Test
    public void interstitialShowsThenTheNextLoadsAndTheGameHearsOfTheClose() {
        startGameAndIdle();
        assertTrue(AppLovin.isInterAdAvailable());

        AppLovin.showInterAd();
        // Set by the show call itself; the stub's displayed and hidden callbacks wait for idle.
        assertTrue(AppLovin.isShowingInterAd);
        idle();

        assertFalse(AppLovin.isShowingInterAd);
        assertTrue(AppLovin.isInterAdAvailable());
        // One load came from startup and one from the close; the same idle ran both to completion.
        assertEquals(2, count("MaxAd", "loadAd YOUR_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(List.of("evalString: onInterAdClosed();"), logs("Cocos2dxJSBridge"));
    }

    @Test
    public void rewardedAdGivesItsRewardThenItsCloseToTheGame() {
        startGameAndIdle();
        assertTrue(AppLovin.isRewardAdAvailable());

        AppLovin.showRewardAd();
        idle();

        assertFalse(AppLovin.isShowingRewardedAd);
        assertTrue(AppLovin.isRewardAdAvailable());
        // The stub rewards between displayed and hidden, so the reward call comes first.
        assertEquals(List.of("evalString: onRewardAdRewarded();", "evalString: onRewardAdClosed();"),
                logs("Cocos2dxJSBridge"));
    }

    @Test
    public void bannerIsInTheWindowUntilHidden() {
        AppLovin.hideAdsBanner(); // before the SDK has started there is no banner to hide
        startGameAndIdle();
        // SDK init ran loadAndShowAdsBanner, which left adView attached to a parent view.
        assertNotNull(AppLovin.adView.getParent());

        AppLovin.hideAdsBanner();
        // Idling lets any removal posted by the hide run before the check.
        idle();
        assertNull(AppLovin.adView.getParent());
        AppLovin.hideAdsBanner(); // a second hide finds the banner gone
    }

    @Test
    public void showAndLoadRules() {
        AppLovin.showInterAd();
        // Before any launch no SDK init has run, so no ad exists to show.
        assertTrue("before any load a show does nothing", logs("MaxAd").isEmpty());
        assertFalse(AppLovin.isShowingInterAd);

        startGameAndIdle();
        AppLovin.showInterAd();
        AppLovin.showInterAd();
        // With no idle between them, the first show's flag is still set when the second show
        // comes.
        assertEquals("a second show while one is showing does nothing",
                1, count("MaxAd", "showAd YOUR_INTERSTITIAL_AD_UNIT_ID"));

        AppLovin.showRewardAd();
        AppLovin.showRewardAd();
        AppLovin.showRewardAd();
        // Startup made one load; of the three shows only the first finds an ad, and the other two
        // add just one more load.
        assertEquals(1, count("MaxAd", "showAd YOUR_REWARDED_AD_UNIT_ID"));
        assertEquals("a show with no ready ad starts one load, a show while it loads none",
                2, count("MaxAd", "loadAd YOUR_REWARDED_AD_UNIT_ID"));
    }
}
