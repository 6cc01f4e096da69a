/*
 * Represents a song row that also carries a three-way select-all state. One instance with no music
 * set serves as the list's header row, and the binding adapter below maps its state to one of
 * three checkbox drawables.
 */
package com.jalvavo.music.viewmodels;

import android.databinding.BindingAdapter;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.libraryBean.SongBean;

@SuppressWarnings("WeakerAccess")
public class SelectItemModel extends SongBean {


    public static final int SELECT_ALL_ITEM = 0;
    public static final int SELECT_NO_ITEM = 1;
    public static final int SELECT_NOT_ALL_ITEM = 2;

    public ObservableInt selectAllState = new ObservableInt(SELECT_NO_ITEM);  //0 ：全选 1：没选择 2：部分选择

    /**
     * The three constants are matched exactly. Any other value leaves the ImageView's current
     * image unchanged.
     */
    @BindingAdapter("selectAllImg")
    public static void setSelectAllImg(ImageView imageView, int select) {
        switch (select) {
            case SELECT_ALL_ITEM:
                imageView.setImageResource(R.drawable.icon_checkbox_select);
                break;
            case SELECT_NO_ITEM:
                imageView.setImageResource(R.drawable.icon_checkbox_normal);
                break;
            case SELECT_NOT_ALL_ITEM:
                imageView.setImageResource(R.drawable.icon_checkbox_all);
                break;
        }
    }
}
