/*
 * Reward-video task dialog built on TaskNormalDialog; its text depends on the type given to the
 * constructor. HAS_AD offers a video, NO_AD says none is available, and any other value, such as
 * COUNT_LIMIT, reports that the limit is reached. getModel builds the title, description and
 * button text for that type. The bottom button plays a reward ad only for HAS_AD, passing the task
 * to the lazy-login intercept when the ad closes; every type then dismisses.
 */
package com.jalvavo.music.dialog.task;

import android.content.Context;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.utils.RewardAD;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import kotlin.jvm.functions.Function0;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;

public class ExcitingVideoDialog extends TaskNormalDialog{

    public static final int HAS_AD = 1;//有广告

    public static final int NO_AD = 2;//没有广告

    public static final int COUNT_LIMIT = 3;//超过次数

    private Context mCtx;

    /**
     * Public and mutable; it is read both when the model is built and when the button is tapped.
     */
    public int type = HAS_AD;

    private DialogNormalTaskModel model;

    public ExcitingVideoDialog(Context context,int type) {
        super(context, R.style.dialog);
        mCtx = context;
        this.type = type;
    }

    @Override
    public DialogNormalTaskModel getModel() {
        String desc = "";
        if(type == HAS_AD)
        {
            Task task = TaskManager.getINSTANCE().findEnableTask("ExcitingVideo");
            if(task != null)
            {
                desc = String.valueOf(task.getPoint());
            }
            // Builds the texts from the inherited mContext, not from mCtx.
            model = new DialogNormalTaskModel(mContext, mContext.getString(R.string.exciting_dialog_title),mContext.getString(R.string.exciting_dialog_desc),"",mContext.getString(R.string.exciting_dialog_button));
        }
        else if(type == NO_AD)
            model = new DialogNormalTaskModel(mContext, mContext.getString(R.string.exciting_dialog_title_noad),mContext.getString(R.string.exciting_dialog_desc_noad),"",mContext.getString(R.string.exciting_dialog_button_noad));
        else
        {
            Task task = TaskManager.getINSTANCE().findEnableTask("ExcitingVideo");
            String count = "";
            if(task != null)
            {
                desc = String.valueOf(task.getPoint());
                // The count is the upper limit divided by the points per video, for example 100 /
                // 20 = "5", and goes into the limit description; if the task is not found, count
                // stays "".
                count = String.valueOf(Integer.valueOf(task.getUpperLimit()) / task.getPoint());
            }
            model = new DialogNormalTaskModel(mContext, mContext.getString(R.string.exciting_dialog_title_limit),mContext.getString(R.string.exciting_dialog_desc_limit,count),"",mContext.getString(R.string.exciting_dialog_button_limit));
        }
        return model;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.btnBottom.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, then this dialog handles the bottom button.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.btn_bottom:
                if(type == HAS_AD)
                {
                    // Of the ad callbacks, only onAdClosed does anything.
                    RewardAD.newInstance().showRewardAd(new RewardVedioAdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedLoad(int i) {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdClosed() {
                            CommonLog.d("RewardAD","onAdClosed");
                            // After the ad closes, the "ExcitingVideo" key goes to the lazy-login
                            // intercept with an action that does nothing.
                            LazyLoginIntercept.Companion.getINSTANCE().callIntercept(mCtx,"ExcitingVideo",new Function0<Object>(){
                                @Override
                                public Object invoke() {
                                    return null;
                                }
                            });
                        }
                    }, true);
                    // Sent right after the ad is requested, not when it actually appears.
                    AnaltyticsImpl.sendEvent("ads_incentive_show");
                }
                // Runs for every type and right away, so for HAS_AD the ad plays after the dialog
                // is gone.
                dismiss();
                break;
        }
    }
}
