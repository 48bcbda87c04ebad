/*
 * MAX banner callbacks: a load is only logged under AppLovin's tag, and display and hide are
 * ignored.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class BannerAdListener implements MaxAdViewAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i(AppLovin.TAG, "banner loaded");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }
}
