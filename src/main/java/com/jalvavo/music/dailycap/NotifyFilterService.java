/*
 * Runs one polling step each time it is started. On Android 8 and later it goes foreground first.
 * Then it either sends the hot-music notification and schedules the next one, or hands off to
 * DailyCapFiter.sendNotify, which may show a daily notification and arms the next alarm.
 */
package com.jalvavo.music.dailycap;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.module.notification.item.HotMusicNotification;
import com.jalvavo.music.utils.MusicPre;

import music.commonlibrary.utils.CommonLog;

public class NotifyFilterService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it only works through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CommonLog.e("PriorityNotification",  "onStartCommand 轮询开始");
        if (Build.VERSION.SDK_INT>=26) {
            // Required within a few seconds of startForegroundService on API 26+, otherwise the
            // system stops the app. The notification needs a channel: the player service's.
            startForeground(1 ,new Notification.Builder(this, "hi_channel_01").setSmallIcon(R.drawable.notify_logo).build()) ;
        }

        // A null intent skips the poll entirely, so this start arms no next alarm.
        if(intent!=null)
        {
            // The hot-music path needs the MUSIC_HOT extra to equal music_hot and the stored
            // notification setting to be on; anything else takes the daily path.
            if (!TextUtils.isEmpty(intent.getStringExtra("MUSIC_HOT")) && intent.getStringExtra("MUSIC_HOT").equals("music_hot") && MusicPre.getIns(MusicApplication.context).getNotificationUsed()) {
                HotMusicNotification.getInstance().sentHotMusicNotification();
                HotMusicNotification.getInstance().startHotMusicNotification(HotMusicNotification.getInstance().PERIODTIME);
            } else {
                DailyCapFiter.sendNotify(this);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
