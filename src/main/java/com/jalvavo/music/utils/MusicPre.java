/*
 * Stores the app's settings, remote-config values, counters and timestamps as key-value pairs
 * behind one process-wide instance from getIns. Strings go through getString and putString to the
 * private mTexts file, while flags, ints and longs use the inherited store, so which file holds a
 * key depends on the accessor used, not on the key. Most getters supply the default the rest of
 * the app relies on when nothing has been written yet, and setters write straight through with no
 * checks. Counters such as addNotifyShowedTimes or addPrePlayNum read, add and write back in turn.
 */
package com.jalvavo.music.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvavo.music.R;
import com.jalvavo.music.module.share.ShareUtils;

import java.util.Locale;

import jalvavo.com.player.mode.PlayMode;
import music.commonlibrary.accessor.CommonSettingValue;

/**
 * The app's own settings and counters. Flags and numbers share the libraries' preference file
 * (so CommonSettingValue reads the SoundCloud switch set here); texts have a file of their own.
 * Remote config values land here through HiMusicConfig.saveToLocal.
 */
public class MusicPre extends CommonSettingValue {

    /**
     * Each constant is the stored name of one entry; renaming one makes existing installs fall
     * back to the getter's default, because the old value stays under the old name. The constants
     * are private, so all reads and writes of these entries go through the accessors below.
     */
    private static final String KEY_COUNTRY_CODE = "music_country_code";
    private static final String KEY_CUR_SHORT = "music_cur_short";
    private static final String KEY_CUR_LOCATION = "music_cur_location";
    private static final String KEY_LOGIN_USER_ID = "music_login_user_id";
    private static final String KEY_UPDATE_INFO = "music_update_info";
    private static final String KEY_LOCK_SCREEN_URL = "music_lock_screen_url";
    private static final String KEY_LOCK_SCREEN_USED = "music_lock_screen_used";
    private static final String KEY_NOTIFICATION_USED = "music_notification_used";
    private static final String KEY_FLOATING_WINDOW_USED = "music_floating_window_used";
    private static final String KEY_FLOATING_GOLD_WINDOW_USED = "music_floating_gold_window_used";
    private static final String KEY_SOUND_CLOUD_KEY = "music_sound_cloud_key";
    private static final String KEY_SOUND_CLOUD_PLAYLIST_ENABLE = "music_sound_cloud_playlist_enable";
    private static final String KEY_SOUND_CLOUD_PLAYLIST_ID = "music_sound_cloud_playlist_id";
    private static final String KEY_LAST_MUSIC_SC_KEY = "music_last_music_sc_key";
    private static final String KEY_DAILY_CAP = "music_daily_cap";
    private static final String KEY_NOTIFICATION_INTERVAL = "music_notification_interval";
    private static final String KEY_NOTIFY_SHOWED_TIMES = "music_notify_showed_times";
    private static final String KEY_LAST_NOTIFICATION_TIME = "music_last_notification_time";
    private static final String KEY_LIMIT_DATE = "music_limit_date";
    private static final String KEY_NOTIFICATION_PERIOD_TIME = "music_notification_period_time";
    private static final String KEY_FB_DIALOG_SHARE = "music_fb_dialog_share";
    private static final String KEY_FACEBOOK_SHARE_SWITCH = "music_facebook_share_switch";
    private static final String KEY_FACEBOOK_SHARE_SWITCH_10080000 = "music_facebook_share_switch_10080000";
    private static final String KEY_FACEBOOK_SHARE_URL = "music_facebook_share_url";
    private static final String KEY_STORE_ONLINE = "music_store_online";
    private static final String KEY_SHARE_APP_FACEBOOK_URL = "music_share_app_facebook_url";
    private static final String KEY_SHARE_APP_WHATSAPP_URL = "music_share_app_whatsapp_url";
    private static final String KEY_SHARE_CONTENT_URL = "music_share_content_url";
    private static final String KEY_SPLASH_AD = "music_splash_ad";
    private static final String KEY_BADGE_INVITE_POINTS = "music_badge_invite_points";
    private static final String KEY_BADGE_FRIENDS_COUNT = "music_badge_friends_count";
    private static final String KEY_BADGE_INVITE_POINTS_GAP = "music_badge_invite_points_gap";
    private static final String KEY_POINT_FRIENDS_COUNT = "music_point_friends_count";
    private static final String KEY_PLAY_AD_ORDER = "music_play_ad_order";
    private static final String KEY_GOLD_AD_ORDER = "music_gold_ad_order";
    private static final String KEY_ONE_DOLLAR_POINTS = "music_one_dollar_points";
    private static final String KEY_ADD_POINT_SHOW_COUNT = "music_add_point_show_count";
    private static final String KEY_DESTROY_NUMBER = "music_destroy_number";
    private static final String KEY_BOTTOM_ICON_CLICKED = "music_bottom_icon_clicked";
    private static final String KEY_FIRST_INTO_APP = "music_first_into_app";
    private static final String KEY_FIRST_SHOW_USER_GUIDE = "music_first_show_user_guide";
    private static final String KEY_PRIVACY_POLICY = "music_privacy_policy";
    private static final String KEY_RATE_STARS = "music_rate_stars";
    private static final String KEY_RATE_STARS_USED = "music_rate_stars_used";
    private static final String KEY_SHORTCUT_NAME = "music_shortcut_name";
    private static final String KEY_VIDEO_PLAY_MODE = "music_video_play_mode";
    private static final String KEY_RECENT_MV_LIST_ID = "music_recent_mv_list_id";
    private static final String KEY_LAST_REC_VIDEO_TIME = "music_last_rec_video_time";
    private static final String KEY_LAST_DRAG_LEFT = "music_last_drag_left";
    private static final String KEY_LAST_DRAG_TOP = "music_last_drag_top";
    private static final String KEY_CHECK_DAY_SEVEN_POINT = "music_check_day_seven_point";
    private static final String KEY_VIDEO_DIALOG_COUNT = "music_video_dialog_count";
    private static final String KEY_VIDEO_DIALOG_TIME = "music_video_dialog_time";
    private static final String KEY_VIDEO_SHOW_COUNT = "music_video_show_count";
    private static final String KEY_VIDEO_SHOW_TIME = "music_video_show_time";
    private static final String KEY_ADD_POINT_TASK_JSON = "music_add_point_task_json";
    private static final String KEY_DAILY_OFFLINE_LISTEN_COUNT = "music_daily_offline_listen_count";
    private static final String KEY_LATEST_OFFLINE_LISTEN_DAY = "music_latest_offline_listen_day";
    private static final String KEY_LATEST_ADD_LISTEN_POINTS_DONE = "music_latest_add_listen_points_done";
    private static final String KEY_LATEST_ADD_LISTEN_POINTS_DAY = "music_latest_add_listen_points_day";
    private static final String KEY_LATEST_COUNT_BASE_TIMELINE = "music_latest_count_base_timeline";
    private static final String KEY_LATEST_COUNTDOWN_NUMBER = "music_latest_countdown_number";
    private static final String KEY_PRE_PLAY_NUM = "music_pre_play_num";
    private static final String KEY_PRE_PLAY_TIME = "music_pre_play_time";
    private static final String KEY_PRE_VIDEO_NUM = "music_pre_video_num";

    /**
     * Hours between two local notifications when the config has not set one, in seconds.
     */
    private static final int DEFAULT_NOTIFICATION_INTERVAL = 4 * 3600;
    /**
     * Used by getDailyCap until the config stores a cap, so a fresh install allows 3 local
     * notifications a day.
     */
    private static final int DEFAULT_DAILY_CAP = 3;
    /**
     * "insert,reward" slot counts read by RewardAD.
     */
    private static final String DEFAULT_AD_ORDER = "1,1";

    /**
     * volatile makes the fully built instance visible to other threads as soon as getIns publishes
     * it, which the double-checked locking in getIns depends on.
     */
    private static volatile MusicPre sIns;

    /**
     * Separate private file for string values, named after the package plus ".music"; it is opened
     * once in the constructor and reused by every string accessor.
     */
    private final SharedPreferences mTexts;

    /**
     * Private, so getIns is the only way to get an instance; the super call sets up the inherited
     * store for the non-string values.
     */
    private MusicPre(Context context) {
        super(context);
        mTexts = context.getSharedPreferences(context.getPackageName() + ".music", Context.MODE_PRIVATE);
    }

    /**
     * The first caller creates the instance under the class lock, and later calls skip the lock
     * once sIns is set. Only the application context is kept, so passing an activity does not hold
     * on to it, and the context given by any later call is ignored.
     */
    public static MusicPre getIns(Context context) {
        if (sIns == null) {
            synchronized (MusicPre.class) {
                if (sIns == null) {
                    // The second null check stops two threads that both passed the first check
                    // from each building an instance.
                    sIns = new MusicPre(context.getApplicationContext());
                }
            }
        }
        return sIns;
    }

    /**
     * Reads only mTexts, so a string written here is never seen by getBoolean or getInt under the
     * same key, and the reverse.
     */
    public String getString(String key, String def) {
        return mTexts.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes the file in the background, so a
        // getString right after sees the new value even before it is on disk.
        mTexts.edit().putString(key, value).apply();
    }

    /**
     * Delegates unchanged to CommonSettingValue; unlike getString it does not touch mTexts.
     */
    @Override
    public boolean getBoolean(String key, boolean def) {
        return super.getBoolean(key, def);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        super.putBoolean(key, value);
    }

    @Override
    public int getInt(String key, int def) {
        return super.getInt(key, def);
    }

    @Override
    public void putInt(String key, int value) {
        super.putInt(key, value);
    }

    /**
     * Upper-case ISO country; until one is chosen, the SIM's country, else the locale's.
     */
    public String getCountryCode(Context context) {
        // A saved code is returned as it was saved; only the detected fallback below is
        // upper-cased.
        String code = getString(KEY_COUNTRY_CODE, null);
        if (TextUtils.isEmpty(code)) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service is handled like a missing SIM, and an empty SIM country
            // also falls through to the locale.
            code = manager == null ? null : manager.getSimCountryIso();
            if (TextUtils.isEmpty(code)) {
                // This can itself be empty when the default locale has no country, and then the
                // method returns an empty string.
                code = Locale.getDefault().getCountry();
            }
            // Locale.US keeps the casing independent of the device language, so a SIM country of
            // "de" becomes "DE". The detected value is not saved, so detection runs again on each
            // call until setCountryCode stores a code.
            code = code.toUpperCase(Locale.US);
        }
        return code;
    }

    public void setCountryCode(String code) {
        putString(KEY_COUNTRY_CODE, code);
    }

    /**
     * The content country picked in settings; empty means auto detection.
     */
    public String getCurShort() {
        return getString(KEY_CUR_SHORT, "");
    }

    public void setCurShort(String curShort) {
        putString(KEY_CUR_SHORT, curShort);
    }

    public String getCurLocation(Context context) {
        // The default is the localized auto_detection text, so the fallback follows the current UI
        // language while a saved location does not.
        return getString(KEY_CUR_LOCATION, context.getString(R.string.auto_detection));
    }

    public void setCurLocation(String location) {
        putString(KEY_CUR_LOCATION, location);
    }

    /**
     * HiId of the logged-in user; empty when nobody is logged in.
     */
    public String getLoginUserId() {
        // Empty rather than null by default, so callers can test it with TextUtils.isEmpty or
        // equals without a null check.
        return getString(KEY_LOGIN_USER_ID, "");
    }

    public void setLoginUserId(String hiId) {
        putString(KEY_LOGIN_USER_ID, hiId);
    }

    public String getUpdateInfo() {
        // The text last passed to setUpdateInfo, or empty when none has been saved.
        return getString(KEY_UPDATE_INFO, "");
    }

    public void setUpdateInfo(String json) {
        putString(KEY_UPDATE_INFO, json);
    }

    public void setLockScreenUrl(String url) {
        putString(KEY_LOCK_SCREEN_URL, url);
    }

    public boolean getLockScreenUsed() {
        return getBoolean(KEY_LOCK_SCREEN_USED, false);
    }

    public void setLockScreenUsed(boolean used) {
        putBoolean(KEY_LOCK_SCREEN_USED, used);
    }

    public boolean getNotificationUsed() {
        // Defaults to true, so this feature counts as on until false is written under this key.
        return getBoolean(KEY_NOTIFICATION_USED, true);
    }

    public boolean getFloatingWindowUsed() {
        return getBoolean(KEY_FLOATING_WINDOW_USED, false);
    }

    public void setFloatingWindowUsed(boolean used) {
        putBoolean(KEY_FLOATING_WINDOW_USED, used);
    }

    public boolean getFloatingGoldWindowUsed() {
        return getBoolean(KEY_FLOATING_GOLD_WINDOW_USED, false);
    }

    public void setFloatingGoldWindowUsed(boolean used) {
        putBoolean(KEY_FLOATING_GOLD_WINDOW_USED, used);
    }

    public String getSoundCloudKey() {
        return getString(KEY_SOUND_CLOUD_KEY, "");
    }

    public void setSoundCloudKey(String key) {
        putString(KEY_SOUND_CLOUD_KEY, key);
    }

    public boolean getSoundCloudPlaylistEnable() {
        return getBoolean(KEY_SOUND_CLOUD_PLAYLIST_ENABLE, false);
    }

    public void setSoundCloudPlaylistEnable(boolean enable) {
        putBoolean(KEY_SOUND_CLOUD_PLAYLIST_ENABLE, enable);
    }

    public String getSoundCloudPlaylistId() {
        return getString(KEY_SOUND_CLOUD_PLAYLIST_ID, "");
    }

    public void setSoundCloudPlaylistId(String id) {
        putString(KEY_SOUND_CLOUD_PLAYLIST_ID, id);
    }

    public String getLastMusicSCKey() {
        return getString(KEY_LAST_MUSIC_SC_KEY, "");
    }

    public void setLastMusicSCKey(String key) {
        putString(KEY_LAST_MUSIC_SC_KEY, key);
    }

    /**
     * Local notifications allowed per day; -1 allows none.
     */
    public int getDailyCap() {
        return getInt(KEY_DAILY_CAP, DEFAULT_DAILY_CAP);
    }

    public void setDailyCap(int cap) {
        putInt(KEY_DAILY_CAP, cap);
    }

    /**
     * Seconds between two local notifications.
     */
    public int getNotificationInterval() {
        // The value is in seconds, so comparing it with millisecond times needs a factor of 1000:
        // the default 14400 seconds is 14,400,000 ms.
        return getInt(KEY_NOTIFICATION_INTERVAL, DEFAULT_NOTIFICATION_INTERVAL);
    }

    public void setNotificationInterval(int seconds) {
        putInt(KEY_NOTIFICATION_INTERVAL, seconds);
    }

    public int getNotifyShowedTimes() {
        // Starts at 0 and grows by one with each addNotifyShowedTimes; only setNotifyShowedTimes
        // can lower it.
        return getInt(KEY_NOTIFY_SHOWED_TIMES, 0);
    }

    public void setNotifyShowedTimes(int times) {
        putInt(KEY_NOTIFY_SHOWED_TIMES, times);
    }

    public void addNotifyShowedTimes() {
        // Reads, adds one and writes back in sequence: a stored 2 becomes 3.
        setNotifyShowedTimes(getNotifyShowedTimes() + 1);
    }

    public long getLastNotificationTime() {
        // Kept as a long in the inherited store; 0 until setLastNotificationTime writes a time.
        return getLong(KEY_LAST_NOTIFICATION_TIME, 0);
    }

    public void setLastNotificationTime(long time) {
        putLong(KEY_LAST_NOTIFICATION_TIME, time);
    }

    /**
     * Day of the daily-cap count as "dd-MM-yyyy"; null before the first check.
     */
    public String getLimitDate() {
        return getString(KEY_LIMIT_DATE, null);
    }

    public void setLimitDate(String date) {
        putString(KEY_LIMIT_DATE, date);
    }

    /**
     * Hours between hot-music notifications; 0 lets HotMusicNotification use its own period.
     */
    public int getNotificationPeriodTime() {
        return getInt(KEY_NOTIFICATION_PERIOD_TIME, 0);
    }

    public void setNotificationPeriodTime(int hours) {
        putInt(KEY_NOTIFICATION_PERIOD_TIME, hours);
    }

    public void setFBDialogShare(boolean share) {
        putBoolean(KEY_FB_DIALOG_SHARE, share);
    }

    public void setFacebookShareSwitch(boolean on) {
        putBoolean(KEY_FACEBOOK_SHARE_SWITCH, on);
    }

    public void setFacebookShareSwitch10080000(boolean on) {
        putBoolean(KEY_FACEBOOK_SHARE_SWITCH_10080000, on);
    }

    /**
     * Whether the share entries are offered; this build (version 10080000 and later) follows the
     * switch the config sends for those versions.
     */
    public boolean canShowShare() {
        return getBoolean(KEY_FACEBOOK_SHARE_SWITCH_10080000, false);
    }

    public void setFacebookShareUrl(String url) {
        putString(KEY_FACEBOOK_SHARE_URL, url);
    }

    public void setStoreOnline(boolean online) {
        putBoolean(KEY_STORE_ONLINE, online);
    }

    public String getShareAppFacebookUrl() {
        // Falls back to ShareUtils.SHARE_APP_BASE until the config stores a Facebook URL; the
        // WhatsApp URL below uses the same default.
        return getString(KEY_SHARE_APP_FACEBOOK_URL, ShareUtils.SHARE_APP_BASE);
    }

    public void setShareAppFacebookUrl(String url) {
        putString(KEY_SHARE_APP_FACEBOOK_URL, url);
    }

    public String getShareAppWhatsAppUrl() {
        return getString(KEY_SHARE_APP_WHATSAPP_URL, ShareUtils.SHARE_APP_BASE);
    }

    public void setShareAppWhatsAppUrl(String url) {
        putString(KEY_SHARE_APP_WHATSAPP_URL, url);
    }

    public String getShareContentUrl() {
        // Defaults to ShareUtils.SHARE_CONTENT_BASE, a different base from the app-share URLs
        // above.
        return getString(KEY_SHARE_CONTENT_URL, ShareUtils.SHARE_CONTENT_BASE);
    }

    public void setShareContentUrl(String url) {
        putString(KEY_SHARE_CONTENT_URL, url);
    }

    public boolean isSplashAd() {
        return getBoolean(KEY_SPLASH_AD, false);
    }

    public void setSplashAd(boolean splashAd) {
        putBoolean(KEY_SPLASH_AD, splashAd);
    }

    public int getBadgeInvitePoints() {
        return getInt(KEY_BADGE_INVITE_POINTS, 0);
    }

    public void setBadgeInvitePoints(int points) {
        putInt(KEY_BADGE_INVITE_POINTS, points);
    }

    public int getBadgeFriendsCount() {
        return getInt(KEY_BADGE_FRIENDS_COUNT, 0);
    }

    public void setBadgeFriendsCount(int count) {
        putInt(KEY_BADGE_FRIENDS_COUNT, count);
    }

    /**
     * Seconds between two invite badges; 0 shows none.
     */
    public long getBadgeInvitePointsGap() {
        // Kept as a long, unlike the badge counts around it, which are ints.
        return getLong(KEY_BADGE_INVITE_POINTS_GAP, 0);
    }

    public void setBadgeInvitePointsGap(long gap) {
        putLong(KEY_BADGE_INVITE_POINTS_GAP, gap);
    }

    public int getPointFriendsCount() {
        return getInt(KEY_POINT_FRIENDS_COUNT, 0);
    }

    public void setPointFriendsCount(int count) {
        putInt(KEY_POINT_FRIENDS_COUNT, count);
    }

    public String getPlayAdOrder() {
        // Both ad orders read DEFAULT_AD_ORDER, "1,1", until the config stores its own text.
        return getString(KEY_PLAY_AD_ORDER, DEFAULT_AD_ORDER);
    }

    public void setPlayAdOrder(String order) {
        putString(KEY_PLAY_AD_ORDER, order);
    }

    public String getGoldAdOrder() {
        return getString(KEY_GOLD_AD_ORDER, DEFAULT_AD_ORDER);
    }

    public void setGoldAdOrder(String order) {
        putString(KEY_GOLD_AD_ORDER, order);
    }

    public void setOnDollarPoints(int points) {
        putInt(KEY_ONE_DOLLAR_POINTS, points);
    }

    public void setAddPointShowCount(int count) {
        putInt(KEY_ADD_POINT_SHOW_COUNT, count);
    }

    /**
     * How many times the home screen has been closed before.
     */
    public int getDestroyNumber() {
        return getInt(KEY_DESTROY_NUMBER, 0);
    }

    public boolean getKeyBottomIconIsclicked() {
        return getBoolean(KEY_BOTTOM_ICON_CLICKED, false);
    }

    /**
     * True once the guide has been passed.
     */
    public boolean isGuidePassed() {
        // Backed by KEY_FIRST_INTO_APP; false on a fresh install, so the guide counts as not
        // passed until setGuidePassed(true) is saved.
        return getBoolean(KEY_FIRST_INTO_APP, false);
    }

    public void setGuidePassed(boolean passed) {
        putBoolean(KEY_FIRST_INTO_APP, passed);
    }

    public boolean isFirstShowUserGuide() {
        // Defaults to true, unlike most flags here, so the user guide is due until
        // setFirstShowUserGuide(false) is written.
        return getBoolean(KEY_FIRST_SHOW_USER_GUIDE, true);
    }

    public void setFirstShowUserGuide(boolean first) {
        putBoolean(KEY_FIRST_SHOW_USER_GUIDE, first);
    }

    public boolean isPrivarcyPolicy() {
        // False until setPrivarcyPolicy(true) has been saved.
        return getBoolean(KEY_PRIVACY_POLICY, false);
    }

    public void setPrivarcyPolicy(boolean agreed) {
        putBoolean(KEY_PRIVACY_POLICY, agreed);
    }

    public int getRateStars() {
        return getInt(KEY_RATE_STARS, 0);
    }

    public void setRateStars(int stars) {
        putInt(KEY_RATE_STARS, stars);
    }

    public void setRateStarsUsed(boolean used) {
        putBoolean(KEY_RATE_STARS_USED, used);
    }

    public String getShortcutName() {
        // null, not empty, when no shortcut name has been saved.
        return getString(KEY_SHORTCUT_NAME, null);
    }

    public void setShortcutName(String name) {
        putString(KEY_SHORTCUT_NAME, name);
    }

    /**
     * Stored as the ordinal, as PlayerConfig does for music.
     */
    public PlayMode getVideoPlayMode() {
        // The stored int indexes PlayMode.values(), so the default 0 gives the first constant;
        // reordering or removing PlayMode constants changes what saved values mean, and a stored
        // number outside the array throws.
        return PlayMode.values()[getInt(KEY_VIDEO_PLAY_MODE, 0)];
    }

    public void setVideoPlayMode(PlayMode mode) {
        // The ordinal written here is the index getVideoPlayMode reads back.
        putInt(KEY_VIDEO_PLAY_MODE, mode.ordinal());
    }

    public String getRecentMvListId() {
        return getString(KEY_RECENT_MV_LIST_ID, "");
    }

    public void setRecentMvPlayListId(String id) {
        putString(KEY_RECENT_MV_LIST_ID, id);
    }

    public long getLastRecVideoTime() {
        // 0 until putLastRecVideoTime stores a time.
        return getLong(KEY_LAST_REC_VIDEO_TIME, 0);
    }

    public void putLastRecVideoTime(long time) {
        putLong(KEY_LAST_REC_VIDEO_TIME, time);
    }

    /**
     * -1 until the floating coin view has been dragged somewhere.
     */
    public int getLastDragLeft() {
        return getInt(KEY_LAST_DRAG_LEFT, -1);
    }

    public void putLastDragLeft(int left) {
        putInt(KEY_LAST_DRAG_LEFT, left);
    }

    public int getLastDragTop() {
        // Same -1 default as the left edge; the two are written separately, so one can be set
        // while the other is still -1.
        return getInt(KEY_LAST_DRAG_TOP, -1);
    }

    public void putLastDragTop(int top) {
        putInt(KEY_LAST_DRAG_TOP, top);
    }

    /**
     * Points of a check-in that completes seven days in a row.
     */
    public int getCheckDaySevenPoint() {
        // LoginUtils.getCheckSuccessPoint returns this value when the server gives no positive
        // point, so with nothing stored it shows 0.
        return getInt(KEY_CHECK_DAY_SEVEN_POINT, 0);
    }

    public void setCheckDaySevenPoint(int point) {
        putInt(KEY_CHECK_DAY_SEVEN_POINT, point);
    }

    public int getVideoDialogCount() {
        return getInt(KEY_VIDEO_DIALOG_COUNT, 0);
    }

    public void putVideoDialogCount(int count) {
        putInt(KEY_VIDEO_DIALOG_COUNT, count);
    }

    public long getVideoDialogTime() {
        return getLong(KEY_VIDEO_DIALOG_TIME, 0);
    }

    public void putVideoDialogTime(long time) {
        putLong(KEY_VIDEO_DIALOG_TIME, time);
    }

    public int getVideoShowCount() {
        return getInt(KEY_VIDEO_SHOW_COUNT, 0);
    }

    public void putVideoShowCount(int count) {
        putInt(KEY_VIDEO_SHOW_COUNT, count);
    }

    public void putVideoShowTime(long time) {
        putLong(KEY_VIDEO_SHOW_TIME, time);
    }

    public String getAddPointTaskJson() {
        // The task text last passed to putAddPointTaskJson, or empty when none was saved.
        return getString(KEY_ADD_POINT_TASK_JSON, "");
    }

    public void putAddPointTaskJson(String json) {
        putString(KEY_ADD_POINT_TASK_JSON, json);
    }

    public int getDailyOfflineListenCount() {
        return getInt(KEY_DAILY_OFFLINE_LISTEN_COUNT, 0);
    }

    public void setDailyOffLineListenCount(int count) {
        putInt(KEY_DAILY_OFFLINE_LISTEN_COUNT, count);
    }

    public long getLatestOfflineListenDay() {
        return getLong(KEY_LATEST_OFFLINE_LISTEN_DAY, 0);
    }

    public void setLatestOfflineListenDay(long time) {
        putLong(KEY_LATEST_OFFLINE_LISTEN_DAY, time);
    }

    public boolean getIsLatestAddListenPointsDone() {
        // False by default, so the listen points count as not yet granted until
        // setIsLatestAddListenPointsDone(true) is saved.
        return getBoolean(KEY_LATEST_ADD_LISTEN_POINTS_DONE, false);
    }

    public void setIsLatestAddListenPointsDone(boolean done) {
        putBoolean(KEY_LATEST_ADD_LISTEN_POINTS_DONE, done);
    }

    public long getLatestAddListenPointsDay() {
        return getLong(KEY_LATEST_ADD_LISTEN_POINTS_DAY, 0);
    }

    public void setLatestAddListenPointsDay(long time) {
        putLong(KEY_LATEST_ADD_LISTEN_POINTS_DAY, time);
    }

    /**
     * elapsedRealtime at which the last gold countdown started.
     */
    public long getLatestCountBaseTimeline() {
        return getLong(KEY_LATEST_COUNT_BASE_TIMELINE, 0);
    }

    public void setLatestCountBaseTimeline(long elapsedRealtime) {
        putLong(KEY_LATEST_COUNT_BASE_TIMELINE, elapsedRealtime);
    }

    /**
     * The countdown is set in seconds (the server's Countdown, or the hourly period) and read in
     * milliseconds, the unit of the base timeline it is added to.
     */
    public long getLatestCountdownNumber() {
        // Multiplying by 1000L makes the product a long, so large second counts cannot overflow an
        // int: a stored 3600 reads back as 3,600,000 ms.
        return getInt(KEY_LATEST_COUNTDOWN_NUMBER, 0) * 1000L;
    }

    public void setLatestCountdownNumber(int seconds) {
        // Takes seconds, not the milliseconds the getter returns.
        putInt(KEY_LATEST_COUNTDOWN_NUMBER, seconds);
    }

    public void addPrePlayNum(int num) {
        // Adds to the stored total instead of replacing it: a stored 5 plus num 3 saves 8, and a
        // negative num lowers it.
        putInt(KEY_PRE_PLAY_NUM, getInt(KEY_PRE_PLAY_NUM, 0) + num);
    }

    public void addPrePlayTime(long time) {
        // A running total like addPrePlayNum, but kept as a long.
        putLong(KEY_PRE_PLAY_TIME, getLong(KEY_PRE_PLAY_TIME, 0) + time);
    }

    public void addPreVideoNum(int num) {
        // A running total like addPrePlayNum, under its own key.
        putInt(KEY_PRE_VIDEO_NUM, getInt(KEY_PRE_VIDEO_NUM, 0) + num);
    }
}
