/*
 * A full-screen popup whose content is the data-bound song_edit_popupwindow layout, and the
 * binding field keeps access to that layout's views. It takes focus, has a fully transparent
 * background and is not set to react to outside touches.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.SongEditPopupwindowBinding;

public class AlbumSongEditPopupWindow extends PopupWindow {

    SongEditPopupwindowBinding binding;

    public AlbumSongEditPopupWindow(Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.song_edit_popupwindow, null, true);

        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Fully transparent background (alpha 0)
        setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        setOutsideTouchable(false);
        setFocusable(true);
    }



}
