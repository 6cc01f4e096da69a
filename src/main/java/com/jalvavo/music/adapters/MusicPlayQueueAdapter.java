/*
 * Adapts the play queue for a RecyclerView whose rows sit after a player header in a wrapping
 * list. Row 0 is a title row, followed by one row per song, or by a single empty-state row when
 * the queue is null or empty. Song rows play a song on tap, remove it, add it to a playlist, or
 * start a drag from their handle. The title row opens a bottom dialog that can clear the queue or
 * save it as a playlist. The inner ItemTouchHelper callback swaps songs in the shared list while a
 * row is dragged and tells MusicPlayerController to move the song when the drag ends.
 */
package com.jalvavo.music.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.DialogMusicplayEditBinding;
import com.jalvavo.music.databinding.LayoutMusicPlayQueueBinding;
import com.jalvavo.music.databinding.PlayQueueTitleViewBinding;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.PlayerLayoutModel;
import com.jalvavo.music.viewmodels.library.DialogMusicEditModel;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.Collections;
import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class MusicPlayQueueAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, DbMusic> {
    
    /**
     * The caller's own list is stored, so removals and drag swaps change that list in place. Queue
     * index i shows at this adapter's position i + 1 and at position i + 2 in the wrapping list
     * that the click handlers read.
     */
    public List<DbMusic> playQueue;
    
    /**
     * Gets the wrapping positions of each drag swap through changeAdapter. It must be set before a
     * drag reaches a song row, because onMove calls it with no null check.
     */
    public PlayerLayoutModel model;
    
    /**
     * These view type codes come from getItemViewType: the title at position 0, song rows after
     * it, and one empty-state row when there are no songs.
     */
    private final int LIST_TITLE_ITEM = 1;
    
    private final int LIST_ITEM = 2;
    
    private final int LIST_EMPTY = 3;
    
    private ItemTouchHelper itemTouchHelper;
    
    public MusicPlayQueueAdapter() {
        // Long-press dragging is turned off in the callback, so drags start only through this
        // helper's startDrag in check. Nothing happens until attachToRecycle is called.
        itemTouchHelper = new ItemTouchHelper(new DefaultCallbackImpl());
    }
    
    public void setPlayQueue(List<DbMusic> playQueue) {
        
        this.playQueue = playQueue;
        // The whole list is refreshed because both the item count and the view types depend on
        // whether the list is empty.
        notifyDataSetChanged();
    }
    
    public void setModel(PlayerLayoutModel playQueue) {
        this.model = playQueue;
    }
    
    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        
        // The layout is chosen by view type. Any type other than title or song, which in practice
        // is LIST_EMPTY, gets the empty-state layout.
        return viewType == LIST_TITLE_ITEM ? new ContentHolder<>(DataBindingUtil.<ViewDataBinding>inflate(LayoutInflater.from(parent.getContext()),
                R.layout.play_queue_title_view,
                parent, false), this) : viewType == LIST_ITEM ? new ContentHolder<>(DataBindingUtil.<ViewDataBinding>inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_music_play_queue,
                parent, false), this) : new ContentHolder<>(DataBindingUtil.<ViewDataBinding>inflate(LayoutInflater.from(parent.getContext()),
                R.layout.play_queue_empty,
                parent, false), this);
        
    }
    
    @Override
    public void onBindViewHolder(final BaseHolder<ViewDataBinding> holder, final int position) {
        if (holder.mBinding instanceof LayoutMusicPlayQueueBinding) {
        
            // Here position is this adapter's own position, so subtracting one skips the title
            // row. For example, position 1 binds queue index 0.
            holder.bindTo(playQueue.get(position - 1));
            // Listeners are set again on every bind, so they always belong to the row this holder
            // currently shows.
            check(((LayoutMusicPlayQueueBinding) holder.mBinding).dragView, holder);
        
            ((LayoutMusicPlayQueueBinding) holder.mBinding).remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the row's current adapter position, so an earlier removal that
                    // shifts rows does not change which song is removed. That position counts
                    // the wrapper's player header and the title row.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Subtracting two gives the queue index, and the notify below subtracts only
                    // one to return to this adapter's own position. For example, adapter position
                    // 2 removes index 0 and notifies row 1.
                    DbMusic dbMusic = playQueue.get(currentPosition - 2);
                    playQueue.remove(dbMusic);
                    notifyItemRemoved(currentPosition - 1);
                    // The player's playlist is told after the local list changes, so both drop the
                    // same song.
                    MusicPlayerController.getInstance(v.getContext()).removeFromPlayList(dbMusic);
                }
            });
            
            ((LayoutMusicPlayQueueBinding) holder.mBinding).rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 当前播放的歌曲列表，包括歌曲标题
                    DbMusic dbMusic = playQueue.get(holder.getAdapterPosition() - 2);
                    MusicPlayerController.getInstance(v.getContext()).play(dbMusic, true);
                
                    if (mItemClicklistener != null) {
                        mItemClicklistener.onItemClick(v);
                    }
                }
            });
        
            ((LayoutMusicPlayQueueBinding) holder.mBinding).addPlaylist.setOnClickListener(new View.OnClickListener() {
               
                @Override
                public void onClick(final View v) {
                    // 当前播放的歌曲列表，包括歌曲标题
                    DbMusic dbMusic = playQueue.get(holder.getAdapterPosition() - 2);
                    // Opens the add-to-playlist dialog for this one song. When it completes, a
                    // toast names the playlist only if the dialog reports a name, and the dialog
                    // is dismissed in either case.
                    DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(v.getContext(), dbMusic, new IDBResCallbackBean() {
                        @Override
                        public void complete(Integer integer) {
                            if (getPlaylistName() != null) {
                                Toast.makeText(v.getContext(), v.getContext().getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtils.getDialogUtilInstance().dismiss();
                        }
                    });
                
                }
              });
        } else if (holder.mBinding instanceof PlayQueueTitleViewBinding) {
            ((PlayQueueTitleViewBinding) (holder.mBinding)).listMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is inflated without a parent because its root goes to a bottom
                    // dialog, not into the list.
                    final DialogMusicplayEditBinding dataBind =
                                DataBindingUtil.inflate(LayoutInflater.from(v.getContext()), R.layout.dialog_musicplay_edit, null, false);
                
                    // The subtitle shows the song count, using 0 when no queue has been set.
                    DialogMusicEditModel mDialogModel =
                                new DialogMusicEditModel(v.getContext(), R.drawable.icon_play_list_default, v.getContext().getString(R.string.up_next),
                                v.getContext().getString(R.string.library_play_list_title, playQueue == null ? 0 : playQueue.size()), new DialogMusicEditModel.OnMusicDialogItemClick() {
                            @Override
                            public void onItemClick(View view, List<DbMusic> musicList) {
                                switch (view.getId()) {
                                    // Clearing is left to the outside listener, which receives the
                                    // tapped view. Nothing is cleared here.
                                    case R.id.clear_queue:
                                        if (mItemClicklistener != null) {
                                            mItemClicklistener.onItemClick(view);
                                        }
                                    
                                        break;
                                    case R.id.save_playlist:
                                    
                                        // Offers the whole queue for saving. Unlike the
                                        // single-song path, this callback does not dismiss the
                                        // dialog.
                                        DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(v.getContext(), playQueue, new IDBResCallbackBean() {
                                            @Override
                                            public void complete(Integer integer) {
                                                if (getPlaylistName() != null) {
                                                    Toast.makeText(v.getContext(), v.getContext().getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                
                    mDialogModel.setMusicList(playQueue);
                
                    dataBind.setModel(mDialogModel);
                
                    DialogUtils.getDialogUtilInstance().showBottomDialog(v.getContext(), dataBind.getRoot());
                }
            });
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        // For example, three songs give the types title, item, item, item, while a null or empty
        // queue gives title, empty.
        if (playQueue != null && playQueue.size() > 0) {
            return position == 0 ? LIST_TITLE_ITEM : LIST_ITEM;
        } else {
            return position == 0 ? LIST_TITLE_ITEM : LIST_EMPTY;
        }
    }
    
    @Override
    public int getItemCount() {
        // The count is never below two, so the title and the empty-state row both show when there
        // are no songs.
        return playQueue != null && playQueue.size() > 0 ? playQueue.size() + 1 : 2;
    }
    
    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, DbMusic model) {
        if (viewDataBindingBaseHolder.mBinding instanceof LayoutMusicPlayQueueBinding) {
            ((LayoutMusicPlayQueueBinding) viewDataBindingBaseHolder.mBinding).setModel(model);
        } else if (viewDataBindingBaseHolder.mBinding instanceof PlayQueueTitleViewBinding) {
            ((PlayQueueTitleViewBinding) viewDataBindingBaseHolder.mBinding).setModel(model);
        }
    }
    
    // Starts dragging the item as soon as its drag handle is touched
    private void check(View view, final RecyclerView.ViewHolder holder) {
        
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag begins on first contact, without waiting for a long press. Returning
                // false lets the touch still reach the view's other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }
    
    /**
     * This must be called with the RecyclerView showing this list before any drag can start.
     */
    public void attachToRecycle(RecyclerView rv) {
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(rv);
        }
    }
    
    public class DefaultCallbackImpl extends ItemTouchHelper.Callback {
        /**
         * These hold the state of the latest onMove, which clearView reads when the drag ends.
         * Both positions are positions in the wrapping list.
         */
        private boolean bMove = false;
        private int position;
        private int targetPostion;
        
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only vertical drags are allowed, and the swipe flags are 0, so rows cannot be swiped
            // away.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            bMove = true;
            position = viewHolder.getAdapterPosition();
            targetPostion = target.getAdapterPosition();
            
            // 交换位置
            if(targetPostion >= 2){
                // Adapter positions here count the wrapper's player header and the title row.
                Collections.swap(playQueue, position - 2, targetPostion - 2);
                // The model receives the wrapping positions as they are, without the offset of
                // two.
                model.changeAdapter(position, targetPostion);
            }
            return true;
        }
        
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}
        
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            
            // Highlights the row while it is being dragged. clearView restores the normal
            // background.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                RelativeLayout rl = (RelativeLayout) viewHolder.itemView.findViewById(R.id.rl_item);
                rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.cr_primary_bg_dark));
            }
        }
        
        @Override
        public boolean isLongPressDragEnabled() {
            // Turned off so that drags start only from the handle touch in check.
            return false;
        }
        
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            RelativeLayout rl = (RelativeLayout) viewHolder.itemView.findViewById(R.id.rl_item);
            rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.cr_primary_bg));
            
            // 更新逻辑--交换MusicPlayerController 中的playlist 顺序
            if(bMove && playQueue.size() > 1
                    && targetPostion >= 2){
                MusicPlayerController.getInstance(recyclerView.getContext()).moveMusic(playQueue.get(targetPostion - 2), playQueue.get(position - 2), null);
            }
            
            // Reset so that a later drag with no move does not repeat this call with old
            // positions.
            bMove = false;
        }
    }
    /**
     * Receives the tapped view from song-row clicks and from the clear-queue item in the title
     * dialog.
     */
    private PlayerLayoutModel.OnListItemClickListener mItemClicklistener;
    public void setOnListItemClickListener(PlayerLayoutModel.OnListItemClickListener listener) {

        this.mItemClicklistener = listener;
    }
}
