// Stand-in for the AppLovin MAX SDK's MaxReward: the reward of a rewarded ad.
package com.applovin.mediation;

/**
 * Has none of the real getLabel or getAmount.
 */
public interface MaxReward {
}
