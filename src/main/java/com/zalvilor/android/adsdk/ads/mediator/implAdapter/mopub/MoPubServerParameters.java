package com.zalvilor.android.adsdk.ads.mediator.implAdapter.mopub;

import com.google.ads.mediation.MediationServerParameters;

/**
 * mopub广告广告参数
 */
public class MoPubServerParameters extends MediationServerParameters {

    /** AdUnit ID used to request ads. */
    @Parameter(name = "adUnitId")
    public String adUnitId;
}
