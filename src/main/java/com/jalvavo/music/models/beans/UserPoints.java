/*
 * Point totals that Gson reads from JSON, each field from the key in its annotation; a key that is
 * absent leaves its field at zero.
 */
package com.jalvavo.music.models.beans;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.google.gson.annotations.SerializedName;

/**
 * The user's point totals.
 */
public class UserPoints extends Bean {

    @SerializedName("Points")
    public int Points;
    @SerializedName("TodayPoints")
    public int TodayPoints;
    @SerializedName("AccumulativePoints")
    public int AccumulativePoints;
}
