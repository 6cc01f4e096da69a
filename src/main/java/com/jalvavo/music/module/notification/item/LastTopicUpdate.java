/*
 * Builds a "latest music" notification that is shown only when the first song of the "Latest
 * Music" topic has changed since the last check. getNotification calls getUpdate. getUpdate reads
 * the song ID saved under "Latest Music", then calls requestLastMusic. requestLastMusic finds the
 * topic's list ID in the home channels, fetches that playlist on the calling thread and saves the
 * first song's ID for the next comparison. A missing topic, a failed request or an unchanged ID
 * all produce no notification.
 */
package com.jalvavo.music.module.notification.item;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.SplashActivity;
import com.jalvavo.music.net.RequestManager;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.PlayListMusicRequest;
import com.jalvavo.music.utils.Utils;

import java.io.IOException;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudChannel;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.CloudMusicObtain;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.FileUtil;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

/**
 * 最新歌单更新通知
 */
public class LastTopicUpdate extends PriorityNotification {
    
    private static final String TAG = LastTopicUpdate.class.getSimpleName();

    /**
     * Name that the no-argument constructor passes to the base class together with KEY_ID and
     * DEFAULT_PRIORITY.
     */
    public static final String KEY_LOCAL = "LastTopicUpdate";

    public static final int DEFAULT_PRIORITY = 62;
    public static final int KEY_ID = 1003;
    
    public LastTopicUpdate(int id, int defaultPriority, @NotNull String name) {
        super(id, defaultPriority, name);
    }
    
    /**
     * Constructor with the fixed ID, priority and name of this notification type.
     */
    public LastTopicUpdate() {
        super(KEY_ID, DEFAULT_PRIORITY, KEY_LOCAL);
    }

    /**
     * Restores an instance from a Parcel; CREATOR uses this constructor.
     */
    public LastTopicUpdate(@NotNull Parcel parcel) {
        super(parcel);
    }
    
    @Override
    protected @NotNull Intent getContentIntent() {
        // Tapping the notification opens SplashActivity, using the context held by the base class.
        return new Intent(getContext(), SplashActivity.class);
    }
    
    @Override
    public @Nullable Notification getNotification(@NotNull Context context) {
        Notification notification = null;
        // A null result means there is nothing new, so the method returns null and no notification
        // is built.
        CloudMedia cloudMedia = getUpdate();
        if (cloudMedia != null) {
            CommonLog.d(TAG, "LatestMusic  信息更新成功");

            //最新歌单更新通知
            String title = context.getString(R.string.notify_latest_update_title);
            String subTitle = context.getString(R.string.notify_latest_update_desc);
            // The first song's thumbnail URL is passed along with the localized title and
            // description.
            notification = buildSelfNotification(title,
                    subTitle,
                    cloudMedia.Thumbnails.getUrl()).build();
        }

        return notification;
    }

    private CloudMedia getUpdate() {
        // The saved ID must be read before requestLastMusic runs, because that call overwrites it;
        // reading afterwards would always match and suppress the notification.
        String latestMusicId = FileUtil.readToJson(getContext(), "Latest Music");
        CloudMedia cloudMedia = requestLastMusic();
        // Both cases end in null. For example, if "abc" is saved and the fetched first song is
        // also "abc", a warning is logged and null is returned.
        if (cloudMedia == null || cloudMedia.YoutubeVideoID.equals(latestMusicId)) {
            if (cloudMedia != null) {
                CommonLog.w(TAG, "LatestMusic  信息未更新");
            }
            cloudMedia = null;
        }
        return cloudMedia;
    }
    
    /**
     * 从缓存和查询接口中获取Latest Music歌单中的第一首歌，并保存其 ID
     */
    private CloudMedia requestLastMusic() {
        String id = null;
        CloudMedia media = null;
        // Uses the cached default channels first and falls back to requesting home data only when
        // the cache is null or empty.
        List<CloudChannel> channels = Utils.VideoDefaultData(getContext());

        if (channels == null || channels.isEmpty()) {
            channels = RequestManager.requestHomeData(getContext());
        }

        if (channels != null && !channels.isEmpty()) {
            id = Utils.getTopicListId(channels ,"Latest Music");
        }

        // With no topic ID found, the method skips the network call and goes straight to the
        // failure log.
        if (!TextUtils.isEmpty(id)) {
            Response<ResponseBody> response = null;
            try {
                // execute() runs the request synchronously, so this method blocks until the
                // playlist response arrives.
                response = RetrofitManager.getVideoRetrofit().create(PlayListMusicRequest.class)
                        .getPlayList(id, new CloudMusicObtain.CloudMusicTag(getContext()), "null", 1)
                        .execute();

                if (response.isSuccessful() && response.body() != null) {
                    String resStr = response.body().string();

                    if (!TextUtils.isEmpty(resStr)) {
                        List<CloudMedia> medias = Utils.parseCloudMedia(resStr);
                        if (medias != null && !medias.isEmpty()) {
                            // Saves the new first ID through the application context; getUpdate
                            // compares against it on the next check.
                            FileUtil.writeToJson(GlobleKt.getApplication(), medias.get(0).YoutubeVideoID, "Latest Music");
                            media = medias.get(0);
                            return media;
                        }
                    }
                }
            } catch (IOException e) {
                // Only an IOException is caught here; it falls through to the warning and a null
                // return.
                e.printStackTrace();
            }
        }

        CommonLog.w(TAG, "request latest music failed");

        return null;
    }


    /**
     * Lets Android rebuild this notification item from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<LastTopicUpdate> CREATOR = new Parcelable.Creator<LastTopicUpdate>() {
        @Override
        public LastTopicUpdate createFromParcel(Parcel source) {
            return new LastTopicUpdate(source);
        }
        
        @Override
        public LastTopicUpdate[] newArray(int size) {
            return new LastTopicUpdate[size];
        }
    };
}
