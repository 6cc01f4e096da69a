/*
 * Holds constants used across the app: analytics event names, date format patterns, an API
 * response key, store and invitation link parts, friend-list paging values, and millisecond time
 * units.
 */
package com.jalvavo.music.utils;

public final class Constant {
    public static final String PRIVACY_POLICY_URL = "http://resource.example/terms/music/en/privacy-policy.html";

    public static final String TYPE_KEY = "type";

    /**
     * These event names are logged when the search, library and video tabs are shown.
     */
    public static final String SEARCH_SHOW_EVENT = "tab_search_show";
    public static final String LIBRARY_SHOW_EVENT = "tab_library_show";
    public static final String YOUTUBE_SHOW_EVENT = "tab_youtube_show";

    public static final String SEARCH_ALL_RESULT_CLICK_EVENT = "search_all_result_click";
    public static final String SEARCH_ALL_RESULT_CLEAR_EVENT="search_all_clear_click";

    public static final String LIBRARY_AUTO_CLICK_EVENT = "library_auto_click";
    public static final String SHUFFLE_CLICK_EVENT = "music_shuffle_click";

    public static final String LYRIC_REQUEST_EVENT = "play_lyrics_request";
    public static final String LYRIC_SHOW_EVENT = "play_lyrics_show";

    public static final String CREATE_NEW_PLAYLIST_CLICK_EVENT = "playlist_create_success";
    public static final String ADD_TO_MUSIC_SUCCESS_EVENT = "playlist_add_success";

    public static final String PERMISSION_ACCESS_SHOW_EVENT = "access_show";
    public static final String PERMISSION_ACCESS_SUCCESS_EVENT = "access_success";

    /**
     * Day-first slash format and year-first dash format, as patterns for date formatting.
     */
    public static final String dd_MM_yyyy = "dd/MM/yyyy";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";

    /**
     * Key under which API responses carry their payload.
     */
    public static final String API_RULE_DATA = "Data";

    public static final String GP_URL= "https://play.google.com/store/apps/details?id=com.jalvavo.music";

    public static final String INVITE_CODE_URL_START="https://invite.example/?link=";
    public static final String INVITE_CODE_URL_ENCODE="https://resource.example/marnimusic/invitatioon?code=";
    public static final String INVITE_CODE_URL_END="&apn=com.jalvavo.music";



    //好友邀请一页拉取20条
    public static final int FRIENDS_PAGE_LENGTH_INDEX=20;
    /**
     * Friend paging starts at offset 0 and fetches FRIENDS_PAGE_LENGTH_INDEX items per page.
     */
    public static final int FRIENDS_PAGE_START_INDEX=0;
    /**
     * Used only as a holder; its members are implicitly public static final long constants.
     */
    public @interface TimeUnit {
        long MILLS = 1;
        long SECONDS_IN_MILLS = MILLS * 1000;
        long MIN_IN_MILLS = SECONDS_IN_MILLS * 60;
        long HOUR_IN_MILLS = MIN_IN_MILLS * 60;
        /**
         * Equals 1000 × 60 × 60 × 24 = 86,400,000 ms, held as a long.
         */
        long DAY_IN_MILLS = HOUR_IN_MILLS * 24;
    }
}
