/*
 * Holds the analytics event names, parameter keys and value codes passed to
 * AnaltyticsImpl.sendEvent, for example the TYPE and SWITCH_STATE keys and the
 * PLAY_FLOATING_DIALOG event used by DialogUtils. String constants serve either as event names or
 * as keys inside an event. The int and short-string constants are the values reported under those
 * keys, grouped by the event they belong to.
 */
package com.jalvavo.music.utils;

public interface EventKey {
    String BACKGROUND_ACTIVE_EVENT = "background_active";                           //保活
    /**
     * CONTENT_TYPE, TYPE and SLEEP_TIMER_TYPE all hold "type", so events built with any of them
     * carry their value under the same parameter name.
     */
    String CONTENT_TYPE = "type";                                                 //音樂類型
    String NAME = "name";
    String VERSION = "version";
    String TYPE = "type";
    String CATEGORY_KEY = "category";                                            //列表目录 音樂，視頻，播放列表
    String SCAN_KEY = "time";                                                    //掃描類型
    String INTERVAL_KEY = "interval_time";                                       //间隔时间参数
    String MEDIA_SCAN_DURING = "scan_library";                                   //媒体库啊
    String DIALOG_ENFORCE_UPDATE = "dialog_enforce_update";


    String PLAY_MUSIC_SOURCE = "play_music_source";                              //播放器启动
    String PLAY_NUM_MUSIC_KEY = "play_num_song";                                 //音乐最大参数
    String PLAY_NUM_VIDEO_KEY = "play_num_video";
    String PLAY_TIME_KEY = "play_time";                                          //播放时间
    String PLAY_VIDEO_YOUTUBE = "play_video_youtube";
    String PLAY_MV_SEARCH = "play_mv_search";
    String SEARCH_ONLINE = "search_youtube_click";                              //在線mv搜索请求
    String PLAY_VIDEO_FULLSCREEN = "play_video_fullscreen";                    // 在线视频全屏
    String PLAY_VIDEOUP_SHOW = "tab_videoup_show";                            //视频up主
    String PLAY_SAVE_QUEUE = "play_save_queue";                              //保存歌单
    String PLAY_LIKE_SUCCESS = "play_like_success";                         //喜欢歌单


    String SHARE_BUTTON_CLICK = "share_button_click";
    /**
     * SOURCE and SLEEP_TIMER_SOURCE both hold "source", so the sleep-timer source codes and other
     * source values share one parameter name.
     */
    String SOURCE = "source";

    /**
     * Values identifying what was shared, reported with SHARE_BUTTON_CLICK under the SOURCE key.
     */
    int SHARE_MUSIC = 0;
    int SHARE_VIDEO = 1;
    int SHARE_SEARCH = 2;
    int SHARE_HOT = 3;

    int MUSIC_TYPE = 0;
    int VIDEO_TYPE = 1;

    String PLAYLIST_CREATE_SUCCESS = "playlist_create_success";

    /**
     * Category codes sent under CATEGORY_KEY. CATEGORY_ONLINE_AND_MUSIC, value 3, is a separate
     * code, not a combination of the other values.
     */
    int CATEGORY_MUSIC = 0;
    int CATEGORY_VIDEO = 1;
    int CATEGORY_ONLINE = 2;
    int CATEGORY_ONLINE_AND_MUSIC = 3;


    String VIDEO_ONLINE_PLAY = "video_online_play";//在线视频播放

    /**
     * String values for SWITCH_STATE. DialogUtils sends the literal "0" for a cancelled floating
     * dialog, which equals SWITCH_CLOSE, and sends the int 0 for the invite dialog.
     */
    String  SWITCH_CLOSE= "0";
    String SWITCH_OPEN = "1";
    String SWITCH_STATE = "state";

    String TASK_POINT_INVITE_DIALOG="task_invite_dialog";             //邀请码弹窗
    String TASK_POINT_INVITE_DO="task_invite_do";             //点击邀请
    String TASK_POINT_INVITE_GET="task_invite_get";                  //点击领取
    String TASK_POINT_ENTERCODE_DIALOG="task_entercode_dialog";       //tap输入邀请码
    String TASK_POINT_ENTERCODE_DO="task_entercode_do";               //tap确认邀请码
    String TASK_POINT_CHECKIN="task_checkin_do";                      //签到
    String TASK_POINT_SHOW_EVENT="points_task_show";

    String TASK_LISTEN_INDICATOR="task_listen_indicator";
    /**
     * Values reported with TASK_LISTEN_INDICATOR.
     */
    int TASK_LISTEN_INDICATOR_TYPE_0=0;  //关闭
    int TASK_LISTEN_INDICATOR_TYPE_1=1;  //开启

    String TASK_SETTINGS_CHECK_UPDATE="settings_check_update";

    String TASK_FRIENDS_LIST="task_friends_list";                    //好友列表

    String TASK_REACTIVE_INVITE="task_reactive_invite";    //邀请好友回弹

    String SETTING_FLOATING="settings_floating";    //浮点窗

    String SETTINGS_CONTENT_LOCATION="settings_content_location";   //存储位置

    String SETTINGS_METADATA_DOWNLOAD="settings_metadata_download";  //下载同步
    String SETTINGS_METADATA_CELLULAR="settings_metadata_cellular";   //使用流量同步数据

    String TAB_SETTINGS_SHOW = "tab_settings_show";

    String MUSIC_ON_START = "music_on_start";
    String MUSIC_SHUFFLE_CLICK = "library_shuffle_click";

    String PLAY_PLAYLIST_PAGE = "playlist_video_page";

    String SEARCH_TRENDING_CLICK = "search_trending_click";  //热搜关键字点击

    String SEARCH_ONLINE_PLAY = "search_online_play";       //搜索在线播放

    String SEARCH_CHARTS_PLAY = "search_charts_play";     //搜索 排行榜播放

    String SEARCH_ALL_CLICK = "search_all_click";      //点击更多搜索

    //关闭按钮点击
    String PLAY_FLOATING_CLICK = "play_floating_click";

    //浮点窗口显示
    String PLAY_FLOATING_SHOW = "play_floating_show";

    //浮点窗口关闭
    String PLAY_FLOATING_CLOSE = "play_floating_close";

    //弹窗事件
    String PLAY_FLOATING_DIALOG = "play_floating_dialog";

    //弹窗事件
    String PLAY_POWER_SHOW = "play_power_show";

    /**
     * Update-dialog outcome values kept as strings, "1" for create and "0" for cancel, unlike the
     * int codes elsewhere in this interface.
     */
    String DIALOG_UPDATE_type_create="1";
    String DIALOG_UPDATE_type_cancel="0";

    /**
     * Codes identifying which list's shuffle button was pressed. They run 0 to 5 and share their
     * numbers with the matching play-source codes below.
     */
    int PLAYLIST_SHUFFLE_CLICK = 0;//播放列表点击随机播放
    int SONGS_SHUFFLE_CLICK = 1;//歌曲点击随机播放
    int ALBUM_SHUFFLE_CLICK = 2;//专辑点击随机播放
    int ARTISTS_SHUFFLE_CLICK = 3;//歌手点击随机播放
    int GENRES_SHUFFLE_CLICK = 4;//流派点击随机播放
    int FOLDER_SHUFFLE_CLICK = 5;//文件夹点击随机播放



    String LOGIN_FIRST_ENTRANCE="first_entrance";//第一次进入

    String LOGIN_GOOGLE_CLICK="login_google_click";//google 点击登陆

    String LOGIN_GOOGLE_SUCCESS="login_google_success";//google 登陆成功

    String LOGIN_FACEBOOK_CLICK="login_facebook_click";//facebook 点击登陆

    String LOGIN_FACEBOOK_SUCCESS="login_facebook_success";//fackbook 登陆成功

    String LOGIN_PRIVACY_SHOW="privacy_policy_reconfirm";//隐私政策弹窗
    /**
     * Play-source codes 0 to 7, apparently reported with PLAY_MUSIC_SOURCE. Values 0 to 5 match
     * the shuffle-click codes above, while 6 and 7 add search and charts.
     */
    int PLAYLIST_MUSIC_SOURCE = 0;//播放来源：播放列表
    int SONGS_MUSIC_SOURCE = 1;//播放来源：歌曲
    int ALBUM_MUSIC_SOURCE = 2;//播放来源：专辑
    int ARTISTS_MUSIC_SOURCE = 3;//播放来源：歌手
    int GENRES_MUSIC_SOURCE = 4;//播放来源：流派
    int FOLDER_MUSIC_SOURCE = 5;//播放来源：文件夹
    int SEARCH_MUSIC_SOURCE = 6;//播放来源：搜索
    int CHARTS_MUSIC_SOURCE = 7;//播放来源：排行榜


    String SETTING_GOLD_FLOATING = "settings_hourly_reminder";
    String INVITE_BIND_EMAIL = "task_bind_email";  //邮箱绑定
    String INVITE_BIND_PHONE = "task_bind_phone";   //电话号码绑定

    /**
     * Outcome codes for the bind dialogs, apparently used with INVITE_BIND_EMAIL and
     * INVITE_BIND_PHONE.
     */
    int TASK_DIALOG_CLOSE = 0; //关闭点击
    int TASK_DIALOG_CANCEL = 1; //弹窗取消
    int TASK_DIALOG_SURE = 2; //确定绑定

    int POW_PLAY_BUTTON_TYPE = 0;
    int POW_FLOAT_BUTTON_TYPE = 1;

    /**
     * Sleep-timer event name and its parameter keys. The source key uses the codes that follow, 0
     * for settings and 1 for the player, and the switch key uses "1" for on and "0" for off.
     */
    String SLEEP_TIMER_EVENT = "settings_sleep_click";
    String SLEEP_TIMER_TYPE = "type";

    String SLEEP_TIMER_SOURCE = "source";
    int SLEEP_TIMER_SOURCE_SETTINGS = 0;
    int SLEEP_TIMER_SOURCE_PLAY = 1;

    String SLEEP_TIMER_SWITCH = "switch";
    String SLEEP_TIMER_SWITCH_ON = "1";
    String SLEEP_TIMER_SWITCH_OFF = "0";

}
