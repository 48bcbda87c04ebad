// Stand-in for the AppLovin MAX SDK's MaxAd: an ad the stand-in ad service has loaded.
package com.applovin.mediation;

/**
 * Has none of the real MaxAd's getters, such as getAdUnitId.
 */
public interface MaxAd {
}
