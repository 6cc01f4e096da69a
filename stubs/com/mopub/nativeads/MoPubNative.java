// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): a reachable network that has no ad to fill any request.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MoPubStaticNativeAdRenderer> renderers = new ArrayList<>();
    private MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        renderers.add(renderer);
    }

    /**
     * Parameters are ignored and nothing is requested in this stub, unlike MoPub; the listener
     * always gets NETWORK_NO_FILL.
     */
    public void makeRequest(RequestParameters parameters) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
