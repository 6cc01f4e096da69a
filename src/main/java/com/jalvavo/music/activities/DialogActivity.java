/*
 * Shows a points popup whose points and title come in as intent extras, with a native ad slot
 * below them. When the earn-points native ad is switched on, onCreate registers an ad listener,
 * then requests the ad. A successful load fills the ad view, and onDestroy removes the listener
 * again.
 */
package com.jalvavo.music.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.advertise.AdId;
import com.jalvavo.music.databinding.ActivityDialogBinding;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.AdManager;
import com.zalvilor.android.adsdk.ads.HKNativeAd;

/**
 * Popup telling the points a task earned, with the earn-points native ad under it when that ad is
 * switched on and one loads.
 */
public class DialogActivity extends BaseActivity {

    /**
     * Package-private so AddPointDialogActivity can put its title under the same key.
     */
    static final String KEY_POINTS = "points";
    static final String KEY_TITLE = "title";

    /**
     * Protected so a subclass can change the views after onCreate has bound them, as
     * AddPointDialogActivity does with the points and the message.
     */
    protected ActivityDialogBinding mBinding;

    /**
     * Resolves the title against the given context, then delegates to the String overload.
     */
    public static void startDialogActivity(Context context, String points, @StringRes int title) {
        startDialogActivity(context, points, context.getString(title));
    }

    /**
     * Callers also use the application context, so the screen opens in a new task from there.
     */
    public static void startDialogActivity(Context context, String points, String title) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra(KEY_POINTS, points);
        intent.putExtra(KEY_TITLE, title);
        // Only a non-activity context gets the new-task flag, which Android needs to start an
        // activity from outside an activity. An activity caller keeps the popup in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dialog);
        // For example, a points extra of "120" shows as "120" plus a space and the localised
        // points word.
        mBinding.tvPoints.setText(getIntent().getStringExtra(KEY_POINTS) + " " + getString(R.string.points));
        mBinding.tvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mBinding.ivClose.setOnClickListener(close);
        mBinding.tvOk.setOnClickListener(close);
        // The switch is read on each popup, so a changed ad config applies to the next one.
        if (AdConfigPre.INSTANCE.getEnable_Ad_PointGet_Native()) {
            AdManager.getInstance().setAdLoadedListener(AdId.PointGet_ID, new AdManager.AdLoadedListener() {
                @Override
                public boolean isTimeOut(String adId) {
                    return false;
                }

                @Override
                public void adLoaded(String adId, HKNativeAd hkNativeAd) {
                    // A load that arrives after the popup began closing is dropped instead of
                    // filling a view that is going away.
                    if (!isFinishing()) {
                        mBinding.adView.setAdUI(hkNativeAd);
                        mBinding.adView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void adLoadedFailed(String adId, int errorCode) {
                }
            });
            AdManager.getInstance().requestNativeAd(AdId.PointGet_ID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listener holds this activity. Removing it here keeps later loads from
        // reaching a destroyed screen, and it runs even when the ad was never requested.
        AdManager.getInstance().removeAdLoadedListener(AdId.PointGet_ID);
    }
}
