/*
 * Handles taps on an album's song list. A song tap records its list type in both analytics and
 * AppsFlyer, then plays the whole list starting at the tapped song. An edit tap opens the song's
 * options dialog.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

public class ItemAlbumSongClick {
    /**
     * Sent as the "type" value with every play event, so each list gets its own source label.
     */
    private int mListType;

    public ItemAlbumSongClick (int mListType){
        this.mListType=mListType;
    }

    public void onItemAlbumSongClick(Context context, List<DbMusic> dbMusicList, DbMusic dbMusic){
        MusicPlayerController controller = MusicPlayerController.getInstance(context);
        //点击播放
        AnaltyticsImpl.sendEvent("play_music_source","type",mListType);
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("type",mListType);
        AppsFlyerLib.getInstance ().trackEvent (MusicApplication.context,"play_music_source",params);
        // Replaces the player's queue with the whole list, starting at the tapped song's id. The
        // completion result is ignored.
        controller.playNewList(dbMusicList,dbMusic.id,new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean aBoolean) {

            }
        });
    }
    /**
     * Passes the song's title and artist, plus the list's model, to the album item dialog.
     */
    public void onItemEditClick(Context context, DbMusic dbMusic,AlbumSongListModel viewModel){
        DialogUtils.getDialogUtilInstance ().showAlbumMusicItemDialog (context,dbMusic,dbMusic.title,dbMusic.artistName,viewModel);
    }
}
