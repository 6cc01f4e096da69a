/*
 * Backs a playlist screen by loading one playlist through MusicDataObtain into a flat row list,
 * where index 0 is a header row holding the video count, then one row per video, then a type 3
 * placeholder row when the playlist is empty. initData must run first: it fills the rows, creates
 * the adapter and drag helper, and binds this model to the layout, while updataData later refills
 * the same adapter. Edit mode, toggled by onEditClick, is pushed into every row, and in that mode
 * clicks toggle selection and changeItemIcon recomputes the header's checkbox and delete icon.
 * Drag reordering swaps rows locally, stores the swap, and swaps back if storing fails.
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
import com.jalvavo.music.databinding.FragmentLibraryPlaylistFavoriteBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListFavoriteFragment;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListFavoriteAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean;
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

public class PlayListFavoriteModel extends ViewModel implements DialogClickShareImp<CloudMedia> {

    /**
     * Built in createAdapter together with the adapter; stays null until then, which is why
     * attachToRecycle checks it.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Lets the adapter hand a row to the drag helper, since long-press dragging is turned off in
     * DefaultCallbackImpl.
     */
    public interface ItemTouchListener {
        void onTouchDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Row 0 is always the header bean once loaded, so every loop over videos starts at index 1.
     */
    private ArrayList<VideoListBean> mData;

    private SupportFragment fragment;

    /**
     * Read by isEdit() and flipped only through setEdit, which also keeps visiable equal to it.
     */
    public ObservableField<Boolean> isEdit;

    public int image;

    public int playType;

    public ObservableField<Boolean> visiable;

    /**
     * The id this model was asked to load; used for playback and for storing drag swaps, while
     * mListId holds the id reported back by the loaded playlist.
     */
    private int playlistId;

    public PlayListFavoriteAdapter mAdapter;

    private FragmentLibraryPlaylistFavoriteBinding mBinding;

    public ObservableField<String> name;

    /**
     * Set from the loaded playlist's own id and used for rename and delete calls.
     */
    private int mListId;

    public int mTitleImageMarginTop;

    public PlayListFavoriteModel(Context context, SupportFragment fragment) {
        super(context);
        this.fragment = fragment;
        mData = new ArrayList<>();
        mTitleImageMarginTop = context.getResources().getDimensionPixelSize(R.dimen.music_back_view_height);
        // Adds the status bar height only from KitKat up.
        mTitleImageMarginTop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? mTitleImageMarginTop + DimensionUtils.STATUS_BAR_HEIGHT : mTitleImageMarginTop;
        // The compound assignment truncates back to int, e.g. 48 + 24 = 72 becomes 54, while 73
        // would give 54.75 and become 54.
        mTitleImageMarginTop *= 0.75;

        isEdit = new ObservableField<>(false);
        visiable = new ObservableField<>(false);
        name = new ObservableField<>("");
    }

    @BindingAdapter("adapter")
    public static void setAdapter(LinearRecyclerView recycleView, PlayListFavoriteAdapter adapter) {
        // Skipped while the adapter is still null, before the asynchronous load in initData has
        // created it.
        if (adapter != null) {
            recycleView.setAdapter(adapter);
        }
    }

    @BindingAdapter("img")
    public static void setImage(ImageView imageView, List<CloudMedia> musics) {
        // The cover is the first video's thumbnail, cropped by CropPlaylistTransformation; a null
        // or empty list shows the default playlist icon instead.
        if (musics != null && !musics.isEmpty()){
                    Glide.with(imageView.getContext()).load(musics.get(0).Thumbnails.getUrl())
                            .placeholder(R.drawable.icon_play_list_default)
                            .error(R.drawable.icon_play_list_default)
                            .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .bitmapTransform(new CropPlaylistTransformation(imageView.getContext()))
                            .into(imageView);
            }else{
                Glide.with(imageView.getContext()).load(R.drawable.icon_play_list_default).into(imageView);
            }
    }

    @BindingAdapter("marginTop")
    public static void setMarginTop(RelativeLayout rl, int margin) {
        ((RelativeLayout.LayoutParams)rl.getLayoutParams()).setMargins(0, margin, 0, 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listname_layout:
                // Renaming is only offered in edit mode; outside it a tap on the name does
                // nothing.
                if (isEdit()) {
                    DialogUtils.getDialogUtilInstance().showRenameDialog(mContext, mContext.getString(R.string.library_rename_playlist),
                            mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.library_create_dialog_rename), mListId, new IDataObtain.IDBResCallback<DbPlaylist>() {
                                @Override
                                public void complete(DbPlaylist dbPlaylist) {
                                    // The dialog is dismissed whether or not a renamed playlist
                                    // comes back, but the title and toast change only on success.
                                    if (dbPlaylist != null) {
                                        name.set(dbPlaylist.name);
                                        mBinding.back.getTitleTextView().setText(dbPlaylist.name);
                                        Toast.makeText(mContext, mContext.getString(R.string.library_rename_playlist_toast), Toast.LENGTH_SHORT).show();
                                    }
                                    DialogUtils.getDialogUtilInstance().dismiss();
                                }
                            });

                }
                break;
            case R.id.play_type_layout:
                // shuffle play
                AnaltyticsImpl.sendEvent("music_shuffle_click","type",0);
                ArrayList<CloudMedia> pathList = new ArrayList<>();
                // Starts at 1 to skip the header row, and rows without media, such as the
                // placeholder, are dropped by the null check.
                for (int x = 1; x < getmData().size(); x++) {
                    CloudMedia info = getmData().get(x).getCloudMedia();
                    if (info != null) {
                        pathList.add(info);
                    }
                }
                // With no playable media nothing launches, so an empty playlist never calls
                // nextInt(0), which would throw.
                if(!pathList.isEmpty()){
                    Random random = new Random();
                    // Picks a random start index in the collected list, e.g. 0, 1 or 2 for three
                    // videos.
                    int play= random.nextInt(pathList.size());
                    VideoViewActivity.toVideoListForLocal(mContext, pathList, playlistId, play, true);
                }
                break;
        }
    }

    /**
     * Loads asynchronously; the adapter, drag helper and binding exist only after the callback
     * runs with a non-null playlist, so setEdit, onEditClick and updataData depend on this having
     * completed.
     */
    public void initData(final int playlistId, final FragmentLibraryPlaylistFavoriteBinding binding, final OnItemClickListener<VideoListBean> onItemClickListener) {
        this.playlistId = playlistId;
        mBinding = binding;
        MusicDataObtain.getInstance(mContext).getPlayListByIDRxJava(playlistId, new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                if (dbPlaylist != null) {
                    // Clearing first keeps the rows from doubling when the callback runs more than
                    // once.
                    mData.clear();
                    if(dbPlaylist.getVideoList() != null){
                        for (int i = 0; i < dbPlaylist.getVideoList().size(); i++) {
                                VideoListBean bean = new VideoListBean(dbPlaylist.getVideoList().get(i), 2);
                                bean.setListener(onItemClickListener);
                                mData.add(bean);
                        }
                    }

                    setmListId(dbPlaylist.id);
                    name.set(dbPlaylist.name);
                    binding.back.getTitleTextView().setText(dbPlaylist.name);
                    VideoListBean videoListBean = new VideoListBean(1);
                    videoListBean.setListener(onItemClickListener);
                    // The count is taken before the header is inserted, so it equals the number of
                    // video rows, e.g. 3 videos give a header size of 3.
                    videoListBean.setSize( mData.size());
                    mData.add(0, videoListBean);
                    if (dbPlaylist.getVideoList() == null || dbPlaylist.getVideoList().isEmpty()) {//当播放列表为空时
                        mData.add(new VideoListBean(3));
                    }
                    // Adapter and touch helper are built here, after mData is filled, because the
                    // adapter is constructed over this list.
                    createAdapter(mContext);
                    attachToRecycle(binding.playlistList);
                    // Binding is set last so the layout sees a populated model with its adapter
                    // already created.
                    binding.setModel(PlayListFavoriteModel.this);
                }
            }
        });
    }

    /**
     * Rebuilds the rows exactly as initData does, but reuses mAdapter instead of creating one, so
     * it relies on initData having already run.
     */
    public void updataData(final int playlistId, final FragmentLibraryPlaylistFavoriteBinding binding, final OnItemClickListener<VideoListBean> onItemClickListener) {
        this.playlistId = playlistId;
        mBinding = binding;
        MusicDataObtain.getInstance(mContext).getPlayListByIDRxJava(playlistId, new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                if (dbPlaylist != null) {
                    mData.clear();
                    if(dbPlaylist.getVideoList() != null && dbPlaylist.getVideoList().size() > 0){
                        for (int i = 0; i < dbPlaylist.getVideoList().size(); i++) {
                            VideoListBean bean = new VideoListBean(dbPlaylist.getVideoList().get(i), 2);
                            bean.setListener(onItemClickListener);
                            mData.add(bean);
                        }
                    }
                    setmListId(dbPlaylist.id);
                    name.set(dbPlaylist.name);
                    binding.back.getTitleTextView().setText(dbPlaylist.name);
                    VideoListBean videoListBean = new VideoListBean(1);
                    videoListBean.setListener(onItemClickListener);
                    videoListBean.setSize( mData.size());
                    mData.add(0, videoListBean);
                    if (dbPlaylist.getVideoList() == null || dbPlaylist.getVideoList().isEmpty()) {
                        mData.add(new VideoListBean(3));
                    }
                    // Passes the same list object back to the adapter before the full refresh.
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public ArrayList<VideoListBean> getmData() {
        return mData;
    }

    public void setmData(ArrayList<VideoListBean> mData) {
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
     * The adapter's drag listener starts a drag by hand through the helper, which is the only way
     * a drag begins because long-press dragging is disabled.
     */
    public void createAdapter(Context context) {
        mAdapter = new PlayListFavoriteAdapter(mData, context);
        mItemTouchHelper = new ItemTouchHelper(new DefaultCallbackImpl());
        mAdapter.setListener(new ItemTouchListener() {
            @Override
            public void onTouchDrag(RecyclerView.ViewHolder viewHolder) {
                mItemTouchHelper.startDrag(viewHolder);
            }
        });
    }

    public void attachToRecycle(RecyclerView recyclerView) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public boolean isEdit() {
        return this.isEdit.get();
    }

    /**
     * Pushes the flag into every row, header and placeholder included, so each row's own bindings
     * follow edit mode; needs mBinding, which initData or updataData sets.
     */
    public void setEdit(boolean edit) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isEdit.set(edit);
        }
        this.isEdit.set(edit);
        this.visiable.set(edit);
        if (edit) {
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back_noclick);
        } else {
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back);
        }
    }

    private boolean isSelectAll;

    public int getListId() {
        return mListId;
    }

    public void setmListId(int listId) {
        this.mListId = listId;
    }

    /**
     * Marks every row except the placeholder, including the header at index 0, and records the
     * state returned by getSelectType.
     */
    public void setSelect(boolean isSelect) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getDataType() != 3)
                mData.get(i).setSelect(isSelect);
        }
        isSelectAll = isSelect;
    }

    public boolean getSelectType() {
        return isSelectAll;
    }

    /**
     * Deletes by media id under mListId; local rows change only in the completion callback, so a
     * failed delete leaves the list as it was.
     */
    public void removeFromPlayList(List<CloudMedia> musicList) {
        List<Integer> musicIdList = new ArrayList<>();
        for (int i = 0; i < musicList.size(); i++) {
            musicIdList.add(musicList.get(i).id);
        }
        final List<CloudMedia> temp = musicList;
        MusicDataObtain.getInstance(mContext).deleteVideoFromPlaylistRxJava(musicIdList, getListId(), new IDataObtain.IDBResCallback<Integer>() {
            @Override
            public void complete(Integer integer) {
                // The header count drops by the number of media passed in, e.g. removing 2 from 5
                // leaves 3.
                mData.get(0).size -= temp.size();
                // Rows to drop are found by media id through getVideoListBean, not by object
                // identity.
                mData.removeAll(getVideoListBean(temp));
                mAdapter.notifyDataSetChanged();
                // Rechecks the header, which also re-adds the placeholder row when only the header
                // is left.
                changeItemIcon();
            }
        });
    }

    public void setNormalDeleteIcon() {
        mData.get(0).setNormalDeleteIcon();
    }

    public void setSelectDeleteIcon() {
        mData.get(0).setSelectDeleteIcon();
    }

    /**
     * Compares the selection count with the row count minus the header: all selected gives a full
     * checkbox, some a half one, none an empty one, and any selection enables the delete icon. For
     * example, 4 rows (header + 3 videos) with 3 selected shows full, and 1 selected shows half.
     */
    public void changeItemIcon() {
        int selectCount = getSelectList().size();

        // Only the header remains after a removal, so the placeholder row is restored and the
        // header is reset before the count check.
        if (mData.size() == 1) {
            mData.add(new VideoListBean(3));
            mData.get(0).showCheckBoxNormal();
            setNormalDeleteIcon();
            mAdapter.notifyDataSetChanged();
        }
        if (selectCount == (mData.size() - 1)) {
            setSelectDeleteIcon();
            mData.get(0).showCheckBoxSelect();
        } else if (selectCount > 0) {
            setSelectDeleteIcon();
            mData.get(0).showCheckBoxHelf();
        } else {
            setNormalDeleteIcon();
            mData.get(0).showCheckBoxNormal();
        }
    }

    /**
     * Allows only vertical drags with no swipe, and keeps the header at position 0 from being a
     * drop target.
     */
    public class DefaultCallbackImpl extends ItemTouchHelper.Callback {

        private int position;
        private int targetPostion;

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through ItemTouchListener.onTouchDrag, not by long press.
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
            // Refusing position 0 keeps the header row fixed at the top of the list.
            if (target.getAdapterPosition() != 0) {
                position = viewHolder.getAdapterPosition();
                targetPostion = target.getAdapterPosition();
                // The list and the adapter are updated immediately, before storage confirms the
                // move, so the row follows the finger.
                Collections.swap(mData, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // The ids are read after the swap, from the rows now at the dragged and target
                // positions, and the swap is stored under playlistId.
                MusicDataObtain.getInstance(mContext).swapVideoPositionInPlaylist(playlistId, mData.get(viewHolder.getAdapterPosition()).getCloudMedia().id, mData.get(target.getAdapterPosition()).getCloudMedia().id, new IDataObtain.IDBResCallback<Boolean>() {
                    @Override
                    public void complete(Boolean result) {
                        // On a false result the rows are swapped back and the adapter is told
                        // about the move again, undoing the local change.
                        if (result) {
                        } else {
                            Collections.swap(mData, target.getAdapterPosition(), viewHolder.getAdapterPosition());
                            mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        }
                    }
                });
                // Returning true tells ItemTouchHelper the move was applied.
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Sets the row's root_view background to main_color when the drag ends.
            FrameLayout rl = (FrameLayout) viewHolder.itemView.findViewById(R.id.root_view);
            rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.main_color));
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Sets root_view to main_color once a drag or swipe starts; idle states are left to
            // clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                FrameLayout rl = (FrameLayout) viewHolder.itemView.findViewById(R.id.root_view);
                rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.main_color));
            }
        }
    }

    /**
     * Supplied through setActivity and used only as the host for Facebook sharing.
     */
    private Activity mActivity;
    public void setActivity(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void onShareMusicClick(List<CloudMedia> data) {
        // Only the first media's id is shared, even when several are passed; null or empty input
        // sends neither the event nor the share.
        if(data != null && !data.isEmpty()){
            Map<String,String> map = new HashMap<String, String>();
            map.put("category", "1");
            map.put("source", "1");
            AnaltyticsImpl.sendEvent("share_button_click",map);
            ShareUtils.FacebookShareUtils.shareMusic(mActivity, data.get(0).id, null);
        }
    }

    @Override
    public void onPlayNextClick(List<CloudMedia> data) {

    }

    @Override
    public void onAddToQueueClick(List<CloudMedia> data) {

    }

    @Override
    public void onAddToPlaylistClick(final List<CloudMedia> data) {
        DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(fragment,data, new IDBResCallbackBean() {
            @Override
            public void complete(Integer integer) {
                Map<String,String> map = new HashMap<String, String>();
                // Type "4" marks null data, "1" several videos and "0" a single one.
                map.put("type",data==null?"4":(data.size()>1?"1":"0"));
                map.put("category", "1");
                AnaltyticsImpl.sendEvent("playlist_add_success",map);
                // After a successful add, navigates to a PlayListFavoriteFragment for
                // getPlaylistId() and shows a toast naming getPlaylistName() when it is non-null.
                PlayListFavoriteFragment musicFragment = PlayListFavoriteFragment.newInstance(getPlaylistId());
                fragment.start(musicFragment);
                if (getPlaylistName() != null)
                    Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onEditClick(List<CloudMedia> data) {
        // Toggles edit mode first, so the branch below reads the new state.
        setEdit(!isEdit());
        // Entering edit mode hides the back icon and the more button, shows the confirm button,
        // and stops the zoom animation on the shuffle button; leaving edit mode reverses each of
        // these.
        if (isEdit()) {
            mBinding.back.getBackIconView().setVisibility(View.INVISIBLE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.more).setVisibility(View.GONE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.sure).setVisibility(View.VISIBLE);
            AnimationUtils.removeZoomAnim(mBinding.playTypeLayout);
        } else {
            mBinding.back.getBackIconView().setVisibility(View.VISIBLE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.more).setVisibility(View.VISIBLE);
            mBinding.back.getTitleRightWrapper().findViewById(R.id.sure).setVisibility(View.GONE);
            AnimationUtils.viewZoomAnim(mBinding.playTypeLayout);
        }
        // A full refresh lets every row redraw for the new edit state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeletePlaylitClick(List<CloudMedia> data) {

    }

    @Override
    public void onDeleteMusicClick(List<CloudMedia> data) {

    }

    @Override
    public void onRemoveMusicClick(List<CloudMedia> data) {
        removeFromPlayList(data);
    }

    public void playMusicList(View v, VideoListBean clickItem) {
        // Outside edit mode a tap plays all rows after the header, starting at the tapped media's
        // index in that list; inside edit mode it toggles that row's checkbox and refreshes the
        // header state.
        if (!isEdit()) {
            ArrayList<CloudMedia> pathList = new ArrayList<>();
            for (int x = 1; x < getmData().size(); x++)
                pathList.add(getmData().get(x).getCloudMedia());
            VideoViewActivity.toVideoListForLocal(mContext, pathList, this.playlistId, pathList.indexOf(clickItem.getCloudMedia()), false);
        } else {
            clickItem.setCheckBoxSec(v);
            changeItemIcon();
        }
    }

    /**
     * Skips the header and the placeholder, so an empty playlist yields an empty list.
     */
    public List<CloudMedia> getCurrentVideoList() {
        List<CloudMedia> mediaList = new ArrayList<>();
        for (int x = 1; x < mData.size(); x++) {
            if (mData.get(x).getDataType() != 3)
                mediaList.add(mData.get(x).getCloudMedia());
        }
        return mediaList;
    }

    public List<Integer> getCurrentDbMusicIdList() {
        List<Integer> idList = new ArrayList<>();
        for (int x = 1; x < mData.size(); x++) {
            if (mData.get(x).getDataType() != 3)
                idList.add(mData.get(x).getCloudMedia().id);
        }
        return idList;
    }

    /**
     * The header is skipped here even though setSelect marks it, so the counts used by
     * changeItemIcon cover videos only.
     */
    public List<CloudMedia> getSelectList() {
        List<CloudMedia> result = new ArrayList<>();
        for (int y = 1; y < mData.size(); y++) {
            if (mData.get(y).isSelect()) {
                result.add(mData.get(y).getCloudMedia());
            }
        }
        return result;
    }

    public List<Integer> getSelectListId() {
        List<Integer> result = new ArrayList<>();
        for (int y = 1; y < mData.size(); y++) {
            if (mData.get(y).isSelect()) {
                result.add(mData.get(y).getCloudMedia().id);
            }
        }
        return result;
    }

    public List<VideoListBean> getSelectMusicListBean() {
        List<VideoListBean> result = new ArrayList<>();
        for (int y = 1; y < mData.size(); y++) {
            if (mData.get(y).isSelect()) {
                result.add(mData.get(y));
            }
        }
        return result;
    }

    /**
     * Matches by media id, so every row whose media has a given id is returned, and ids with no
     * row add nothing.
     */
    public List<VideoListBean> getVideoListBean(List<CloudMedia> mediaList) {
        List<VideoListBean> datas = new ArrayList<>();
        for (CloudMedia media : mediaList) {
            for (int x = 1; x < mData.size(); x++) {
                if (media.id == mData.get(x).getCloudMedia().id) {
                    datas.add(mData.get(x));
                }
            }
        }
        return datas;
    }

    /**
     * Lists the same rows as getCurrentVideoList; showEditDialog uses it for both the media and
     * the count in the plural title.
     */
    public List<CloudMedia> getCurrentCloudMediaList() {
        ArrayList<CloudMedia> mediaList = new ArrayList<>();
        for (int x = 1; x < mData.size(); x++) {
            if (mData.get(x).getDataType() != 3)
                mediaList.add(mData.get(x).getCloudMedia());
        }
        return mediaList;
    }

    public void showEditDialog() {
        // The title's count comes from the plural resource, e.g. 3 videos pick the "other" form
        // filled with 3.
        DialogUtils.getDialogUtilInstance().showFavoriteVideoPlaylistEditDialog(mContext, getCurrentCloudMediaList(), name.get(), mContext.getResources().getQuantityString(R.plurals.library_play_list_title,
                getCurrentCloudMediaList().size(), getCurrentCloudMediaList().size()), PlayListFavoriteModel.this);
    }

    public void showMusicItemDialog(VideoListBean clickItem) {
        // Passes this model as the click handler, so the item dialog's actions come back through
        // the DialogClickShareImp methods above.
        DialogUtils.getDialogUtilInstance().showVideoItemDialog(mContext, clickItem.getCloudMedia(), clickItem.getCloudMedia().Title, PlayListFavoriteModel.this);
    }

}
