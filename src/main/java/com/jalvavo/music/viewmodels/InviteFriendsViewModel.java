/*
 * Runs the invite-friends screen. It fills a bound layout with the user's invite code, bound phone
 * and email, and reward figures from the "InvitationFather" task, and it handles copy, bind and
 * share clicks. Sharing moves through stages held in one callback, where Share_Step picks what
 * happens after a success. An invite share opens the friends dialog, that dialog's share opens the
 * income dialog, and that dialog's share opens the media dialog, which closes the activity. Both
 * setup methods register with EventBus, so unRegist must follow to stop InviteBindEvent delivery.
 */
package com.jalvavo.music.viewmodels;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Toast;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.analytics.AppsFlyerTracker;
import com.jalvavo.music.analytics.task.TaskInviteShowEvent;
import com.jalvavo.music.databinding.FragmentInviteFriendsBinding;
import com.jalvavo.music.dialog.invite.MoreCoinFriendsDialog;
import com.jalvavo.music.dialog.invite.MoreCoinIncomeDialog;
import com.jalvavo.music.dialog.invite.MoreCoinMediaDialog;
import com.jalvavo.music.dialog.task.InviteBindDialog;
import com.jalvavo.music.dialog.task.InviteFriendsDialog;
import com.jalvavo.music.event.InviteBindEvent;
import com.jalvavo.music.event.ShareMusicTaskClickEvent;
import com.jalvavo.music.event.WarmUpEvent;
import com.jalvavo.music.fragments.InviteFriendsFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.share.OnShareCallBack;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.pojo.TaskHelperKt;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.TwitterShareUtil;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.fabric.sdk.android.services.common.SafeToast;

import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;
import music.commonui.utils.DimensionUtils;

import org.jetbrains.annotations.NotNull;

public class InviteFriendsViewModel extends ViewModel implements DialogShareItImp {
    /**
     * Both fields start as the "not bound" text set in the constructor. They are replaced with the
     * Utils-formatted value once a phone or email is bound.
     */
    public ObservableField<String> mbindEmail;
    public ObservableField<String> mbindPhone;
    /**
     * Read once in the constructor. The copy handler reads the code again from UserManager when
     * clicked, so the two can differ if the user changes.
     */
    public String inviteCode;
    /**
     * Screen width in pixels, consumed by the inviteImageSize binding adapter below.
     */
    public int imageSize;
    public InviteBindModel model;
    /**
     * Static and shared across instances. showShareDialog consumes it once, sending its "from"
     * name as an analytics event and then clearing it.
     */
    public static  WarmUpEvent sTempEvent=null;
    private InviteFriendsFragment mFragment;
    private FragmentInviteFriendsBinding mBinding;
    private MoreCoinFriendsDialog mMoreCoinFriendsDialog;
    private MoreCoinIncomeDialog mMoreCoinIncomeDialog;
    private MoreCoinMediaDialog mMoreCoinMediaDialog;
    /**
     * A value of 2 opens phone binding and 3 opens email binding during setSettingBinding. Any
     * non-zero value is reported as type 1 in the invite analytics events, and 0 as type 0.
     */
    private int mEnterType;
    private InviteFriendsDialog inviteFriendsDialog;
    /**
     * Both setup methods set this to true, and it gates onBindPhoneClick.
     */
    private boolean isShowBindPhone;


    /**
     * One callback instance serves every stage. Share_Step is overwritten just before each share
     * starts, so onSuccess acts on the most recent stage.
     */
    private ShareTypeCallBack mShareTypeCallback = new ShareTypeCallBack () {
        @Override
        public void onSuccess() {
            CommonLog.d ("onActivityResult","onSuccess-->Type "+Share_Step);
            if (Share_Step ==Share_Invite){
                // The follow-up dialog is shown only while the fragment is attached and its
                // activity is alive. It is also skipped when the dialog was never created, which
                // happens after setDialog.
                if(mFragment!=null && mFragment.isAdded() && !mFragment.isRemoving() &&
                        mFragment.getActivity()!=null && !mFragment.getActivity().isFinishing() && !mFragment.getActivity().isDestroyed()
                        && mMoreCoinFriendsDialog!=null) {
                    mMoreCoinFriendsDialog.show();
                }
            }
            if (Share_Step ==Share_App_To_Friends){
                if(mFragment!=null && mFragment.isAdded() && !mFragment.isRemoving() &&
                        mFragment.getActivity()!=null && !mFragment.getActivity().isFinishing() && !mFragment.getActivity().isDestroyed()
                        && mMoreCoinIncomeDialog!=null) {
                    mMoreCoinIncomeDialog.show();
                }
                // The shareApp task report is sent even when the income dialog could not be shown.
                TaskRequester.shareApp (new UserCallBackAdapter<> ());
            }
            if (Share_Step == Share_Income){
                if(mFragment!=null && mFragment.isAdded() && !mFragment.isRemoving() &&
                        mFragment.getActivity()!=null && !mFragment.getActivity().isFinishing() && !mFragment.getActivity().isDestroyed()
                        && mMoreCoinMediaDialog!=null){
                    mMoreCoinMediaDialog.show();
                }
                TaskRequester.shareIncome (new UserCallBackAdapter<> ());
            }
        }

        @Override
        public void onFailed(boolean isCancelled, @NotNull Exception e) {
            // Failures and cancellations are only logged. Share_Step keeps its value, so a retry
            // goes through the same stage.
            CommonLog.d ("onActivityResult","onFailed "+isCancelled);
        }
    };

    /**
     * Full screen setup. This path alone opens a bind dialog automatically for enterType 2 or 3
     * and builds the follow-up share dialogs via initMoreDialog.
     */
    public void setSettingBinding(FragmentInviteFriendsBinding mBinding,int enterType) {
        this.mBinding = mBinding;

        // Without WhatsApp installed, its button and divider are hidden and Facebook gets a
        // different icon.
        if (!Utils.isAppInstalled ("com.whatsapp", mContext)) {
            mBinding.viewr.setVisibility (View.GONE);
            mBinding.ivWhatapp.setVisibility (View.GONE);
            mBinding.ivFacebook.setImageResource (R.drawable.icon_invite_facebook);
        }
        this.mEnterType = enterType;
        isShowBindPhone = true;

        Utils.replaceFont (mBinding.inviteCode,"fonts/Kollektif-Bold.ttf");
        // Registration lets onMessageEvent update this screen after binding. unRegist must be
        // called when the screen goes away.
        EventBus.getDefault ().register (this);

        UserBen mUserBen = UserManager.getInstance ().getUserBen ();
        String email = mUserBen.getBindEmail ();
        String phone = mUserBen.getBindPhone ();
        // An already-bound phone or email sets its flag, so the matching bind click does nothing.
        if (!UserManager.isEmpty (phone)) {
            mbindPhone.set (Utils.getChangePhone (phone));
            isBindPhone = true;
        }
        if (!UserManager.isEmpty (email)) {
            mbindEmail.set (Utils.getChangeEmail (email));
            isBindEmail = true;
        }

        if (enterType == 2 && isShowBindPhone ){
            onBindPhoneClick (null);
        }

        if (enterType == 3){
            onBindEmailClick (null);
        }

        if (!isShowBindPhone){
            mbindPhone.set (mContext.getString (R.string.invite_not_available));
            mBinding.phoneBind.setTextColor (mContext.getResources ().getColor (R.color.base_gray1));
            mBinding.phoneBindTitle.setTextColor (mContext.getResources ().getColor (R.color.base_gray1));
            mBinding.iconPhone.setImageResource (R.drawable.icon_not_available);
        }

        setInviteCodeFont ();
        setInviteTopText ();
        setStepCoins ();
        // Until this runs, the three follow-up dialogs stay null, and onSuccess skips showing
        // them.
        initMoreDialog ();
    }


    /**
     * Fills the reward text from the "InvitationFather" task. Nothing is changed if the task is
     * missing or its point strings are null.
     */
    public void setStepCoins(){
        Task mTask = TaskManager.getINSTANCE ().findTask ("InvitationFather");
        if (mTask != null){

            //邀请人
            String stepPoints = mTask.getPointStep ();
            if (stepPoints!=null){
                // Reads indexes 0 to 2, one per day row.
                List<String> points = TaskHelperKt.getInviteStepPoints (mTask);
                if (points!=null){
                    mBinding.tvDay1Points.setText (GlobleKt.getResource ().getString (R.string.step_coins,points.get (0)));
                    mBinding.tvDay2Points.setText (GlobleKt.getResource ().getString (R.string.step_coins,points.get (1)));
                    mBinding.tvDay3Points.setText (GlobleKt.getResource ().getString (R.string.step_coins,points.get (2)));
                }
            }

            //被邀请人
            String rclPoints = mTask.getPointRelation ();
            if (rclPoints!=null){
                List<String>points = TaskHelperKt.getInviteRelationPoints (mTask);
                // Requires at least four entries, because index 3 appears only in the step
                // description. Index 1 is shown in both relation rows and in the first explanation
                // line.
                if (points!=null&&!points.isEmpty ()&&points.size ()>=4){
                    mBinding.tvRelation11.setText (points.get (1));
                    mBinding.tvRelation12.setText (points.get (2));
                    mBinding.tvRelation21.setText (points.get (0));
                    mBinding.tvRelation22.setText (points.get (1));
                    mBinding.tvRelation23.setText (points.get (2));

                    mBinding.tvExpInvite01.setText (mContext.getString (R.string.exp_invite_01,points.get (1)));
                    mBinding.tvExpInvite02.setText (mContext.getString (R.string.exp_invite_02,points.get (0)));

                    String src_text = mContext.getString (R.string.points_format, points.get (3)+"");
                    String des_text = mContext.getString (R.string.friend_gets_200,src_text,points.get (1));
                    SpannableStringBuilder builder = new SpannableStringBuilder(des_text);
                    ColorStateList colorStateList = ColorStateList.valueOf (Color.parseColor ("#FF151515"));
                    // The highlighted range is where the points text sits inside the full
                    // sentence. For example, src_text of length 6 found at offset 10 gives a span
                    // from 10 to 16, with the end excluded.
                    int start = des_text.indexOf (src_text);
                    int end = start+src_text.length ();
                    //style 1 bold
                    builder.setSpan(new TextAppearanceSpan(null, 1,0, colorStateList, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.tvStepDesc.setText (builder);
                }
            }
        }
    }

    /**
     * Same as setSettingBinding except that no bind dialog opens automatically and initMoreDialog
     * is not called. An invite share success here therefore opens no follow-up dialog.
     */
    public void setDialog(FragmentInviteFriendsBinding mBinding,int enterType){
        this.mBinding = mBinding;

        if (!Utils.isAppInstalled ("com.whatsapp", mContext)) {
            mBinding.viewr.setVisibility (View.GONE);
            mBinding.ivWhatapp.setVisibility (View.GONE);
            mBinding.ivFacebook.setImageResource (R.drawable.icon_invite_facebook);
        }
        this.mEnterType = enterType;
        isShowBindPhone = true;

        Utils.replaceFont (mBinding.inviteCode,"fonts/Kollektif-Bold.ttf");
        EventBus.getDefault ().register (this);

        UserBen mUserBen = UserManager.getInstance ().getUserBen ();
        String email = mUserBen.getBindEmail ();
        String phone = mUserBen.getBindPhone ();
        if (!UserManager.isEmpty (phone)) {
            mbindPhone.set (Utils.getChangePhone (phone));
            isBindPhone = true;
        }
        if (!UserManager.isEmpty (email)) {
            mbindEmail.set (Utils.getChangeEmail (email));
            isBindEmail = true;
        }

        if (!isShowBindPhone){
            mbindPhone.set (mContext.getString (R.string.invite_not_available));
            mBinding.phoneBind.setTextColor (mContext.getResources ().getColor (R.color.base_gray1));
            mBinding.phoneBindTitle.setTextColor (mContext.getResources ().getColor (R.color.base_gray1));
            mBinding.iconPhone.setImageResource (R.drawable.icon_not_available);
        }

        setInviteCodeFont ();
        setInviteTopText ();
        setStepCoins ();
    }


    private void setInviteCodeFont() {
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/Kollektif-Bold.ttf");
        mBinding.inviteCodeValue.setTypeface (font);
    }
    private void setInviteTopText() {
        // Unlike setStepCoins, this looks up only an enabled task. With no enabled task, the
        // points text is empty and the sentence still renders with an empty highlight.
        Task mTask = TaskManager.getINSTANCE  ().findEnableTask ("InvitationFather");
        String points = "";
        if (mTask!=null){
            points = String.valueOf (mTask.getPoint ());
        }
        String src_text = mContext.getString (R.string.points_format,points);
        String des_text = mContext.getString (R.string.invite_top_text,src_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(des_text);
        ColorStateList colorStateList = ColorStateList.valueOf (mContext.getResources ().getColor (R.color.color_FFEBAB));
        int start = des_text.indexOf (src_text);
        int end = start+src_text.length ();
        builder.setSpan(new TextAppearanceSpan(null, 1,0, colorStateList, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTopText.setText (builder);
    }


    /**
     * Copies the code held in UserManager at click time and logs the copy as analytics state 1.
     */
    public void onCopyCodeBtnClick(View view) {
        Utils.copyToClip(mContext, UserManager.getInstance().getUserBen().getCode());
        SafeToast.makeText(mContext, mContext.getString(R.string.copy_successfully), Toast.LENGTH_LONG).show();

        // Share states are 1 for copy, 2 for Facebook, 3 for WhatsApp and 4 for Twitter. Each goes
        // to both the analytics event and AppsFlyer.
        AnaltyticsImpl.getEvent(TaskInviteShowEvent.class).addType(mEnterType!=0? 1:0).addState(1).sendEvent();
        AppsFlyerTracker.sendEvent ("task_invite_show","state",1);
    }



    /**
     * Each button override sets Share_Step before starting the share, so the shared callback's
     * success goes to the next stage. The dialog is then dismissed.
     */
    public void initMoreDialog(){
        mMoreCoinFriendsDialog = new MoreCoinFriendsDialog(mContext) {
            @Override
            public void onFacebookClick() {
                super.onFacebookClick();

                mShareTypeCallback.Share_Step =ShareTypeCallBack.Share_App_To_Friends;
                ShareUtils.FacebookShareUtils.shareApp (mFragment,mShareTypeCallback);
                dismiss();
            }

            @Override
            public void onWhatsAppClick() {
                super.onWhatsAppClick();

                mShareTypeCallback.Share_Step =ShareTypeCallBack.Share_App_To_Friends;
                ShareUtils.WhatsappShareUtils.shareApp (mFragment,mShareTypeCallback);
                dismiss();
            }
        };

        mMoreCoinIncomeDialog = new MoreCoinIncomeDialog(mContext) {
            @Override
            public void onFacebookClick() {
                super.onFacebookClick();
                mShareTypeCallback.Share_Step =ShareTypeCallBack.Share_Income;

                // The points are read when the button is clicked, so the shared text shows the
                // current balance.
                String mPoints = UserManager.getInstance ().getUserBen ().getStrPoints ();
                String content = MusicApplication.context.getString(R.string.bottom_share_text,mPoints);
                ShareUtils.FacebookShareUtils.shareIncome (mFragment,mShareTypeCallback,ShareUtils.getRedText (mPoints,content).toString ());
                dismiss();
            }

            @Override
            public void onWhatsAppClick() {
                super.onWhatsAppClick();
                mShareTypeCallback.Share_Step =ShareTypeCallBack.Share_Income;

                String mPoints = UserManager.getInstance ().getUserBen ().getStrPoints ();
                String content = MusicApplication.context.getString(R.string.bottom_share_text,mPoints);
                ShareUtils.WhatsappShareUtils.shareIncome(mFragment,ShareUtils.getRedText (mPoints,content).toString (),mShareTypeCallback);
                dismiss();
            }
        };

        mMoreCoinMediaDialog = new MoreCoinMediaDialog(mContext) {
            @Override
            public void onBottomClick() {
                super.onBottomClick();

                EventBus.getDefault ().post (new ShareMusicTaskClickEvent ());
                dismiss();
                // Ends the chain by posting the music-share event and finishing the host activity,
                // using the fragment's activity directly.
                mFragment.getActivity().finish();
            }
        };
    }

    /**
     * A callback supplied by the fragment takes priority. In that case Share_Step is left
     * unchanged and the follow-up chain does not start.
     */
    public void onFacebookBtnClick(View view) {

        OnShareCallBack mShareCallback = mFragment.getOnShareCallBack ();
        if (mShareCallback ==null){
            mShareTypeCallback.Share_Step =ShareTypeCallBack.Share_Invite;
            mShareCallback = mShareTypeCallback;
        }
        ShareUtils.FacebookShareUtils.inviteFriend (mFragment,mShareCallback);

        AnaltyticsImpl.getEvent(TaskInviteShowEvent.class).addType(mEnterType!=0? 1:0).addState(2).sendEvent();
        AppsFlyerTracker.sendEvent ("task_invite_show","state",2);
    }


    public void onWhatappBtnClick(View view) {

        OnShareCallBack mShareCallback = mFragment.getOnShareCallBack ();
        if (mShareCallback ==null){
            mShareTypeCallback.Share_Step =ShareTypeCallBack.Share_Invite;
            mShareCallback = mShareTypeCallback;
        }
        ShareUtils.WhatsappShareUtils.inviteFriends(mFragment,mShareCallback);

        AnaltyticsImpl.getEvent(TaskInviteShowEvent.class).addType(mEnterType!=0? 1:0).addState(3).sendEvent();
        AppsFlyerTracker.sendEvent ("task_invite_show","state",3);
    }

    private boolean isBindPhone;
    private boolean isBindEmail;

    public void onBindPhoneClick(View view) {
       // Does nothing once a phone is bound. This also protects the automatic call made for
       // enterType 2.
       if (!isBindPhone && isShowBindPhone){
           // Mode 1 is phone and 2 is email. Each click replaces the stored model.
           model = new InviteBindModel (mFragment,1);
           showBindDialog (mContext,model);
           AnaltyticsImpl.sendEvent("task_bind_phone");
       }
    }

    public void onBindEmailClick(View view) {
        if (!isBindEmail){
            model  = new InviteBindModel (mFragment,2);
            showBindDialog (mContext,model);
            AnaltyticsImpl.sendEvent("task_bind_email");
        }
    }

    /**
     * The dialog is shown before its content is set from the model.
     */
    public void showBindDialog(Context context, InviteBindModel model){
        Dialog builder = new InviteBindDialog (context);
        builder.show();
        ((InviteBindDialog) builder).setContentView (context,model);
    }

    public void unRegist(){
        EventBus.getDefault ().unregister (this);
    }

    /**
     * Delivered on the main thread because it changes views and observable fields.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(InviteBindEvent event) {

        // Type 1 is a phone binding and any other type is treated as email. Each branch reveals
        // the bound text, sets the flag that blocks a second bind, and opens DialogActivity with
        // the points earned.
        if (event.getType ()==1){
            mBinding.phoneBind.setVisibility (View.VISIBLE);
            mbindPhone.set (Utils.getChangePhone (event.getBindMes ()));
            isBindPhone = true;
            DialogActivity.startDialogActivity (mContext, event.getPoint (), R.string.Bind_Mobile);
        } else {
            mBinding.emailBind.setVisibility (View.VISIBLE);
            mbindEmail.set (Utils.getChangeEmail (event.getBindMes ()));
            isBindEmail = true;
            DialogActivity.startDialogActivity (mContext, event.getPoint (), R.string.Bind_Email);
        }
    }


    /**
     * The bind texts default to "not bound" until a setup method replaces them with stored values.
     */
    public InviteFriendsViewModel(InviteFriendsFragment fragment) {
        super(fragment.getContext());
        mFragment = fragment;

        inviteCode = UserManager.getInstance().getUserBen().getCode();
        imageSize = DimensionUtils.WIDTH_PIXELS;
        mbindEmail = new ObservableField<>(fragment.getString(R.string.invite_not_bind));
        mbindPhone = new ObservableField<>(fragment.getString(R.string.invite_not_bind));
    }

    /**
     * Makes the view as wide as the given size and keeps a fixed 492:1083 height-to-width ratio.
     * For example, a width of 1083 gives a height of 492, and 1080 gives 490 because of integer
     * division.
     */
    @BindingAdapter(value = "inviteImageSize")
    public static void setInviteImageSize(View view, int imageSize) {
        view.getLayoutParams().width = imageSize;
        view.getLayoutParams().height = 492 * imageSize / 1083;
    }

    /**
     * Adds a mutable stage field to OnShareCallBack. Share_Step starts at Share_Invite (0).
     */
    private static abstract class ShareTypeCallBack implements OnShareCallBack {
        public static final int Share_Invite =0;
        public static final int Share_App_To_Friends =1;
        public static final int Share_Income =2;
        public int Share_Step =0;
    }

    public void showShareDialog(View view){
        inviteFriendsDialog = new InviteFriendsDialog (mContext, R.style.dialog);
        inviteFriendsDialog.setListner (this);
        inviteFriendsDialog.show();
        // The pending event is cleared only when its "from" name is non-empty. An event with an
        // empty name stays until replaced.
        if(sTempEvent != null)
        {
            if(!TextUtils.isEmpty(sTempEvent.getFrom()))
            {
                AnaltyticsImpl.sendEvent(sTempEvent.getFrom());
                sTempEvent=null;
            }
        }
    }

    @Override
    public void onCloseClick() {
        if (inviteFriendsDialog!=null)
            inviteFriendsDialog.dismiss();
    }

    @Override
    public void onFacebookShare() {
        onFacebookBtnClick (null);
    }

    @Override
    public void onWhatsappShare() {
        onWhatappBtnClick (null);
    }

    /**
     * The Twitter share goes through no callback, so it never advances the follow-up dialogs.
     */
    @Override
    public void onTwitterShare() {
        AnaltyticsImpl.getEvent(TaskInviteShowEvent.class).addType(mEnterType!=0? 1:0).addState(4).sendEvent();
        AppsFlyerTracker.sendEvent ("task_invite_show","state",4);
        TwitterShareUtil.inviteFriends();
    }
}
