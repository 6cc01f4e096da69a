/*
 * Turns "awake" and "giveaway" deep links, including their debug variants, into server calls.
 * handleLink claims the link by its last path segment and reads the "k" query parameter. With a
 * key, the key is posted and a successful reply is broadcast on the default EventBus as a point
 * change plus a link-clicked event. Without a key, the user is reported as active instead.
 */
package com.jalvavo.music.module.dynamic.processor;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvavo.music.event.PointChangeEvent;
import com.jalvavo.music.event.WakeUpLinkClickedEvent;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.UserRequestManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Handles "wake up friend" / giveaway links: posts the link key to the server,
 * or reports the user as active when no key is given.
 */
public class ActiveUserProcessor implements DynamicProcessor{
    /**
     * Returns true for every matching link, even one with no "k" parameter, so the caller treats
     * the link as consumed whether a key is posted or only an activity report is sent. The return
     * value does not depend on the server's answer.
     */
    @Override
    public boolean handleLink(@NotNull Activity activity, @NotNull Uri uri) {
        boolean hasHandled = false;
        if(isActiveType(uri)){
            hasHandled = true;
            String key = uri.getQueryParameter("k");
            handleWakeFriend(key);
        }
        return hasHandled;
    }

    /**
     * A uri with no path gives a null last segment; the literal-first equals then returns false
     * rather than throwing.
     */
    private boolean isActiveType(@NotNull Uri uri){
        if("awake".equals(uri.getLastPathSegment())
                ||"awake_debug".equals(uri.getLastPathSegment())
                ||"giveaway".equals(uri.getLastPathSegment())
                ||"giveaway_debug".equals(uri.getLastPathSegment())
                ){
            return true;
        }
        return false;
    }

    private void handleWakeFriend(String key){
        // TextUtils.isEmpty treats both a missing parameter (null) and "k=" (empty) as no key.
        if(!TextUtils.isEmpty(key)){
            // Both failure callbacks are empty, so a rejected key or network error posts no event
            // and leaves points unchanged.
            TaskRequester.postWakeUpKey(new UserCallback<NormalBean>() {
                @Override
                public void onServerFailed(@NotNull String code, @NotNull String msg) {
                }

                @Override
                public void onSuccess(final NormalBean normalBean) {
                    // The total points from the reply go to PointChangeEvent; the points earned by
                    // this click are converted to a string for WakeUpLinkClickedEvent.
                    EventBus.getDefault().post(new PointChangeEvent(normalBean.getPoints()));
                    EventBus.getDefault().post(new WakeUpLinkClickedEvent(normalBean.getGetPoint()+""));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            },key);
        }else{
           UserRequestManager.reportActive();
        }
    }
}
