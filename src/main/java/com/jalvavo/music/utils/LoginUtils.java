package com.jalvavo.music.utils;

import android.content.Context;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.ErrorUserCallBackProxy;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.user.UserRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Phone login and the values the user requests carry.
 */
public class LoginUtils {

    /**
     * The device's current day, "yyyy-MM-dd", sent as Date with user requests.
     */
    public static String getLoginDate() {
        // A new formatter each call, because SimpleDateFormat is not safe to share between
        // threads. Locale.US keeps Western digits in any device language, and the device time zone
        // decides which day it is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Points to show for a check-in: the server's, or else the check-in task's configured points.
     */
    public static int getCheckSuccessPoint(Context context, int point) {
        // Zero or negative from the server falls back to the configured points, which are also 0
        // until the config sets them.
        return point > 0 ? point : MusicPre.getIns(context).getCheckDaySevenPoint();
    }

    /**
     * Logs in with the phone number (dial code first) and its SMS code, for the country saved in
     * MusicPre; the returned user becomes the logged-in one before the callback hears of it.
     */
    public static void phoneLogin(String phone, String code, UserCallback<UserBen> callback) {
        Context context = GlobleKt.getApplication();
        RetrofitManager.getUserRetrofit().create(UserRequest.class)
                .marniPhoneLogin(phone, MusicPre.getIns(context).getCountryCode(context), code)
                .enqueue(new ErrorUserCallBackProxy<UserBen>(callback) {
                    @Override
                    public void onSuccess(UserBen user) {
                        // The user is stamped and stored before super.onSuccess, so the callback
                        // already sees it as the logged-in user.
                        user.setLastUpdateTime(System.currentTimeMillis());
                        UserManager.getInstance().updateLocalUserInfo(user);
                        super.onSuccess(user);
                    }
                });
    }
}
