/*
 * Callback that binds one data item of type D onto a RecyclerView holder.
 */
package com.jalvavo.music.views.holder;

import android.support.v7.widget.RecyclerView;

public interface OnBindDataListener<T extends RecyclerView.ViewHolder, D> {
    void onbindTo(T holder, D data);
}
