/*
 * Posts a notification about new local songs when the shared "music update" setting is true, and
 * clears that setting in the same call. As a result, each time the flag is set it yields at most
 * one notification, and later calls return null until something sets it again. Tapping the
 * notification uses the HomeActivity intent for the last-added playlist.
 */
package com.jalvavo.music.module.notification.item;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.HomeActivity;

import music.commonlibrary.accessor.CommonSettingValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 本地歌曲更新通知
 */
public class LocalMusicUpdate extends PriorityNotification {
    
    public static final String KEY_LOCAL = "LocalMusicUpdate";
    public static final int DEFAULT_PRIORITY = 71;
    public static final int KEY_ID = 1002;
    
    /**
     * Parcel constructor used by CREATOR to restore an instance.
     */
    protected LocalMusicUpdate(Parcel in) {
        super(in);
    }

    public LocalMusicUpdate() {
        super(KEY_ID,DEFAULT_PRIORITY, KEY_LOCAL);
    }
    
    public LocalMusicUpdate(int id, int defaultPriority, @NotNull String name) {
        super(id, defaultPriority, name);
    }
    
    @Override
    protected @NotNull Intent getContentIntent() {
        // The intent is built from MusicApplication.context, not from the context held by the base
        // class.
        return HomeActivity.Companion.gotoLastAddPlaylist(MusicApplication.context);
    }
    
    @Override
    @Nullable
    public Notification getNotification(@NotNull Context context) {
        Notification notification = null;
        boolean isLocalUpdate = CommonSettingValue.getIns(context).isMusicUpdate();
        if (isLocalUpdate) {
            // The flag is cleared before the notification is built, so a second call right
            // afterwards returns null.
            CommonSettingValue.getIns(context).setMusicUpdate(false);
            //本地歌曲更新通知
            String string = context.getString(R.string.notify_local_update_title);
            String format = context.getString(R.string.notify_local_update_desc);
            notification = buildSelfNotification(string,
                    format)
                    .build();
        }
        return notification;
    }
    
    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LocalMusicUpdate> CREATOR = new Parcelable.Creator<LocalMusicUpdate>() {
        @Override
        public LocalMusicUpdate createFromParcel(Parcel source) {
            return new LocalMusicUpdate(source);
        }
        
        @Override
        public LocalMusicUpdate[] newArray(int size) {
            return new LocalMusicUpdate[size];
        }
    };
}
