/*
 * Runs the share-your-income flow for a fragment: a TaskIncomeDialog offers Facebook, WhatsApp and
 * Twitter, and this object listens to it and to the follow-up ShareItSuccessDialog. Facebook and
 * WhatsApp report back through OnShareCallBack, while Twitter reports through a
 * ReliveAddPointEvent on EventBus that is matched to this instance by identity hash. A successful
 * share calls showShareSuceessDialog, which asks the server for points; on server success
 * DialogActivity opens with the points earned and the IncomeShareCallback is told. Each share also
 * sends an analytics event with type 0 for Facebook, 1 for WhatsApp and 2 for Twitter.
 */
package com.jalvavo.music.utils;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.analytics.TaskIncomeShareEvent;
import com.jalvavo.music.dialog.task.TaskIncomeDialog;
import com.jalvavo.music.event.ReliveAddPointEvent;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.share.OnShareCallBack;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.module.user.IncomeShareCallback;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.views.ShareItSuccessDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.analytics.AnaltyticsImpl;

import org.jetbrains.annotations.NotNull;

public class IncomeHistoryShareUtil implements DialogShareItImp ,DialogShareItSuccessImp{
    /**
     * Its activity hosts both dialogs and the points screen, so the fragment must be attached
     * whenever a dialog or callback runs.
     */
    private SupportFragment mFragment;
    private IncomeShareCallback mIncomeShareCallback;
    /**
     * Set by showShareItDialog and showShareSuceessDialog; handlers that dismiss these dialogs
     * need the matching show method to have run first.
     */
    private TaskIncomeDialog taskIncomeDialog;
    private ShareItSuccessDialog shareItSuccessDialog;

    public IncomeHistoryShareUtil(SupportFragment fragment, IncomeShareCallback incomeShareCallback) {
        mFragment= fragment;
        mIncomeShareCallback=incomeShareCallback;
    }

    /**
     * Must run before any share handler, since they all dismiss the dialog created here.
     */
    public void showShareItDialog(){

        taskIncomeDialog = new TaskIncomeDialog(mFragment.getActivity(), R.style.AlertDialogStyle);
        taskIncomeDialog.setListner(this);
        taskIncomeDialog.show();
    }

    private void addPointIncome() {
        // On success the point count from the server is shown in DialogActivity and the callback
        // is notified; onServerFailed does nothing, so on failure neither happens.
        TaskRequester.shareIncome(new UserCallBackAdapter<NormalBean>() {
            @Override
            public void onSuccess(NormalBean s) {
                DialogActivity.startDialogActivity(mFragment.getActivity(), s.getGetPoint()+"", R.string.Show_off_my_income);
                mIncomeShareCallback.onAddPoiontSuccess();
            }

            @Override
            public void onServerFailed(@NotNull String type, @NotNull String msg) {

            }
        });
    }

    @Override
    public void onCloseClick() {
        // Nulled so that onGotIt's check skips a dialog that is already closed.
        taskIncomeDialog.dismiss();
        taskIncomeDialog =null;
    }

    @Override
    public void onSuccessCloseClick() {
        shareItSuccessDialog.dismiss();
        shareItSuccessDialog =null;
    }

    /**
     * Dismisses the success dialog and, if still set, the income dialog; unlike the close handlers
     * it keeps both references.
     */
    @Override
    public void onGotIt() {
        shareItSuccessDialog.dismiss();
        if(taskIncomeDialog!=null)
            taskIncomeDialog.dismiss();
    }

    @Override
    public void onFacebookShare() {
        showWellDoneDialog(true);
    }

    @Override
    public void onWhatsappShare() {
        showWellDoneDialog(false);
    }

    @Override
    public void onTwitterShare() {
        shareTwitter();
    }

    /**
     * Only starts the share; the success dialog comes later, from the share callback.
     */
    private void showWellDoneDialog(boolean isFacebook) {
        if(isFacebook){
            onFacebookBtnClick();
        }else{
            onWhatappBtnClick();
        }
    }


    public void onWhatappBtnClick() {

        String strPoint = UserManager.getInstance().getUserBen().getStrPoints();
        // The user's points are formatted into bottom_share_text, then passed through getRedText
        // and toString to form the shared message.
        String strContent = MusicApplication.context.getString(R.string.bottom_share_text, strPoint);

        ShareUtils.WhatsappShareUtils.shareIncome(mFragment, ShareUtils.getRedText(strPoint, strContent).toString(), new OnShareCallBack() {
            @Override
            public void onFailed(boolean cancel, @NotNull Exception e) {
                taskIncomeDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                showShareSuceessDialog();
                taskIncomeDialog.dismiss();
            }
        });

        // Analytics type 1 marks WhatsApp; it is sent as soon as the share starts, whatever the
        // result.
        AnaltyticsImpl.getEvent(TaskIncomeShareEvent.class).addType(1).sendEvent();
    }

    public void onFacebookBtnClick() {
        String strPoint = UserManager.getInstance().getUserBen().getStrPoints();
        String strContent = MusicApplication.context.getString(R.string.bottom_share_text, strPoint);
        ShareUtils.FacebookShareUtils.shareIncome(mFragment, new OnShareCallBack() {
            @Override
            public void onFailed(boolean cancel,@NotNull Exception e) {
                taskIncomeDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                taskIncomeDialog.dismiss();
                showShareSuceessDialog();
            }
        },ShareUtils.getRedText(strPoint, strContent).toString());
        // Analytics type 0 marks Facebook, sent when the share starts.
        AnaltyticsImpl.getEvent(TaskIncomeShareEvent.class).addType(0).sendEvent();
    }


    public void shareTwitter() {
        String strPoint = UserManager.getInstance().getUserBen().getStrPoints();
        String strContent = MusicApplication.context.getString(R.string.bottom_share_text, strPoint);
        // Mark this instance so the share result event can be matched back to it
        MusicApplication.listener.isAddPoint=true;
        // isAddPoint and this hash live on an application-wide listener, so a later Twitter share
        // from another instance overwrites them.
        MusicApplication.listener.identityHashCode=System.identityHashCode(this);
        // Registered for the Twitter result only; released once the matching event arrives.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check avoids a second registration on repeated Twitter taps, which EventBus
            // would reject with an exception.
            EventBus.getDefault().register(this);
        }
        TwitterShareUtil.shareIncome(ShareUtils.getRedText(strPoint, strContent).toString());
        // Analytics type 2 marks Twitter.
        AnaltyticsImpl.getEvent(TaskIncomeShareEvent.class).addType(2).sendEvent();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(ReliveAddPointEvent event) {
        // Events for other instances are ignored, and this one stays registered until its own
        // event arrives.
        if(event.identityHashCode == System.identityHashCode(this)){
            EventBus.getDefault().unregister(this);
            // After unregistering, the same success path as the other platforms runs.
            taskIncomeDialog.dismiss();
            showShareSuceessDialog();
        }
    }


    /**
     * Requests the share points, then builds the success dialog with this as its listener and
     * stores it for the close and got-it handlers.
     */
    public void showShareSuceessDialog() {
        addPointIncome();
        shareItSuccessDialog = new ShareItSuccessDialog(mFragment.getActivity(), R.style.AlertDialogStyle);
        shareItSuccessDialog.setListner(this);
    }
}
