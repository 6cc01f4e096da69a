/*
 * Model for an action dialog on one or more videos: the constructor fixes title, image and type
 * text, and any row tap closes the dialog and passes the tapped view with the stored CloudMedia
 * list to one OnVideoDialogItemClick, which distinguishes rows by the view.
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

import music.commonlibrary.cloudDataSource.CloudMedia;

public class DialogVideoEditModel extends ViewModel {

    /**
     * Single callback shared by every row of the dialog.
     */
    public interface OnVideoDialogItemClick{
        void onItemClick(View v, List<CloudMedia> medias);
    }

    /**
     * Media the chosen action applies to; null until one of the setters is called.
     */
    private List<music.commonlibrary.cloudDataSource.CloudMedia> mediaList;
    private OnVideoDialogItemClick listener;
    public String name;
    public String playType;
    public int  image;

    public DialogVideoEditModel(Context context, int imgId, String name,String type, OnVideoDialogItemClick listener) {
        super(context);
        this.name = name;
        this.image = imgId;
        this.playType = type;
        this.listener = listener;
    }

    /**
     * Sets the ImageView from a drawable resource id bound through "img".
     */
    @BindingAdapter("img")
    public static void setImage(ImageView imageView,int img){
        imageView.setImageResource(img);
    }

    /**
     * Dismisses before calling the listener, so the dialog is already closing when the action
     * runs.
     */
    public void onItemClick(View v) {
        DialogUtils.getDialogUtilInstance().dismiss();
        listener.onItemClick(v,mediaList);
    }

    public List<music.commonlibrary.cloudDataSource.CloudMedia> getMusicList() {
        return mediaList;
    }

    public void setMusicList(List<music.commonlibrary.cloudDataSource.CloudMedia> musicList) {
        this.mediaList = musicList;
    }

    /**
     * Puts a single video into a new one-element list, keeping the listener's input a list.
     */
    public void setMusicList(music.commonlibrary.cloudDataSource.CloudMedia music) {
        List<CloudMedia> musics = new ArrayList<>();
        musics.add(music);
        this.mediaList = musics;
    }
}
