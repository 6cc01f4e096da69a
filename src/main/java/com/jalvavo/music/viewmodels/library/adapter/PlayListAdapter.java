package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

/**
 * The library's playlist tab: section titles (auto playlists, custom playlists) as title rows and
 * every playlist, including the create entry, as a content row.
 */
public class PlayListAdapter extends BaseAdapter<ContentHolder<ViewDataBinding>, PlayListBean> {

    private final Context mContext;

    public PlayListAdapter(List<PlayListBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getmType();
    }

    @Override
    public ContentHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean title = viewType == PlayListBean.PLAYLIST_AUTO_TITLE_TYPE || viewType == PlayListBean.PLAYLIST__CUSTOM_TITLE_TYPE;
        int layout = title ? R.layout.playlist_title_item : R.layout.playlist_content_item;
        return new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ContentHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onbindTo(ContentHolder<ViewDataBinding> holder, PlayListBean data) {
        holder.mBinding.setVariable(BR.model, data);
    }
}
