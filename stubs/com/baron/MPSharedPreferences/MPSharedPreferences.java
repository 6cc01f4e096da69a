// Stand-in for com.baron.MPSharedPreferences.MPSharedPreferences: reads and writes go to one SharedPreferences file.
package com.baron.MPSharedPreferences;

import android.content.SharedPreferences;

/**
 * Unlike the multi-process library, this stub reads only the calling process's own preferences
 * file.
 */
public class MPSharedPreferences {

    private final SharedPreferences mPrefs;

    MPSharedPreferences(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return mPrefs.edit();
    }
}
