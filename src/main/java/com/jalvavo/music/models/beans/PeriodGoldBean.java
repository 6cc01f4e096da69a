/*
 * Gson maps the JSON keys Check, Countdown, Points, Tokey and GetPoint onto these public fields;
 * the SerializedName values, not the field names, decide which key each field reads.
 */
package com.jalvavo.music.models.beans;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.google.gson.annotations.SerializedName;

/**
 * PeriodGoldBean
 */

public class PeriodGoldBean extends Bean {

    @SerializedName("Check")
    public  boolean Check;
    @SerializedName("Countdown")
    public  int Countdown;
    @SerializedName("Points")
    public  int Points;
    @SerializedName("Tokey")
    public  String Tokey;
    @SerializedName("GetPoint")
    public int GetPoint;

}
