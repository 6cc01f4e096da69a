/*
 * Base RecyclerView adapter that keeps a data list and implements OnBindDataListener, so each
 * holder can call back into it to bind an item.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.support.v7.widget.RecyclerView;

import com.jalvavo.music.views.holder.OnBindDataListener;

import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<VH> implements OnBindDataListener<VH,D>{

    protected List<D> mData;

    public void setData(List<D> list){
        mData = list;
        notifyDataSetChanged();
    }
}
