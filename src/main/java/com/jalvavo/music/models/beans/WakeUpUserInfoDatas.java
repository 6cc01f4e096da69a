package com.jalvavo.music.models.beans;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The wake-up list: friends, the server's current time and how many idle days call for a wake-up.
 */
public class WakeUpUserInfoDatas extends Bean {

    @SerializedName("Friends")
    public ArrayList<WakeUpUserInfo> Friends;
    /**
     * Server time, in seconds.
     */
    @SerializedName("UtcTimeSec")
    public long UtcTimeSec;
    /**
     * 0 when the response leaves the key out.
     */
    @SerializedName("IntervalDays")
    public int IntervalDays;

    /**
     * Null when the response had no Friends array.
     */
    public ArrayList<WakeUpUserInfo> getFriends() {
        return Friends;
    }
}
