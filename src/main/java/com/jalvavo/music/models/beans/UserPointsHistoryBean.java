package com.jalvavo.music.models.beans;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the points history; entries sort newest first.
 */
public class UserPointsHistoryBean extends Bean implements Comparable<UserPointsHistoryBean> {

    @SerializedName("Point")
    public int Point;
    /**
     * The task type that earned the points, e.g. CheckIn.
     */
    @SerializedName("Reason")
    public String Reason;
    @SerializedName("Desc")
    public String Desc;
    /**
     * In seconds.
     */
    @SerializedName("UtcTimeSec")
    public long UtcTimeSec;

    @Override
    public int compareTo(UserPointsHistoryBean other) {
        // The arguments are swapped so the later time sorts first, e.g. 200 before 100.
        // Long.compare does not overflow as subtraction could.
        return Long.compare(other.UtcTimeSec, UtcTimeSec);
    }
}
