package com.jalvavo.music.models.beans;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.jalvavo.music.viewmodels.friends.FriendsItemModel;
import com.jalvavo.music.views.CircleImageView;
import com.google.gson.annotations.SerializedName;

/**
 * One invited friend in the wake-up list.
 */
public class WakeUpUserInfo extends Bean {

    @SerializedName("SubId")
    public String SubId;
    @SerializedName("SubNickName")
    public String SubNickName;
    @SerializedName("SubNickAvatarUrl")
    public String SubNickAvatarUrl;
    /**
     * Last active time, in seconds as received.
     */
    @SerializedName("LastReportActive")
    public long LastReportActive;
    @SerializedName("TaskFinishCounts")
    public int TaskFinishCounts;

    /**
     * A friend who finished one or two tasks is woken with the three-day giveaway link.
     */
    public boolean is3DayWakeType() {
        // Only counts 1 and 2 qualify; 0 or 3 gives false.
        return TaskFinishCounts >= 1 && TaskFinishCounts <= 2;
    }

    /**
     * Loads the avatar the same way as the friends list rows.
     */
    public static void setUserIcon(CircleImageView imageView, String url) {
        FriendsItemModel.setUserIcon(imageView, url);
    }
}
