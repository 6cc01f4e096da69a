/*
 * Counts songs played per day and exchanges each group of Listen_Unit listens for coins. The count
 * lives in the logged-in user's UserConfig, or in a daily offline counter in MusicPre when there
 * is no config. check resets the counter when its last-listen day is not today.
 * increaseListenCount adds one per play unless isSeek is set, and addCoins sends count /
 * Listen_Unit to the server and resets the count on a reward. Changes are announced by a broadcast
 * with INTENT_ACTION_LISTEN, and all state is static.
 */
package com.jalvavo.music.helper;

import android.content.Intent;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.db.UserConfig;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.net.error.ErrorCode;
import com.jalvavo.music.utils.CalendarUtils;

import java.util.Calendar;

import music.commonlibrary.utils.CommonLog;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class ListenMusicCoinManager {
    private static final String TAG = ListenMusicCoinManager.class.getSimpleName();

    public static final String INTENT_ACTION_LISTEN = "com.jalvavo.music.intent.action.LISTEN";
    public static final String INTENT_TYPE_LISTEN_RESET = "com.jalvavo.music.intent.type.LISTEN_RESET";
    public static final String INTENT_TYPE_LISTEN_COUNT_CHANGED = "com.jalvavo.music.intent.action.LISTEN_COUNT_CHANGED";

    public static final int Listen_Unit = 3;

    public static final int Increase_Unit = 1;

    /**
     * This is set while a listenMusic request is in flight, so addCoins cannot send a second one.
     * Each of the three reply paths clears it.
     */
    private static boolean isRequestAddPoint = false;

    /**
     * increaseListenCount counts only while this is false, and it does not clear the flag when it
     * is true, so whoever sets it must also reset it.
     */
    public static boolean isSeek = false;

    public static void check() {
        UserConfig config = UserManager.getInstance().getUserConfig();
        // When a config exists, only its online count is reset on a new day. The offline counter
        // is checked when there is no config, or when the config's last listen was today.
        if(config != null && !CalendarUtils.isToday(Calendar.getInstance(), config.getLastListenTime())) {
            config.setListenMusicCount(0);
            UserManager.getInstance().updateUserConfig(config);
        }  else if(!CalendarUtils.isToday(Calendar.getInstance(), GlobleKt.getMusicPre().getLatestOfflineListenDay())){
            GlobleKt.getMusicPre().setDailyOffLineListenCount(0);
        }

        sendListenChangedBroadcast();
    }

    public static int getCurrentListenCount() {
        return getCurrentListenCount(false);
    }

    /**
     * The offline counter is used when the caller asks for it or when no user config exists.
     * Otherwise the config's count is returned.
     */
    public static int getCurrentListenCount(boolean isUseOfflineData) {
        UserConfig config = UserManager.getInstance().getUserConfig();

        CommonLog.d(TAG, "getCurrentListenCount: offline "+ GlobleKt.getMusicPre().getDailyOfflineListenCount()
        + " current process pid"+ android.os.Process.myPid());
        return isUseOfflineData ? GlobleKt.getMusicPre().getDailyOfflineListenCount() :
                (config == null ? GlobleKt.getMusicPre().getDailyOfflineListenCount() :
                        config.getListenMusicCount());
    }

    public static void resetListenCount() {
        UserConfig config = UserManager.getInstance().getUserConfig();
        if(config != null) {
            config.setListenMusicCount(0);
            UserManager.getInstance().updateUserConfig(config);
            GlobleKt.getMusicPre().setDailyOffLineListenCount(0);
        } else {
            GlobleKt.getMusicPre().setDailyOffLineListenCount(0);
        }
    }

    public static void resetListenTime() {
        UserConfig config = UserManager.getInstance().getUserConfig();
        if(config != null) {
            config.setLastListenTime(System.currentTimeMillis());
            UserManager.getInstance().updateUserConfig(config);
        }
    }

    /**
     * Returns true once the count reaches Listen_Unit. For example, a count of 2 gives false and 3
     * gives true.
     */
    public static boolean isCountUpLimit() {
        int count = getCurrentListenCount();
        if(count >= Listen_Unit){
            return true;
        }

        return false;
    }

    public static void addCoins() {
        addCoins(true, false);
    }

    public static void addCoins(boolean isShowAddPointDialog, boolean isUseOfflineData) {
        if(!isRequestAddPoint) {
            int count = getCurrentListenCount(isUseOfflineData);
            if (count >= Listen_Unit) {
                // Integer division turns the count into groups: a count of 7 gives times 2. A
                // successful reward then sets the count to zero, so the one leftover listen is not
                // carried over.
                final int times = count / Listen_Unit;
                isRequestAddPoint = true;
                TaskRequester.listenMusic(times, new UserCallBackAdapter<NormalBean>() {
                    @Override
                    public void onServerFailed(@NotNull String type, @NotNull String msg) {
                        CommonLog.d(TAG, "onServerFailed() called with: type = [" + type + "], msg = [" + msg + "]");
                        // On the server's daily-limit error, the counts are zeroed so the same
                        // listens are not sent again.
                        if (ErrorCode.taskDailyLimit(type)) {
                            resetListenCount();
                        }

                        isRequestAddPoint = false;
                    }

                    @Override
                    public void onSuccess(NormalBean normalBean) {
                        CommonLog.d(TAG, "onSuccess: " + normalBean);
                        // The count is reset only when points are above zero, so a zero-point
                        // success keeps the count and a later call tries again.
                        if (normalBean.getGetPoint() > 0) {

                            if (isShowAddPointDialog) {
                                DialogActivity.startDialogActivity(GlobleKt.getApplication(), String.valueOf(normalBean.getGetPoint()), R.string.Listen_to_the_music);
                            }
                            resetListenCount();

                            ListenMusicCoinManager.sendListenChangedBroadcast();
                        }

                        isRequestAddPoint = false;
                    }

                    @Override
                    public void onFailure(@Nullable Call<ResponseBody> call, @Nullable Throwable t) {
                        super.onFailure(call, t);
                        isRequestAddPoint = false;
                    }
                });
            }
        }
    }

    public static void increaseListenCount() {
        if(!isSeek) {
            UserConfig config = UserManager.getInstance().getUserConfig();
            // The online path also stamps the last-listen time, which check compares with today to
            // decide the daily reset.
            if (config != null) {
                int count = config.getListenMusicCount();

                count += Increase_Unit;

                config.setListenMusicCount(count);
                config.setLastListenTime(System.currentTimeMillis());
                UserManager.getInstance().updateUserConfig(config);

                sendListenChangedBroadcast();

                CommonLog.d(TAG, "increasePlayCount: online->" + count + " offline->" + GlobleKt.getMusicPre().getDailyOfflineListenCount() + " current process pid" + android.os.Process.myPid());

            } else {

                int count = GlobleKt.getMusicPre().getDailyOfflineListenCount();

                count += Increase_Unit;

                GlobleKt.getMusicPre().setDailyOffLineListenCount(count);
                // The offline path stamps its own day, which check reads for the offline reset.
                GlobleKt.getMusicPre().setLatestOfflineListenDay(System.currentTimeMillis());

                CommonLog.d(TAG, "increasePlayCount: only offline-> " + count + " current process pid" + android.os.Process.myPid());
                sendListenChangedBroadcast();
            }
            isSeek = false;
        }
    }

    /**
     * Sends the listen changed broadcast.
     */
    public static void sendListenChangedBroadcast() {

        // The intent carries only the action with no extras, so receivers read the current count
        // themselves through getCurrentListenCount.
        Intent intent = new Intent(INTENT_ACTION_LISTEN);

        GlobleKt.getApplication().sendBroadcast(intent);
    }
}
