/*
 * Builds one MediaSessionCompat that sends hardware media-button intents to MediaButtonReceiver,
 * then publishes play/pause state and album art to it. The constructor sets the session up once.
 * After that, updateMediaSession is called on each playback change: it activates the session on
 * play and publishes the state. It then gets artwork either through Glide on the main thread or
 * from the track's file path, and updateMediaImage writes it as metadata. Activation, state,
 * artwork and release only take effect on Lollipop and above, so on older devices the session
 * stays inactive and updateMediaSession publishes nothing.
 */
package com.jalvavo.music.player;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalvavo.music.R;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.notification.NotificationUtils;

/**
 * Control responsible for the player`s media session
 */
public class MediaSessionHelper {
    private Context mContext;
    /**
     * Bound to the main looper so Glide requests posted through it start on the main thread
     * whatever thread called updateMediaSession.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaSessionCompat mSession;

    public MediaSessionHelper(Context context) {
        // The application context is kept, so the session and receiver never hold an Activity
        // context.
        mContext = context.getApplicationContext();
        setUpMediaSession();
    }

    public void setUpMediaSession() {
        ComponentName mComponentName = new ComponentName(mContext.getPackageName(),
                MediaButtonReceiver.class.getName());
        PackageManager pm = mContext.getPackageManager();
        // The receiver component is enabled at runtime before it becomes the session's
        // media-button target; DONT_KILL_APP keeps the process running while the setting changes.
        pm.setComponentEnabledSetting(mComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mComponentName);
        // FLAG_CANCEL_CURRENT replaces any earlier broadcast PendingIntent with request code 0 and
        // the same intent, so calling setUpMediaSession again yields a fresh one.
        PendingIntent mPendingIntent = PendingIntent
                .getBroadcast(mContext, 0, mediaButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mSession = new MediaSessionCompat(mContext, "HiMusic", mComponentName, null);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mSession.setMediaButtonReceiver(mPendingIntent);
        // Only the action mask is set here, with no setState call, so the session advertises its
        // controls before any track plays.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_FAST_FORWARD)
                .build();
        mSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Button events are handed straight to a new MediaButtonReceiver instance;
                // returning true marks them handled, so the session's default dispatch to
                // transport callbacks does not run.
                MediaButtonReceiver mMediaButtonReceiver = new MediaButtonReceiver();
                mMediaButtonReceiver.onReceive(mContext, mediaButtonEvent);
                return true;
            }
        });
        mSession.setPlaybackState(state);
    }

    private void releaseServiceUiAndStop() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    public void updateMediaSession(final boolean playing, final DbMusic music) {
        // A playing update activates the session; before the first play, paused updates are
        // ignored.
        if (playing) {
            activeServiceUiAndPlay();
        }
        if (mSession.isActive()) {
            // Position 0 and speed 1 are sent every time, so the session never reports elapsed
            // time. This action mask also leaves out STOP and FAST_FORWARD, which the initial
            // state had.
            int playState = playing ? PlaybackStateCompat.STATE_PLAYING
                    : PlaybackStateCompat.STATE_PAUSED;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(playState, 0, 1)
                        .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                                | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                        .build());
                // Online tracks with a non-empty image URL load their artwork asynchronously.
                // Every other track decodes a bitmap from music.path, which may be null;
                // updateMediaImage then substitutes the lock-screen drawable.
                if (music.isOnline() && !TextUtils.isEmpty(music.soundCloudImage)) {
                    loadSoundCloudImage(playing, music);
                } else {
                    updateMediaImage(playing, NotificationUtils.loadBitmap(music.path));
                }
            }
        }
    }

    private void loadSoundCloudImage(final boolean playing, final DbMusic music) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // onLoadStarted publishes the default image at once, so the session shows artwork
                // while the network load runs; onResourceReady then replaces it with the
                // downloaded bitmap.
                Glide.with(mContext).load(music.soundCloudImage).asBitmap()
                        .placeholder(R.drawable.icon_play_list_default)
                        .error(R.drawable.icon_play_list_default).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        updateMediaImage(playing, bitmap);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        updateMediaImage(playing, getDefaultImage());
                    }
                });
            }
        });
    }

    private void updateMediaImage(boolean playing, Bitmap albumArt) {
        // Fallback artwork is decoded with inSampleSize 2, which halves each side: a 1080x1920
        // drawable becomes 540x960, a quarter of the pixels.
        if (albumArt == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            albumArt = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.lock_screen, options);
        }

        if (albumArt != null) {
            // Some bitmaps report a null config, so RGB_565 is used for the copy. The copy gives
            // the session its own immutable bitmap, separate from the one passed in.
            Bitmap.Config config = albumArt.getConfig();
            if (config == null) {
                config = Bitmap.Config.RGB_565;
            }
            albumArt = albumArt.copy(config, false);
        }

        // A fresh builder is used on every call, so the metadata holds only the album art and
        // replaces whatever was set before.
        mSession.setMetadata(new MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt).build());

        if (playing) {
            activeServiceUiAndPlay();
        } else {
            releaseServiceUiAndStop();
        }
    }

    private Bitmap getDefaultImage() {
        return BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.icon_play_list_default);
    }

    /**
     * Below Lollipop the session is never activated, so isActive stays false and
     * updateMediaSession skips all publishing.
     */
    private void activeServiceUiAndPlay() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mSession.setActive(true);
        }
    }

    /**
     * Release happens only on Lollipop and above, matching the only case in which the session was
     * made active.
     */
    public void onDestroy() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mSession.release();
        }
    }

    public MediaSessionCompat getSession() {
        return mSession;
    }
}
