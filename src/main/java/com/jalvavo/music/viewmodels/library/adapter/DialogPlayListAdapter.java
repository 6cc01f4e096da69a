/*
 * Backs a list of PlayListBean rows: each row inflates dialog_add2playlist_content_item through
 * data binding, and onbindTo hands the bean to the row's binding as its model.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogAdd2playlistContentItemBinding;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

/**
 * The playlists offered by the add-to-playlist dialogs, one dialog_add2playlist_content_item row
 * each.
 */
public class DialogPlayListAdapter extends BaseAdapter<ContentHolder<DialogAdd2playlistContentItemBinding>, PlayListBean> {

    private final Context mContext;

    public DialogPlayListAdapter(List<PlayListBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public ContentHolder<DialogAdd2playlistContentItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the list adds the row view itself; the parent is passed
        // only for its layout parameters.
        DialogAdd2playlistContentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_add2playlist_content_item, parent, false);
        return new ContentHolder<>(binding, this);
    }

    @Override
    public void onBindViewHolder(ContentHolder<DialogAdd2playlistContentItemBinding> holder, int position) {
        holder.bindTo(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onbindTo(ContentHolder<DialogAdd2playlistContentItemBinding> holder, PlayListBean data) {
        holder.mBinding.setModel(data);
    }
}
