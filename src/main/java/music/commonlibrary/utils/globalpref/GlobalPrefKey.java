/*
 * Key names for values stored through GlobalPref; LastFMManager writes its shuffled top-ranking
 * JSON under LAST_FM_TOP_RANKING. The strings themselves are the stored keys, so renaming one
 * loses the value already saved under it.
 */
package music.commonlibrary.utils.globalpref;

public class GlobalPrefKey {

    public static final String PREF_WHOLE_LANGUAGE = "pref_whole_langueg";

    public static final String PREF_LANGUAGE = "pref_language";

    public static final String PREF_LANGUAGE_CHOOSE_AUTO = "pref_language_choose_auto";

    public static final String PREF_COUNTRY = "pref_country";

    public static final String LAST_FM_TOP_RANKING = "last_fm_top_ranking";

    public static final String MEDIA_BUTTON_LAST_EVENT_TIME = "media_button_last_event_time";

    public static final String FLOATING_WINDOW_PERMISSION_STATE = "floating_window_permission_state";

}
