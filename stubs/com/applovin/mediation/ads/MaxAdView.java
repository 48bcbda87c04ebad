// Stand-in for the AppLovin MAX SDK's banner view (an ad service is not rebuilt here): a plain View
// whose load reports loaded on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MaxAdView", "loadAd " + adUnitId);
        // Every load succeeds and the view draws nothing, unlike the real banner.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new MaxAd() { }));
    }

    public void stopAutoRefresh() {
        Log.i("MaxAdView", "stopAutoRefresh " + adUnitId);
    }

    public void destroy() {
        Log.i("MaxAdView", "destroy " + adUnitId);
    }
}
