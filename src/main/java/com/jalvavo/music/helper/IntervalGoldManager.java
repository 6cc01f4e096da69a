/*
 * Tracks the hourly gold reward. It asks the server whether the reward can be claimed, claims it,
 * and stores a countdown base time and length in MusicPre. mState holds one of the State values;
 * check and addCoins set it from server replies, and sync or syncWithAction push it to every
 * registered Callback, each of which drives a ChronometerView. Callbacks are held weakly, so a
 * caller must keep its own reference to stay notified. A UserLoginEvent resets the state to
 * NEED_CHECK and syncs again, which starts a fresh check.
 */
package com.jalvavo.music.helper;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.event.UserLoginEvent;
import com.jalvavo.music.models.beans.PeriodGoldBean;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.views.ChronometerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import music.commonlibrary.utils.CommonLog;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import static com.jalvavo.music.GlobleKt.getApplication;

public class IntervalGoldManager {
    private static final String TAG = IntervalGoldManager.class.getSimpleName();
    /**
     * This is the countdown length stored whenever the server reports the reward as available,
     * instead of the server's own Countdown value.
     */
    private static final int mPeriodGoldTime = 3600;

    /**
     * Stops overlapping check requests. It is cleared on each of the three reply paths and also on
     * login.
     */
    private boolean isChecking = false;
    public int mState = State.NEED_CHECK;

    private ArrayList<WeakReference<Callback>> mCallbackList = new ArrayList<>();

    /**
     * The singleton registers on the bus once, when it is created, and it is not unregistered
     * here.
     */
    private IntervalGoldManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * The nested holder class builds INSTANCE when getInstance is first called, and JVM class
     * initialization makes that creation happen only once.
     */
    private static class SingletonInstance {
        private static final IntervalGoldManager INSTANCE = new IntervalGoldManager();
    }

    public static IntervalGoldManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void check() {
        if(!isChecking) {
            isChecking = true;
            TaskRequester.checkPeriodicGold(new UserCallBackAdapter<PeriodGoldBean>() {
                @Override
                public void onServerFailed(@NotNull String type, @NotNull String msg) {
                    isChecking = false;
                }

                @Override
                public void onFailure(@Nullable Call<ResponseBody> call, @Nullable Throwable t) {
                    isChecking = false;
                }

                @Override
                public void onSuccess(PeriodGoldBean goldBean) {
                    isChecking = false;

                    // When Check is false, the current elapsedRealtime and the server's remaining
                    // Countdown are stored. Callbacks later add the two to get the chronometer
                    // base.
                    if(!goldBean.Check) {
                        long realTime = SystemClock.elapsedRealtime();
                        MusicPre.getIns(getApplication()).setLatestCountBaseTimeline(realTime);
                        MusicPre.getIns(getApplication()).setLatestCountdownNumber(goldBean.Countdown );
                        mState = State.CHECK_NOT_AVAILABLE;
                    } else {
                        MusicPre.getIns(getApplication()).setLatestCountBaseTimeline(SystemClock.elapsedRealtime());
                        MusicPre.getIns(getApplication()).setLatestCountdownNumber(mPeriodGoldTime);
                        mState = State.CHECK_AVAILABLE;
                    }

                    // mState is no longer NEED_CHECK at this point, so sync only pushes the new
                    // state and starts no new request.
                    sync();
                }
            });
        }
    }

    public void addCoins(final Callback cb) {

        TaskRequester.addPeriodicGold(new UserCallBackAdapter<PeriodGoldBean>() {
            @Override
            public void onSuccess(PeriodGoldBean periodGoldBean) {
                if(!periodGoldBean.Check) {
                    long realTime = SystemClock.elapsedRealtime();
                    MusicPre.getIns(getApplication()).setLatestCountBaseTimeline(realTime);
                    MusicPre.getIns(getApplication()).setLatestCountdownNumber(periodGoldBean.Countdown);
                    mState = State.ADD_NOT_AVAILABLE;
                    sync();
                } else {
                    long realTime = SystemClock.elapsedRealtime();
                    MusicPre.getIns(getApplication()).setLatestCountBaseTimeline(realTime);
                    MusicPre.getIns(getApplication()).setLatestCountdownNumber(mPeriodGoldTime);
                    mState = State.ADD_AVAILABLE;

                    // isHandled is cleared so that syncState shows the reward dialog for this
                    // claim. onHandleAddSuccess sets it back to true, so the dialog appears at
                    // most once.
                    if(cb != null) {
                        cb.isHandled = false;
                    }

                    syncWithAction(cb);
                }
            }
        });
    }

    /**
     * Only a weak reference is kept. Duplicates are not filtered, so registering the same callback
     * twice notifies it twice.
     */
    public void register(Callback callback) {
        mCallbackList.add(new WeakReference<>(callback));
    }

    /**
     * In NEED_CHECK, this starts a request and also pushes NEED_CHECK to the callbacks at once, so
     * the views show the available look until the reply calls sync again.
     */
    public void sync() {
        if(mState == State.NEED_CHECK) {
            check();
        }
        syncState(null);
    }

    public void syncWithAction(Callback callback) {
        if (mState == State.NEED_CHECK) {
            check();
        }
        syncState(callback);
    }

    /**
     * Synchronized on the manager. The first pass drops cleared references and the second notifies
     * the rest. In ADD_AVAILABLE, the action callback's dialog fires on the first live entry's
     * turn; its isHandled flag then skips the later entries. If no registered callback is still
     * alive, the dialog does not fire at all.
     */
    private synchronized void syncState(Callback callback) {
        Iterator<WeakReference<Callback>> it = mCallbackList.iterator();

        while(it.hasNext()) {
            if(it.next().get() == null) {
                it.remove();
            }
        }

        Iterator<WeakReference<Callback>> iterator = mCallbackList.iterator();
        while(iterator.hasNext()) {
            Callback cb = iterator.next().get();
            if(cb != null) {
                switch (mState) {
                    case State.NEED_CHECK:
                        cb.onCheck();
                        break;
                    case State.CHECK_AVAILABLE:
                        cb.onCheckStateAvailable();
                        break;
                    case State.CHECK_NOT_AVAILABLE:
                        cb.onCheckStateNotAvailable();
                        break;
                    case State.ADD_NOT_AVAILABLE:
                        cb.onAddNotAvailable();
                        break;
                    case State.ADD_AVAILABLE:
                        cb.onAddAvailable();
                        if (callback != null && !callback.isHandled) {
                            callback.onHandleAddSuccess();
                        }
                        break;
                }
            }
        }
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface State{
        int NEED_CHECK = 0;
        int CHECK_AVAILABLE = 2;
        int CHECK_NOT_AVAILABLE = 3;
        int ADD_NOT_AVAILABLE = 4;
        int ADD_AVAILABLE = 5;
    }

    /**
     * A login event clears isChecking even while a request is in flight, so a second check can
     * start.
     */
    @Subscribe
    public void onSubscribeEvent(UserLoginEvent event) {
        CommonLog.d(TAG, "onSubscribeEvent: " + event.toString());
        isChecking = false;
        mState = State.NEED_CHECK;
        sync();
    }

    /**
     * The default methods drive the given ChronometerView, and subclasses must supply
     * isHandleInWindow. Every method here assumes chronView is not null.
     */
    public static abstract class Callback {

        private ChronometerView chronView;
        private Context context;
        public boolean isHandled = false;

        public Callback(ChronometerView cv, Context context) {
            this.chronView = cv;
            this.context = context;
        }

        /**
         * While a check is pending, this shows the same stopped chronometer and visible time view
         * as the available state.
         */
        public void onCheck() {
            chronView.setCurrentState(State.CHECK_AVAILABLE);
            chronView.stop();
            chronView.getTimeView().setVisibility(View.VISIBLE);
        }

        public void onCheckStateAvailable() {
            chronView.setCurrentState(State.CHECK_AVAILABLE);
            chronView.stop();
            chronView.getTimeView().setVisibility(View.VISIBLE);
        }

        /**
         * The base is the stored timeline plus the stored countdown. For example, 500000 and 1200
         * give a base of 501200, and the chronometer starts from it.
         */
        public void onCheckStateNotAvailable() {
            long realTime = MusicPre.getIns(getApplication()).getLatestCountBaseTimeline();
            chronView.setBaseTime(MusicPre.getIns(getApplication()).getLatestCountdownNumber() + realTime);
            chronView.setCurrentState(State.CHECK_NOT_AVAILABLE);

            chronView.start();

            chronView.getTimeView().setVisibility(View.VISIBLE);
        }

        /**
         * After a claim the countdown restarts, so this also shows CHECK_NOT_AVAILABLE. The time
         * view's visibility is left as it was.
         */
        public void onAddAvailable() {
            long realTime = MusicPre.getIns(getApplication()).getLatestCountBaseTimeline();
            chronView.setBaseTime(MusicPre.getIns(context).getLatestCountdownNumber() + realTime);
            chronView.setCurrentState(State.CHECK_NOT_AVAILABLE);
            chronView.start();
        }

        /**
         * This computes the same base as onAddAvailable, stored timeline plus stored countdown, so
         * both add outcomes end with a running chronometer.
         */
        public void onAddNotAvailable() {
            long realTime = MusicPre.getIns(getApplication()).getLatestCountBaseTimeline();
            chronView.setBaseTime(MusicPre.getIns(context).getLatestCountdownNumber() + realTime);
            chronView.setCurrentState(State.CHECK_NOT_AVAILABLE);
            chronView.start();
        }

        /**
         * The task named GoldTimer must exist, because its points are read without a null check.
         */
        public void onHandleAddSuccess() {
            Task task = TaskManager.getINSTANCE().findTask("GoldTimer");
            DialogActivity.startDialogActivity(context, String.valueOf(task.getPoint()), R.string.Hourly_rewards_v2);
            isHandled = true;
        }

        public abstract boolean isHandleInWindow();
    }
}
