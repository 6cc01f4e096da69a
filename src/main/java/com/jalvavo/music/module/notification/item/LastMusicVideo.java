/*
 * Priority notification that, while a user is signed in, fetches a playlist by the stored key
 * through the SoundCloud Retrofit API and shows one of its tracks. A JSON cache file keeps the
 * last playlist with per-track used flags. When the online first track differs from the cached
 * one, the cache is replaced and that track is shown. Otherwise the next unused cached track is
 * shown and marked, giving null once all are used. The chosen track stays in mData for the
 * analytics names, the HomeActivity click intent and parceling. getNotification makes a blocking
 * network call.
 */
package com.jalvavo.music.module.notification.item;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.analytics.notification.NotificationClick;
import com.jalvavo.music.analytics.notification.NotificationShow;
import com.jalvavo.music.models.beans.LastSCMusicCache;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.soundcloud.SoundConfigRequest;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.library.libraryBean.SoundCloudPlaylistBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.FileUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

/**
 * save last music data, click this notification will open {@link HomeActivity}
 */
public class LastMusicVideo extends PriorityNotification {
    /**
     * Key group passed to the parent by the no-argument constructor.
     */
    public static final String KEY_LOCAL = "LastMusicVideo";

    /**
     * Extra key under which HomeActivity receives the chosen track.
     */
    public static final String INTENT_KEY_DATA = "last_music_data";
    public static final int KEY_ID = 1005;
    /**
     * Name of the JSON file holding the playlist and its used flags.
     */
    public static final String CACHE_FILE_NAME = "last_music_sc";
    public static final int DEFAULT_PRIORITY = 71;

    /**
     * Last track chosen for display; it stays null until a notification is built, unless it is
     * restored from a Parcel.
     */
    private SoundCloudMusic mData;

    public LastMusicVideo(int id, int defaultPriority, @NotNull String keyGroup) {
        super(id, defaultPriority, keyGroup);
    }

    /**
     * Read order must mirror writeToParcel: parent fields first, then mData.
     */
    public LastMusicVideo(@NotNull Parcel in) {
        super(in);
        mData = in.readParcelable(SoundCloudMusic.class.getClassLoader());
    }

    public LastMusicVideo() {
        super(KEY_ID, DEFAULT_PRIORITY, KEY_LOCAL);
    }

    @Nullable
    @Override
    public Notification getNotification(@NotNull Context context) {
        // Null when no user is signed in or no track with a title could be chosen.
        return shouldObtainNotification() ? getSoundCloudNotification(context) : null;
    }

    private boolean shouldObtainNotification() {
        return UserManager.getInstance().getUserBen() != null;
    }

    /**
     *
     * request Sound cloud music info By sound cloud retrofit {@link RetrofitManager#getSoundCloudRetrofit()}
     * and have cross-screening for a cache {@link #getMusicInfoCache()}
     *
     * @param context application
     * @return a notification
     */
    private Notification getSoundCloudNotification(@NotNull Context context) {
        SoundCloudMusic data = getShowMusics(context);
        if (data != null) {
            mData = data;
            String message = data.getTitle();
            // mData is already updated here, even when an empty title means no notification is
            // built.
            if (!TextUtils.isEmpty(message)) {
                return buildSelfNotification(context.getString(R.string.notify_latest_play_title_SC), message,
                        data.getArtwork_url()).build();
            }
        }

        return null;
    }

    private SoundCloudMusic getShowMusics(@NotNull Context context) {
        SoundConfigRequest request = RetrofitManager.getSoundCloudRetrofit().create(SoundConfigRequest.class);
        Call<SoundCloudPlaylistBean> call = request.getPlaylistConfig(
                MusicPre.getIns(context).getLastMusicSCKey());

        SoundCloudMusic updateMusic;
        try {
            // body() is null for an unsuccessful response, and getUpdateMusic treats null as
            // empty.
            SoundCloudPlaylistBean result = call.execute().body();
            updateMusic = getUpdateMusic(result);
        } catch (IOException e) {
            e.printStackTrace();
            updateMusic = null;
        }
        return updateMusic;
    }

    private SoundCloudMusic getUpdateMusic(SoundCloudPlaylistBean current) {
        // With no tracks online, null is returned and the cache is left untouched.
        if (checkEmpty(current)) {
            CommonLog.d("PriorityNotification", "线上没数据");
            return null;
        }

        LastSCMusicCache cache = getMusicInfoCache();
        LastSCMusicCache temp = parseCacheInfo(current);
        // For example, if the cache starts with track A and the fetch starts with B, the cache is
        // replaced with the fetched list and B is shown. If both start with A, the fetched list is
        // discarded and the old cache is used.
        if (cache == null || cache.getTracks() == null || cache.getTracks().isEmpty() ||
                !cache.getTracks().get(0).equals(temp.getTracks().get(0))) {
            CommonLog.d("PriorityNotification", "有数据更新");
            SoundCloudMusic data = temp.getTracks().get(0);
            // Marking index 0 makes the next call with the same playlist start its scan at index
            // 1.
            temp.setTrackUsed(0, true);
            saveMusicInfo(temp);
            return data;
        } else {
            return popCacheFreshMusic(cache);
        }
    }

    /**
     * find a valid music info from cache data,if this cache data must update, you should clear it.
     *
     * @param cache cache data
     * @return a music info
     */
    @Nullable
    private SoundCloudMusic popCacheFreshMusic(@NonNull LastSCMusicCache cache) {
        if (cache.getTracks() != null && !cache.getTracks().isEmpty()) {
            // Returns the first unused track in list order. For example, flags used, used, unused
            // give index 2.
            for (int i = 0; i < cache.getTracks().size(); i++) {
                if (!cache.isTrackUsed(i)) {
                    CommonLog.d("PriorityNotification", "从缓存拿数据，拿第条数据： " + i);
                    cache.setTrackUsed(i, true);
                    // Saved before returning so the used flag persists for later calls.
                    saveMusicInfo(cache);
                    return cache.getTracks().get(i);
                }
            }

            CommonLog.d("PriorityNotification", "从缓存拿数据，缓存数据都使用过了 ");
            // Every cached track has been shown, so nothing is returned until the online first
            // track changes.
            return null;
        }

        return null;
    }

    /**
     * LastSCMusicCache 与 SoundCloudPlaylistBean 数据结构一样
     * 只是多了使用判断标志
     */
    private LastSCMusicCache parseCacheInfo(@NonNull SoundCloudPlaylistBean data) {
        List<SoundCloudMusic> list = data.getTracks();
        LastSCMusicCache temp = new LastSCMusicCache();
        // Only the track list is copied, so every used flag starts out unset.
        if (list != null) {
            temp.setTracks(list);
        }
        return temp;
    }

    private boolean checkEmpty(SoundCloudPlaylistBean data) {
        return data == null || data.getTracks() == null || data.getTracks().isEmpty();
    }

    private LastSCMusicCache getMusicInfoCache() {
        try {
            String data = FileUtil.readToJson(getContext(), CACHE_FILE_NAME);
            if (!TextUtils.isEmpty(data)) {
                return new Gson().fromJson(data, LastSCMusicCache.class);
            }
        } catch (Exception e) {
            CommonLog.e(e.getMessage());
        }
        return null;
    }

    private void saveMusicInfo(LastSCMusicCache data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        // Overwrites the whole cache file with the current flags.
        FileUtil.writeToJson(getContext(), json, CACHE_FILE_NAME);
    }



    @Override
    @NotNull
    public NotificationShow getShowEvent() {
        NotificationShow show = super.getShowEvent();
        if (mData != null) {
            show.addName(mData.getTitle());
        }
        return show;
    }

    @Override
    @NotNull
    protected NotificationClick getClickEvent() {
        // Reads mData directly, so it relies on a track having been chosen first.
        return super.getClickEvent().addName(mData.getTitle());
    }

    @NotNull
    @Override
    protected Intent getContentIntent() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra(INTENT_KEY_DATA, mData);
        return intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields, in the order the Parcel constructor reads them.
        dest.writeParcelable(mData, flags);
    }

    public static final Parcelable.Creator<LastMusicVideo> CREATOR = new Parcelable.Creator<LastMusicVideo>() {
        @Override
        public LastMusicVideo createFromParcel(Parcel source) {
            return new LastMusicVideo(source);
        }

        @Override
        public LastMusicVideo[] newArray(int size) {
            return new LastMusicVideo[size];
        }
    };
}
