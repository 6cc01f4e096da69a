package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The home feed list. Its layout manager, decoration and adapter come from HomeFragmentMode.
 */
public class HomeRecyleView extends RecyclerView {

    public HomeRecyleView(Context context) {
        super(context);
    }

    public HomeRecyleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecyleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
