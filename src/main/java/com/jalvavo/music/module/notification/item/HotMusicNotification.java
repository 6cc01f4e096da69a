/*
 * Lazy singleton that schedules and posts an ongoing notification showing a random track from the
 * "Hot" playlist. init runs only if the user's preference allows it. It builds an alarm
 * PendingIntent for NotifyFilterService, then on a background thread loads the cached track list
 * from a JSON file, sets an immediate alarm and refreshes the list over the network.
 * sentHotMusicNotification picks a random cached track and posts it with a custom RemoteViews
 * layout on a worker thread. The list, topicListId and firstSendSuccess fields are shared between
 * these threads and the click intent.
 */
package com.jalvavo.music.module.notification.item;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.dailycap.AlarmHelper;
import com.jalvavo.music.dailycap.NotifyFilterService;
import com.jalvavo.music.net.RequestManager;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.PlayListMusicRequest;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import music.commonlibrary.cloudDataSource.CloudChannel;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.CloudMusicObtain;
import music.commonlibrary.utils.FileUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HotMusicNotification {

    public static final long ONE_HOUR = 60 * 60 * 1000L;

    private PendingIntent mStartServiceIntent = null;

    /**
     * Request code of the alarm PendingIntent built in init.
     */
    public static final int REQUEST_CODE = 1024159;
    private AlarmManager mManager;
    /**
     * Fixed notification id, so each post replaces the previous one and cancelHotMusicNotification
     * removes it.
     */
    public static final int HOT_MUSIC_NOTIFICATION = 9002;
    private List<CloudMedia> list;
    public static final String TYPE = "MUSIC_HOT";
    private String topicListId;
    /**
     * Period in milliseconds, set by init from the stored hour count; it stays at one hour by
     * default.
     */
    public long PERIODTIME = ONE_HOUR;

    /**
     * Created on first call; the private constructor forces access through this method.
     */
    public static HotMusicNotification getInstance() {
        if (sInstance == null) {
            sInstance = new HotMusicNotification();
        }
        return sInstance;
    }

    private HotMusicNotification() {
    }

    private static HotMusicNotification sInstance;

    public void init() {
        // When the preference is off, mManager and mStartServiceIntent stay null, so the start and
        // cancel alarm calls skip the AlarmManager.
        if (MusicPre.getIns(MusicApplication.context).getNotificationUsed()) {
            if (MusicPre.getIns(MusicApplication.context).getNotificationPeriodTime() == 0) {
                PERIODTIME = ONE_HOUR;
            } else {
                // The stored value counts hours, so 3 becomes 10,800,000 ms.
                PERIODTIME = MusicPre.getIns(MusicApplication.context).getNotificationPeriodTime() * ONE_HOUR;
            }
            Intent intent = new Intent(MusicApplication.context, NotifyFilterService.class);
            intent.putExtra(TYPE, "music_hot");
            mStartServiceIntent = AlarmHelper.serviceIntent(MusicApplication.context, REQUEST_CODE, intent);
            mManager = (AlarmManager) MusicApplication.context.getSystemService(Context.ALARM_SERVICE);

            // Runs on a new thread because it reads a file and updateHotMusic makes a blocking
            // network call.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    String str = FileUtil.readToJson(MusicApplication.context, "Hot");
                    if (!TextUtils.isEmpty(str)) {
                        // The cached list lets a notification be posted before the network refresh
                        // finishes.
                        list = Utils.parseCloudMedia(str);
                    }
                    // A delay of 0 makes the alarm due immediately.
                    startHotMusicNotification(0);
                    updateHotMusic();
                }
            }.start();

        }

    }

    /**
     * Becomes true once a notification has been posted; updateHotMusic posts right after a refresh
     * only while it is false.
     */
    private boolean firstSendSuccess;

    /**
     * Does nothing when no list is loaded; synchronized covers only the check and the thread
     * start.
     */
    public synchronized void sentHotMusicNotification() {
        if (list != null && list.size() > 0) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Random index in the range 0 to size - 1.
                    CloudMedia media = list.get(new Random().nextInt(list.size()));
                    NotificationManager manager = (NotificationManager) MusicApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // On Android O and later the channel is created before every build.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        manager.notify(HOT_MUSIC_NOTIFICATION, getNotification26(getRemoteViews(media)).build());
                    } else {
                        manager.notify(HOT_MUSIC_NOTIFICATION, getNotification(getRemoteViews(media)).build());

                    }
                    firstSendSuccess = true;
                }
            }.start();

        }
    }

    public void cancelHotMusicNotification() {
        if (mManager != null && mStartServiceIntent != null) {
            mManager.cancel(mStartServiceIntent);
        }
        NotificationManager manager = (NotificationManager) MusicApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(HOT_MUSIC_NOTIFICATION);

    }


    public void startHotMusicNotification(long time) {

        if (mManager != null && mStartServiceIntent != null) {
            // ELAPSED_REALTIME counts from boot and does not wake the device. For example, time
            // ONE_HOUR makes the alarm due an hour from now and delivers it when the device is
            // awake.
            long triggerTime = SystemClock.elapsedRealtime() + time;
            mManager.set(AlarmManager.ELAPSED_REALTIME, triggerTime, mStartServiceIntent);
        }
    }

    /**
     * Looks up the "Hot" playlist id from bundled default data, falling back to a network request;
     * it returns quietly if both are empty.
     */
    private void updateHotMusic() {
        List<CloudChannel> homeData = Utils.VideoDefaultData(MusicApplication.context);
        if (homeData == null || homeData.isEmpty()) {
            homeData = RequestManager.requestHomeData(MusicApplication.context);
        }
        if (homeData == null || homeData.isEmpty()) {
            return;
        }

        topicListId = Utils.getTopicListId(homeData, "Hot");

        if (!TextUtils.isEmpty(topicListId)) {
            try {
                Call<ResponseBody> call = RetrofitManager.getVideoRetrofit().create(PlayListMusicRequest.class).getPlayList(topicListId, new CloudMusicObtain.CloudMusicTag(MusicApplication.context), "null", 10);
                // Synchronous call, made on the thread that init started.
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful() && response.body() != null) {
                    String responseStr = response.body().string();

                    if (!TextUtils.isEmpty(responseStr)) {
                        list = Utils.parseCloudMedia(responseStr);
                        // The raw response is saved under "Hot" so the next init can read it as
                        // the cached list.
                        FileUtil.writeToJson(MusicApplication.context, responseStr, "Hot");
                        // Posts now only if the cached list did not already produce a
                        // notification.
                        if (!firstSendSuccess)
                            sentHotMusicNotification();
                    }

                }
            } catch (IOException e) {
                // On an I/O error the list keeps whatever the cache provided.
                e.printStackTrace();
            }


        }
    }

    /**
     * Builder for systems before O, where NotificationCompat ignores the channel id. The
     * notification is ongoing and not auto-cancelled, so neither a swipe nor a tap removes it.
     */
    private NotificationCompat.Builder getNotification(RemoteViews remoteViews) {
        return new NotificationCompat.Builder(MusicApplication.context, "hi_channel_01")
                .setAutoCancel(false)
                .setContent(remoteViews)
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon_music_logo)
                .setPriority(NotificationCompat.PRIORITY_MAX);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification.Builder getNotification26(RemoteViews remoteViews) {
        NotificationManager mNotificationManager =
                (NotificationManager) MusicApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);

        String id = "hi_channel_01";
        CharSequence name = "Music PlusPlayer Service";// The user-visible name of the channel.
        String description = "If you prefer listening to music in the background," +
                "Please keep this notification,and we can continue to serve you";// The user-visible description of the channel.

        int importance = NotificationManager.IMPORTANCE_DEFAULT;


        // Registering a channel whose id already exists keeps the user's settings for it, so
        // re-creating it on each post is allowed.
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        mChannel.setDescription(description);
        mChannel.enableLights(false);
        mChannel.setLightColor(Color.RED);

        mChannel.enableVibration(false);
        mNotificationManager.createNotificationChannel(mChannel);


        return new Notification.Builder(MusicApplication.context, "hi_channel_01").setAutoCancel(false)
                .setContent(remoteViews)
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon_music_logo);

    }

    /**
     * Glide's get() blocks until the bitmap is ready, so this must run off the main thread. If
     * loading is interrupted or fails, the notification is posted without an image.
     */
    private RemoteViews getRemoteViews(CloudMedia media) {
        RemoteViews remoteViews = new RemoteViews(MusicApplication.context.getPackageName(), R.layout.hot_music_layout_image_notification);
        remoteViews.setTextViewText(R.id.title, media.Title);
        Bitmap mThumb = null;
        try {
            mThumb = Glide.with(MusicApplication.context)
                    .load(media.Thumbnails.getUrl())
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(GlobleKt.getDimension(R.dimen.custom_notification_image_width), GlobleKt.getDimension(R.dimen.custom_notification_height)).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        if (mThumb != null) {
            remoteViews.setImageViewBitmap(R.id.icon, mThumb);
        }

        Intent intent = new Intent(MusicApplication.context, HomeActivity.class);
        intent.putExtra("notification", "hot_music");
        intent.putExtra("media", media);
        intent.putExtra("listid", topicListId);
        // Fixed request code 102 with FLAG_UPDATE_CURRENT: each post overwrites the extras of the
        // same PendingIntent, so a tap opens the latest media.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                MusicApplication.context, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.root_layout, pendingIntent);
        return remoteViews;
    }


}
