/*
 * Shows a list of CloudMedia videos as a queue: a title row at position 0, then item rows. An
 * empty row replaces the items when the list has at most one entry, and a loading footer is added
 * when mVideoType is 0 and a next-page token is set. getItemCount and getItemViewType derive that
 * layout from mDataList, mVideoType and mToken, and onCreateViewHolder and onBindViewHolder turn
 * each view type into a bound row with its click handlers. When mVideoType is not 0, rows show
 * remove and drag controls, and the nested ItemTouchHelper callback swaps list entries and saves
 * the swap in playlist mPlayListId. The caller supplies listeners for row taps, clearing the queue
 * and loading more, and drives the footer through startProgressBar and sTopProgressBar.
 */
package com.jalvavo.music.fragments;

import android.app.Activity;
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
import com.jalvavo.music.databinding.DialogVideoplayEditBinding;
import com.jalvavo.music.databinding.ItemVideoFootBinding;
import com.jalvavo.music.databinding.LayoutVideoPlayQueueBinding;
import com.jalvavo.music.databinding.VideoQueueTitleViewBinding;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.VideoViewModel;
import com.jalvavo.music.viewmodels.library.DialogVideoEditModel;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.utils.IDataObtain;

/**
 * Removal and dragging change the list object in place, so whoever holds the list passed in sees
 * those changes.
 */
public class VideoViewAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, CloudMedia> {

    private Activity mActivity;
    /**
     * Either a synchronized view over the constructor's list or the list given to setDataList,
     * unwrapped; null is allowed and leaves only the title and empty rows.
     */
    public List<CloudMedia> mDataList;

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; a type that is
     * not title, footer or item, in practice LIST_EMPTY, gets the empty-queue layout.
     */
    private final int LIST_TITLE_ITEM = 1;

    private final int LIST_ITEM = 2;

    private final int LIST_EMPTY = 3;

    private final int LIST_FOOTER = 4;

    private OnListItemClickListener mItemClicklistener;

    private OnClearQueeuClickListener mClearQueueListener;

    /**
     * Playlist whose stored order is updated when rows are dragged.
     */
    private int mPlayListId;

    /**
     * 0 hides the remove and drag controls and the title menu, and is the only mode in which the
     * footer row can appear; other values enable editing.
     */
    private int mVideoType;
    private final VideoViewModel model;

    /**
     * Replaces the list reference and token without wrapping the list or notifying, so a notify
     * call must follow. nextPageToken must not be null, since getItemCount and getItemViewType
     * call equals on it; pass "null" when there are no more pages.
     */
    public void setDataList(List<CloudMedia> mDataList, String nextPageToken) {
        this.mDataList = mDataList;
        mToken = nextPageToken;
    }

    // "null" means there is no further page to load
    private String mToken = "null";

    public void setmClearQueueListener(OnClearQueeuClickListener mClearQueueListener) {
        this.mClearQueueListener = mClearQueueListener;
    }

    /**
     * Created in the constructor, so it is not null afterwards; drags only work once
     * attachToRecycle has been called.
     */
    private ItemTouchHelper itemTouchHelper;

    private RequestDataListener mRequestDataListener;

    /**
     * Binding of the footer row most recently bound, kept so the progress methods can reach it;
     * while it is null those methods do nothing.
     */
    private ItemVideoFootBinding itemVideoFootBinding;


    /**
     * Side result of getItemCount: 1 when the footer row is counted, else 0.
     */
    private int mFootPosition;


    /**
     * Picks the layout by view type in the order title, footer, item; any other type falls through
     * to the empty-queue layout.
     */
    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == LIST_TITLE_ITEM ?
                new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_queue_title_view, parent, false), VideoViewAdapter.this) :
                viewType == LIST_FOOTER ?
                        new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video_foot, parent, false), this) :
                        viewType == LIST_ITEM ?
                                new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_video_play_queue, parent, false), VideoViewAdapter.this) :
                                new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.play_queue_empty, parent, false), VideoViewAdapter.this);
    }

    /**
     * Dispatches on the binding class rather than the view type, so the last branch covers both
     * the empty and the footer layouts.
     */
    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, final int position) {

        if (holder.mBinding instanceof LayoutVideoPlayQueueBinding) {

            // Binds the element at the same index as the row position; position 0 is always the
            // title row, so item rows take indices 1 and up.
            holder.bindTo(mDataList.get(position));
            // Mode 0 hides remove and the drag handle; otherwise the handle gets the touch
            // listener that starts a drag.
            if (mVideoType == 0) {
                ((LayoutVideoPlayQueueBinding) holder.mBinding).remove.setVisibility(View.GONE);
                ((LayoutVideoPlayQueueBinding) holder.mBinding).dragView.setVisibility(View.GONE);
            } else {
                ((LayoutVideoPlayQueueBinding) holder.mBinding).dragView.setVisibility(View.VISIBLE);
                check(((LayoutVideoPlayQueueBinding) holder.mBinding).dragView, holder);
                ((LayoutVideoPlayQueueBinding) holder.mBinding).remove.setVisibility(View.VISIBLE);
            }
            ((LayoutVideoPlayQueueBinding) holder.mBinding).remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the index still points at the right item after earlier rows were removed or
                    // moved. It counts the wrapper's header, so this adapter's row is one less; a
                    // row already being removed has no position.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    CloudMedia music = mDataList.get(currentPosition - 1);
                    List<Integer> ids = new ArrayList<>();
                    ids.add(music.id);
                    mDataList.remove(music);
                    notifyItemRemoved(currentPosition - 1);
                }
            });

            ((LayoutVideoPlayQueueBinding) holder.mBinding).rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions below 2 are skipped, so only data index 1 and above, after the
                    // header offset, reach the listener, which may also be unset.
                    if (holder.getAdapterPosition() >= 2) {
                        CloudMedia music = mDataList.get(holder.getAdapterPosition() - 1);
                        if (mItemClicklistener != null) {
                            mItemClicklistener.onItemClick(music);
                        }
                    }
                }
            });

            ((LayoutVideoPlayQueueBinding) holder.mBinding).addPlaylist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, as in the other handlers of
                    // this row, since rows above may have been removed or moved since the bind.
                    CloudMedia music = mDataList.get(holder.getAdapterPosition() - 1);

                    // complete sends the analytics event and toast only when getPlaylistName() is
                    // non-null, but always dismisses the dialog.
                    DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(v.getContext(), music, new IDBResCallbackBean() {
                        @Override
                        public void complete(final Integer videoId) {
                            if (getPlaylistName() != null) {
                                Map<String, String> params = new HashMap<>();
                                params.put("category", "1");
                                params.put("type", "0");
                                AnaltyticsImpl.sendEvent("playlist_add_success", params);
                                Toast.makeText(v.getContext(), v.getContext().getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtils.getDialogUtilInstance().dismiss();
                        }
                    });
                }
            });
        } else if (holder.mBinding instanceof VideoQueueTitleViewBinding) {
            if (mVideoType == 0) {
                ((VideoQueueTitleViewBinding) holder.mBinding).listMore.setVisibility(View.GONE);
            } else {
                ((VideoQueueTitleViewBinding) holder.mBinding).listMore.setVisibility(View.VISIBLE);
            }
            ((VideoQueueTitleViewBinding) holder.mBinding).listMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Builds a bottom-sheet editor whose subtitle carries the current queue size
                    // and whose list is mDataList itself.
                    DialogVideoplayEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(v.getContext()), R.layout.dialog_videoplay_edit, null, false);
                    DialogVideoEditModel mDialogModel = new DialogVideoEditModel(v.getContext(), R.drawable.icon_play_list_default,
                            v.getContext().getString(R.string.up_next),
                            v.getContext().getString(R.string.library_play_list_title, mDataList.size()),
                            new DialogVideoEditModel.OnVideoDialogItemClick() {
                                @Override
                                public void onItemClick(View view, final List<CloudMedia> cloudMedia) {
                                    switch (view.getId()) {
                                        case R.id.save_playlist:
                                            // Offers the whole list for saving; unlike the
                                            // single-row add, the analytics event with type 2 is
                                            // sent whether or not a playlist name is available.
                                            DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(v.getContext(), cloudMedia, new IDBResCallbackBean() {
                                                @Override
                                                public void complete(Integer videoIds) {
                                                    if (getPlaylistName() != null) {
                                                        Toast.makeText(v.getContext(), v.getContext().getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                                                    }
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("category", "1");
                                                    params.put("type", "2");
                                                    AnaltyticsImpl.sendEvent("playlist_add_success", params);

                                                    DialogUtils.getDialogUtilInstance().dismiss();
                                                }
                                            });
                                            break;
                                        case R.id.clear_queue:
                                            // Asks for confirmation first; the confirm button
                                            // dismisses the dialog before calling
                                            // mClearQueueListener, and nothing else happens when
                                            // that listener is unset.
                                            DialogUtils.getDialogUtilInstance().showSampleSureDialog(mActivity, mActivity.getResources().getString(R.string.video_play_list_dialog_delet_title),
                                                    mActivity.getResources().getString(R.string.dialog_cancel),
                                                    mActivity.getResources().getString(R.string.dialog_clear_confirm), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            DialogUtils.getDialogUtilInstance().dismiss();
                                                            if (mClearQueueListener != null) {
                                                                mClearQueueListener.onClearQueueClick();
                                                            }
                                                        }
                                                    });
                                            break;
                                    }
                                }
                            });
                    mDialogModel.setMusicList(mDataList);
                    dataBind.setModel(mDialogModel);
                    DialogUtils.getDialogUtilInstance().showBottomDialog(v.getContext(), dataBind.getRoot());
                }
            });
        } else {
            // Empty and footer rows are bound with a null model only in mode 0, which is also the
            // only mode with a footer.
            if (mVideoType == 0) {
                holder.bindTo(null);
            }
        }
    }

    /**
     * Mirrors getItemCount. With more than one element, the last position is the footer when
     * mVideoType is 0 and mToken is not "null", position 0 is the title and the rest are items;
     * otherwise there are two rows, title then empty. For example, 5 elements with token "abc" in
     * mode 0 give a count of 6, so position 5 is the footer, 0 the title and 1 to 4 items.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType = LIST_ITEM;
        if (mDataList != null && mDataList.size() > 1) {
            if (mVideoType == 0 && !mToken.equals("null") && (position + 1) == getItemCount()) {
                itemType = LIST_FOOTER;
            } else if (position == 0) {
                itemType = LIST_TITLE_ITEM;
            } else {
                itemType = LIST_ITEM;
            }
        } else {
            if (position == 0) {
                itemType = LIST_TITLE_ITEM;
            } else {
                itemType = LIST_EMPTY;
            }
        }
        return itemType;
    }

    /**
     * Yields 2, title and empty row, for a null list or one with at most one element; otherwise
     * the list size plus mFootPosition, which it also updates. Five elements give 5, or 6 with a
     * footer.
     */
    @Override
    public int getItemCount() {
        int size = 2;
        if (mDataList != null && mDataList.size() > 1) {
            if (mVideoType == 0 && !mToken.equals("null")) {
                mFootPosition = 1;
            } else {
                mFootPosition = 0;
            }
            size = mDataList.size() + mFootPosition;
        }

        return size;
    }

    /**
     * Sets the model on item and title bindings; for the footer it also stores the binding for the
     * progress methods and wires its text to request the next page.
     */
    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> holder, CloudMedia model) {
        if (holder.mBinding instanceof LayoutVideoPlayQueueBinding) {
            ((LayoutVideoPlayQueueBinding) holder.mBinding).setModel(model);
        } else if (holder.mBinding instanceof VideoQueueTitleViewBinding) {
            ((VideoQueueTitleViewBinding) holder.mBinding).setModel(model);
        }

        if (holder.mBinding instanceof ItemVideoFootBinding) {
            itemVideoFootBinding = (ItemVideoFootBinding) holder.mBinding;
            // Taps reach the listener only while the text is enabled; sTopProgressBar disables it
            // after a success and enables it after a failure, so the tap then acts as a retry.
            itemVideoFootBinding.videoListFootText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRequestDataListener != null) {
                        mRequestDataListener.onRequestData();
                    }
                }
            });
            itemVideoFootBinding.setVideoFootData(model);
        }
    }

    /**
     * Starts a drag from the handle on touch down, the only way to drag since long-press drag is
     * off; returning false leaves the event unconsumed.
     */
    private void check(View view, final BaseHolder<ViewDataBinding> holder) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }

    /**
     * Must be called with the list's RecyclerView before drag handles do anything.
     */
    public void attachToRecycle(RecyclerView mRecyclerView) {
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
        }
    }

    /**
     * A non-null list is wrapped by Collections.synchronizedList, a view backed by the caller's
     * list, so removals and swaps reach it; a null list stays null.
     */
    public VideoViewAdapter(Activity mActivity, List<CloudMedia> mDataList, int mPlayListId, int mVideoType, VideoViewModel model) {
        if (mDataList != null)
            this.mDataList = Collections.synchronizedList(mDataList);
        this.mVideoType = mVideoType;
        this.mPlayListId = mPlayListId;
        itemTouchHelper = new ItemTouchHelper(new DefaultCallbackImpl());
        this.mActivity = mActivity;
        this.model = model;
    }

    /**
     * Allows vertical drags only, no swipes, and keeps the list, the view model and the stored
     * playlist order in step on each move.
     */
    public class DefaultCallbackImpl extends ItemTouchHelper.Callback {

        private int position, targetPostion;

        private boolean bMove = false;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }


        /**
         * Refuses a target at position 0, the title, and accepts a target at position 1 without
         * changing anything. Otherwise it swaps the data indices one below both positions, tells
         * the view model, and saves the swap using ids read after swapping. Dragging from 3 to 4
         * swaps indices 2 and 3, then passes the id now at index 2, the former index-3 entry,
         * followed by the id now at index 3; the save result is ignored.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (target.getAdapterPosition() == 0) {
                return false;
            }

            position = viewHolder.getAdapterPosition();
            targetPostion = target.getAdapterPosition();
            if(targetPostion < 2){
                return true;
            }

            Collections.swap(mDataList, position - 1, targetPostion - 1);

            if(model != null){
                model.notifyItemMove(position, targetPostion);
            }
            MusicDataObtain.getInstance(mActivity).swapVideoPositionInPlaylist(mPlayListId, mDataList.get(position - 1).id,
                    mDataList.get(targetPostion - 1).id, new IDataObtain.IDBResCallback<Boolean>() {
                        @Override
                        public void complete(Boolean aBoolean) {

                        }
                    });
            return true;
        }


        /**
         * Left empty because getMovementFlags allows no swipe direction.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        /**
         * Gives the dragged row the dark background while a drag is active; clearView restores the
         * normal background when the drag ends. Both look up rl_item, which item rows have.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                RelativeLayout rl = (RelativeLayout) viewHolder.itemView.findViewById(R.id.rl_item);
                rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.cr_primary_bg_dark));
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            RelativeLayout rl = (RelativeLayout) viewHolder.itemView.findViewById(R.id.rl_item);
            rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.cr_primary_bg));
        }
    }

    /**
     * Receives the element of a tapped item row.
     */
    public interface OnListItemClickListener {
        public void onItemClick(CloudMedia music);
    }


    /**
     * Called after the user confirms clearing the queue; the adapter does not empty the list
     * itself.
     */
    public interface OnClearQueeuClickListener {
        public void onClearQueueClick();
    }


    public void setOnListItemClickListener(OnListItemClickListener listener) {
        this.mItemClicklistener = listener;
    }


    /**
     * Shows the spinner and loading text in the footer; does nothing until a footer has been
     * bound.
     */
    public void startProgressBar() {
        if (itemVideoFootBinding != null) {
            itemVideoFootBinding.videoListProgress.start();
            itemVideoFootBinding.videoListProgress.setVisibility(View.VISIBLE);
            itemVideoFootBinding.videoListFootText.setText(mActivity.getString(R.string.video_list_foot_loading));
        }
    }


    /**
     * Stops the spinner. On success the progress stays visible with the loading text and the text
     * is disabled; on failure the progress hides, the text shows an error and retry message built
     * with the refresh color, and it becomes tappable again.
     */
    public void sTopProgressBar(boolean bSucceed) {
        if (itemVideoFootBinding != null) {
            itemVideoFootBinding.videoListProgress.stop();
            if (bSucceed) {
                itemVideoFootBinding.videoListProgress.setVisibility(View.VISIBLE);
                itemVideoFootBinding.videoListFootText.setText(mActivity.getString(R.string.video_list_foot_loading));
                itemVideoFootBinding.videoListFootText.setEnabled(false);

            } else {
                itemVideoFootBinding.videoListProgress.setVisibility(View.GONE);
                itemVideoFootBinding.videoListFootText.setText(Utils
                        .MatcherSearchText(mActivity.getResources().getColor(R.color.video_list_refresh_color), mActivity.getString(R.string.video_list_foot_error_loading), mActivity.getString(R.string.video_list_foot_error_retry)));
                itemVideoFootBinding.videoListFootText.setEnabled(true);
            }
        }
    }

    public void setLoadingListener(RequestDataListener listener) {
        mRequestDataListener = listener;
    }

    /**
     * Called on a footer text tap; the adapter changes no footer state here, so progress display
     * depends on the caller using startProgressBar and sTopProgressBar.
     */
    public interface RequestDataListener {
        public void onRequestData();
    }
}
