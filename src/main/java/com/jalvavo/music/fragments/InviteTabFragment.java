/*
 * Shows the invite screen as a tabbed ViewPager under a toolbar, plus a ViewFlipper banner that
 * cycles through random name and description lines. The arguments from newInstance choose the
 * entry type passed to InviteTabAdapter and the tab selected at start. A main-thread Handler
 * drives the flipper: initView schedules the first step after 1 second, each step reschedules
 * itself every 3 seconds, and onDestroy cancels it. A red badge on the third tab reflects a
 * pending sticky ShowWakeupBadgeEvent and is cleared once that tab is shown.
 */
package com.jalvavo.music.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalvavo.music.R;
import com.jalvavo.music.event.ShowWakeupBadgeEvent;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.moc.MocFlipperDataKt;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.viewmodels.InviteFriendsViewModel;
import com.jalvavo.music.viewmodels.user.InviteTabAdapter;
import com.jalvavo.music.views.PagerInviteSlidingTabStrip;

import de.greenrobot.event.EventBus;

import music.commonlibrary.utils.CommonLog;

public class InviteTabFragment extends ToobarFragment {

    public static final String ENTRY_TYPE = "enter_type";
    public static final String TASK_ENTER_TYPE = "task_enter_type";
    public static final int TAB_ONE = 0;
    public static final int TAB_TWO = 1;
    public static final int TAB_THREE = 2;

    private ViewPager mMainViewPager;
    private PagerInviteSlidingTabStrip mTabs;
    private InviteTabAdapter mSelectFilePageAdapter;
    private ViewFlipper mFlipper;
    private TextView mUserNameV1;
    private TextView mUserDescV1;
    private TextView mUserNameV2;
    private TextView mUserDescV2;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself after each step, so the banner keeps advancing until onDestroy removes
     * the pending callback.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            moveNext();
            mHandler.postDelayed(runnable,3000);
        }
    };
    /**
     * Must be set before onCreateContentView, because initView passes the current value to the
     * adapter once and later changes do not reach it.
     */
    private OnInvitePageShowCallBack onInvitePageShowCallBack;
    private boolean isFromUserGuide = false;

    public static InviteTabFragment newInstance(int enterType,int taskType) {

        Bundle args = new Bundle();
        InviteTabFragment fragment = new InviteTabFragment();
        args.putInt(ENTRY_TYPE,enterType);
        args.putInt(TASK_ENTER_TYPE,taskType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnInvitePageShowCallBack(OnInvitePageShowCallBack onInvitePageShowCallBack) {
        this.onInvitePageShowCallBack = onInvitePageShowCallBack;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_tab, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        mMainViewPager = v.findViewById(R.id.main_viewpager);
        mTabs = v.findViewById(R.id.tabs);
        mFlipper = v.findViewById(R.id.flipper);

        // Assumes the fragment came from newInstance, since getArguments is used without a null
        // check; a missing entry type defaults to 0.
        mSelectFilePageAdapter = new InviteTabAdapter(getContext(), getChildFragmentManager(),getArguments().getInt(ENTRY_TYPE,0));

        // Keeps up to two pages on each side of the current one created instead of rebuilding them
        // on swipe.
        mMainViewPager.setOffscreenPageLimit(2);
        mMainViewPager.setAdapter(mSelectFilePageAdapter);

        mTabs.setViewPager(mMainViewPager);
        mSelectFilePageAdapter.setOnInvitePageShowCallBack(onInvitePageShowCallBack);
        getToolbar().setTitle(R.string.invite_friends_title);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always pops this fragment, and also finishes the host activity unless the screen
                // was opened from the user guide.
                pop();
                if (!isFromUserGuide) {
                    finish();
                }
            }
        });
        showBackIcon();
        int curTab= getArguments().getInt(TASK_ENTER_TYPE,0);
        mTabs.setCurrent(curTab);

        // The animations are set before the first showNext, which runs from the handler one second
        // later.
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.push_up_in));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.push_up_out));
        mHandler.postDelayed(runnable,1000);

        // removeStickyEvent both reads and consumes the event, so each posted event lights the
        // badge for only one screen opening.
        ShowWakeupBadgeEvent stickyEvent = EventBus.getDefault().removeStickyEvent(ShowWakeupBadgeEvent.class);
        if (stickyEvent!=null){
            mTabs.setRedBadgeShow(TAB_THREE,true);
        }else {
            mTabs.setRedBadgeShow(TAB_THREE,false);
        }
        // Starting directly on the third tab (value 2, equal to TAB_THREE) clears the badge at
        // once, since that tab is already visible.
        if (curTab==2){
            mTabs.setRedBadgeShow(TAB_THREE,false);
        }
        mMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2)
                    mTabs.setRedBadgeShow(TAB_THREE,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results are forwarded to the share handling without checking the request code.
        ShareUtils.handleShareResult(requestCode, resultCode, data);
        CommonLog.d("onActivityResult", " InviteTabFragment onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    }

    private void moveNext() {
        setView();
        // The animations are reloaded on every step.
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.push_up_in));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.push_up_out));
        mFlipper.showNext();
    }

    private void setView() {
        // A fresh row with a new random name and description is inflated for each step.
        View noticeView = getLayoutInflater().inflate(R.layout.item_flipper, null);
        mUserNameV1 = noticeView.findViewById(R.id.tv_user_name_v1);
        mUserDescV1 = noticeView.findViewById(R.id.tv_user_dsc_v1);
        mUserNameV1.setText(MocFlipperDataKt.getRandomName());
        mUserDescV1.setText(MocFlipperDataKt.getRandomDesc());
        // Keeps the flipper at no more than two children: once two exist, the one at index 0 is
        // removed before the new row is appended at the end.
        if (mFlipper.getChildCount() >1){
            mFlipper.removeViewAt(0);
        }
        mFlipper.addView(noticeView,mFlipper.getChildCount());
    }

    @Override
    public void onDestroy() {
        // Stops the cycling so that no step runs against this fragment's views after it is
        // destroyed.
        mHandler.removeCallbacks(runnable);
        // Clears the view model's static event so it does not outlive this screen.
        InviteFriendsViewModel.sTempEvent = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        // When opened from the user guide, the default handling is skipped and the fragment pops
        // itself, so the press is always consumed; otherwise the default handler's result is
        // returned.
        boolean isConsume =  !isFromUserGuide? super.onBackPressedSupport() : false;
        if (isFromUserGuide) {
            pop();
            return true;
        }
        return isConsume;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Passes the end of the enter animation on to the adapter's pages.
        mSelectFilePageAdapter.notifyEnterAnimationEnd();
    }

    public void setFromUserGuide(boolean fromUserGuide) {
        this.isFromUserGuide = fromUserGuide;
    }

    /**
     * Invoked by InviteFriendsFragment.scrollToInvitePart with that fragment once its invite
     * section has been scrolled into view for entry type 4.
     */
    public interface OnInvitePageShowCallBack{
        void onShow(InviteFriendsFragment fragment);
    }
}
