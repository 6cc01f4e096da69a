package music.commonlibrary.accessor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the typed preference holders: all of them share one preference file, so every subclass
 * keeps its keys apart by name.
 */
public class GlobPre {
    /**
     * One file for every subclass. Renaming it loses all their values.
     */
    private static final String PREF_NAME = "glob_pre";

    private final SharedPreferences mPref;

    public GlobPre(Context context) {
        // The application context is used, so a holder that outlives an activity doesn't keep it.
        mPref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    protected boolean getBoolean(String key, boolean def) {
        return mPref.getBoolean(key, def);
    }

    protected void putBoolean(String key, boolean value) {
        // apply changes memory now and writes to disk later.
        mPref.edit().putBoolean(key, value).apply();
    }

    protected int getInt(String key, int def) {
        return mPref.getInt(key, def);
    }

    protected void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    protected long getLong(String key, long def) {
        return mPref.getLong(key, def);
    }

    protected void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }
}
