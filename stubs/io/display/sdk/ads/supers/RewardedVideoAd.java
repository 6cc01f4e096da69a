// Stand-in for the display.io SDK (io.display:sdk, not served): a reachable network that has no ad to fill any request.
package io.display.sdk.ads.supers;

public class RewardedVideoAd {

    /**
     * What a completed reward video earns.
     */
    public static class Reward {
        private final String type;
        private final int amount;

        public Reward(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }
    }
}
