/*
 * Ads can't load before the SDK starts, so this callback starts every first load. The reload after
 * each close happens in the ad listeners.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Once the ad SDK has started, the banner, the first interstitial and the first rewarded ad load.
 */
public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        Log.i(AppLovin.TAG, "SDK initialized");
        AppLovin.loadAndShowAdsBanner();
        AppLovin.loadInterAd();
        AppLovin.loadReardedAd();
    }
}
