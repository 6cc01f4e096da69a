package com.jalvavo.music.models.beans;

import android.content.Context;
import android.text.TextUtils;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.db.DbManager;
import com.jalvavo.music.db.UserConfig;
import com.jalvavo.music.event.UserLoginEvent;
import com.jalvavo.music.module.user.IUserCallback;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.error.ErrorCode;
import com.jalvavo.music.net.request.user.UserRequest;
import com.jalvavo.music.utils.MusicPre;

import de.greenrobot.event.EventBus;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The logged-in user: the stored UserBen whose HiId MusicPre holds as login id, and that user's
 * UserConfig.
 */
public class UserManager {

    private static volatile UserManager sInstance;

    /**
     * Set when the friends list has someone to wake up.
     */
    public boolean needWake = false;

    private volatile UserBen mUserBen;

    private UserManager() {
    }

    public static UserManager getInstance() {
        // Double-checked locking; the field is volatile so no thread sees a half-built instance.
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Null when nobody is logged in.
     */
    public UserBen getUserBen() {
        // Read from the database lazily; while nobody is logged in, each call queries again.
        if (mUserBen == null) {
            mUserBen = DbManager.getUserBox().getCurrentUserInfo();
        }
        return mUserBen;
    }

    public boolean isLogin() {
        return getUserBen() != null;
    }

    public String getShortCountry() {
        UserBen userBen = getUserBen();
        return userBen == null || userBen.getCountry() == null ? "" : userBen.getCountry();
    }

    public boolean hasInstallCode() {
        UserBen userBen = getUserBen();
        return userBen != null && !isEmpty(userBen.getInstallCode());
    }

    /**
     * Stores the user and makes it the logged-in one; posts a login event when the account
     * changes.
     */
    public void updateLocalUserInfo(UserBen user) {
        MusicPre musicPre = GlobleKt.getMusicPre();
        // Compared before the login id is overwritten below; after that the check would always see
        // no change.
        boolean changed = !user.getHiId().equals(musicPre.getLoginUserId());
        DbManager.getUserBox().updateUserInfo(user);
        musicPre.setLoginUserId(user.getHiId());
        mUserBen = user;
        if (changed) {
            EventBus.getDefault().post(new UserLoginEvent(true));
        }
    }

    /**
     * Keeps the user stored, so a returning user is still known, but logs it out.
     */
    public void logout(Context context) {
        // Only the login id is cleared; the user row stays in the database.
        MusicPre.getIns(context).setLoginUserId("");
        mUserBen = null;
        // Cleared with the login because it belongs to the logged-out user's friends.
        needWake = false;
        EventBus.getDefault().post(new UserLoginEvent(false));
    }

    /**
     * The server's check-in state is now known for today.
     */
    public void updateCheckInState(boolean checkIn) {
        UserBen userBen = getUserBen();
        if (userBen != null) {
            userBen.setCheckInState(checkIn);
            userBen.setLastUpdateTime(System.currentTimeMillis());
            updateLocalUserInfo(userBen);
        }
    }

    /**
     * Fetches the profile; the stored user takes the server's values and the time they were
     * read.
     */
    public void updateUserInfo(final IUserCallback<UserBen> callback) {
        final UserBen userBen = getUserBen();
        if (userBen == null) {
            callback.onServerFailed(ErrorCode.NEED_LOGIN, ErrorCode.getErrorMes(ErrorCode.NEED_LOGIN));
            return;
        }
        RetrofitManager.getUserRetrofit().create(UserRequest.class)
                .getUserInfo(userBen.getHiId(), userBen.getToken())
                .enqueue(new UserCallback<UserBen>() {
                    @Override
                    public void onServerFailed(String type, String msg) {
                        callback.onServerFailed(type, msg);
                    }

                    @Override
                    public void onSuccess(UserBen user) {
                        UserBen current = getUserBen();
                        // The user may have logged out or switched accounts while the request ran;
                        // the response is dropped and reported as needing login.
                        if (current == null || !userBen.getHiId().equals(current.getHiId())) {
                            callback.onServerFailed(ErrorCode.NEED_LOGIN, ErrorCode.getErrorMes(ErrorCode.NEED_LOGIN));
                            return;
                        }
                        // Updates the object the request was made for, already checked to have the
                        // same HiId as the current user.
                        userBen.update(user);
                        userBen.setLastUpdateTime(System.currentTimeMillis());
                        updateLocalUserInfo(userBen);
                        callback.onSuccess(userBen);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
    }

    /**
     * The logged-in user's config, a new one if none is stored yet; null when logged out.
     */
    public UserConfig getUserConfig() {
        UserBen userBen = getUserBen();
        if (userBen == null) {
            return null;
        }
        UserConfig config = DbManager.getUserConfigBox().getUserConfig(userBen.getHiId());
        // A new config is not saved until it is passed to updateUserConfig.
        if (config == null) {
            config = new UserConfig();
            config.setHiId(userBen.getHiId());
        }
        return config;
    }

    public void updateUserConfig(UserConfig config) {
        if (config != null) {
            DbManager.getUserConfigBox().update(config);
        }
    }
}
