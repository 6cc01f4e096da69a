// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): a reachable network that has no ad to fill any request.
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {
    private NativeAdLoaderConfiguration() {
    }

    public static class Builder {
        /**
         * Block id and sizes are dropped here.
         */
        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
        }

        public Builder setImageSizes(String... sizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration();
        }
    }
}
