/*
 * Hosts the invite-friends page. newInstance records an entry type, and onCreateView inflates the
 * data-bound layout and hands it to an InviteFriendsViewModel. Later callbacks route activity
 * results, back presses and share results. The entry type is held in a static field, so every
 * instance shares the value from the last newInstance call, and initView, scrollToInvitePart and
 * onDestroyView all read it. The parent injects the share, back-press and page-shown listeners
 * through setters.
 */
package com.jalvavo.music.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.analytics.AppsFlyerTracker;
import com.jalvavo.music.analytics.task.TaskInviteShowEvent;
import com.jalvavo.music.databinding.FragmentInviteFriendsBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.helper.OnBackPressDelegate;
import com.jalvavo.music.module.share.OnShareCallBack;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.viewmodels.InviteFriendsViewModel;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;

public class InviteFriendsFragment extends SupportFragment{

    public FragmentInviteFriendsBinding mBinding;

    private InviteFriendsViewModel mModel;
    private InviteTabFragment.OnInvitePageShowCallBack onInvitePageShowCallBack;
    private OnShareCallBack onShareCallBack;
    private OnBackPressDelegate onBackPressDelegate;

    /**
     * Static, so the value is shared by all instances rather than saved per fragment.
     */
    private static int mEnterType=0;
    public static InviteFriendsFragment newInstance(int enterType) {

        Bundle args = new Bundle();
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        fragment.setArguments(args);
        // Written to the static field, not to the arguments bundle, which stays empty.
        mEnterType = enterType;
        return fragment;
    }

    public void setOnInvitePageShowCallBack(InviteTabFragment.OnInvitePageShowCallBack onInvitePageShowCallBack) {
        this.onInvitePageShowCallBack = onInvitePageShowCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_friends, container, false);
        initView();

        return mBinding.getRoot();
    }

    public FragmentInviteFriendsBinding getBinding() {
        return mBinding;
    }

    private void initView() {
        // On first creation the view model is built and bound with the entry type. If the view is
        // recreated while this fragment instance survives, the existing model is kept and receives
        // the new binding through setDialog instead.
        if (mModel == null) {
            mModel = new InviteFriendsViewModel(this);
            mModel.setSettingBinding(mBinding,mEnterType);
        }else {
            mModel.setDialog(mBinding,mEnterType);
        }
        mBinding.setModel(mModel);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    public void scrollToInvitePart(){
        // Posting to stepIcon's message queue runs the check after the pending layout pass, so
        // invitePart's global rect reflects its laid-out position.
        mBinding.stepIcon.post(new Runnable() {
            @Override
            public void run() {
                if (mEnterType == 4){
                    Rect rect = new Rect();
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    mBinding.invitePart.getGlobalVisibleRect(rect);
                    int margin = 3;
                    // The section must end at least three navigation-bar heights above the screen
                    // bottom. For example, with a 1920 px screen, a 48 px bar and rect.bottom
                    // 1900, the threshold is 1776, so the view scrolls to 1900 - 1920 + 144 = 124.
                    if (rect.bottom>screenHeight -margin * getResources().getDimension(R.dimen.navigate_bar_height)){
                        mBinding.scrollView.scrollTo(0,rect.bottom - screenHeight + margin * getResources().getDimensionPixelOffset(R.dimen.navigate_bar_height));
                    }
                    // Called without a null check, so setOnInvitePageShowCallBack must run before
                    // this is posted with entry type 4.
                    onInvitePageShowCallBack.onShow(InviteFriendsFragment.this);
                }

            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mModel is set here because onCreateView runs initView before the view can be destroyed.
        mModel.unRegist();
        // Reports state 0 together with the entry type to both analytics services when the view
        // goes away.
        AnaltyticsImpl.getEvent(TaskInviteShowEvent.class).addType(mEnterType).addState(0).sendEvent();
        AppsFlyerTracker.sendEvent("task_invite_show","state",Integer.valueOf(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonLog.d("onActivityResult", " InviteFriendsFragment onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // A successful city-select result carries the chosen country code and ISO code back into
        // the view model's observable fields.
        if (requestCode == CitySelectActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // 返回的国家码
            mModel.model.cityPhoneCode.set(data.getStringExtra("city"));
            mModel.model.IOS_Code.set(data.getStringExtra("ios_code"));
        }else {
            // Every other result, including a failed or empty city pick, is passed to the share
            // handling.
            ShareUtils.handleShareResult(requestCode, resultCode, data);
        }
    }

    public void setOnShareCallBack(OnShareCallBack onShareCallBack) {
        this.onShareCallBack = onShareCallBack;
    }

    public OnShareCallBack getOnShareCallBack() {
        return onShareCallBack;
    }

    public void setOnBackPressDelegate(OnBackPressDelegate onBackPressDelegate) {
        this.onBackPressDelegate = onBackPressDelegate;
    }

    @Override
    public boolean onBackPressedSupport() {
        // The injected delegate gets the first chance to consume the press; only if it declines
        // does the default handling run.
        if (onBackPressDelegate != null && onBackPressDelegate.onBackPress()) {
            return true;
        }
        return super.onBackPressedSupport();
    }
}
