// Part of the AppLovin MAX SDK stand-in (an ad service is not rebuilt here): the plain ad service
// behind MaxInterstitialAd and MaxRewardedAd. A load reports loaded; a show of a loaded ad reports
// shown, then closed. Callbacks arrive on the main thread, as the real SDK's do.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MaxAd", "loadAd " + adUnitId);
        // Every load succeeds here; the real SDK can fail a load.
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAd = new MaxAd() { };
            listener.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        if (loadedAd == null) {
            Log.w("MaxAd", "showAd " + adUnitId + ": no ad is ready");
            return;
        }
        MaxAd ad = loadedAd;
        loadedAd = null;
        Log.i("MaxAd", "showAd " + adUnitId);
        // Displayed and hidden fire at once here, with no screen shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(ad);
            onWatched(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Called between shown and closed. */
    void onWatched(MaxAd ad) {
    }
}
