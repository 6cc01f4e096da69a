/*
 * Opens the platform's tweet composer with a link, and in most cases a text, to invite friends,
 * share the app, an income quote, a song, a video or a wake-up link. Each public method builds its
 * link with one of the private generate methods and wraps it in a java.net.URL for
 * TweetComposer.Builder. It then launches the resulting intent and records a task entry under a
 * fixed key. Links are assembled at call time from values read from MusicPre, UserManager and
 * GlobleKt, so the current user and stored settings shape every link.
 */
package com.jalvavo.music.utils;

import android.content.Intent;
import android.net.Uri;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.task.TaskManager;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Static helpers only; the class holds no state of its own.
 */
public class TwitterShareUtil {

    /**
     * The text is quote_invite_friends formatted with the user's code, or with an empty string
     * when there is no user, so the tweet never shows null.
     */
    public static void inviteFriends(){
        TweetComposer.Builder builder = null;
        try {
            UserBen userBen = UserManager.getInstance().getUserBen();
            builder = new TweetComposer.Builder(MusicApplication.context)
                    .url( new URL(generateInviteUri().toString()))
                    .text(MusicApplication.context.getString(R.string.quote_invite_friends, userBen==null?"":userBen.getCode()));
        } catch (MalformedURLException e) {
            // If the link is not a valid URL, the chain is abandoned and builder stays null, so
            // below neither the composer opens nor the task is recorded.
            e.printStackTrace();
        }
        if(builder != null) {
            Intent intent = builder.createIntent();
            // The activity is started from MusicApplication.context; when that context is not an
            // Activity, Android requires this flag to start one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicApplication.context.startActivity(intent);
            // Recorded as soon as the composer is launched, whether or not the tweet is actually
            // posted.
            TaskManager.getINSTANCE().addTaskRecord("InvitationFather");
        }
    }

    /**
     * Unlike the other share methods, the tweet text is the caller's quote as given; the link is
     * the app share link.
     */
    public static void shareIncome(String quote){

        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(MusicApplication.context)
                    .url( new URL(generateShareAppUri().toString()))
                    .text(quote);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if(builder != null) {
            Intent intent = builder.createIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicApplication.context.startActivity(intent);
            TaskManager.getINSTANCE().addTaskRecord("ShareIncome");
        }
    }

    public static void shareApp() {
        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(MusicApplication.context)
                    .url( new URL(generateShareAppUri().toString()))
                    .text(MusicApplication.context.getString(R.string.quote_share_app));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if(builder != null) {
            Intent intent = builder.createIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicApplication.context.startActivity(intent);
            TaskManager.getINSTANCE().addTaskRecord("ShareApp");
        }
    }

    /**
     * Song and video sharing both record under the key ShareContent, so they count as one task
     * type.
     */
    public static void shareMusic(String id) {
        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(MusicApplication.context)
                    .url( new URL(generateShareSongUri(id).toString()))
                    .text(MusicApplication.context.getString(R.string.quote_share_music));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if(builder != null) {
            Intent intent = builder.createIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicApplication.context.startActivity(intent);
            TaskManager.getINSTANCE().addTaskRecord("ShareContent");
        }

    }

    /**
     * Reuses the music quote text; only the link differs, using the video path and the recent MV
     * list id.
     */
    public static void shareVideo(String id) {
        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(MusicApplication.context)
                    .url( new URL(generateShareVideoUri(id).toString()))
                    .text(MusicApplication.context.getString(R.string.quote_share_music));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if(builder != null) {
            Intent intent = builder.createIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicApplication.context.startActivity(intent);
            TaskManager.getINSTANCE().addTaskRecord("ShareContent");
        }

    }

    /**
     * Sets no text, so the tweet holds only the link; code and type are passed straight to
     * generateAwakeUri.
     */
    public static void awakFriends(String code, int type) {
        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(MusicApplication.context)
                    .url( new URL(generateAwakeUri(code, type).toString()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if(builder != null) {
            Intent intent = builder.createIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicApplication.context.startActivity(intent);
            TaskManager.getINSTANCE().addTaskRecord("Awaken");
        }
    }

    /**
     * Builds the same link as generateShareAppUri: the stored share base URL plus lang and code
     * query parameters. For example, base B with country us and code ABC gives B?lang=us&code=ABC,
     * and Uri.Builder percent-encodes the values.
     */
    private static Uri generateInviteUri() {
        UserBen userBen = UserManager.getInstance().getUserBen();
        return Uri.parse(MusicPre.getIns(MusicApplication.context).getShareAppFacebookUrl())
                .buildUpon()
                .appendQueryParameter("lang", MusicPre.getIns(MusicApplication.context).getCountryCode(MusicApplication.context))
                .appendQueryParameter("code", userBen==null?"":userBen.getCode())
                .build();
    }

    private static Uri generateShareAppUri() {
        UserBen userBen = UserManager.getInstance().getUserBen();
        return Uri.parse(MusicPre.getIns(MusicApplication.context).getShareAppFacebookUrl()).buildUpon()
                .appendQueryParameter("lang", MusicPre.getIns(MusicApplication.context).getCountryCode(MusicApplication.context))
                .appendQueryParameter("code", userBen==null?"":userBen.getCode())
                .build();
    }

    /**
     * Appends the path segment song to the content base URL, then id, plid from the stored
     * playlist id, and apn from the package name. For example, base C and song 42 give
     * C/song?id=42&plid=…&apn=….
     */
    private static Uri generateShareSongUri(String songID) {
        return Uri.parse(MusicPre.getIns(MusicApplication.context).getShareContentUrl())
                .buildUpon()
                .appendPath("song")
                .appendQueryParameter("id", songID)
                .appendQueryParameter("plid", GlobleKt.getMusicPre().getSoundCloudPlaylistId())
                .appendQueryParameter("apn", GlobleKt.getPackageName())
                .build();
    }

    /**
     * Same shape as the song link, but with the path segment video and plid taken from the recent
     * MV list id.
     */
    private static Uri generateShareVideoUri(String videoID) {
        return Uri.parse(MusicPre.getIns(MusicApplication.context).getShareContentUrl())
                .buildUpon()
                .appendPath("video")
                .appendQueryParameter("id", videoID)
                .appendQueryParameter("plid", GlobleKt.getMusicPre().getRecentMvListId())
                .appendQueryParameter("apn", GlobleKt.getPackageName())
                .build();
    }

    private static Uri generateAwakeUri(String code, int type) {
        // Only type 2 selects the giveaway page; every other value, including 0 and 1, falls to
        // the awake page. Both carry the user's short country as hl and the code as k.
        if (type == 2) {
            return Uri.parse("https://share-site.example/share/friends/giveaway/")
                    .buildUpon()
                    .appendQueryParameter("hl", UserManager.getInstance().getShortCountry())
                    .appendQueryParameter("k", code)
                    .build();
        } else {
            return Uri.parse("https://share-site.example/share/friends/awake/")
                    .buildUpon()
                    .appendQueryParameter("hl", UserManager.getInstance().getShortCountry())
                    .appendQueryParameter("k", code)
                    .build();
        }

    }
}
