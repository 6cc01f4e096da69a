/*
 * Turns the extras of a notification Intent into screen launches and reports whether it handled
 * them. processNotification reads the "type" extra. A YouTube type opens the home screen and then
 * the online video player for one item built from the extras, and logs a click event. A
 * redirection type reads "Redirection_Tab" and opens the home screen, either carrying that tab as
 * an extra or followed by the income history screen. SoundCloud, URL, unknown or empty types and
 * unknown tabs launch nothing and return false.
 */
package com.jalvavo.music.fcm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.activities.IncomeHistoryActivity;
import com.jalvavo.music.activities.VideoViewActivity;

import java.util.ArrayList;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.Thumbnails;

/**
 * Description：fcm通知跳转工具类
 */

public class FcmNotificationUtil {

    /**
     * Values compared with the "type" extra. SoundCloud and URL are recognized but still yield
     * false.
     */
    public static final String TYPE_YOUTUBE = "YoutubeVideo";
    public static final String TYPE_SOUNDCLOUD = "SoundCloud";
    public static final String TYPE_REDIRECTION = "Redirection";
    public static final String TYPE_URL = "URL";

    //跳转至钱包
    public static final String TAB_REDIRECTION_WALLET = "Redirection_Wallet";
    //跳转至明细
    public static final String TAB_REDIRECTION_INCOME = "Redirection_Income";
    //跳转至邀请1获取积分
    public static final String TAB_REDIRECTION_INVITE_FRIEND_1 = "Redirection_Invite_1";
    //跳转至邀请2获取积分
    public static final String TAB_REDIRECTION_INVITE_FRIEND_2 = "Redirection_Invite_2";
    //跳转至邀请3获取积分
    public static final String TAB_REDIRECTION_INVITE_FRIEND_3 = "Redirection_Invite_3";

    /**
     * Returns true exactly when it started at least one activity. The intent must not be null,
     * because its extras are read first.
     */
    public static boolean processNotification(Intent intent, Activity context) {
        String type = intent.getStringExtra("type");
        // A missing or empty type skips every branch and ends at the final return false.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals(TYPE_YOUTUBE)) {
                // Home is started before the video screen, so it sits beneath the player in the
                // back stack.
                Intent homeIntent = new Intent(context, HomeActivity.class);
                context.startActivity(homeIntent);

                // Only the video ID, thumbnail URL and title are filled from the extras. A missing
                // extra leaves that field null.
                CloudMedia cloudMedia = new CloudMedia();
                cloudMedia.YoutubeVideoID = intent.getStringExtra("youtubevideoID");

                Thumbnails thumbnails = new Thumbnails();
                thumbnails.URL = intent.getStringExtra("thumbnail");
                cloudMedia.Thumbnails = thumbnails;

                cloudMedia.Title = intent.getStringExtra("youtubevideoTitle");

                ArrayList<CloudMedia> items = new ArrayList<>();
                items.add(cloudMedia);

                // Position 0 selects the single item just built. The list ID extra is passed
                // through, and the last argument is the literal text "null", not a null reference.
                VideoViewActivity.toVideoListForOnline(context, items, 0, intent.getStringExtra("listid"), "null");
                // The integer "id" extra defaults to 0 when absent, so a click without an ID is
                // logged as 0.
                AnaltyticsImpl.sendEvent("notification_push_click", "id", intent.getIntExtra("id", 0));
                return true;

            } else if (type.equals(TYPE_SOUNDCLOUD)) {
                return false;
            } else if (type.equals(TYPE_URL)) {
                return false;
            } else if (type.equals(TYPE_REDIRECTION)) {
                // A missing or empty tab launches nothing and falls through to return false.
                String tab = intent.getStringExtra("Redirection_Tab");
                if(!TextUtils.isEmpty(tab)) {
                    if (TAB_REDIRECTION_WALLET.equals(tab)) {
                        //跳转首页钱包界面
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        // The tab is forwarded so the home screen can pick what to show. The
                        // income case below launches its own screen instead.
                        homeIntent.putExtra("Redirection_Tab",TAB_REDIRECTION_WALLET);
                        context.startActivity(homeIntent);
                        return true;
                    } else if (TAB_REDIRECTION_INCOME.equals(tab)) {
                        //跳转至明细列表
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        context.startActivity(homeIntent);
                        // Home is started first and the income history screen on top of it, with
                        // source 3 passed as an extra.
                        Intent intent1 = new Intent(context, IncomeHistoryActivity.class);
                        intent1.putExtra("source", 3);
                        context.startActivity(intent1);
                        return true;
                    } else if ((TAB_REDIRECTION_INVITE_FRIEND_1).equals(tab)) {
                        // The three invite cases differ only in the tab value forwarded to the
                        // home screen.
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        homeIntent.putExtra("Redirection_Tab",TAB_REDIRECTION_INVITE_FRIEND_1);
                        context.startActivity(homeIntent);
                        return true;
                    } else if ((TAB_REDIRECTION_INVITE_FRIEND_2).equals(tab)) {
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        homeIntent.putExtra("Redirection_Tab",TAB_REDIRECTION_INVITE_FRIEND_2);
                        context.startActivity(homeIntent);
                        return true;
                    } else if ((TAB_REDIRECTION_INVITE_FRIEND_3).equals(tab)) {
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        homeIntent.putExtra("Redirection_Tab",TAB_REDIRECTION_INVITE_FRIEND_3);
                        context.startActivity(homeIntent);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
