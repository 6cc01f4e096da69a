/*
 * Model for an action dialog on one or more tracks: the constructor fixes title, image and type
 * text, and every row tap closes the dialog and hands the tapped view plus the stored DbMusic list
 * to a single OnMusicDialogItemClick, which must tell rows apart by the view itself.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class DialogMusicEditModel extends ViewModel {

    /**
     * One callback for all rows; the view identifies which action was chosen.
     */
    public interface OnMusicDialogItemClick{
        void onItemClick(View v, List<DbMusic> musics);
    }

    /**
     * Null until a setter runs, and then passed unchanged to the listener.
     */
    private List<DbMusic> musicList;
    private OnMusicDialogItemClick listener;
    public String name;
    public String playType;
    public int  image;

    public DialogMusicEditModel(Context context, int imgId, String name,String type, OnMusicDialogItemClick listener) {
        super(context);
        this.name = name;
        this.image = imgId;
        this.playType = type;
        this.listener = listener;
    }

    /**
     * Binds the "img" attribute straight to a drawable resource id.
     */
    @BindingAdapter("img")
    public static void setImage(ImageView imageView,int img){
        imageView.setImageResource(img);
    }

    /**
     * Closes the dialog before forwarding the tap.
     */
    public void onItemClick(View v) {
        DialogUtils.getDialogUtilInstance().dismiss();
        listener.onItemClick(v,musicList);
    }

    public List<DbMusic> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<DbMusic> musicList) {
        this.musicList = musicList;
    }

    /**
     * Wraps a single track in a new one-element list so the listener always receives a list.
     */
    public void setMusicList(DbMusic music) {
        List<DbMusic> musics = new ArrayList<>();
        musics.add(music);
        this.musicList = musics;
    }
}
