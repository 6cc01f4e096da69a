/*
 * Decides where a launch goes. If the FCM helper reports that it handled the intent, the screen
 * finishes before any layout is set. Otherwise the layout is bound, and the stored guide flag
 * chooses between the two-page guide and the splash path. On the splash path, a native ad may be
 * requested, and a delayed runnable opens HomeActivity after SPLASH_TIME whether or not the ad has
 * arrived. onDestroy removes both the pending runnable and the ad listener, so a screen left early
 * does not start HomeActivity later.
 */
package com.jalvavo.music.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.advertise.AdId;
import com.jalvavo.music.databinding.ActivitySplashBinding;
import com.jalvavo.music.fcm.FcmNotificationUtil;
import com.jalvavo.music.fragments.SplishFragment;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.AdManager;
import com.jalvavo.music.utils.MusicPre;
import com.zalvilor.android.adsdk.ads.HKNativeAd;

/**
 * The launcher. A tapped push message goes straight to its screen. On the first run the two guide
 * pages show, and the last one opens the home screen; later runs show the splash ad, when it is
 * switched on and one loads, and open the home screen after SPLASH_TIME.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds: 3000 ms is three seconds before the home screen opens.
     */
    private static final long SPLASH_TIME = 3000;

    private ActivitySplashBinding mBinding;
    /**
     * Created during construction on the main thread, so it posts mGoHome to the UI thread's
     * looper.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mGoHome = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns true, the splash finishes without inflating anything, and the return
        // skips the rest of onCreate.
        if (FcmNotificationUtil.processNotification(getIntent(), this)) {
            finish();
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The guide branch posts no mGoHome, so the timer never fires while the guide is showing.
        if (!MusicPre.getIns(this).isGuidePassed()) {
            showGuide();
        } else {
            showSplashAd();
            // The timer is posted whether or not an ad was requested, so the home screen opens
            // after three seconds in every splash case.
            mHandler.postDelayed(mGoHome, SPLASH_TIME);
        }
    }

    private void showGuide() {
        mBinding.viewPager.setVisibility(View.VISIBLE);
        // The adapter asks for positions 0 and 1 only, because getCount returns 2.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SplishFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    private void showSplashAd() {
        // Both switches must be on; if either is off, no listener is set and no ad is requested.
        if (!AdConfigPre.INSTANCE.getEnable_Ad_Splash() || !MusicPre.getIns(this).isSplashAd()) {
            return;
        }
        AdManager.getInstance().setAdLoadedListener(AdId.Splash_ID, new AdManager.AdLoadedListener() {
            @Override
            public boolean isTimeOut(String adId) {
                // Returns false for every ad id.
                return false;
            }

            @Override
            public void adLoaded(String adId, HKNativeAd hkNativeAd) {
                // The ad can arrive after mGoHome has already called finish; then the view is left
                // alone.
                if (!isFinishing()) {
                    mBinding.splashAd.setAdUI(hkNativeAd);
                    mBinding.splashAd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void adLoadedFailed(String adId, int errorCode) {
            }
        });
        AdManager.getInstance().requestNativeAd(AdId.Splash_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a back press within the three seconds would still open HomeActivity once
        // the delay ran out.
        mHandler.removeCallbacks(mGoHome);
        AdManager.getInstance().removeAdLoadedListener(AdId.Splash_ID);
    }
}
