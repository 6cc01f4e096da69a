// Stand-in for the Mobvista SDK (com.mobvista.msdk, not served): a reachable network that has no ad to fill any request.
package com.mobvista.msdk.out;

import java.util.List;

public interface NativeListener {

    interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onLoggingImpression(int adNetworkType);

        void onAdClick(Campaign campaign);
    }
}
