/*
 * Lists MusicListBean rows as title, song or empty views, picked by each bean's data type, and
 * marks the song that matches the current music id. setCurrentMusic records which song id is
 * current and whether it is playing, and onbindTo reads both when it binds a song row. Each
 * ContentHolder gets this adapter as its OnBindDataListener. A press on a song row's move button
 * is passed to the ItemTouchListener along with its holder.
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

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.PlayListEmptyBinding;
import com.jalvavo.music.databinding.PlaylistMusicContentItemBinding;
import com.jalvavo.music.databinding.PlaylistMusicTitleItemBinding;
import com.jalvavo.music.viewmodels.library.PlayListMusicModel;
import com.jalvavo.music.viewmodels.library.libraryBean.MusicListBean;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class PlayListMusicAdapter extends BaseAdapter<ContentHolder<ViewDataBinding>, MusicListBean> {

    private Context context;
    private List<MusicListBean> mDataList;
    private PlayListMusicModel.ItemTouchListener listener;
    /**
     * Starts at 0, so before setCurrentMusic is called only a song whose id is 0 would be marked.
     */
    private int mMusicId = 0;
    private boolean isPlayMusic;

    public PlayListMusicAdapter(List<MusicListBean> mData, Context context) {
        this.mDataList = mData;
        this.context = context;
    }

    public void setListener(PlayListMusicModel.ItemTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the values. Rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void setCurrentMusic(int id,boolean isPlay){
        this.mMusicId = id;
        this.isPlayMusic = isPlay;
    }
    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 1 title, 2 content, anything else the empty view
        ContentHolder contentHolder = null;
        if (viewType == 1) {
            contentHolder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_music_title_item, parent, false), this);
        } else if (viewType == 2) {
            contentHolder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_music_content_item, parent, false), this);
        } else {
            contentHolder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_list_empty, parent, false), this);
        }
        return contentHolder;
    }

    @Override
    public void onBindViewHolder(ContentHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mDataList.get(position));
        // Song rows only: the drag listener is attached to the move button. The cast relies on
        // type 2 inflating the song layout.
        if (mDataList.get(position).getDataType() == 2) {
            PlaylistMusicContentItemBinding binding = (PlaylistMusicContentItemBinding) holder.mBinding;
            check(binding.musicItemMoveButton, holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        // mDataList must be non-null. The empty view shows only for a bean whose data type is
        // neither 1 nor 2, so an empty list shows no rows at all.
        return mDataList.size();
    }

    @Override
    public void onbindTo(ContentHolder<ViewDataBinding> ViewHolderContentHolder, MusicListBean model) {
        if (ViewHolderContentHolder.mBinding instanceof PlaylistMusicTitleItemBinding) {
            PlaylistMusicTitleItemBinding binding = (PlaylistMusicTitleItemBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        } else if (ViewHolderContentHolder.mBinding instanceof PlaylistMusicContentItemBinding) {
            PlaylistMusicContentItemBinding binding = (PlaylistMusicContentItemBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
            // Example: with mMusicId 42 and isPlay true, the row whose song id is 42 shows the
            // animated play_music image. With isPlay false, Glide loads the same drawable as a
            // still bitmap.
            if (model.getDbMusic().id == mMusicId){
                binding.songGif.setVisibility(View.VISIBLE);
                binding.musicItemTitle.setTextColor(context.getResources().getColor(R.color.current_player_music_title));
                if (isPlayMusic){
                    Glide.with(context).load(R.drawable.play_music).asGif().into(binding.songGif);
                }else{
                    Glide.with(context).load(R.drawable.play_music).asBitmap().into(binding.songGif);
                }

            }else {
                // Both branches set colour and visibility because holders are recycled. A row that
                // was current keeps its marker unless this branch clears it.
                binding.musicItemTitle.setTextColor(context.getResources().getColor(R.color.cr_H3));
                binding.songGif.setVisibility(View.GONE);
            }
        } else if (ViewHolderContentHolder.mBinding instanceof PlayListEmptyBinding) {
            PlayListEmptyBinding binding = (PlayListEmptyBinding) ViewHolderContentHolder.mBinding;
            binding.setModel(model);
        }
    }

    private void check(View imageview, final RecyclerView.ViewHolder holder) {
        imageview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press-down reaches the listener. Returning false does not consume the
                // event.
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
    public void setData(List<MusicListBean> list) {
        // Replaces the list reference without notifying RecyclerView, so a notify call must
        // follow.
        this.mDataList = list;
    }
}
