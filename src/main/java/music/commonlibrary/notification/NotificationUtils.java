/*
 * Builds and posts the ongoing playback notification for a DbMusic track, choosing its large icon
 * from one of two sources. sentOngoing is the entry point: tracks that are online and have a
 * soundCloudImage URL load that image with Glide on the main thread, and all others decode the
 * cover art embedded in the audio file at path. Both paths end in buildNotification, which always
 * posts under id 0. cancelOngoing removes that same id 0. The remaining helpers are standalone:
 * SDK-level checks, converting drawables to bitmaps, and wrapping values in NotificationEntry and
 * NotificationBean.
 */
package music.commonlibrary.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import music.commonlibrary.R;
import music.commonlibrary.datasource.bean.DbMusic;

public class NotificationUtils {

    private static Resources getReource(Context context){
        return context.getResources();
    }

    /**
     * 请在使用之前判断android版本
     * Whether the system version above 5.0
     *
     * @return bool
     */
    public static boolean isLollipop() {
        // API 21 is Lollipop; buildNotification uses this to decide whether to add lock-screen
        // visibility and MediaStyle.
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * 请在使用之前判断android版本
     * Whether the system version above 4.3
     *
     * @return bool
     */
    public static boolean isJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * 请在使用之前判断android版本
     * Whether the system version above 4.1
     *
     * @return bool
     */
    public static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * 请在使用之前判断android版本
     * Whether the system version above 4.2
     *
     * @return bool
     */
    public static boolean isJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
     * Resources.getDrawable(int) without a theme is the pre-API-21 overload; the resulting
     * drawable is rasterised by drawableToBitmap.
     */
    public static Bitmap resourceToBitmap(Context context, int resourceId) {
        return drawableToBitmap(getReource(context).getDrawable(resourceId));
    }

    public static Bitmap drawableToBitmap(Drawable d) {
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Translucent drawables need an alpha channel, so they get ARGB_8888 at 4 bytes per pixel;
        // opaque ones use RGB_565 at 2 bytes. For a 48x48 opaque icon that is 4608 bytes instead
        // of 9216.
        Bitmap.Config config =
                d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // The drawable only paints inside its bounds, so bounds are set to the full bitmap before
        // drawing.
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bitmap;
    }


    public static NotificationEntry buildNotificationEntry(int id, @DrawableRes int smallIcon, @DrawableRes int largeIcon,
                                                           CharSequence tickerText, CharSequence contentTitle, CharSequence contentText) {
        return new NotificationEntry(id, smallIcon, largeIcon, tickerText, contentTitle, contentText);
    }

    public static NotificationBean buildNotificationBean(NotificationEntry notificationEntry, Intent clickIntent,
                                                         Intent deleteIntent) {
        return new NotificationBean(notificationEntry, clickIntent, deleteIntent);
    }



    /**
     * 通知栏 Intent 跳转
     */
    private static PendingIntent retrievePlaybackAction(Context context, final String action) {
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        // Request code 0 and flags 0 are shared by every action. The three PendingIntents stay
        // distinct because their Intent actions differ. setPackage limits delivery to a service in
        // this app's own package.
        return PendingIntent.getService(context, 0, intent, 0);
    }

    public static void sentOngoing(Context context, DbMusic dbMusic, boolean isPlaying, MediaSessionCompat mediaSession) {
        // Online tracks with an image URL take the asynchronous Glide path. Every other track goes
        // straight to the embedded-art path, where a null bitmap is replaced by ic_empty_music
        // inside buildNotification.
        if (dbMusic.isOnline() && !TextUtils.isEmpty(dbMusic.soundCloudImage)) {
            loadSoundCloudImage(context, isPlaying, dbMusic, mediaSession);
        } else {
            Bitmap bitmap = loadNoticeBarBitmap(dbMusic.path);
            buildNotification(context, dbMusic, isPlaying, mediaSession, bitmap);
        }

    }

    /**
     * 取消通知栏通知
     */
    public static void cancelOngoing(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 matches the id used by notify in buildNotification, so this removes the playback
        // notification.
        nm.cancel(0);
    }

    private static Intent getNowPlayingIntent(Context context) {
        final Intent nowPlayingIntent = new Intent("notification_nowplaying_plus");
        return nowPlayingIntent;
    }

    public static void buildNotification(Context context, DbMusic dbMusic, boolean isPlaying, MediaSessionCompat mediaSession, Bitmap icon) {

        if (icon == null) {
            // Falls back to the bundled empty-music art, both when no embedded cover exists and
            // when decoding fails.
            icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_empty_music);
        }

        final String artistName;
        // The subtitle becomes "Artist - Album" when an album name exists; otherwise it is just
        // the artist.
        if (TextUtils.isEmpty(dbMusic.albumName)) {
            artistName = dbMusic.artistName;
        } else {
            artistName = dbMusic.artistName + " - " + dbMusic.albumName;
        }

        final int playButtonResId;
        if (isPlaying) {
            playButtonResId = R.drawable.ic_pause_white_36dp;
        } else {
            playButtonResId = R.drawable.ic_play_white_36dp;
        }

        final Intent nowPlayingIntent = getNowPlayingIntent(context);
        // FLAG_UPDATE_CURRENT lets each rebuild refresh the extras of the existing content
        // PendingIntent instead of keeping the old ones.
        final PendingIntent clickIntent = PendingIntent.getActivity(context, 0, nowPlayingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Action order matters: index 0 is previous, 1 is toggle and 2 is next, and these indices
        // are referenced by the compact-view setting below. Only the toggle icon changes with
        // isPlaying.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notify_logo)
                .setLargeIcon(icon)
                .setContentIntent(clickIntent)
                .setContentTitle(dbMusic.title)
                .setContentText(artistName)
                .setChannelId("hi_channel_01")
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setColor(ContextCompat.getColor(context, R.color.base_red_common))
                .addAction(R.drawable.ic_skip_previous_white_36dp, "",
                        retrievePlaybackAction(context, "action_play_previous"))
                .addAction(playButtonResId, "",
                        retrievePlaybackAction(context, "action_play_toggle"))
                .addAction(R.drawable.ic_skip_next_white_36dp, "",
                        retrievePlaybackAction(context, "action_play_next"));

        if (NotificationUtils.isJellyBeanMR1()) {
            // setWhen still records the time, but from API 17 the timestamp is hidden so the media
            // notification shows no clock.
            builder.setShowWhen(false);
        }

        if (NotificationUtils.isLollipop()) {
            // Public visibility shows full track details on the lock screen. MediaStyle ties the
            // notification to the session token so the system can route transport controls to it.
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            android.support.v4.media.app.NotificationCompat.MediaStyle style =
                    new android.support.v4.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.getSessionToken())
                    .setShowActionsInCompactView(0, 1, 2, 3);

            builder.setStyle(style);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing id 0 replaces any earlier playback notification instead of stacking new ones.
        notificationManager.notify(0, builder.build());
    }


    private static void loadSoundCloudImage(final Context context, final boolean isPlaying, final DbMusic dbMusic, final MediaSessionCompat mediaSession) {
        // Glide requests must start on the main thread, so the load is posted there. This lets
        // sentOngoing be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Load the album art with Glide
                Glide.with(context)
                        .load(dbMusic.soundCloudImage)
                        .asBitmap()
                        .placeholder(R.drawable.ic_empty_music)
                        .error(R.drawable.ic_empty_music)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                buildNotification(context, dbMusic, isPlaying, mediaSession, bitmap);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ic_empty_music);
                                buildNotification(context, dbMusic, isPlaying, mediaSession, icon);
                            }
                        });
            }
        });
    }

    public static Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Returns null for a path that has no embedded picture or cannot be read, so this method
        // then returns null as well.
        InputStream inputStream = loadBitmapInputStream(path);
        if (inputStream != null) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        return bitmap;
    }

    public static Bitmap loadNoticeBarBitmap(String path) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        InputStream inputStream = loadBitmapInputStream(path);
        if (inputStream != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes every second pixel in each dimension. A 1000x1000 cover
            // becomes 500x500, using a quarter of the memory, which is enough for a notification
            // icon.
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }
        return bitmap;
    }

    /**
     * 读取音频文件内嵌的封面图片
     */
    private static InputStream loadBitmapInputStream(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        ByteArrayInputStream inputStream = null;
        try {
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            // Audio files without cover art yield null here, and callers treat that like an empty
            // path.
            if (picture == null) {
                return null;
            }
            inputStream = new ByteArrayInputStream(picture);
        } catch (Exception e) {
            // After an exception inputStream is still null, so callers receive null rather than a
            // partial stream.
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, including the early null return and the
            // exception case. Since API 29 release() declares IOException.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }
}
