/*
 * Holds album and artist names as observable fields that data-bound views can watch for changes.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class AlbumListItemModel extends ViewModel {

    public ObservableField<String> albumName;
    public ObservableField<String> artistName;

    /**
     * This constructor leaves both fields null; only the three-argument one creates them.
     */
    public AlbumListItemModel(Context context) {
        super(context);
    }

    public AlbumListItemModel(Context context, String albumName, String artistName) {
        this(context);
        this.albumName  = new ObservableField<>();
        this.artistName  = new ObservableField<>();
        this.albumName.set(albumName);
        this.artistName.set(artistName);
    }
}
