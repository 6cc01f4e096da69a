package com.zalvilor.android.adsdk.ads.mediator.implAdapter.mopub;

/**
 * The additional parameters type of the MoPub adapter; MoPub takes none beyond its server
 * parameters.
 */
public class MoPubExtras {
}
