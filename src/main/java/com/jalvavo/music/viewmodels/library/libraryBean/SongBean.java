/*
 * Wraps one DbMusic with an observable selected flag; two binding adapters draw a song cover and a
 * checkbox image from a boolean.
 */
package com.jalvavo.music.viewmodels.library.libraryBean;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.glide.AudioCover;

public class SongBean {

    /**
     * Starts false; calling set() on it notifies bound views.
     */
    public ObservableBoolean select = new ObservableBoolean(false);

    private DbMusic music ;

    public DbMusic getMusic() {
        return music;
    }

    public void setMusic(DbMusic music) {
        this.music = music;
    }

    /**
     * The cover comes from AudioCover for the song, with the default playlist icon while it loads
     * and on error.
     */
    @BindingAdapter("img")
    public static void setImage(ImageView image,DbMusic bean){
        Glide.with(image.getContext())
                .load(AudioCover.createAudioCover(bean,image.getContext()))
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(image);
    }

    /**
     * true shows the selected checkbox drawable and false the normal one.
     */
    @BindingAdapter("selectImg")
    public static void setSelectImage(ImageView image,boolean select){
        image.setImageResource(select?R.drawable.icon_checkbox_select:R.drawable.icon_checkbox_normal);
    }



}
