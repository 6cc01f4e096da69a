/*
 * A RecyclerView fixed to a two-column vertical grid with the default item animator.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class GridRecycleView extends RecyclerView{

    public GridRecycleView(Context context) {
        super(context);
        initView();
    }

    public GridRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GridRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){

        // Applied in every constructor after super, so it replaces any layout manager named in the
        // XML attributes.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        this.setLayoutManager(layoutManager);
        this.setItemAnimator(new DefaultItemAnimator());

    }
}
