/*
 * Relays each SDK interstitial callback to a mediator listener and passes the adapter given at
 * construction as the source. When the listener is null, every event is dropped.
 */
package com.zalvilor.android.adsdk.ads.mediator.implAdapter.baidu;

import com.duapps.ad.InterstitialListener;
import com.zalvilor.android.adsdk.ads.log.AdLog;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.BaseAdapter2;
import com.zalvilor.android.adsdk.ads.mediator.iadapter.HawkAdapterListener;

public class DuInterstitialListenerForwarder<T extends BaseAdapter2> implements InterstitialListener {
	 /**
	  * Reported as the source of every forwarded event.
	  */
	 private T mAdapter;
	    private HawkAdapterListener mAdapterListener;

	    public DuInterstitialListenerForwarder(T adAdapter,
	                                           HawkAdapterListener adapterListener) {
	        mAdapter = adAdapter;
	        mAdapterListener = adapterListener;
	    }
	@Override
	public void onAdClicked() {
		  if (mAdapterListener != null)
	            mAdapterListener.onAdClicked(mAdapter);
		
	}

	@Override
	public void onAdDismissed() {
		 if (mAdapterListener != null)
	            mAdapterListener.onAdClosed(mAdapter);
		
	}

	@Override
	public void onAdFail(int errorCode) {
		 // The SDK error code is logged and passed on unchanged.
		 AdLog.error("Intersitial Ad load fail : " + errorCode);
	        if (mAdapterListener != null)
	            mAdapterListener.onAdFailedToLoad(mAdapter, errorCode);
		
	}

	@Override
	public void onAdPresent() {
		 if (mAdapterListener != null)
	            mAdapterListener.onAdOpened(mAdapter);
	}

	@Override
	public void onAdReceive() {
		   if (mAdapterListener != null)
	            mAdapterListener.onAdLoaded(mAdapter);
		
	}

}
