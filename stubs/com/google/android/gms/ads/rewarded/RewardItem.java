/*
 * Stand-in for Google Mobile Ads (an ad service that is not rebuilt here): the reward that a rewarded ad grants.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
