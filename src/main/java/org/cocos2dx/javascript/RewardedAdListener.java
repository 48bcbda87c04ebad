/*
 * MAX rewarded callbacks update AppLovin's static ad and flags and tell the game's script of the
 * reward and the close.
 */
package org.cocos2dx.javascript;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Keeps the loaded rewarded ad and gives its reward to the game; when it closes, the next one
 * loads and the game is told.
 */
public class RewardedAdListener implements MaxRewardedAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        AppLovin.maxRewardedAd = ad;
        AppLovin.isLoadingRewardedAd = false;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // No reward amount is passed on; the game only hears that one was earned.
        AppLovin.handleCallNativeToGame("onRewardAdRewarded");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AppLovin.isShowingRewardedAd = false;
        // The next load starts before the game is told of the close.
        AppLovin.loadReardedAd();
        AppLovin.handleCallNativeToGame("onRewardAdClosed");
    }
}
