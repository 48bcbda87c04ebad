// Stand-in for the AppLovin MAX SDK's MaxAdListener, with the callbacks the stand-in makes.
package com.applovin.mediation;

/**
 * Lacks the real onAdClicked, onAdLoadFailed and onAdDisplayFailed.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);
}
