/*
 * Wraps a RecyclerView row view and carries its FolderListItemBinding. The constructor does not
 * set the binding, so getBinding returns null until setBinding supplies it.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.FolderListItemBinding;

public class FolderItemHolder extends RecyclerView.ViewHolder {

    private FolderListItemBinding binding;

    public FolderItemHolder(View itemView) {
        super(itemView);
    }

    public FolderListItemBinding getBinding() {
        return binding;
    }

    public void setBinding(FolderListItemBinding binding) {
        this.binding = binding;
    }
}
