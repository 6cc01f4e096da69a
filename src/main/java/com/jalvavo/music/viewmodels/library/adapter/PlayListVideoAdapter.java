/*
 * Lists VideoBean rows as title, video or empty views, picked by each bean's data type. Each
 * ContentHolder is given this adapter as its OnBindDataListener, and onbindTo sets the model on
 * whichever generated binding the holder holds. A press on a video row's move button sends the
 * holder to the ItemTouchListener, which uses the interface from PlayListMusicModel.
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
import com.jalvavo.music.databinding.PlayListEmptyBinding;
import com.jalvavo.music.databinding.PlaylistVideoContentItemBinding;
import com.jalvavo.music.databinding.PlaylistVideoTitleItemBinding;
import com.jalvavo.music.viewmodels.library.PlayListMusicModel;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class PlayListVideoAdapter extends BaseAdapter<ContentHolder<ViewDataBinding>, VideoBean> {

    private Context context;
    private List<VideoBean> mDataList;
    /**
     * Optional. With none set, move-button presses do nothing.
     */
    private PlayListMusicModel.ItemTouchListener listener;

    public PlayListVideoAdapter(List<VideoBean> mData, Context context) {
        this.mDataList = mData;
        this.context = context;
    }

    public void setListener(PlayListMusicModel.ItemTouchListener listener) {
        this.listener = listener;
    }


    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 1 title, 2 content, anything else the empty view
        ContentHolder contentHolder = null;
        if (viewType == 1) {
            contentHolder = new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_video_title_item, parent, false), this);
        } else if (viewType == 2) {
            contentHolder = new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_video_content_item, parent, false), this);
        } else {
            contentHolder = new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_list_empty, parent, false), this);
        }
        return contentHolder;
    }

    @Override
    public void onBindViewHolder(ContentHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mDataList.get(position));
        // Only video rows get the drag listener. The cast relies on type 2 always inflating
        // playlist_video_content_item.
        if (mDataList.get(position).getDataType() == 2) {
            PlaylistVideoContentItemBinding binding = (PlaylistVideoContentItemBinding) holder.mBinding;
            check(binding.musicItemMoveButton, holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the bean, so the layout follows its data type: 1 is a title, 2 is a
        // video and any other value is the empty view.
        return mDataList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list. An empty list shows no rows at all, not the empty view.
        return mDataList.size();
    }

    @Override
    public void onbindTo(ContentHolder<ViewDataBinding> ViewHolderContentHolder, VideoBean model) {
        // The binding class is checked rather than the bean's type, so the model is set on
        // whatever layout the holder was created with.
        if (ViewHolderContentHolder.mBinding instanceof PlaylistVideoTitleItemBinding) {
            PlaylistVideoTitleItemBinding binding = (PlaylistVideoTitleItemBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        } else if (ViewHolderContentHolder.mBinding instanceof PlaylistVideoContentItemBinding) {
            PlaylistVideoContentItemBinding binding = (PlaylistVideoContentItemBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        } else if (ViewHolderContentHolder.mBinding instanceof PlayListEmptyBinding) {
            PlayListEmptyBinding binding = (PlayListEmptyBinding) ViewHolderContentHolder.mBinding;
            // The empty layout is bound with a null model, so its expressions see no bean.
            binding.setModel(null);
        }
    }

    private void check(View imageview, final RecyclerView.ViewHolder holder) {
        imageview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press-down is reported. Returning false leaves the event unconsumed for
                // the view's own handling.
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
    public void setData(List<VideoBean> list) {
        // Only the reference changes, so call a notify method afterwards to refresh the rows.
        this.mDataList = list;
    }
}
