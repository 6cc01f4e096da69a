// Stand-in for Google Mobile Ads (play-services-ads, not served): a reachable network that has no ad to fill any request.
package com.google.android.gms.ads.reward;

/**
 * The reward a watched video earns.
 */
public interface RewardItem {
}
