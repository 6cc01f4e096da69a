/*
 * Holds the bindable fields for one search list row: a type tag, an image URL, a title and a
 * description. The four-argument constructor fills type, title and description, while the image
 * URL stays empty until a caller sets it.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class ItemSearchViewModel extends ViewModel {
    /**
     * String tags intended as values for searchType.
     */
    public final static String TYPE_SONG = "song";
    public final static String TYPE_ALBUM = "album";
    public final static String TYPE_ARTIST = "artist";
    public final static String TYPE_PLAYLIST = "play_list";
    public final static String TYPE_GENRE = "genre";
    public final static String TYPE_MUSIC = "title_music";
    public final static String TYPE_TITLE = "title_type";

    /**
     * Created only by the four-argument constructor, so after the one-argument constructor it is
     * null.
     */
    public ObservableField<String> searchType;
    public ObservableField<String> songImgUrl;
    public ObservableField<String> songTitle;
    public ObservableField<String> songDes;

    public ItemSearchViewModel(Context context) {
        super(context);
        songImgUrl = new ObservableField<>();
        songTitle = new ObservableField<>();
        songDes = new ObservableField<>();
    }

    /**
     * The type argument is stored in searchType.
     */
    public ItemSearchViewModel(Context context, String type, String title, String des) {
        super(context);
        searchType = new ObservableField<>();
        songImgUrl = new ObservableField<>();
        songTitle = new ObservableField<>();
        songDes = new ObservableField<>();
        this.searchType.set(type);
        this.songTitle.set(title);
        this.songDes.set(des);
    }

}
