/*
 * Counts music plays in stored preferences and turns every three counted plays into a points
 * request to the server. The static entry points all delegate to the single strategy held in
 * mAddPointsStrategy, which is a RepeatAddStrategy. Its increasePlayCount adds one to the stored
 * daily count and broadcasts LISTEN_ACTION. Its showListenMusicPointsAdded, only while the app is
 * in the foreground, requests count / 3 units and on success keeps just the remainder. The day
 * check and the toast-flag and delta-point helpers all read and write MusicPre, so every strategy
 * and caller shares one stored state.
 */
package com.jalvavo.music.helper;

import android.content.Context;
import android.content.Intent;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.event.PointChangeEvent;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.utils.DialogViewImp;
import com.jalvavo.music.utils.MusicPre;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import music.android.utils.Utils;
import music.commonlibrary.utils.CommonLog;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class PointsCountHelper {
    /**
     * Broadcast after each counted play and after a successful award, so receivers can re-read the
     * stored count.
     */
    public static final String LISTEN_ACTION = "com.jalvavo.music.action.LISTEN_ACTION";
    private final static String TAG = PointsCountHelper.class.getSimpleName();
    /**
     * Fixed when the class loads; no setter is shown, so every static entry point uses this
     * instance.
     */
    private static ListenPointsAddStrategy mAddPointsStrategy = new RepeatAddStrategy();
    /**
     * Plays that make one unit of listen points; isListenTaskDone, isCountUpLimit and both
     * strategies all test the stored count against it.
     */
    private static final int COUNTS_UNIT = 3;

    /**
     * isCountUpLimit defaults to false and neither strategy here overrides it; the static
     * isCountUpLimit below does its own count check instead.
     */
    private static abstract class ListenPointsAddStrategy {
        public abstract void increasePlayCount(Context context);

        public abstract void addListenPoints(Context context);

        public abstract void showListenMusicPointsAdded(Context context);

        public boolean isCountUpLimit(Context context) {
            return false;
        }
    }

    public static void increasePlayCount(Context context) {
        mAddPointsStrategy.increasePlayCount(context);
    }

    /**
     * True once three plays are stored, for example 2 gives false and 3 gives true; the count is
     * not consumed here.
     */
    public static boolean isListenTaskDone(Context context){
        int dailyListenCount = MusicPre.getIns(context).getDailyOfflineListenCount();
        return dailyListenCount >= COUNTS_UNIT;
    }

    /**
     * Uses the application context, so it works whatever context the caller passed in.
     */
    private static void sendListenActionBroadcast() {
        MusicApplication.context.sendBroadcast(new Intent(LISTEN_ACTION));
    }

    private static class OneTimeAddStrategy extends ListenPointsAddStrategy {

        @Override
        public void increasePlayCount(Context context) {
            // Three cases: if the last award day is over, the count grows; if an award is already
            // done today, the count is forced to 0 so no second award follows that day; otherwise
            // it grows.
            int dailyListenCount = MusicPre.getIns(context).getDailyOfflineListenCount();
            if (isLatestAddListenPointsDayOver(context, System.currentTimeMillis())) {
                ++dailyListenCount;
                MusicPre.getIns(MusicApplication.context).setDailyOffLineListenCount(dailyListenCount);
            } else if (MusicPre.getIns(context).getIsLatestAddListenPointsDone()) {
                //lock dailyListenCount
                MusicPre.getIns(MusicApplication.context).setDailyOffLineListenCount(0);
            } else {
                ++dailyListenCount;
                MusicPre.getIns(MusicApplication.context).setDailyOffLineListenCount(dailyListenCount);
            }
            CommonLog.d(TAG, "increasePlayCount: current process pid"+android.os.Process.myPid());
            sendListenActionBroadcast();
        }

        @Override
        public void addListenPoints(final Context context) {
            // Always requests a single unit whatever the count is. A failure of type "007" marks
            // today as awarded and clears the toast flag.
            final int dailyListenCount = MusicPre.getIns(MusicApplication.context).getDailyOfflineListenCount();
            if (dailyListenCount >= COUNTS_UNIT) {
                final int count = dailyListenCount % COUNTS_UNIT;
                TaskRequester.listenMusic(1, new UserCallBackAdapter<NormalBean>() {
                    @Override
                    public void onServerFailed(@NotNull String type, @NotNull String msg) {
                        CommonLog.d(TAG, "onServerFailed() called with: type = [" + type + "], msg = [" + msg + "]");
                        if (type.equals("007")) {
                            // 当天已达上限：标记为已加分，不再提示
                            MusicPre.getIns(context).setIsLatestAddListenPointsDone(true);
                            MusicPre.getIns(context).setLatestAddListenPointsDay(System.currentTimeMillis());
                            setIsNeedShowToast(context, false);
                        }
                    }

                    @Override
                    public void onSuccess(NormalBean normalBean) {
                        CommonLog.d(TAG, "onSuccess: " + normalBean);
                        // Records the award day and the gained points so
                        // showListenMusicPointsAdded can show the toast later if the app is now in
                        // the background.
                        if (normalBean.getGetPoint() > 0) {
                            // 把添加积分标志加入MusicPre,激活展示标志-可以入口展示加分数量。
                            MusicPre.getIns(context).setIsLatestAddListenPointsDone(true);
                            MusicPre.getIns(context).setLatestAddListenPointsDay(System.currentTimeMillis());
                            setListenMusicDeltaPoint(context, normalBean.getGetPoint());
                            if (!Utils.isAppInBackground()) {
                                DialogViewImp.showAddPointToast(context, String.valueOf(normalBean.getGetPoint()));
                                setIsNeedShowToast(context, false);
                            }
                            // Posts the server's total points so subscribers can refresh their
                            // display.
                            EventBus.getDefault().post(new PointChangeEvent("" + normalBean.getAllPoints()));
                        }
                    }
                });
            }
        }

        /**
         * 每次动作都会检查积分状态。
         * 跨天时重置标志位，未加分时尝试加分，已加分时补充展示加分提示。
         */
        @Override
        public void showListenMusicPointsAdded(Context context) {
            // Evaluated once per call; the done flag and the toast flag are re-armed only when the
            // day is over.
            boolean isOverDay = isLatestAddListenPointsDayOver(context, System.currentTimeMillis());
            //跨超过1天
            if (isOverDay) {
                MusicPre.getIns(context).setIsLatestAddListenPointsDone(false);
                setIsNeedShowToast(context, true);
                boolean isListenTaskDone = isListenTaskDone(context);
                if (isListenTaskDone){
                    addListenPoints(context);
                }
            } else {//没有跨超一天
                if (MusicPre.getIns(context).getIsLatestAddListenPointsDone()) {//已经加分
                    if (isNeedShowToast(context) && !Utils.isAppInBackground()) {
                        DialogViewImp.showAddPointToast(context, String.valueOf(getListenMusicDeltaPoint(context)));
                        setIsNeedShowToast(context, false);
                    }
                } else addListenPoints(context);
            }
        }

    }

    private static class RepeatAddStrategy extends ListenPointsAddStrategy {
        @Override
        public void increasePlayCount(Context context) {
            // No day check here, so the count keeps growing until a successful award or a "007"
            // failure lowers it.
            int dailyListenCount = MusicPre.getIns(context).getDailyOfflineListenCount();

            ++dailyListenCount;
            MusicPre.getIns(MusicApplication.context).setDailyOffLineListenCount(dailyListenCount);
            sendListenActionBroadcast();
        }

        @Override
        public void addListenPoints(final Context context) {
            // Captured as final so the callback computes the remainder from the count the request
            // was based on. For example, 7 plays request 7 / 3 = 2 units, and on success 7 % 3 = 1
            // is stored.
            final int dailyListenCount = MusicPre.getIns(MusicApplication.context).getDailyOfflineListenCount();
            if (dailyListenCount >= COUNTS_UNIT) {
                int count = dailyListenCount / COUNTS_UNIT;
                TaskRequester.listenMusic(count, new UserCallBackAdapter<NormalBean>() {
                    @Override
                    public void onServerFailed(@NotNull String type, @NotNull String msg) {
                        CommonLog.d(TAG, "onServerFailed() called with: type = [" + type + "], msg = [" + msg + "]");
                        // Clears the count so the same plays are not sent again on the next call.
                        if (type.equals("007")) {
                            MusicPre.getIns(MusicApplication.context).setDailyOffLineListenCount(0);
                        }
                    }

                    @Override
                    public void onSuccess(NormalBean normalBean) {
                        CommonLog.d(TAG, "onSuccess: " + normalBean);
                        if (normalBean.getGetPoint() > 0) {
                            // Keeps only the leftover plays, then broadcasts so receivers see the
                            // lowered count.
                            MusicPre.getIns(MusicApplication.context).setDailyOffLineListenCount(dailyListenCount % COUNTS_UNIT);
                            DialogViewImp.showAddPointToast(context, String.valueOf(normalBean.getGetPoint()));
                            sendListenActionBroadcast();
                        }
                    }
                });
            }
        }

        @Override
        public void showListenMusicPointsAdded(Context context) {
            // In the background nothing is sent; the count keeps accumulating and a later
            // foreground call submits it.
            if (!Utils.isAppInBackground())
                addListenPoints(context);
        }

    }

    public static boolean isLatestAddListenPointsDayOver(Context context, long millTime) {

        // Truncates millTime to local midnight of its day before comparing with the stored time of
        // the last award.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);//小时
        calendar.set(Calendar.SECOND, 0);//秒
        calendar.set(Calendar.MINUTE, 0);//分钟
        calendar.set(Calendar.MILLISECOND, 0);//毫秒

        long latestListenDay = MusicPre.getIns(context).getLatestAddListenPointsDay();
        // 86,400,000 fits in an int, so the int arithmetic does not overflow before widening to
        // long.
        long ONE_DAY = 24 * 60 * 60 * 1000;

        // True only when that midnight is at least a full day after the stored time.
        return calendar.getTimeInMillis() - latestListenDay >= ONE_DAY;
    }


    public static void showListenMusicPointsAdded(Context context){
        mAddPointsStrategy.showListenMusicPointsAdded(context);
    }


    public static void setIsNeedShowToast(Context context, boolean isNeedShow) {
        // The default is true, so a toast counts as pending until something clears the flag.
        MusicPre.getIns(context).putBoolean("is_showed_listen_points", isNeedShow);
    }

    public static boolean isNeedShowToast(Context context) {
        return MusicPre.getIns(context).getBoolean("is_showed_listen_points", true);
    }

    public static void setListenMusicDeltaPoint(Context context, int deltaPoint) {
        MusicPre.getIns(context).putInt("listen_music_delta_points", deltaPoint);
    }

    public static int getListenMusicDeltaPoint(Context context) {
        // Returns 0 when no award has been stored yet.
        return MusicPre.getIns(context).getInt("listen_music_delta_points", 0);
    }

    public static boolean isCountUpLimit(Context context){
        // The same test as isListenTaskDone.
        return MusicPre.getIns(context).getDailyOfflineListenCount() >= COUNTS_UNIT;
    }

}
