/*
 * MAX interstitial callbacks write AppLovin's static ad and flags, which its show and load calls
 * check.
 */
package org.cocos2dx.javascript;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Keeps the loaded interstitial; when it closes, the next one loads and the game is told.
 */
public class InterstitialAdListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        AppLovin.maxInterAd = ad;
        AppLovin.isLoadingInterAd = false;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Cleared first so later shows aren't refused; the game hears of the close last.
        AppLovin.isShowingInterAd = false;
        AppLovin.loadInterAd();
        AppLovin.handleCallNativeToGame("onInterAdClosed");
    }
}
