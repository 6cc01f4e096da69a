/*
 * Lists songs with a shuffle control on top: position 0 always uses the shuffle layout and takes
 * the first entry of mDataList as its model, while later positions use the song row layout.
 * setCurrentMusic records the current song id and whether it is playing, and onbindTo uses them to
 * highlight that row and show the play indicator animated or still. Taps on rows, their more
 * buttons and the shuffle button go to the single listener given to setShuffleListener.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewShuffleItemBinding;
import com.jalvavo.music.databinding.ViewSongsItemBinding;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.viewmodels.library.libraryBean.SongBean;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class SongsAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, SongBean> {
    private static final int TYPE_ITEM = 1;
    /**
     * A list size, not a view type, despite sharing the value 1 with TYPE_ITEM; getItemCount
     * compares against it.
     */
    private static final int ONLY_SHUFFLE_ITEM = 1;

    private static final int TYPE_SHUFFLE = 0;
    private Context context;
    private List<SongBean> mDataList;
    /**
     * Starts at 0, so until setCurrentMusic runs, a song whose id is 0 is drawn as current.
     */
    private int mMusicId = 0;
    private boolean isPlayMusic;

    public SongsAdapter(List<SongBean> dataList, Context context) {
        this.mDataList = dataList;
        this.context = context;
    }

    /**
     * Only stores the values; rows already on screen change only when they are bound again.
     */
    public void setCurrentMusic(int musicId, boolean playMusic) {
        this.mMusicId = musicId;
        this.isPlayMusic = playMusic;
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case TYPE_SHUFFLE:
                holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.view_shuffle_item, parent, false), this);
                break;
            case TYPE_ITEM:
                holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.view_songs_item, parent, false), this);
                break;
            // getItemViewType yields only TYPE_SHUFFLE or TYPE_ITEM, so this fallback repeats the
            // song row layout.
            default:
                holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.view_songs_item, parent, false), this);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mDataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides, so the first data entry is always treated as the shuffle row,
        // whatever it holds.
        return position == 0 ? TYPE_SHUFFLE : TYPE_ITEM;

    }

    @Override
    public int getItemCount() {
        // A list holding only the shuffle entry shows nothing
        if (mDataList != null && mDataList.size() != ONLY_SHUFFLE_ITEM) {
            // Example: a null list or one of size 0 or 1 gives 0 rows; four entries give four
            // rows, the shuffle row plus three songs.
            return mDataList.size();
        }
        return 0;
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, final SongBean model) {
        if (viewDataBindingBaseHolder.mBinding instanceof ViewSongsItemBinding) {
            final ViewSongsItemBinding songsItemBinding = ((ViewSongsItemBinding) viewDataBindingBaseHolder.mBinding);
            ((ViewSongsItemBinding) viewDataBindingBaseHolder.mBinding).setModel(model);

            // The row counts as current when its song's id equals the id passed to
            // setCurrentMusic.
            if (model.getMusic().id == mMusicId) {
                ((ViewSongsItemBinding) viewDataBindingBaseHolder.mBinding).songGif.setVisibility(View.VISIBLE);
                songsItemBinding.songsName.setTextColor(context.getResources().getColor(R.color.current_player_music_title));
                // Same drawable either way: animated while playing, a still frame when paused.
                if(isPlayMusic){
                    Glide.with(context).load(R.drawable.play_music)
                            .asGif()
                            .into(((ViewSongsItemBinding) viewDataBindingBaseHolder.mBinding).songGif);
                }else {
                    Glide.with(context).load(R.drawable.play_music)
                            .asBitmap()
                            .into(((ViewSongsItemBinding) viewDataBindingBaseHolder.mBinding).songGif);
                }


            } else {
                // Resetting the colour and hiding the indicator keeps a reused row from showing a
                // previous song's highlight.
                songsItemBinding.songsName.setTextColor(context.getResources().getColor(R.color.cr_H3));
                songsItemBinding.songGif.setVisibility(View.GONE);


            }


            // Listeners are set on every bind and capture this model, so a reused row reports the
            // song now bound to it.
            songsItemBinding.songsItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(model);
                }
            });
            songsItemBinding.songsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onMoreClick(model);
                }
            });
        }
        if (viewDataBindingBaseHolder.mBinding instanceof ViewShuffleItemBinding) {

            ViewShuffleItemBinding viewShuffleItemBinding = ((ViewShuffleItemBinding) viewDataBindingBaseHolder.mBinding);
            viewShuffleItemBinding.setModel(model);
            // The zoom animation is started again each time the shuffle row is bound.
            AnimationUtils.viewZoomAnim(viewShuffleItemBinding.viewShufflePlay);
            viewShuffleItemBinding.viewShufflePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onShuffleClick();
                }
            });

        }

    }

    /**
     * Not set by the constructor; it stays null until setShuffleListener is called.
     */
    private OnItemClickListener mListener;


    public void setShuffleListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onShuffleClick();

        void onItemClick(SongBean model);

        void onMoreClick(SongBean model);
    }
}
