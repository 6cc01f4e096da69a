/*
 * Observable fields for one album song row: image URL, song name and artist. Each field starts
 * with no value until the row is bound to a song.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class ItemAlbumSongsModel extends ViewModel {

    public ItemAlbumSongsModel(Context context) {
        super(context);
    }

    public ObservableField<String> songImgUrl= new ObservableField<>();
    public ObservableField<String> songName= new ObservableField<>();
    public ObservableField<String> artistName= new ObservableField<>();
}
