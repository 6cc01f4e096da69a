/*
 * Exposes two observable strings, an album song name and a type, for a bound song edit layout to
 * read and write.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class SongEditViewModel extends ViewModel {

    public ObservableField<String> albumSongEditName=new ObservableField<>();
    public ObservableField<String> albumSongType=new ObservableField<>();

    public SongEditViewModel(Context context) {
        super(context);
    }


}
