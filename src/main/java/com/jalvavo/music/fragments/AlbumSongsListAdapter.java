/*
 * Shows an album's songs as a mixed list. Placeholder entries become a title row or an empty-state
 * row, and real entries become song rows. getItemViewType tells them apart by an id of 0 with an
 * empty path, then by displayName; onCreateViewHolder inflates the matching binding and
 * onBindViewHolder fills it. Song rows get the shared model, a click handler and, as their play
 * queue, a copy of the list without its first entry. The row whose id matches the one given to
 * setCurrentMusic is highlighted with an animated or still icon.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemAlbumSongTitleBinding;
import com.jalvavo.music.databinding.ItemAlbumSongsBinding;
import com.jalvavo.music.databinding.PlayListEmptyBinding;
import com.jalvavo.music.fragments.holder.ItemAlbumSongEmptyHolder;
import com.jalvavo.music.fragments.holder.ItemAlbumSongHolder;
import com.jalvavo.music.fragments.holder.ItemAlbumSongTitleHolder;
import com.jalvavo.music.viewmodels.AlbumSongListModel;
import com.jalvavo.music.viewmodels.ItemAlbumSongClick;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class AlbumSongsListAdapter extends RecyclerView.Adapter {
    /**
     * Must not be set to null, because getItemCount reads its size without a check.
     */
    private List<DbMusic> albumSongsList;
    public AlbumSongListModel model;
    /**
     * Compared with each song row's id at bind time to choose the highlighted row.
     */
    private int mMusicId = 0; // 正在播放歌曲的audioId
    private boolean isPlayMusic;

    /**
     * View type codes, which only need to differ from one another.
     */
    public static final int TYPE_MUSIC_CONTENT = 1001;
    public static final int TYPE_MUSIC_TITLE = 1000;
    public static final int TYPE_MUSIC_EMPTY = 1002;

    public AlbumSongsListAdapter(AlbumSongListModel model) {
        this.model = model;
        albumSongsList = new ArrayList<>();
    }

    /**
     * The list is kept by reference and every row is redrawn.
     */
    public void setData(List<DbMusic> albumSongsList) {
        this.albumSongsList = albumSongsList;
        notifyDataSetChanged();
    }

    public List<DbMusic> getData(){
        return this.albumSongsList;
    }


    /**
     * Only stores the values. Rows pick them up the next time they are bound, so callers must
     * trigger a refresh.
     */
    public void setCurrentMusic(int audioId, boolean playMusic) {
        this.mMusicId = audioId;
        isPlayMusic = playMusic;
    }

    @Override
    public int getItemCount() {
        return albumSongsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with id 0 and no path is a placeholder: with a displayName it becomes the title
        // row, and without one the empty-state row. For example, id 0, path "" and displayName
        // "Rock" gives TYPE_MUSIC_TITLE.
        if ((albumSongsList.get(position).id == 0) && (TextUtils.isEmpty(albumSongsList.get(position).path))) {
            return TextUtils.isEmpty(albumSongsList.get(position).displayName) ? TYPE_MUSIC_EMPTY : TYPE_MUSIC_TITLE;
        }
        return TYPE_MUSIC_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than title or empty, including an unknown code, becomes a song row.
        if (viewType == TYPE_MUSIC_TITLE) {
            ItemAlbumSongTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_album_song_title, parent, false);
            ItemAlbumSongTitleHolder titleHolder = new ItemAlbumSongTitleHolder(binding.getRoot());
            titleHolder.setBinding(binding);
            holder = titleHolder;
        } else if(viewType == TYPE_MUSIC_EMPTY) {
            PlayListEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.play_list_empty, parent, false);
            ItemAlbumSongEmptyHolder emptyHolder = new ItemAlbumSongEmptyHolder(binding.getRoot());
            emptyHolder.setBinding(binding);
            holder = emptyHolder;
        } else {
            ItemAlbumSongsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_album_songs, parent, false);
            ItemAlbumSongHolder songHolder = new ItemAlbumSongHolder(binding.getRoot());
            songHolder.setBinding(binding);
            // Only song rows get the model and a click handler built with the model's analytics
            // type. Title and empty rows only display data.
            binding.setModel(model);

            ItemAlbumSongClick itemAlbumSongClick = new ItemAlbumSongClick(model.getAnaltyticsType());
            binding.setItemClick(itemAlbumSongClick);
            holder = songHolder;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, so each holder must match
        // the type it was created for.
        if (holder instanceof ItemAlbumSongTitleHolder) {
            ((ItemAlbumSongTitleHolder) holder).getBinding().setVariable(BR.musicItem, albumSongsList.get(position));
            ((ItemAlbumSongTitleHolder) holder).getBinding().executePendingBindings();
        } else if (holder instanceof ItemAlbumSongHolder) {
            ItemAlbumSongsBinding binding = ((ItemAlbumSongHolder) holder).getBinding();
            binding.setVariable(BR.music, albumSongsList.get(position));
            // The copy holds only songs, because the first entry of the list is expected to be the
            // non-song title row. It is made at each bind, so a reused row plays the current list.
            List<DbMusic> playList = new ArrayList<>(albumSongsList);
            // 去掉列表的第一项（非歌曲项）
            playList.remove(0);
            binding.setDbMusicList(playList);
            //立即刷新，防止itemView刷新属性值延迟
            binding.executePendingBindings();
            // The matching row shows its icon and the highlight color. The icon loads as an
            // animated GIF while music plays and as a still frame when paused.
            if (albumSongsList.get(position).id == mMusicId) {
                binding.songGif.setVisibility(View.VISIBLE);
                binding.songName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.current_player_music_title));
                if (isPlayMusic) {
                    Glide.with(holder.itemView.getContext()).load(R.drawable.play_music).asGif()
                            .into(binding.songGif);
                } else {
                    Glide.with(holder.itemView.getContext()).load(R.drawable.play_music).asBitmap()
                            .into(binding.songGif);
                }
            } else {
                // Non-matching rows reset the color and hide the icon, which a recycled row that
                // was highlighted before would otherwise keep.
                binding.songName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.cr_H3));
                binding.songGif.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemAlbumSongEmptyHolder) {
            ((ItemAlbumSongEmptyHolder) holder).getBinding().executePendingBindings();
        }
    }
}
