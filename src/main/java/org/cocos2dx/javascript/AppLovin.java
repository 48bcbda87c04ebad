/*
 * Wraps the AppLovin MAX SDK for the game. initAppLovin stores the activity and starts the SDK
 * with the "max" mediation provider, and every later ad call uses that stored activity, so it must
 * run first. Banner, interstitial and rewarded ads each keep their own static object. Interstitial
 * and rewarded loads are guarded by loading flags, and the show methods set showing flags. Asking
 * to show an ad that is not ready starts a load instead. handleCallNativeToGame passes a function
 * name to the engine's GL thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AppLovin {
    static final String TAG = "AppLovinMax";

    private static String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String REWARDED_AD_ID = "YOUR_REWARDED_AD_UNIT_ID";

    static MaxAdView adView;
    static MaxAd maxInterAd;
    static MaxAd maxRewardedAd;

    private static MaxRewardedAd rewardedAd;
    private static MaxInterstitialAd interstitialAd;

    static Cocos2dxActivity activity;

    /**
     * Each load method sets its flag before requesting an ad, and a later load of that type
     * returns at once while it is true; this class itself never resets them.
     */
    static boolean isLoadingRewardedAd, isLoadingInterAd;
    /**
     * Public so other classes can read them; showInterAd returns early while isShowingInterAd is
     * true.
     */
    public static boolean isShowingRewardedAd, isShowingInterAd;

    public static void initAppLovin(Cocos2dxActivity act) {
        activity = act;

        initSdk();
    }

    private static void initSdk() {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new SdkInitListener());
    }

    // AD CALLBACK
    static void handleCallNativeToGame(String functionName) {
        NativeToGameRunnable runner = new NativeToGameRunnable(functionName);
        // The runnable is queued on the Cocos GL thread, so the game-side call happens there
        // instead of on the caller's thread.
        Cocos2dxHelper.runOnGLThread(runner);
    }

    // AD BANNER
    static void loadAndShowAdsBanner() {
        // A new banner view is built on every call and replaces the earlier adView reference.
        adView = new MaxAdView(BANNER_AD_ID, activity);
        adView.setListener(new BannerAdListener());

        adView.loadAd();
        adView.setBackgroundColor(Color.WHITE);

        // The banner is added once, along the bottom of the game's window; hideAdsBanner removes it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density),
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.OPAQUE);
        // The params above make the banner full width and 50 dp high (100 px at density 2.0), and
        // not focusable, so input keeps going to the game; gravity pins it to the bottom edge.
        params.gravity = Gravity.BOTTOM;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Added through the WindowManager, the banner gets its own panel window over the game view
        // rather than joining the game's layout.
        wm.addView(adView, params);
    }

    public static void hideAdsBanner() {
        // Nothing to hide before the SDK has started, or once the banner is out of the window.
        if (adView == null || adView.getParent() == null) return;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(adView);

        // The view leaves the window first, then its refresh stops and the ad is destroyed; a new
        // banner exists only after loadAndShowAdsBanner runs again.
        adView.stopAutoRefresh();
        adView.setVisibility(View.GONE);
        adView.destroy();
    }

    // INTERSTITIAL
    static void loadInterAd() {
        // A second call while a load is pending returns without building another ad object.
        if (isLoadingInterAd) return;
        isLoadingInterAd = true;

        // Each load replaces interstitialAd, which is the object that isInterAdAvailable and
        // showInterAd check.
        interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_ID, activity);
        interstitialAd.setListener(new InterstitialAdListener());

        interstitialAd.loadAd();
    }

    public static boolean isInterAdAvailable() {
        if (interstitialAd == null) return false;
        return interstitialAd.isReady();
    }

    public static void showInterAd() {
        // Does nothing while an interstitial is marked as showing, or before any load has created
        // one.
        if (isShowingInterAd) return;
        if (interstitialAd == null) return;

        if (isInterAdAvailable()) {
            isShowingInterAd = true;
            interstitialAd.showAd();
        } else {
            // Not ready, so request one; loadInterAd itself skips the call if a load is already
            // pending.
            loadInterAd();
        }
    }

    // REWARDED
    static void loadReardedAd() {
        if (isLoadingRewardedAd) return;
        isLoadingRewardedAd = true;

        rewardedAd = MaxRewardedAd.getInstance(REWARDED_AD_ID, activity);
        rewardedAd.setListener(new RewardedAdListener());

        rewardedAd.loadAd();
    }

    public static boolean isRewardAdAvailable() {
        if (rewardedAd == null) return false;
        return rewardedAd.isReady();
    }

    public static void showRewardAd() {
        // isRewardAdAvailable is false when no rewarded ad has been created yet, so a first call
        // goes to loading instead of failing on null.
        if (isRewardAdAvailable()) {
            isShowingRewardedAd = true;
            rewardedAd.showAd();
        } else {
            loadReardedAd();
        }
    }
}
