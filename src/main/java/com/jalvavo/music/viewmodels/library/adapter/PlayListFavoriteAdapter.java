/*
 * Lists VideoListBean rows in three layouts picked by each bean's data type: 1 is a title, 2 is
 * content and any other value is the empty view. Each ContentHolder is given this adapter as its
 * OnBindDataListener. onbindTo binds the model by checking which generated binding class the
 * holder carries. A press-down on a content row's move button is reported to the
 * ItemTouchListener, so a drag can start from it.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.PlayListFavoriteEmptyBinding;
import com.jalvavo.music.databinding.PlaylistFavoriteContentItemBinding;
import com.jalvavo.music.databinding.PlaylistFavoriteTitleItemBinding;
import com.jalvavo.music.viewmodels.library.PlayListFavoriteModel;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class PlayListFavoriteAdapter extends BaseAdapter<ContentHolder<ViewDataBinding>, VideoListBean> {

    private Context context;
    /**
     * Every count, type and bind reads this list. It must be non-null, and each bean must keep the
     * same data type between getItemViewType and binding.
     */
    private List<VideoListBean> mDataList;
    private PlayListFavoriteModel.ItemTouchListener listener;

    public PlayListFavoriteAdapter(List<VideoListBean> mData, Context context) {
        this.mDataList = mData;
        this.context = context;
    }
    /**
     * Receives the holder when a content row's move button is pressed. It may stay null, in which
     * case presses are ignored.
     */
    public void setListener(PlayListFavoriteModel.ItemTouchListener listener) {
        this.listener = listener;
    }


    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 1 title, 2 content, anything else the empty view
        ContentHolder contentHolder = null;
        if (viewType == 1) {
            contentHolder = new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_favorite_title_item, parent, false), this);
        } else if (viewType == 2) {
            contentHolder = new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_favorite_content_item, parent, false), this);

        } else {
            contentHolder = new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_list_favorite_empty, parent, false), this);
        }
        return contentHolder;
    }

    @Override
    public void onBindViewHolder(ContentHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mDataList.get(position));
        // Only content rows get the drag touch listener. The cast relies on type 2 always
        // inflating the content layout in onCreateViewHolder.
        if (mDataList.get(position).getDataType() == 2) {
            PlaylistFavoriteContentItemBinding binding = (PlaylistFavoriteContentItemBinding) holder.mBinding;
            check(binding.musicItemMoveButton, holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onbindTo(ContentHolder<ViewDataBinding> ViewHolderContentHolder, VideoListBean model) {
        // The binding's class shows which layout the holder was created with, so the same bean
        // type can be bound to title, content or empty rows.
        if (ViewHolderContentHolder.mBinding instanceof PlaylistFavoriteTitleItemBinding) {
            PlaylistFavoriteTitleItemBinding binding = (PlaylistFavoriteTitleItemBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        } else if (ViewHolderContentHolder.mBinding instanceof PlaylistFavoriteContentItemBinding) {
            PlaylistFavoriteContentItemBinding binding = (PlaylistFavoriteContentItemBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        } else if (ViewHolderContentHolder.mBinding instanceof PlayListFavoriteEmptyBinding) {
            PlayListFavoriteEmptyBinding binding = (PlayListFavoriteEmptyBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        }
    }

    private void check(View imageview, final RecyclerView.ViewHolder holder) {
        imageview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press-down is reported. Returning false leaves the event unconsumed, so
                // the view's own touch handling still runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onTouchDrag(holder);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setData(List<VideoListBean> list) {
        // Swaps the list without notifying RecyclerView, so the caller must call a notify method
        // after it.
        this.mDataList = list;
    }
}
