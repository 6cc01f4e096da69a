package music.commonlibrary.accessor;

import android.content.Context;

/**
 * Settings the libraries read and the app writes; the app's own preference class extends this one,
 * so both read the same keys.
 */
public class CommonSettingValue extends GlobPre {
    /**
     * These key names are what is stored. Renaming one loses the saved value.
     */
    private static final String KEY_MUSIC_UPDATE = "common_music_update";
    private static final String KEY_SOUND_CLOUD_ENABLE = "common_sound_cloud_enable";

    /**
     * volatile lets the double-checked lock hand other threads a fully built instance.
     */
    private static volatile CommonSettingValue sIns;

    protected CommonSettingValue(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is used. GlobPre keeps its application context.
     */
    public static CommonSettingValue getIns(Context context) {
        if (sIns == null) {
            synchronized (CommonSettingValue.class) {
                if (sIns == null) {
                    sIns = new CommonSettingValue(context);
                }
            }
        }
        return sIns;
    }

    /**
     * Set when a library sync found new local songs, until the update notice clears it.
     */
    public boolean isMusicUpdate() {
        return getBoolean(KEY_MUSIC_UPDATE, false);
    }

    public void setMusicUpdate(boolean update) {
        putBoolean(KEY_MUSIC_UPDATE, update);
    }

    /**
     * Online (SoundCloud) songs are listed only while this is on.
     */
    public boolean isSoundClodEnable() {
        // Off until the app sets it.
        return getBoolean(KEY_SOUND_CLOUD_ENABLE, false);
    }

    public void setSoundCloudEnable(boolean enable) {
        putBoolean(KEY_SOUND_CLOUD_ENABLE, enable);
    }
}
