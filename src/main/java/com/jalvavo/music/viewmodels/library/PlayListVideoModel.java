/*
 * Backs a data-bound screen for one video playlist. It loads the playlist from MusicDataObtain
 * into a list of VideoBean rows, feeds them to a PlayListVideoAdapter, and handles shuffle play,
 * renaming, drag reordering, multi-select removal and deleting the playlist. After a load, the row
 * list puts a header bean at index 0, then one bean per video, then a placeholder bean of data
 * type 3 when the playlist has no videos, which is why most loops start at index 1. initData must
 * finish first, because it stores the binding and creates the adapter and touch helper that
 * setEdit, updataData and the drag callback use. The DialogClickShareImp callbacks switch edit
 * mode, which is held in the isEdit and visiable observables and copied into each row, and act on
 * the current or selected videos.
 */
package com.jalvavo.music.viewmodels.library;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.VideoViewActivity;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.FragmentLibraryPlaylistVideoBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListVideoFragment;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListVideoAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;
import com.jalvavo.music.views.CropPlaylistTransformation;
import com.jalvavo.music.views.LinearRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonui.utils.DimensionUtils;

public class PlayListVideoModel  extends ViewModel implements DialogClickShareImp<CloudMedia> {
    private Activity mActivity;
    public ObservableField<Boolean> isEdit;
    public ObservableField<Boolean> visiable;
    public ObservableField<String> name;
    /**
     * Last value passed to setSelect; getSelectType returns it.
     */
    public boolean isSelectAll;
    /**
     * Id the screen was asked to load, used for playback and the reorder swap. mListId holds the
     * id of the playlist actually returned and is used for rename, removal and deletion.
     */
    public int playlistId;
    public ItemTouchHelper itemTouchHelper;

    public PlayListVideoAdapter mAdapter;
    /**
     * The adapter is built over this same list object, so changes here show once the adapter is
     * notified.
     */
    public ArrayList<VideoBean> mData;
    public int mListId;
    public int playType;
    public FragmentLibraryPlaylistVideoBinding mBinding;
    public SupportFragment fragment;


    public int mTitleImageMarginTop;
    public int image;
    public PlayListVideoModel(Context context, SupportFragment fragment) {
        super(context);
        this.fragment=fragment;
        mData = new ArrayList<>();

        // Title offset is the back bar height, plus the status bar height on KitKat and later,
        // scaled to three quarters. For example, 48 px + 24 px = 72 px, which becomes 54 px after
        // the int cast.
        mTitleImageMarginTop = context.getResources().getDimensionPixelSize(R.dimen.music_back_view_height);
        mTitleImageMarginTop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? mTitleImageMarginTop + DimensionUtils.STATUS_BAR_HEIGHT : mTitleImageMarginTop;
        mTitleImageMarginTop = (int) (mTitleImageMarginTop * 0.75);
        isEdit = new ObservableField<>(false);
        visiable = new ObservableField<>(false);
        name = new ObservableField<>("");
    }
    /**
     * Binding adapter for the adapter attribute. A null adapter leaves the view unchanged, which
     * covers binding before initData's asynchronous load has created one.
     */
    @BindingAdapter({"adapter"})
    public static void setAdapter(LinearRecyclerView recycleView, PlayListVideoAdapter mAdapter) {
        if (mAdapter != null)
            recycleView.setAdapter(mAdapter);
    }

    /**
     * Loads the first media's thumbnail, cropped by CropPlaylistTransformation, with the default
     * playlist icon as placeholder and on error. A null or empty list loads the default icon
     * directly.
     */
    @BindingAdapter({"img"})
    public static void setImage(ImageView image, List<CloudMedia> musics) {
        if (musics == null || musics.isEmpty()) {
            Glide.with(image.getContext()).load(R.drawable.icon_play_list_default).into(image);
        } else {
            Glide.with(image.getContext()).load(musics.get(0).Thumbnails.getUrl())
                    .placeholder(R.drawable.icon_play_list_default)
                    .error(R.drawable.icon_play_list_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new CropPlaylistTransformation(image.getContext()))
                    .into(image);
        }
    }

    /**
     * Replaces all margins of the existing params and keeps only the top one. The layout's parent
     * must give it RelativeLayout params, or the cast fails.
     */
    @BindingAdapter({"marginTop"})
    public static void setMarginTop(RelativeLayout layout, int marginTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
    }
    /**
     * Shows the view only in edit mode. The Boolean is unboxed, so the binding must supply a
     * non-null value.
     */
    @BindingAdapter({"editType"})
    public static void setEditType(View view, Boolean isEdit) {
        if (isEdit) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
    public void onClick(View view) {
        switch (view.getId()) {
            // Shuffle collects the media from every row after the header and skips rows with no
            // media, such as the empty placeholder. It then starts playback at a random index;
            // with no videos nothing is played.
            case R.id.play_type_layout:
                AnaltyticsImpl.sendEvent("music_shuffle_click", "type", 0);
                ArrayList<CloudMedia> list = new ArrayList<>();
                for (int i = 1; i < getmData().size(); i++) {
                    CloudMedia dbMusic=
                        getmData().get(i).dbMusic;
                    if(dbMusic!=null){
                        list.add(dbMusic);
                    }
                }
                if (!list.isEmpty()) {
                    Random random = new Random();
                    int position = random.nextInt(list.size());
                    VideoViewActivity.toVideoListForLocal(mContext, list, playlistId, position, true);
                }
                break;
            case R.id.listname_layout:
            case R.id.listname_tv:
                // Renaming is offered only while visiable is true, which setEdit ties to edit
                // mode.
                if(visiable.get()) {
                    DialogUtils.getDialogUtilInstance().showRenameDialog(mContext,  mContext.getString(R.string.library_rename_playlist), mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.library_create_dialog_rename), mListId, new IDataObtain.IDBResCallback<DbPlaylist>() {
                        @Override
                        public void complete(DbPlaylist dbPlaylist) {
                            // A null result leaves the name and title unchanged, but the dialog is
                            // dismissed either way.
                            if (dbPlaylist != null) {
                                name.set(dbPlaylist.name);
                                mBinding.back.getTitleTextView().setText(name.get());
                                Toast.makeText(mContext, mContext.getString(R.string.library_rename_playlist_toast), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtils.getDialogUtilInstance().dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Loads the playlist asynchronously and builds the rows in the callback: one type-2 bean per
     * video, then the header bean inserted at index 0, then a placeholder if there are no videos.
     * Only after that are the adapter and touch helper created and the model bound, so mAdapter is
     * unset until the callback runs. A null playlist changes nothing.
     */
    public void initData(final int playlistId, final FragmentLibraryPlaylistVideoBinding mBinding, final OnItemClickListener<VideoBean> listener) {
        this.playlistId = playlistId;
        this.mBinding = mBinding;
        MusicDataObtain.getInstance(mContext).getPlayListByIDRxJava(playlistId, new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                if (dbPlaylist != null) {
                    mData.clear();
                    if (dbPlaylist.getVideoList() != null) {
                        for (int i = 0; i < dbPlaylist.getVideoList().size(); i++) {
                            VideoBean musicBean = new VideoBean(dbPlaylist.getVideoList().get(i), 2);
                            musicBean.setListener(listener);
                            mData.add(musicBean);
                        }
                    }
                    setmListId(dbPlaylist.id);
                    name.set(dbPlaylist.name);
                    mBinding.back.getTitleTextView().setText(name.get());
                    VideoBean musicBean = new VideoBean(1);
                    musicBean.setListener(listener);
                    // The count is taken before the header and placeholder are added. For 3 videos
                    // the header size is 3 while mData ends with 4 rows.
                    musicBean.setSize(mData.size());
                    mData.add(0, musicBean);
                    if(dbPlaylist.getVideoList()==null||dbPlaylist.getVideoList().isEmpty()){
                        mData.add(new VideoBean(3));
                    }
                    createAdapter(mContext);
                    attachToRecycle(mBinding.playlistList);
                    mBinding.setModel(PlayListVideoModel.this);
                }

            }
        });
    }
    /**
     * Reloads an already shown playlist into the existing adapter, so initData must have completed
     * first. Unlike initData, the rows, title and header are rebuilt only when the playlist has a
     * non-null video list.
     */
    public void updataData(int playlistId, final FragmentLibraryPlaylistVideoBinding mBinding, final OnItemClickListener<VideoBean> listener) {
        this.playlistId = playlistId;
        this.mBinding = mBinding;
        MusicDataObtain.getInstance(mContext).getPlayListByIDRxJava(playlistId, new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                if (dbPlaylist != null) {
                    mData.clear();
                    if (dbPlaylist.getVideoList() != null) {
                        for (int i = 0; i < dbPlaylist.getVideoList().size(); i++) {
                            VideoBean musicBean = new VideoBean(dbPlaylist.getVideoList().get(i), 2);
                            musicBean.setListener(listener);
                            mData.add(musicBean);
                        }
                        setmListId(dbPlaylist.id);
                        name.set(dbPlaylist.name);
                        mBinding.back.getTitleTextView().setText(name.get());
                        VideoBean musicBean = new VideoBean(1);
                        musicBean.setListener(listener);
                        musicBean.setSize(mData.size());
                        mData.add(0, musicBean);
                        if(dbPlaylist.getVideoList().isEmpty()){
                            mData.add(new VideoBean(3));
                        }
                        // Hands the rebuilt list to the adapter and redraws every row.
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    public ArrayList<VideoBean> getmData() {
        return mData;
    }

    public void setmData(ArrayList<VideoBean> mData) {
        this.mData = mData;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Wires drag-to-reorder. Long-press drag is disabled in DefaultCallbackImpl, so the adapter's
     * touch listener calling startDrag is the only way a drag begins.
     */
    public void createAdapter(Context context) {
        mAdapter = new PlayListVideoAdapter(mData, context);
        itemTouchHelper = new ItemTouchHelper(new DefaultCallbackImpl());
        mAdapter.setListener(new PlayListMusicModel.ItemTouchListener() {
            @Override
            public void onTouchDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });
    }

    /**
     * Does nothing if createAdapter has not run yet.
     */
    public void attachToRecycle(RecyclerView rv) {
        if(itemTouchHelper!=null) {
            itemTouchHelper.attachToRecyclerView(rv);
        }
    }

    /**
     * Drag behaviour for the list: vertical drags only, no swipe flags, and the header row can
     * never be a drop target.
     */
    public class DefaultCallbackImpl extends ItemTouchHelper.Callback {
        private int position;
        private int targetPostion;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {

            // Position 0 is the header row; refusing it as a target keeps the header first.
            if (target.getAdapterPosition() == 0) {
                return false;
            }

            position = viewHolder.getAdapterPosition();
            targetPostion = target.getAdapterPosition();

            // The swap is applied to mData and the adapter at once, and the database swap of the
            // two video ids follows asynchronously. If that reports false, the rows are swapped
            // back and the move is notified again.
            Collections.swap(mData, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

            MusicDataObtain.getInstance(mContext).swapVideoPositionInPlaylist(playlistId, mData.get(viewHolder.getAdapterPosition()).getDbMusic().id, mData.get(target.getAdapterPosition()).getDbMusic().id, new IDataObtain.IDBResCallback<Boolean>() {
                @Override
                public void complete(Boolean aBoolean) {
                    if (!aBoolean) {
                        Collections.swap(mData, target.getAdapterPosition(), viewHolder.getAdapterPosition());
                        mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    }
                }
            });
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        /**
         * Drags start only through startDrag from the listener set in createAdapter.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Highlights the row while it is dragged. The row layout must contain a FrameLayout
            // with id root_view, or the cast or lookup fails.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                FrameLayout rl = (FrameLayout) viewHolder.itemView.findViewById(R.id.root_view);
                rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.main_color));
            }
        }

        /**
         * Sets the same main_color background on root_view when the drag ends.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            FrameLayout rl = (FrameLayout) viewHolder.itemView.findViewById(R.id.root_view);
            rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.main_color));
        }

    }

    public boolean isEdit() {
        return isEdit.get();
    }

    /**
     * Copies the edit flag into every row, then into isEdit and visiable, and switches the shuffle
     * layout between two background drawables. It touches mBinding, so initData must have run
     * first.
     */
    public void setEdit(boolean isEdit) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isEdit.set(isEdit);
        }
        this.isEdit.set(isEdit);
        visiable.set(isEdit);
        if(isEdit){
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back_noclick);
        }else{
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back);
        }
    }

    public int getListId() {
        return mListId;
    }

    public void setmListId(int listId) {
        mListId = listId;
    }

    /**
     * Marks every row except the type-3 placeholder, header included, and records the choice for
     * getSelectType.
     */
    public void setSelect(boolean isSelect) {
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).getDataType() != 3) {
                mData.get(i).setSelect(isSelect);
            }
        }
        isSelectAll = isSelect;
    }

    /**
     * Both icon setters act on the header row at index 0.
     */
    public void setNormalDeleteIcon() {
        mData.get(0).setNormalDeleteIcon();
    }

    public void setSelectDeleteIcon() {
        mData.get(0).setSelectDeleteIcon();
    }

    /**
     * Row-level drag trigger. createAdapter uses the same-named interface from PlayListMusicModel
     * instead.
     */
    public interface ItemTouchListener {
        void onTouchDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Refreshes the header's check box and delete icon from the current selection; if only the
     * header remains, a placeholder row is appended first. With a header and 3 videos, 3 selected
     * gives the full check, 1 or 2 give the half state, and 0 gives the normal state.
     */
    public void changeItemIcon() {
        int selectSize = getSelectList().size();
        if(mData.size()==1){
            mData.add(new VideoBean(3));
            mData.get(0).showCheckBoxNormal();
            setNormalDeleteIcon();
            mAdapter.notifyDataSetChanged();
        }

        if (selectSize == mData.size()-1) {
            setSelectDeleteIcon();
            mData.get(0).showCheckBoxSelect();
        } else if (selectSize > 0) {
            setSelectDeleteIcon();
            mData.get(0).showCheckBoxHelf();
        } else {
            setNormalDeleteIcon();
            mData.get(0).showCheckBoxNormal();
        }
    }

    public boolean getSelectType() {
        return isSelectAll;
    }

    /**
     * Deletes the given videos from the playlist with id mListId. When the callback returns, the
     * header count drops by the number of videos passed and the matching rows are removed by id.
     * The header icons are then recomputed, which adds the placeholder row if the list became
     * empty.
     */
    public void removeFromPlayList(List<CloudMedia> musics) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < musics.size(); i++) {
            list.add(musics.get(i).id);
        }
        MusicDataObtain.getInstance(mContext).deleteVideoFromPlaylistRxJava(list, mListId, new IDataObtain.IDBResCallback<Integer>() {
            @Override
            public void complete(Integer integer) {
                mData.get(0).size -= musics.size();
                mData.removeAll(getMusicListBean(musics));
                mAdapter.notifyDataSetChanged();
                changeItemIcon();
            }
        });
    }

    /**
     * Asks for confirmation, then deletes the playlist with id mListId. The given fragment is
     * popped once the delete callback runs, whatever its Boolean result.
     */
    public void deletePlaylist(final SupportFragment fragment) {
        DialogUtils.getDialogUtilInstance().showSampleSureDialog(mContext, mContext.getString(R.string.dialog_sample_delete_playlist), mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.dialog_delete_button_text),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.getDialogUtilInstance().dismiss();
                        MusicDataObtain.getInstance(mContext).deleteVideoPlayListRxJava(mListId, new IDataObtain.IDBResCallback<Boolean>() {
                            @Override
                            public void complete(Boolean aBoolean) {
                                fragment.pop();
                            }
                        });
                    }
                });
    }
    /**
     * Outside edit mode, plays every row after the header, starting at the tapped bean's media in
     * that list; indexOf gives -1 if the media is not found. In edit mode a tap toggles the row's
     * check box and refreshes the header state instead.
     */
    public void playMusicList(View view, VideoBean bean) {
        if (!isEdit()) {
            ArrayList<CloudMedia> list = new ArrayList<>();
            for (int i = 1; i < getmData().size(); i++) {
                list.add(getmData().get(i).dbMusic);
            }
            VideoViewActivity.toVideoListForLocal(mContext, list, playlistId, list.indexOf(bean.getDbMusic()), false);


        } else {
            bean.setCheckBoxSec(view);
            changeItemIcon();
        }
    }

    /*
    *dialog operation
     */
    public List<CloudMedia> getCurrentDbMusicList() {
        // Skips the header and the type-3 placeholder, so only real videos are returned.
        // showEditDialog uses the size of this list for its title.
        ArrayList<CloudMedia> list = new ArrayList<>();
        for (int i = 1; i < mData.size(); i++) {
            if (mData.get(i).getDataType() != 3) {
                list.add(mData.get(i).dbMusic);
            }
        }
        return list;
    }
    public List<Integer> getCurrentDbMusicIdList() {
        // Same scan as getCurrentDbMusicList, but it collects ids instead of media.
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i < mData.size(); i++) {
            if (mData.get(i).getDataType() != 3) {
                list.add(mData.get(i).dbMusic.id);
            }
        }
        return list;
    }

    public List<CloudMedia> getSelectList() {
        // Collects selected rows after the header, so the header's own flag set by setSelect is
        // ignored. changeItemIcon compares this count with the number of rows after the header.
        List<CloudMedia> list = new ArrayList<>();
        for (int i = 1; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                list.add(mData.get(i).dbMusic);
            }
        }
        return list;
    }
    public List<Integer> getSelectListId() {
        // Ids of the same selected rows that getSelectList collects.
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                list.add(mData.get(i).dbMusic.id);
            }
        }
        return list;
    }
    public List<VideoBean> getSelectMusicListBean() {
        // Returns the selected row beans themselves rather than their media.
        List<VideoBean> list = new ArrayList<>();
        for (int i = 1; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                list.add(mData.get(i));
            }
        }
        return list;
    }

    public List<VideoBean> getMusicListBean(List<CloudMedia> musics) {
        // Maps media back to their rows by id for removal. Each media is checked against every
        // row, so a duplicate id yields several rows, and a media with no row adds nothing.
        List<VideoBean> datas = new ArrayList<>();
        for (CloudMedia m : musics) {
            for (int i = 1; i < mData.size(); i++) {
                if (m.id == mData.get(i).dbMusic.id) {
                    datas.add(mData.get(i));
                }
            }
        }
        return datas;
    }
    public void showEditDialog() {
        // The plural resource picks its form from the real video count. This model is passed as
        // the click handler, so the dialog's choices come back to the overrides below.
        DialogUtils.getDialogUtilInstance().showVideoPlaylistEditDialog(mContext, getCurrentDbMusicList(), name.get(), mContext.getResources().getQuantityString(R.plurals.library_play_list_title, getCurrentDbMusicList().size(), getCurrentDbMusicList().size()), this);
    }
    public void showMusicItemDialog( VideoBean videoBean) {
        // Item dialog for one video, titled with its media title; its actions also return to this
        // model.
        DialogUtils.getDialogUtilInstance().showVideoItemDialog(mContext, videoBean.getDbMusic(), videoBean.getDbMusic().Title, this);
    }
    public void setActivity(Activity activity) {
        // Must be set before sharing, which uses the stored activity.
        mActivity = activity;
    }

    @Override
    public void onShareMusicClick(List<CloudMedia> musics) {
        // Sends the share analytics event and shares only the first media's id. A null or empty
        // list does nothing.
        if (musics != null && !musics.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("category", "1");
            params.put("source", "1");
            AnaltyticsImpl.sendEvent("share_button_click",params);
            ShareUtils.FacebookShareUtils.shareMusic(mActivity, musics.get(0).id, null);
        }
    }

    @Override
    public void onPlayNextClick(List<CloudMedia> musics) {

    }

    @Override
    public void onAddToQueueClick(List<CloudMedia> musics) {

    }

    @Override
    public void onAddToPlaylistClick(final List<CloudMedia> musics) {
        // On success, logs the event with type 4 for a null list, 1 for several media and 0 for
        // one. It then opens the playlist screen for getPlaylistId and shows a toast only when
        // getPlaylistName is non-null.
        DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(fragment, musics, new IDBResCallbackBean() {
            @Override
            public void complete(Integer integer) {
                Map<String,String> map=new HashMap<>();
                map.put("type",musics==null?"4":musics.size() > 1?"1" : "0");
                map.put("category","1");
                AnaltyticsImpl.sendEvent("playlist_add_success",map);
                PlayListVideoFragment musicFragment = PlayListVideoFragment.newInstance(getPlaylistId());
                fragment.start(musicFragment);
                if(getPlaylistName()!=null){
                    Toast.makeText(mContext,mContext.getString(R.string.dialog_add_to_playlist_toast,getPlaylistName()),Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    public void onEditClick(List<CloudMedia> musics) {
        // Toggles edit mode. In edit mode the back icon and more button hide, the sure button
        // shows and the shuffle button's zoom animation is removed; leaving edit mode reverses
        // each step. The full refresh redraws the rows with their new edit flags.
        setEdit(!isEdit());
        if(isEdit()) {
            mBinding.back.getBackIconView().setVisibility(View.INVISIBLE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.more).setVisibility(View.GONE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.sure).setVisibility(View.VISIBLE);
           AnimationUtils.removeZoomAnim(mBinding.playTypeLayout);
        }else{
            mBinding.back.getBackIconView().setVisibility(View.VISIBLE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.more).setVisibility(View.VISIBLE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.sure).setVisibility(View.GONE);
            AnimationUtils.viewZoomAnim(mBinding.playTypeLayout);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeletePlaylitClick(List<CloudMedia> musics) {
        // Opens the confirmation dialog, using the fragment given to the constructor as the one to
        // pop.
        deletePlaylist(fragment);
    }

    @Override
    public void onDeleteMusicClick(List<CloudMedia> musics) {

    }

    @Override
    public void onRemoveMusicClick(List<CloudMedia> musics) {

        // Removes the given media from this playlist through removeFromPlayList.
        removeFromPlayList(musics);
    }
}
