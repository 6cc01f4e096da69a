// Stand-in for the Criteo SDK (old com.criteo API, not served): a reachable network that has no ad to fill any request.
package com.criteo;

public class Criteo {

    public enum ADType {
        BANNER, NATIVE
    }

    public interface OnCriteoAdListener {
        void onAdRequest(ADType type);

        void onAdFetched(ADType type);

        void onAdDisplayNoAd(ADType type);

        void onAdDisplayed(ADType type);

        void onAdClosed(ADType type);

        void onAdClicked(ADType type);

        void onAdRequestFailed(ADType type);

        void onAdRequestFiltered(ADType type);
    }
}
