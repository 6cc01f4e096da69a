/*
 * Holds one key, filled by Gson from the JSON Key field; getKey returns null when that field was
 * absent.
 */
package com.jalvavo.music.models.beans;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.google.gson.annotations.SerializedName;

/**
 * Key of one wake-up share link.
 */
public class WakeUpKey extends Bean {

    @SerializedName("Key")
    private String Key;

    public String getKey() {
        return Key;
    }
}
