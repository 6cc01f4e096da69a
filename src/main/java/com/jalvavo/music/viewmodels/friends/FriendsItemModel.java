/*
 * Wraps one friend item for data binding. It chooses between the item's SSub and Sub fields
 * depending on whether a usable SSubId is present, and turns its update time into a relative or
 * dated label. The two static binding adapters load avatar URLs into CircleImageView with Glide.
 */
package com.jalvavo.music.viewmodels.friends;

import android.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.views.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FriendsItemModel {
    private static final String       TAG             = FriendsItemModel.class.getSimpleName();
    /**
     * Starts as a fresh empty item rather than null.
     */
    private              FriendsBean.ItemsBean mFriendItem = new FriendsBean.ItemsBean();

    public void setFriendItem(FriendsBean.ItemsBean friendItem) {
        this.mFriendItem = friendItem;
    }

    public FriendsBean.ItemsBean getFriendItem() {
        return mFriendItem;
    }

    /**
     * True only when SSubId is non-null and not "-". Calling equals on the literal keeps a null id
     * from throwing; in that case the result is false.
     */
    public boolean getIsMultiUser() {
        return !"-".equals(mFriendItem.getSSubId()) && mFriendItem.getSSubId() != null;
    }

    /**
     * Both branches prefix "+" to the chosen income field.
     */
    public String getInCome() {
        return getIsMultiUser() ? "+" + mFriendItem.getSSubIncome() : "+" + mFriendItem.getSubInCome();
    }

    public String getUserName() {
        return getIsMultiUser() ? mFriendItem.getSSubNickName() : mFriendItem.getSubNickName();
    }

    /**
     * Always the Sub nickname, whatever getIsMultiUser returns.
     */
    public String getSecondUserName() {
        return mFriendItem.getSubNickName();
    }

    public String getInviteString() {
        return getIsMultiUser() ? GlobleKt.getString(R.string.friends_list_des_1) : GlobleKt.getString(R.string.friends_list_des_2);
    }

    public String getUpdateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The stored time is multiplied by 1000, so it is taken as seconds; the product is
        // computed in long.
        long l = (long) mFriendItem.getUpdateTime() * 1000L;
        long currentTime = System.currentTimeMillis() - l;
        String time = "";
        // Future or current times, and anything over a day old, show the date. Below a day, the
        // largest whole unit is used and truncated: 90 minutes ago is 5,400,000 ms, which gives 1
        // followed by the hour string.
        if (currentTime <= 0) {
            time = dateFormat.format(new Date(l));
        } else if (currentTime > TimeUnit.DAYS.toMillis(1)) {
            time = dateFormat.format(new Date(l));
        } else if (currentTime < TimeUnit.DAYS.toMillis(1) && currentTime >= TimeUnit.HOURS.toMillis(1)) {
            time = TimeUnit.MILLISECONDS.toHours(currentTime) + " " + GlobleKt.getString(R.string.time_str_hour);
        } else if (currentTime < TimeUnit.HOURS.toMillis(1) && currentTime >= TimeUnit.MINUTES.toMillis(1)) {
            time = TimeUnit.MILLISECONDS.toMinutes(currentTime) + " " + GlobleKt.getString(R.string.time_str_minutes);
        } else {
            time = TimeUnit.MILLISECONDS.toSeconds(currentTime) + " " + GlobleKt.getString(R.string.time_str_seconds);
        }
        return time;
    }

    @BindingAdapter({"setUserIcon"})
    public static void setUserIcon(CircleImageView imageView, String url) {
        // Glide shows the default avatar while loading and on error, and dontAnimate turns off its
        // transition.
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.ic_friends_default).error(R.drawable.ic_friends_default).dontAnimate().into(imageView);
    }

    @BindingAdapter({"setMultiSecondUserIcon", "isMultiUser"})
    public static void setMultiSecondUserIcon(CircleImageView imageView, String url, boolean isMultiUser) {
        // When the item is not multi-user, nothing is loaded and the view keeps whatever it
        // already shows.
        if (isMultiUser) {
            Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.ic_friends_default).error(R.drawable.ic_friends_default).dontAnimate().into(imageView);
        }
    }
    
}
