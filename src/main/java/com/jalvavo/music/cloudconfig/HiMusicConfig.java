/*
 * Holds the HiMusic section of the remote config, with field names matching its JSON keys, and
 * saveToLocal, which writes every field into MusicPre preferences. The earlier private fields are
 * reached through getter and setter pairs; the public fields declared later carry @SerializedName
 * and are read directly. toString builds a readable summary of the values.
 */
package com.jalvavo.music.cloudconfig;

import android.content.Context;

import com.jalvavo.music.utils.MusicPre;
import com.google.gson.annotations.SerializedName;

public class HiMusicConfig {
    /**
     * Deprecated, yet isSplashAd, toString and saveToLocal still read it and setSplashAd writes
     * it.
     */
    @Deprecated
    private boolean SplashAd;
    /**
     * Saved by saveToLocal through setLastMusicSCKey.
     */
    private String LastMusicKey;
    private boolean FBDialogShare;
    private String LocalShareURL;
    /**
     * A flag separate from LocalShareEnable, saved through setFacebookShareSwitch10080000 and
     * exposed by its own accessor pair.
     */
    private boolean LocalShareEnable10080000;
    /**
     * Saved as MusicPre's Facebook share switch, with LocalShareURL as the share URL.
     */
    private boolean LocalShareEnable;
    /**
     * Saved as the SoundCloud key; SoundCloudHistoryKey below is saved as the SoundCloud playlist
     * id and SoundCloudHistoryEnable as its enable flag.
     */
    private String SoundCloudKey;
    private int DialyCap;
    private String LockScreenURL;
    private boolean SoundCloud;
    /**
     * Saved as MusicPre's notification interval, apart from NotificationPeriodTime, which is saved
     * as the notification period time.
     */
    private int NotifyTime;
    private boolean SoundCloudHistoryEnable;
    private String SoundCloudHistoryKey;
    private boolean StoreOnline;
    /**
     * The _F and _W share URLs go to the Facebook and WhatsApp share-app setters in saveToLocal.
     */
    private String ShareAppUrl_AND_F;
    private String ShareAppUrl_AND_W;
    /**
     * The annotation repeats the field name, so it only matters if the field is renamed: the JSON
     * key stays ShareContentUrl_AND.
     */
    @SerializedName("ShareContentUrl_AND")
    private String ShareContentUrl_AND;

    /**
     * Public fields from here on have no accessors; saveToLocal reads them directly, and each
     * annotation keeps the JSON key equal to the current name.
     */
    @SerializedName("BadgeInvitePoints")
    public int BadgeInvitePoints;
    @SerializedName("BadgeFriendsCount")
    public int BadgeFriendsCount;
    /**
     * A long, unlike the int counters around it.
     */
    @SerializedName("BadgeInvitePointsGap")
    public long BadgeInvitePointsGap;
    /**
     * Both ad-order values are kept as raw strings and passed to MusicPre unparsed.
     */
    @SerializedName("GoldAdOrder")
    public String GoldAdOrder;
    @SerializedName("PlayAdOrder")
    public String PlayAdOrder;
    /**
     * Saved through MusicPre.setOnDollarPoints.
     */
    @SerializedName("OneDollarPoints")
    public int OneDollarPoints;
    @SerializedName("AddPointShowCount")
    public int AddPointShowCount;
    @SerializedName("NotificationPeriodTime")
    public int NotificationPeriodTime;
    /**
     * Saved through setPointFriendsCount, not a setter with its own name.
     */
    @SerializedName("PointDialogFriendsCount")
    public int PointDialogFriendsCount;

    public String getLockScreenURL() {
        return LockScreenURL;
    }

    public void setLockScreenURL(String lockScreenURL) {
        LockScreenURL = lockScreenURL;
    }

    public boolean isSoundCloud() {
        return SoundCloud;
    }

    public void setSoundCloud(boolean soundCloud) {
        SoundCloud = soundCloud;
    }

    public String getSoundCloudKey() {
        return SoundCloudKey;
    }

    public String getSoundCloudHistoryKey() {
        return SoundCloudHistoryKey;
    }

    public void setSoundCloudHistoryKey(String soundCloudHistoryKey) {
        SoundCloudHistoryKey = soundCloudHistoryKey;
    }

    public boolean isSoundCloudHistoryEnable() {
        return SoundCloudHistoryEnable;
    }

    public void setSoundCloudHistoryEnable(boolean soundCloudHistoryEnable) {
        SoundCloudHistoryEnable = soundCloudHistoryEnable;
    }

    public void setSoundCloudKey(String soundCloudKey) {
        SoundCloudKey = soundCloudKey;
    }

    public int getDialyCap() {
        return DialyCap;
    }

    public void setDialyCap(int dialyCap) {
        DialyCap = dialyCap;
    }

    public int getNotifyTime() {
        return NotifyTime;
    }

    public void setNotifyTime(int notifyTime) {
        NotifyTime = notifyTime;
    }

    public boolean isLocalShareEnable() {
        return LocalShareEnable;
    }

    public void setLocalShareEnable(boolean localShareEnable) {
        LocalShareEnable = localShareEnable;
    }

    public boolean isLocalShareEnable10080000() {
        return LocalShareEnable10080000;
    }

    public void setLocalShareEnable10080000(boolean localShareEnable10080000) {
        LocalShareEnable10080000 = localShareEnable10080000;
    }

    public String getLocalShareURL() {
        return LocalShareURL;
    }

    public void setLocalShareURL(String localShareURL) {
        LocalShareURL = localShareURL;
    }

    /**
     * Copies every field into the shared MusicPre store, one setter call each. A key absent from
     * the parsed JSON leaves its field at the Java default, so null, false or 0 is passed on for
     * it. Call only after the config has been parsed.
     */
    public void saveToLocal(Context context) {

        MusicPre musicPre = MusicPre.getIns(context);

        musicPre.setLockScreenUrl(getLockScreenURL());
        musicPre.setSoundCloudEnable(isSoundCloud());
        musicPre.setSoundCloudKey(getSoundCloudKey());
        musicPre.setSoundCloudPlaylistEnable(isSoundCloudHistoryEnable());
        musicPre.setSoundCloudPlaylistId(getSoundCloudHistoryKey());
        musicPre.setDailyCap(getDialyCap());
        musicPre.setNotificationInterval(getNotifyTime());
        musicPre.setLastMusicSCKey(getLastMusicKey());
        musicPre.setFBDialogShare(isFBDialogShare());
        musicPre.setFacebookShareSwitch(isLocalShareEnable());
        musicPre.setFacebookShareSwitch10080000(isLocalShareEnable10080000());
        musicPre.setFacebookShareUrl(getLocalShareURL());
        musicPre.setStoreOnline(isStoreOnline());
        musicPre.setShareAppFacebookUrl(getShareAppUrl_AND_F());
        musicPre.setShareAppWhatsAppUrl(getShareAppUrl_AND_W());
        musicPre.setShareContentUrl(getShareContentUrl_AND());
        musicPre.setSplashAd(isSplashAd());
        musicPre.setBadgeInvitePoints(BadgeInvitePoints);
        musicPre.setBadgeFriendsCount(BadgeFriendsCount);
        musicPre.setBadgeInvitePointsGap(BadgeInvitePointsGap);
        musicPre.setPointFriendsCount(PointDialogFriendsCount);
        musicPre.setPlayAdOrder(PlayAdOrder);
        musicPre.setGoldAdOrder(GoldAdOrder);
        musicPre.setOnDollarPoints(OneDollarPoints);
        musicPre.setAddPointShowCount(AddPointShowCount);
        musicPre.setNotificationPeriodTime(NotificationPeriodTime);

    }

    public String getLastMusicKey() {
        return LastMusicKey;
    }

    public void setLastMusicKey(String lastMusicKey) {
        LastMusicKey = lastMusicKey;
    }

    public boolean isFBDialogShare() {
        return FBDialogShare;
    }

    public void setFBDialogShare(boolean FBDialogShare) {
        this.FBDialogShare = FBDialogShare;
    }

    public boolean isStoreOnline() {
        return StoreOnline;
    }

    public void setStoreOnline(boolean storeOnline) {
        StoreOnline = storeOnline;
    }

    public String getShareAppUrl_AND_F() {
        return ShareAppUrl_AND_F;
    }

    public void setShareAppUrl_AND_F(String shareAppUrl_AND_F) {
        ShareAppUrl_AND_F = shareAppUrl_AND_F;
    }

    public String getShareAppUrl_AND_W() {
        return ShareAppUrl_AND_W;
    }

    public void setShareAppUrl_AND_W(String shareAppUrl_AND_W) {
        ShareAppUrl_AND_W = shareAppUrl_AND_W;
    }

    public String getShareContentUrl_AND() {
        return ShareContentUrl_AND;
    }

    public void setShareContentUrl_AND(String shareContentUrl_AND) {
        ShareContentUrl_AND = shareContentUrl_AND;
    }

    public boolean isSplashAd() {
        return SplashAd;
    }

    public void setSplashAd(boolean splashAd) {
        SplashAd = splashAd;
    }

    /**
     * NotificationPeriodTime is not part of this string, though saveToLocal stores it.
     */
    @Override
    public String toString() {
        return "HiMusicConfig{" +
                "LockScreenURL='" + LockScreenURL + '\'' +
                ", SoundCloud=" + SoundCloud +
                ", SoundCloudHistoryKey='" + SoundCloudHistoryKey + '\'' +
                ", SoundCloudHistoryEnable=" + SoundCloudHistoryEnable +
                ", SoundCloudKey='" + SoundCloudKey + '\'' +
                ", DialyCap=" + DialyCap +
                ", NotifyTime=" + NotifyTime +
                ", LastMusicKey='" + LastMusicKey + '\'' +
                ", FBDialogShare=" + FBDialogShare +
                ", LocalShareEnable=" + LocalShareEnable +
                ", LocalShareEnable10080000=" + LocalShareEnable10080000 +
                ", LocalShareURL='" + LocalShareURL + '\'' +
                ", StoreOnline=" + StoreOnline +
                ", ShareAppUrl_AND_F='" + ShareAppUrl_AND_F + '\'' +
                ", ShareAppUrl_AND_W='" + ShareAppUrl_AND_W + '\'' +
                ", ShareContentUrl_AND='" + ShareContentUrl_AND + '\'' +
                ", SplashAd=" + SplashAd +
                ", BadgeInvitePoints=" + BadgeInvitePoints +
                ", BadgeFriendsCount=" + BadgeFriendsCount +
                ", BadgeInvitePointsGap=" + BadgeInvitePointsGap +
                ", PointDialogFriendsCount=" + PointDialogFriendsCount +
                ", PlayAdOrder='" + PlayAdOrder + '\'' +
                ", GoldAdOrder='" + GoldAdOrder + '\'' +
                ", OneDollarPoints=" + OneDollarPoints +
                ", AddPointShowCount=" + AddPointShowCount +
                '}';
    }
}
