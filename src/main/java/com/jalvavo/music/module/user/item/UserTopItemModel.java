/*
 * Header row at the top of the user list. It exposes the observable user bean and the share and
 * friend counts to its layout, hosts the banner pager, and manages the wallet view with its slide
 * animations and task guide. onModelBinding wires the pager to the banner adapter with this model
 * as click callback, checks the period gold count on the first binding only, sets up the wallet,
 * and then decides between the banner and a wallet ad. Most public methods do nothing until the
 * row is bound, because mBinding is null before then.
 */
package com.jalvavo.music.module.user.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.IncomeHistoryActivity;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.activities.user.AwardsStoreActivity;
import com.jalvavo.music.advertise.HawkAdManager;
import com.jalvavo.music.databinding.ItemUserTopBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.letters.RoutingUtils;
import com.jalvavo.music.fragments.setting.SettingsFragment;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.models.beans.observablebean.ObservableUserBean;
import com.jalvavo.music.module.user.pojo.task.CheckInTask;
import com.jalvavo.music.module.user.pojo.task.NewbieGuideTask;
import com.jalvavo.music.module.user.pojo.task.ShareAppTask;
import com.jalvavo.music.module.user.pojo.task.ShareInvitationTask;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.module.user.task.guide.TaskLeader;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.views.task.WalletView;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class UserTopItemModel extends BaseUserItemModel implements UserBannerAdapter.CallBack{

    /**
     * These counts are set through setShareCount and setFriendsCount and observed by the bound
     * layout.
     */
    public ObservableField<Integer> userShareCount;
    public ObservableField<Integer> userFriendsCount;
    /**
     * Created with the row, so its banner pages reflect the tasks shown at that moment.
     */
    public UserBannerAdapter mAdapter = new UserBannerAdapter();
    public ObservableUserBean mObUserBean;
    public ItemUserTopBinding mBinding;
    private SupportFragment mFragment;
    /**
     * Time of the last accepted login click, used for the 500 ms debounce in onLoginClick.
     */
    private long mLastClickTime = 0L;
    private UserModel mUserFragmentModel;
    /**
     * Guards the period gold check so a row rebound on scrolling triggers it only once per model
     * instance.
     */
    private boolean isBingInflated = false;

    /**
     * The object must be an ObservableUserBean. The fragment provides the context and handles
     * navigation.
     */
    public UserTopItemModel(SupportFragment fragment, Object object, UserModel model) {
        super(fragment.getContext(), Type.TOP);
        mUserFragmentModel = model;
        mFragment = fragment;
        mObUserBean = (ObservableUserBean) object;
        userShareCount = new ObservableField<>();
        userFriendsCount = new ObservableField<>();
    }

    @Override
    public <T extends ViewDataBinding> void onModelBinding(T itemBinding) {
        mBinding = (ItemUserTopBinding) itemBinding;
        mBinding.setItemModel(this);
        mBinding.viewPager.setAdapter(mAdapter);
        mAdapter.setCallBack(this);
        // The indicator is attached after the pager has its adapter, so it reads the current page
        // count.
        mBinding.indicator.setViewPager(mBinding.viewPager);

        // Check the period gold count only on the first binding
        if(!isBingInflated){
            isBingInflated = true;
            if(mUserFragmentModel != null){
                mUserFragmentModel.checkPeriodGoldCount();
            }
        }
        // Wallet setup comes before refreshAd, which only decides between the banner and the ad.
        initWalletIcon();

        refreshAd();
    }

    public void refreshAd(){
        // Callable from outside before binding; it does nothing until a binding exists.
        if(mBinding == null){return;}

        HawkAdManager.RequestQueue mAdPool = HawkAdManager.Companion.getInstance().findAdPool("YOUR_WALLET_NATIVE_AD_UNIT_ID");
        boolean enable_ad_wallet_native = AdConfigPre.INSTANCE.getEnable_Ad_Wallet_Native();
        // When the config disables the wallet ad or no pool exists for the key, the banner pager
        // and indicator are shown and the ad view is hidden.
        if(!enable_ad_wallet_native || mAdPool == null){
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.indicator.setVisibility(View.VISIBLE);
            mBinding.walletAd.setVisibility(View.GONE);
            return;
        }
        HawkAdManager.AdWrapper adWrapper = mAdPool.getLoadedAd();
        // Falls back to the banner when no ad is loaded or the wrapper's second component is null.
        if(adWrapper == null || adWrapper.component2() == null){
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.indicator.setVisibility(View.VISIBLE);
            mBinding.walletAd.setVisibility(View.GONE);
        }else{
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.GONE);
            mBinding.walletAd.setVisibility(View.VISIBLE);
            // The ad replaces the banner, a show event is sent, and then the pool's requestByNeeds
            // is called.
            mBinding.walletAd.setAdUI(adWrapper.component2());
            AnaltyticsImpl.sendEvent("ads_wallet_banner_show");
            mAdPool.requestByNeeds();
        }
    }

    public ObservableUserBean getUserBen() {
        return mObUserBean;
    }

    public void setPoints(int points) {
        mObUserBean.setPoints(points);
    }

    public void setShareCount(int count) {
        userShareCount.set(count);
    }

    public void setFriendsCount(int count) {
        userFriendsCount.set(count);
    }

    @Override
    public void onViewClick(View view) {
        // Only the store and settings views are handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.layout_container_store:
                mFragment.startActivity(new Intent(mContext, AwardsStoreActivity.class));
                break;
            case R.id.user_settings:
                mFragment.start(SettingsFragment.newInstance());
                break;
            default:break;
        }
    }

    @Override
    public void onPageClick(View v, int pos, int resId) {
        // A signed-out user is sent to the debounced login instead of any page action.
        if (!mObUserBean.isLogin()) {
            onLoginClick(v);
            return;
        }
        // The switch uses the drawable id, not the position, because pages shift with shown tasks:
        // without the BindEmail task, position 0 holds banner3.
        switch (resId) {
            case R.drawable.iv_user_banner1:
                RoutingUtils.startFriendsTabActivityByType(mFragment.getContext(), 3, 0);
                break;
            case R.drawable.iv_user_banner2:
                Intent intent = new Intent(mContext, IncomeHistoryActivity.class);
                intent.putExtra("source", 1);
                mFragment.startActivity(intent);
                break;
            case R.drawable.iv_user_banner3:
                RoutingUtils.startFriendsTabActivityByType(mFragment.getContext(), 0, 0);
                break;
            default:break;
        }
    }

    public void onFriendCountClick(View view) {
        RoutingUtils.startFriendsTabActivityByType(mFragment.getContext(), 0, 1);
    }

    public void onShareCountClick(View view) {
        RoutingUtils.startFriendsTabActivityByType(mFragment.getContext(), 0, 0);
    }

    public void onPointCountClick(View view) {
        mFragment.startActivity(new Intent(mContext, IncomeHistoryActivity.class));
    }

    public void onLoginClick(View view) {
        // Clicks within 500 ms of the last accepted one are ignored. With the last at 1000, a
        // click at 1300 is dropped and one at 1500 opens login.
        if (System.currentTimeMillis() - mLastClickTime >= 500) {
            mLastClickTime = System.currentTimeMillis();
            LoginActivity.JumpLoginActivity(mContext, true);
        }
    }

    public void checkStartTaskLeader() {
        // Runs only while the first-guide flag is set and the RecyclerView is attached, so it has
        // a handler. Any pending run is removed first, so repeated calls leave a single run 500 ms
        // later.
        if (MusicPre.getIns(mContext).isFirstShowUserGuide() && mUserFragmentModel.getRecyclerView().getHandler() != null) {
            mUserFragmentModel.getRecyclerView().getHandler().removeCallbacks(mTaskLeaderRunnable);
            mUserFragmentModel.getRecyclerView().postDelayed(mTaskLeaderRunnable, 500);
        }
    }

    public void refreshNewbieText() {
        // Skipped before binding or while no tasks are loaded.
        if (mBinding == null || mBinding.ivWallet == null || TaskManager.getINSTANCE().getAllTasks().isEmpty()) {
            return;
        }

        // The wallet shows the "get coins now" text only after the check-in, app-share and
        // invitation-share tasks have all been done once.
        if (CheckInTask.isEverChecked() && ShareAppTask.isEverShared() && ShareInvitationTask.isEverShared()) {
            mBinding.ivWallet.setText(R.string.get_coins_now);
        } else {
            mBinding.ivWallet.setText(R.string.Newbie);
        }
    }


    private void initWalletIcon() {
        // On the first guide showing, the flag-clearing runnable is scheduled. Otherwise the
        // wallet is hidden once the newbie guide task is finished.
        if (MusicPre.getIns(mContext).isFirstShowUserGuide()) {
            mUserFragmentModel.getRecyclerView().getHandler().removeCallbacks(mTaskLeaderRunnable);
            mUserFragmentModel.getRecyclerView().postDelayed(mTaskLeaderRunnable, 500);
        } else if (NewbieGuideTask.isTaskFinished()) {
            mBinding.ivWallet.setVisibility(View.GONE);
        }

        mBinding.ivWallet.setTaskLeaderShowAction(new WalletView.TaskLeaderShowAction() {
            @Override
            public void onAction() {
                // When all three one-time tasks are done, the wallet action awards the guide
                // points instead of showing the guide.
                if (ShareInvitationTask.isEverShared() && ShareAppTask.isEverShared() && CheckInTask.isEverChecked()) {
                    TaskRequester.addGuideTaskPoints(null);
                    return;
                }

                // The leader is created lazily and reused. If start() returns false, a fresh
                // leader is built and started once more.
                if (taskLeader == null) {
                    taskLeader = new TaskLeader(mFragment, mUserFragmentModel.getRecyclerView());
                }
                if (!taskLeader.start()) {
                    taskLeader = new TaskLeader(mFragment, mUserFragmentModel.getRecyclerView());
                    taskLeader.start();
                }

            }
        });

        // The animators are built inside a post so that the wallet has been laid out and
        // getWidth() returns its real width.
        mBinding.ivWallet.post(new Runnable() {
            @Override
            public void run() {
                mBinding.ivWallet.setAnimatorCreator(new WalletView.IAnimatorCreator() {
                    @Override
                    public Animator createShowAnimator() {
                        // Show slides the wallet in from its own width to 0 over 500 ms after a
                        // 200 ms delay. If the list is still scrolling when this ends, it hides
                        // again.
                        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(mBinding.ivWallet, "translationX", mBinding.ivWallet.getWidth(), 0f).setDuration(500);
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (mUserFragmentModel.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                                    mBinding.ivWallet.animateHide();
                                }
                            }
                        });
                        valueAnimator.setStartDelay(200);
                        return valueAnimator;
                    }

                    @Override
                    public Animator createHideAnimator() {
                        // Hide slides from the current offset out to the wallet's width. When it
                        // ends on an idle list, show is posted so it starts after this end
                        // callback returns.
                        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(mBinding.ivWallet, "translationX", mBinding.ivWallet.getTranslationX(), mBinding.ivWallet.getWidth()).setDuration(500);
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (mUserFragmentModel.getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                    mBinding.ivWallet.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.ivWallet.animateShow();
                                        }
                                    });
                                }
                            }
                        });
                        return valueAnimator;
                    }
                });
            }
        });

    }

    public void animateShowWallet() {
        if (mBinding != null) {
            mBinding.ivWallet.animateShow();
        }
    }

    public void animateHideWallet() {
        if (mBinding != null) {
            mBinding.ivWallet.animateHide();
        }
    }

    /**
     * Clears the first-guide flag only when tasks are loaded and the user is signed in. Otherwise
     * the flag stays set, and the next binding or checkStartTaskLeader schedules this again.
     */
    private Runnable mTaskLeaderRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TaskManager.getINSTANCE().getAllTasks().isEmpty() && UserManager.getInstance().isLogin()) {
                MusicPre.getIns(mContext).setFirstShowUserGuide(false);
            }
        }
    };

    /**
     * Created by the wallet action on first use and read by onBackPressed.
     */
    private TaskLeader taskLeader;

    /**
     * Returns true only when it has cancelled a visible guide, which tells the caller the back
     * press was handled.
     */
    public boolean onBackPressed() {
        if (taskLeader != null && taskLeader.isShowing()) {
            taskLeader.cancel();
            return true;
        }
        return false;
    }

    /**
     * Does nothing before binding, like performWalletClick below.
     */
    public void setWalletVisibility(int visibility) {
        if(mBinding != null){
            mBinding.ivWallet.setVisibility(visibility);
        }
    }

    public void performWalletClick() {
        if(mBinding != null){
            mBinding.ivWallet.performClick();
        }
    }
}
