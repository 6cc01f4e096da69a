/*
 * Click callback that passes the clicked view and its bound item.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    public void onItemClick(View view, T t);
}
