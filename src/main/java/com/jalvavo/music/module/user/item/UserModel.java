/*
 * Drives a user page: a RecyclerView whose first row is a header item and whose other rows are
 * task items, plus a draggable countdown view laid over the list. onCreateModel must run before
 * the other methods, because it sets the adapter and the header model that most methods use
 * without a null check. The fragment's view lifecycle registers and unregisters this object with
 * EventBus, and the events update the header and remove task rows. Clicks on the countdown view
 * may show an ad first, then pass through a login check and choose a coin action based on the
 * view's state.
 */
package com.jalvavo.music.module.user.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.LettersActivity;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.activities.WarmUpActivity;
import com.jalvavo.music.databinding.FragmentNewUserBinding;
import com.jalvavo.music.db.DbManager;
import com.jalvavo.music.db.UserConfig;
import com.jalvavo.music.dialog.GoldIntervalDialog;
import com.jalvavo.music.dialog.RemindHourlyDialog;
import com.jalvavo.music.dialog.WarmWakeUpDialog;
import com.jalvavo.music.dialog.base.DialogJourney;
import com.jalvavo.music.event.EnterInvitationEvent;
import com.jalvavo.music.event.GuideTaskCompleteEvent;
import com.jalvavo.music.event.HasExchangeLettersEvent;
import com.jalvavo.music.event.InviteBindEvent;
import com.jalvavo.music.event.PointChangeEvent;
import com.jalvavo.music.event.ShowWakeupBadgeEvent;
import com.jalvavo.music.extensions.UserDataExtKt;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.setting.SettingsFragment;
import com.jalvavo.music.helper.IntervalGoldManager;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.models.beans.WakeUpUserInfo;
import com.jalvavo.music.models.beans.WakeUpUserInfoDatas;
import com.jalvavo.music.models.beans.observablebean.ObservableUserBean;
import com.jalvavo.music.module.user.Callback;
import com.jalvavo.music.module.user.IUserCallback;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.AddPointEvent;
import com.jalvavo.music.utils.AddPointQueueManager;
import com.jalvavo.music.utils.CalendarUtils;
import com.jalvavo.music.utils.InsertScreenAD;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.RewardAD;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.friends.FriendsBean;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;
import com.zalvilor.android.adsdk.ads.HkAdListener;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;
import music.commonui.utils.DimensionUtils;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Lifecycle methods here are forwarded from the hosting fragment; the fragment and binding passed
 * to the constructor are kept for the model's whole life.
 */
public class UserModel extends ViewModel
{
    /**
     * Used only as the log tag for the debug output in updateFriendsCount and UpdateUserInfo.
     */
    private static final String TAG = UserModel.class.getSimpleName();

    private SupportFragment mFragment;

    private FragmentNewUserBinding mBinding;

    private UserAdapter mUserDataAdapter;
    /**
     * Guard that stops UpdateUserInfo from starting a second request; set before the call and
     * cleared in each of the three callbacks.
     */
    private boolean mIsRequestUserInfo;

    /**
     * Wrapper around the current user that is shared with the header item; its user is replaced
     * whenever a user-info request returns or fails.
     */
    private ObservableUserBean mObservableUserBean;

    /**
     * Backing list handed to the adapter: index 0 holds the header model, and task rows are
     * appended after it.
     */
    private List<BaseUserItemModel> mUserItemList = new ArrayList<>();

    /**
     * Created in onCreateModel; updateUserShareCount, updateFriendsCount and the point event use
     * it without a null check, so they rely on onCreateModel having run.
     */
    private UserTopItemModel mUserTopModel;

    /**
     * Created when checkPeriodGoldCount runs for timer state 0 and reused by addPeriodGoldCount
     * for state 2.
     */
    private IntervalGoldManager.Callback mPeriodGoldCallback;
    private Dialog mPeriodGoldDialog;
    private RemindHourlyDialog mRemindHourlyDialog;

    /**
     * Takes a snapshot of the logged-in user at construction time; all view setup waits for
     * onCreateModel.
     */
    public UserModel(SupportFragment fragment, FragmentNewUserBinding binding)
    {
        super(fragment.getContext());
        mFragment = fragment;
        mBinding = binding;
        UserBen userBen = UserManager.getInstance().getUserBen();
        mObservableUserBean = new ObservableUserBean(userBen);
    }

    /**
     * Order matters: the layout manager must be set before the ScrollListener is built, because
     * its field initializer reads it; the header must be added before task rows are appended.
     */
    public void onCreateModel()
    {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.addItemDecoration(new UserItemDecoration());
        mUserDataAdapter = new UserAdapter(mUserItemList);
        mBinding.recyclerView.setAdapter(mUserDataAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the wallet reappears when scrolling
                // stops and hides during both dragging and settling.
                if (newState == 0)
                {
                    mUserTopModel.animateShowWallet();
                }
                else
                {
                    mUserTopModel.animateHideWallet();
                }
            }
        });
        // The first scroll listener is attached before this assignment, but no scroll can be
        // delivered before this method returns, so the header model is set by the time it is used.
        mUserTopModel = new UserTopItemModel(mFragment, mObservableUserBean, this);
        mUserDataAdapter.add(0, mUserTopModel);
        // Measured after a short delay because the header row has no height before its first
        // layout pass; if the binding is still missing, the quarter-screen default stays.
        mBinding.getRoot().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (mUserTopModel.mBinding != null && mUserTopModel.mBinding.layoutContainerTop != null)
                {
                    mUserTopViewHeight = mUserTopModel.mBinding.layoutContainerTop.getHeight();
                }
            }
        }, 100);
        // Shows cached tasks at once and then requests fresh ones; onTaskObtain clears the old
        // task rows each time, so the two passes do not duplicate rows.
        getTaskData();
        initDrag();
        // Second listener that fades the title bar; it is separate from the wallet listener above
        // and also needs the layout manager already set.
        mBinding.recyclerView.addOnScrollListener(new ScrollListener());
    }

    public RecyclerView getRecyclerView()
    {
        return mBinding.recyclerView;
    }

    /**
     * Places the countdown view at its saved or default spot and makes it draggable inside
     * dragLayout, snapping to the nearer side on release.
     */
    private void initDrag()
    {
        mBinding.chronView.setVisibility(View.INVISIBLE); // 位置计算结束之前不可见
        // init view
        mBinding.dragLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Saved by onAnimationEnd after a drag snaps; if either value is negative, the
                // default placement below is used.
                int lastLeft = MusicPre.getIns(mContext).getLastDragLeft();
                int lastTop = MusicPre.getIns(mContext).getLastDragTop();
                //如果view在BottomNavigation的位置，把它下的高度向上再转移一次

                if (lastTop >= (mBinding.dragLayout.getHeight() - mBinding.chronView.getHeight()))
                {
                    lastTop = lastTop - GlobleKt.getDimension(R.dimen.sliding_panel_height) + GlobleKt.getDimension(R.dimen.navigate_bar_height);
                }

                if (lastLeft < 0 || lastTop < 0)
                {
                    // Default spot is flush with the right edge at 80% of the height. For example,
                    // a width of 1080 and a view width of 150 give a left margin of 930, and a
                    // height of 1800 gives a top margin of 1440.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.chronView.getLayoutParams();
                    lp.leftMargin = mBinding.dragLayout.getWidth() - mBinding.chronView.getWidth();
                    lp.topMargin = (int) (mBinding.dragLayout.getHeight() * 0.8f);
                    mBinding.chronView.setLayoutParams(lp);
                    mBinding.chronView.setVisibility(View.VISIBLE);
                }
                else
                {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.chronView.getLayoutParams();
                    lp.leftMargin = lastLeft;
                    lp.topMargin = lastTop;
                    mBinding.chronView.setLayoutParams(lp);
                    mBinding.chronView.setVisibility(View.VISIBLE);
                }

            }
        }, 300);
        // capture target view(chrono view)
        mBinding.dragLayout.setCallback(new ViewDragHelper.Callback()
        {
            // capture target
            @Override
            public boolean tryCaptureView(View child, int pointerId)
            {
                return child == mBinding.chronView;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy)
            {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Margins rather than a translation hold the position, which keeps it in step with
                // the margin-based placement in the delayed Runnable above.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) changedView.getLayoutParams();
                lp.leftMargin = left;
                lp.topMargin = top;
                changedView.setLayoutParams(lp);
            }

            @Override
            public void onViewReleased(final View releasedChild, float xvel, float yvel)
            {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) releasedChild.getLayoutParams();

                ValueAnimator animator;
                // snap to the nearer screen edge
                if (lp.leftMargin * 2 + releasedChild.getWidth() < DimensionUtils.WIDTH_PIXELS)
                {
                    animator = ObjectAnimator.ofInt(new int[]{lp.leftMargin, 0});
                }
                else
                {
                    animator = ObjectAnimator.ofInt(new int[]{lp.leftMargin, DimensionUtils.WIDTH_PIXELS - releasedChild.getMeasuredWidth()});
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation)
                    {
                        int animatedValue = (int) animation.getAnimatedValue();
                        // Each animation frame rewrites only the left margin; the top chosen
                        // during the drag is kept.
                        lp.leftMargin = animatedValue;
                        releasedChild.setLayoutParams(lp);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // Saved only after the snap ends, so the stored left is always an edge
                        // value; initDrag reads both values back the next time the page is built.
                        MusicPre.getIns(mContext).putLastDragLeft(lp.leftMargin);
                        MusicPre.getIns(mContext).putLastDragTop(lp.topMargin);
                    }
                });
                animator.setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }

            // restrict in scope
            @Override
            public int clampViewPositionVertical(View child, int top, int dy)
            {
                // Keeps the view below the status bar and above the area reserved by
                // sliding_panel_height, corrected by navigate_bar_height; this is the same offset
                // initDrag applies to saved positions.
                int topBound = mBinding.dragLayout.getPaddingTop() + DimensionUtils.getStatusBarHeight(mContext);
                // 设置一个最底部的位置topMargin
                int bottomBound = mBinding.dragLayout.getHeight() - child.getHeight() - GlobleKt.getDimension(R.dimen.sliding_panel_height) + GlobleKt.getDimension(R.dimen.navigate_bar_height);
                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx)
            {
                // Uses the left padding on both sides, so the horizontal range is symmetric.
                int leftBound = mBinding.dragLayout.getPaddingLeft();
                int rightBound = mBinding.dragLayout.getWidth() - child.getWidth() - leftBound;
                return Math.min(Math.max(left, leftBound), rightBound);
            }

            // ViewDragHelper starts a drag past touch slop only when these ranges are positive,
            // which lets a clickable child still be dragged.
            @Override
            public int getViewHorizontalDragRange(View child)
            {
                return mBinding.dragLayout.getWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child)
            {
                return mBinding.dragLayout.getHeight() - child.getHeight();
            }
        });
    }

    /**
     * The failure callback is empty, so after a failed request the cached rows, if any, stay on
     * screen.
     */
    private void getTaskData()
    {
        TaskManager ins = TaskManager.getINSTANCE();
        List<Task> cacheListData = ins.getAllTasks();
        if (!cacheListData.isEmpty())
        {
            onTaskObtain(cacheListData);
        }
        ins.requestTask(new Callback<List<Task>>()
        {
            @Override
            public void onResponse(List<Task> tasks)
            {
                onTaskObtain(tasks);
            }

            @Override
            public void onFailure(Throwable t)
            {
            }
        });
    }

    public ObservableUserBean getUserBean()
    {
        return mObservableUserBean;
    }

    /**
     * Fallback header height of a quarter of the screen, used by the title fade until the delayed
     * measurement in onCreateModel replaces it.
     */
    private int mUserTopViewHeight = DimensionUtils.HEIGHT_PIXELS / 4;


    /**
     * Each time the page becomes visible, possible warm-up prompts are checked and the user
     * profile is refreshed.
     */
    public void onFragmentVisible()
    {
        showWarmUpDialogByCheck();
        UpdateUserInfo();
    }

    public void onFragmentViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);
    }

    /**
     * Refreshes counts that can change while the user is away from the page; the share and friends
     * updates need onCreateModel to have run first.
     */
    public void onFragmentResume()
    {
        updateUserShareCount();
        updateFriendsCount();
        if (mUserTopModel != null)
        {
            mUserTopModel.refreshNewbieText();
        }
        updateWakeUpCount();
    }

    public void refreshAd()
    {
        if (mUserTopModel != null)
        {
            mUserTopModel.refreshAd();
        }
    }

    /**
     * Does nothing until the adapter exists or if no "ExcitingVideo" row is listed.
     */
    public void refreshIncentVideoRedPoint()
    {
        if (null != mUserDataAdapter)
        {
            TaskItemModel taskVideo = mUserDataAdapter.findTaskItemModelById("ExcitingVideo");
            if (taskVideo != null)
            {
                // The badge shows only when the daily-count check returns false and an ad is
                // available; otherwise it is cleared.
                if (!RewardAD.newInstance().is3CountOneDay() && RewardAD.newInstance().canShowAd())
                {
                    taskVideo.isShowRedBadge().set(true);
                }
                else
                {
                    taskVideo.isShowRedBadge().set(false);
                }
            }
        }
    }

    /**
     * Each of the four prompt ids is checked on its own, so one call can show several prompts, and
     * each is limited to once per calendar day by its stored last-show time.
     */
    public void showWarmUpDialogByCheck()
    {
        // Called first so that the priorityNotEmpty checks below have journey data to read.
        DialogJourney.INSTANCE.ensureJourneyAvailable();
        UserConfig userConfig = UserManager.getInstance().getUserConfig();
        if (null != userConfig)
        {
            // 每个弹窗每天最多显示一次
            if ( DialogJourney.INSTANCE.priorityNotEmpty("warm_friend1_ID") && !CalendarUtils.isToday(userConfig.getLastWarmFriend1DialogTime()))
            {
                WarmUpActivity.showWarmUpFriend(mContext, "warm_friend1_ID");
                DialogJourney.INSTANCE.markDialogLastShowTime("warm_friend1_ID");
            }
            if ( DialogJourney.INSTANCE.priorityNotEmpty("warm_friend0_ID") && !CalendarUtils.isToday(userConfig.getLastWarmFriend0DialogTime()))
            {
                WarmUpActivity.showWarmUpFriend(mContext, "warm_friend0_ID");
                DialogJourney.INSTANCE.markDialogLastShowTime("warm_friend0_ID");
            }

            if ( DialogJourney.INSTANCE.priorityNotEmpty("warm_friend_3day_ID") && !CalendarUtils.isToday(userConfig.getLastWarmWakeup3DialogTime()))
            {
                // The dialog is built from the fragment and its window, so it is created only
                // while the fragment is attached and its activity is neither finishing nor
                // destroyed; if this fails, the show time is not marked and the check repeats on
                // the next visit.
                if (mFragment != null && mFragment.isAdded() && !mFragment.isRemoving() && !mFragment.getActivity().isDestroyed() && !mFragment.getActivity().isFinishing())
                {
                    new WarmWakeUpDialog(mContext,mFragment).show();
                    DialogJourney.INSTANCE.markDialogLastShowTime("warm_friend_3day_ID");
                }

            }

            if (DialogJourney.INSTANCE.priorityNotEmpty("warm_friend_7day_ID")  && !CalendarUtils.isToday(userConfig.getLastWarmWakeup7DialogTime()))
            {
                if (mFragment != null && mFragment.isAdded() && !mFragment.isRemoving() && !mFragment.getActivity().isDestroyed() && !mFragment.getActivity().isFinishing())
                {
                    new WarmWakeUpDialog(mContext,mFragment).show();
                    DialogJourney.INSTANCE.markDialogLastShowTime("warm_friend_7day_ID");
                }

            }



        }
    }

    /**
     * Fades the title bar background and user name in as the list scrolls past the header.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener
    {
        private volatile int scrollDistance; // 滚动距离
        /**
         * Read once when the listener is constructed, which is why it is created only after
         * setLayoutManager.
         */
        private final LinearLayoutManager layoutManager =
                (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        /**
         * Stays 0 until position 0 is first seen on screen, and is then cached for later distance
         * calculations.
         */
        private int headerHeight = 0; // 头部高度

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            // 获得垂直滚动距离
            scrollDistance = getScrollYDistance();
            // 头布局的最大高度
            int headMaxHeight = mUserTopViewHeight;
            // The factor 2 makes the bar fully opaque after half the header height. For example,
            // with a height of 600, a distance of 150 gives 0.5 and any distance of 300 or more is
            // clamped to 1.
            float alpha = scrollDistance / (float) headMaxHeight * 2;
            // 判断透明度的范围
            if (alpha < 0)
            {
                alpha = 0f; // 0 表示完全透明
            }
            if (alpha > 1f)
            {
                alpha = 1f; // 1 表示完全不透明
            }
            // 给标题栏背景和用户名设置透明度
            mBinding.barBgView.setAlpha(alpha);
            mBinding.tvUserName.setAlpha(alpha);
        }

        /**
         * 获得垂直滚动距离
         *
         * @return 垂直滚动距离
         */
        public int getScrollYDistance()
        {
            // 获得 RecyclerView 的第一个可见 item 的位置
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // 根据位置获得 item view
            View itemView = layoutManager.findViewByPosition(firstVisiblePosition);
            // 获得 item 的高度
            int itemHeight = itemView.getHeight();
            if (firstVisiblePosition == 0 && headerHeight == 0)
            {
                // 获得 头部 的高度 ( 也就是 item 的总高度 )
                headerHeight = itemHeight;
            }
            /* 隐藏的 item 项数 = 第一个可见 item 的位置
             * 隐藏的距离 = 头部高度 + (隐藏的 item 项数 - 1) * 每个 item 的高度
             * 最终距离 = 隐藏的距离 - 第一个可见 item 的顶部坐标 */
            return firstVisiblePosition == 0 ? -itemView.getTop() : (firstVisiblePosition - 1) * itemHeight
                    + headerHeight - itemView.getTop();
        }
    }


    /**
     * Reads the share count from the local task-record database, keyed by the user's id; it does
     * nothing when no user is logged in.
     */
    public void updateUserShareCount()
    {
        if (UserManager.getInstance().getUserBen() != null)
        {
            String hiID = UserManager.getInstance().getUserBen().getHiId();
            int shareCount = DbManager.getTaskRecordBox().getShareCount(hiID);
            mUserTopModel.setShareCount(shareCount);
        }
    }

    /**
     * Only the success callback is overridden, so a failed request leaves the badge, needWake and
     * the point queue as they were.
     */
    public void updateWakeUpCount()
    {
        TaskRequester.getWakeUpDatas(new UserCallBackAdapter<WakeUpUserInfoDatas>()
        {
            @Override
            public void onSuccess(WakeUpUserInfoDatas infoDatas)
            {
                super.onSuccess(infoDatas);
                List<WakeUpUserInfo> userInfos = UserDataExtKt.findNeedWakeupList(infoDatas);
                final TaskItemModel wakeUpModel = mUserDataAdapter.findTaskItemModelById("Awaken");
                // needWake becomes true only when the list is non-empty and the "Awaken" row
                // exists; a sticky event is posted only in the true case, and no matching false
                // event is posted.
                if (userInfos != null && wakeUpModel != null)
                {
                    if (userInfos.size() > 0)
                    {
                        UserManager.getInstance().needWake = true;
                        wakeUpModel.isShowRedBadge().set(true);
                        EventBus.getDefault().postSticky(new ShowWakeupBadgeEvent(true));

                    }
                    else
                    {
                        wakeUpModel.isShowRedBadge().set(false);
                        UserManager.getInstance().needWake = false;
                    }
                }
                else
                {
                    UserManager.getInstance().needWake = false;
                }
                // Runs after needWake is settled, so the point queue refresh sees the new value.
                AddPointQueueManager.getInstance().refreshQueue();
            }
        });
    }

    /**
     * Updates the header's friend count and decides whether the "InvitationFather" row shows its
     * badge.
     */
    public void updateFriendsCount()
    {

        TaskRequester.getFriendsList(new UserCallback<FriendsBean>()
        {
            @Override
            public void onServerFailed(@NotNull String code, @NotNull String msg)
            {
                // Only the server code "-001" resets the count to 0; other server errors leave the
                // displayed count unchanged.
                if ("-001".equals(code))
                {
                    mUserTopModel.setFriendsCount(0);
                }
            }

            @Override
            public void onSuccess(FriendsBean info)
            {
                CommonLog.d(TAG, info.toPrettyJsonString());
                mUserTopModel.setFriendsCount(info.getTotal());
                int badgeCount = GlobleKt.getMusicPre().getBadgeFriendsCount();
                if (badgeCount < 0)
                {
                    badgeCount = 0;
                }
                // The invite badge is evaluated only when the friend total does not exceed the
                // stored badge friends count, with negative stored counts treated as 0; otherwise
                // the badge is left as it was.
                if (info.getTotal() <= badgeCount)
                {
                    TaskItemModel taskItemModel = mUserDataAdapter.findTaskItemModelById("InvitationFather");
                    UserConfig userConfig = UserManager.getInstance().getUserConfig();
                    if (taskItemModel != null && userConfig != null && mObservableUserBean.isLogin())
                    {
                        int badgeInvitePoints = GlobleKt.getMusicPre().getBadgeInvitePoints();
                        long badgeInvitePointsGap = GlobleKt.getMusicPre().getBadgeInvitePointsGap();
                        // A negative point threshold or a gap of zero or less turns the badge off
                        // completely.
                        if (badgeInvitePoints < 0 || badgeInvitePointsGap <= 0)
                        {
                            taskItemModel.isShowRedBadge().set(false); // 取消显示
                        }
                        else
                        {
                            // A last-badge time in the future means the device clock moved
                            // backward; it is reset to 0 and saved, and the config is read again
                            // so the elapsed time below uses the stored value.
                            if (userConfig.getLastInviteBadgeTime() > System.currentTimeMillis())
                            {
                                // 时间被修改
                                userConfig.setLastInviteBadgeTime(0);
                                UserManager.getInstance().updateUserConfig(userConfig);
                            }
                            // 此处加冗余 防止之前被修改
                            userConfig = UserManager.getInstance().getUserConfig();
                            // The gap is stored in seconds and compared in milliseconds. For
                            // example, a gap of 3600 needs 3,600,000 ms to have passed and the
                            // points to reach the threshold before the badge shows.
                            long daletTimer = System.currentTimeMillis() - userConfig.getLastInviteBadgeTime();
                            if (mObservableUserBean.getPoints() >= badgeInvitePoints && daletTimer >= badgeInvitePointsGap * 1000)
                            {
                                taskItemModel.isShowRedBadge().set(true);
                            }
                            else
                            {
                                taskItemModel.isShowRedBadge().set(false);
                            }
                        }
                    }
                }
                AddPointQueueManager.getInstance().refreshQueue();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                // A transport failure shows 0 friends, unlike server errors, which keep the
                // current count.
                mUserTopModel.setFriendsCount(0);
            }
        });
    }

    public void onFragmentDestroyView()
    {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a user who is not logged in to login; only a logged-in user is counted for analytics
     * and taken to the letters screen.
     */
    public void onLettersClick()
    {
        UserBen ben = UserManager.getInstance().getUserBen();
        if (ben == null)
        {
            LoginActivity.JumpLoginActivity(mContext, true);
        }
        else
        {
            AnaltyticsImpl.sendEvent("task_message_entrance");
            mContext.startActivity(new Intent(mContext, LettersActivity.class));
        }
    }

    /**
     * With no thread mode set, this runs on the thread that posted the event and toggles the
     * new-letters dot.
     */
    @Subscribe
    public void onMessageEvent(HasExchangeLettersEvent event)
    {
        if (event.isShow())
        {
            mBinding.lettersNewMsg.setVisibility(View.VISIBLE);
        }
        else
        {
            mBinding.lettersNewMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The point arrives as a string and is parsed here; a non-numeric value throws
     * NumberFormatException inside the subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PointChangeEvent event)
    {
        mUserTopModel.setPoints(Integer.parseInt(event.getPoint()));
    }

    /**
     * Removes the invitation-input row once a code is entered; onTaskObtain also skips that row
     * whenever hasInstallCode is true.
     */
    @Subscribe
    public void onMessageEvent(EnterInvitationEvent event)
    {
        this.mUserDataAdapter.removeByItemModelID("InvitationInput");
    }

    /**
     * Completing the guide hides the header wallet and removes the guide row.
     */
    @Subscribe
    public void onMessageEvent(GuideTaskCompleteEvent event)
    {
        mUserTopModel.setWalletVisibility(View.GONE);
        this.mUserDataAdapter.removeByItemModelID("NewbieGuide");
    }

    /**
     * Type 1 removes the bind-mobile row; any other type removes the bind-email row.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(InviteBindEvent event)
    {
        // 1: 绑定手机
        if (event.getType() == 1)
        {
            this.mUserDataAdapter.removeByItemModelID("BindMobile");
        }
        else
        {
            this.mUserDataAdapter.removeByItemModelID("BindEmail");
        }
    }

    /**
     * Simulates a tap on a task row; ids with no row are ignored.
     */
    public void performTaskItemClick(String taskID)
    {
        UserTaskItemModel itemModel = mUserDataAdapter.findUserItemModelById(taskID);
        if (itemModel != null)
        {
            itemModel.performRootClick();
        }
    }

    /**
     * Maps event types 1, 3, 5 and 8 to task rows and ignores all other types. Each case scrolls
     * first and clicks after a delay, so the target row has been laid out before its click runs.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddPointEvent(AddPointEvent event)
    {
        if (this.mUserDataAdapter != null)
        {
            if (event.type == 1)
            {
                mBinding.recyclerView.scrollToPosition(mUserDataAdapter.getTaskPosition("CheckIn"));
                mBinding.recyclerView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        performTaskItemClick("CheckIn");
                    }
                }, 200);

            }
            else if (event.type == 3)
            {
                mBinding.recyclerView.scrollToPosition(mUserDataAdapter.getTaskPosition("ShareApp"));
                mBinding.recyclerView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        performTaskItemClick("ShareApp");
                    }
                }, 200);
            }
            else if (event.type == 5)
            {
                mBinding.recyclerView.scrollToPosition(mUserDataAdapter.getTaskPosition("ShareContent"));
                mBinding.recyclerView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        performTaskItemClick("ShareContent");
                    }
                }, 200);
            }
            else if (event.type == 8)
            {
                // The video task waits 500 ms instead of 200 ms before its click.
                mBinding.recyclerView.scrollToPosition(mUserDataAdapter.getTaskPosition("ExcitingVideo"));
                mBinding.recyclerView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        performTaskItemClick("ExcitingVideo");
                    }
                }, 500);
            }
        }
    }

    /**
     * A null view means the call came from the task list instead of the floating timer, which only
     * changes the analytics event sent.
     */
    public void onChronometerClick(View v)
    {
        // 点击金币事件统计
        if (v != null)
            AnaltyticsImpl.sendEvent("task_countdown_wallet");
        else
            AnaltyticsImpl.sendEvent("task_countdown_tasklist");

        // When timer ads are disabled in config, the coin action runs at once without any ad.
        if (!AdConfigPre.INSTANCE.getEnable_Ins_Gold_Show())
        {
            //不展示广告,直接执行后续逻辑
            handleGoldAction();
        }
        else if (RewardAD.newInstance().getAdTypeGold() == 1)
        {
            if (InsertScreenAD.newInstance().canShowAd())
            {
                //展示插屏广告
                InsertScreenAD.newInstance().showAd(new HkAdListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        super.onAdClosed();
                        handleGoldAction();
                    }

                    @Override
                    public void onAdClicked()
                    {
                        super.onAdClicked();
                        AnaltyticsImpl.sendEvent("ads_goldtimer_task_click");

                    }
                });


                // The show event is sent as soon as the ad is requested, not when it appears, and
                // the gold ad position is then refreshed.
                AnaltyticsImpl.sendEvent("ads_goldtimer_task_show");
                RewardAD.newInstance().refreshPositionGold();


            }else if(RewardAD.newInstance().canShowAd()){
                //展示激励广告
                RewardAD.newInstance().showRewardAd(new RewardVedioAdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {

                    }

                    @Override
                    public void onAdFailedLoad(int i)
                    {

                    }

                    @Override
                    public void onAdClicked()
                    {
                        AnaltyticsImpl.sendEvent("ads_goldtimer_task_incentive_click");
                    }

                    @Override
                    public void onAdClosed()
                    {
                        handleGoldAction();
                    }
                });

                AnaltyticsImpl.sendEvent("ads_goldtimer_task_incentive_show");
                RewardAD.newInstance().refreshPositionGold();
            }
            else
            {
                handleGoldAction();
            }
        }
        else
        {
            // Reward-first branch: the same listeners as above, with the gold position refreshed
            // before the show event is sent.
            if (RewardAD.newInstance().canShowAd())
            {
                // 展示激励广告
                RewardAD.newInstance().showRewardAd(new RewardVedioAdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {

                    }

                    @Override
                    public void onAdFailedLoad(int i)
                    {

                    }

                    @Override
                    public void onAdClicked()
                    {
                        AnaltyticsImpl.sendEvent("ads_goldtimer_task_incentive_click");
                    }

                    @Override
                    public void onAdClosed()
                    {
                        handleGoldAction();
                    }
                });
                RewardAD.newInstance().refreshPositionGold();
                AnaltyticsImpl.sendEvent("ads_goldtimer_task_incentive_show");
            }
            else if (InsertScreenAD.newInstance().canShowAd())
            {
                //展示插屏广告
                InsertScreenAD.newInstance().showAd(new HkAdListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        super.onAdClosed();
                        handleGoldAction();
                    }

                    @Override
                    public void onAdClicked()
                    {
                        super.onAdClicked();
                        AnaltyticsImpl.sendEvent("ads_goldtimer_task_click");

                    }
                });


                AnaltyticsImpl.sendEvent("ads_goldtimer_task_show");
                RewardAD.newInstance().refreshPositionGold();


            }
            else
            {
                handleGoldAction();
            }
        }


    }

    /**
     * The click goes through the lazy-login check under the "GoldTimer" key, and the timer's state
     * is read only when the lambda runs. State 0 registers the sync callback, state 2 collects
     * coins, state 3 opens the interval dialog, and any other state does nothing.
     */
    private void handleGoldAction()
    {
        LazyLoginIntercept.Companion.getINSTANCE().callIntercept(mFragment.getContext(), "GoldTimer", new Function0<Object>()
        {
            @Override
            public Object invoke()
            {

                // 根据计时控件的状态处理金币
                switch (mBinding.chronView.getState())
                {
                    case 0:
                        checkPeriodGoldCount();
                        break;
                    case 2:
                        // Collecting coins reuses the callback created when the timer was in state
                        // 0.
                        addPeriodGoldCount();
                        break;
                    case 3:
                        showPeriodGoldDialog();
                        break;
                    default:
                        break;
                }
                // Function0<Object> needs a return value; null stands for no result.
                return null;
            }
        });

    }

    /**
     * Pushes the settings screen onto the fragment's own navigation stack.
     */
    public void onSettingClick(View v)
    {
        mFragment.start(SettingsFragment.newInstance());
    }

    /**
     * If a request is already running, this call does nothing. On server or transport failure, the
     * header falls back to the cached user so it still shows the last known data.
     */
    public void UpdateUserInfo()
    {
        if (!mIsRequestUserInfo)
        {
            mIsRequestUserInfo = true;
            UserManager.getInstance().updateUserInfo(new IUserCallback<UserBen>()
            {
                @Override
                public void onServerFailed(@NotNull String code, @NotNull String msg)
                {
                    mObservableUserBean.setUserBean(UserManager.getInstance().getUserBen());
                    mIsRequestUserInfo = false;
                }

                @Override
                public void onSuccess(UserBen response)
                {
                    CommonLog.d(TAG, response.toString());
                    mObservableUserBean.setUserBean(response);
                    mIsRequestUserInfo = false;
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t)
                {
                    mObservableUserBean.setUserBean(UserManager.getInstance().getUserBen());
                    mIsRequestUserInfo = false;
                }
            });
        }
    }

    /**
     * Passes the callback created by checkPeriodGoldCount so the coin result is reported to the
     * same timer view.
     */
    private void addPeriodGoldCount()
    {
        IntervalGoldManager.getInstance().addCoins(mPeriodGoldCallback);
    }

    /**
     * Binds a new callback to the countdown view, with window handling turned off, and registers
     * it before calling sync, so the manager already holds the callback when it syncs. Each call
     * replaces the stored callback.
     */
    void checkPeriodGoldCount()
    {
        mPeriodGoldCallback = new IntervalGoldManager.Callback(mBinding.chronView, mContext)
        {
            @Override
            public boolean isHandleInWindow()
            {
                return false;
            }
        };
        IntervalGoldManager.getInstance().register(mPeriodGoldCallback);
        IntervalGoldManager.getInstance().sync();
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    private void showPeriodGoldDialog()
    {
        if (mPeriodGoldDialog == null)
        {
            mPeriodGoldDialog = new GoldIntervalDialog(mContext);
            mPeriodGoldDialog.show();
        }
        else
        {
            mPeriodGoldDialog.show();
        }
    }

    /**
     * Shown only while the floating gold window flag is unset; like the dialog above, it is
     * created once and then reused.
     */
    private void showHourlyRemindDialog()
    {
        if (!GlobleKt.getMusicPre().getFloatingGoldWindowUsed())
        {
            if (mRemindHourlyDialog == null)
            {
                mRemindHourlyDialog = new RemindHourlyDialog(mContext, mFragment);
                mRemindHourlyDialog.show();
            }
            else
            {
                mRemindHourlyDialog.show();
            }
        }
    }

    /**
     * Rebuilds the task rows from TaskManager's show set, not from the list passed in, and also
     * records the check-in point value.
     */
    public void onTaskObtain(List<Task> tasks)
    {
        // 3: 任务项类型
        mUserDataAdapter.clearDataByType(3);

        // The seven-day point comes from "CheckIn7Days", falls back to "CheckIn", and is 0 when
        // neither task exists.
        Task checkIn7Days = TaskManager.getINSTANCE().findTask("CheckIn7Days");
        if (checkIn7Days != null)
        {
            MusicPre.getIns(mContext).setCheckDaySevenPoint(checkIn7Days.getPoint());
        }
        else
        {
            Task checkInDay = TaskManager.getINSTANCE().findTask("CheckIn");
            if (checkInDay != null)
            {
                MusicPre.getIns(mContext).setCheckDaySevenPoint(checkInDay.getPoint());
            }
            else
            {
                MusicPre.getIns(mContext).setCheckDaySevenPoint(0);
            }
        }

        Set<Task> tasks2 = TaskManager.getINSTANCE().getShowTasks();
        for (Task task : tasks2)
        {
            // Once an install code is present, the invitation-input row is never added back.
            if (task.getType().equals("InvitationInput") && UserManager.getInstance().hasInstallCode())
            {
                continue;
            }
            // Each task is wrapped separately, so one failing task is logged and skipped without
            // stopping the others.
            try
            {
                TaskUIInfo taskInfo = TaskManager.getTaskUIInfo(task.getType());
                if (taskInfo != null)
                {
                    taskInfo.setPoint(task.getPoint());
                    TaskItemModel itemModel = taskInfo.getItemModel(mFragment);
                    BaseUserItemModel target = new UserTaskItemModel(mContext, itemModel);
                    // Completed tasks get no row; tasks without UI info are skipped as well.
                    if (!itemModel.isTaskComplete()) {
                        mUserDataAdapter.insertLast(target);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back press is consumed only if the header exists and handles it; otherwise it returns false
     * so the caller can handle it.
     */
    public boolean onBackPressed()
    {
        return mUserTopModel != null && mUserTopModel.onBackPressed();
    }

    /**
     * Does nothing before onCreateModel has created the header.
     */
    public void performWalletClick()
    {
        if (mUserTopModel != null)
        {
            mUserTopModel.performWalletClick();
        }
    }
}
