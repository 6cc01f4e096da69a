/*
 * Drives a playlist detail screen. It loads one playlist through MusicDataObtain callbacks and
 * builds mData: a header row (type 1) at index 0, one row per song (type 2), and a placeholder row
 * (type 3) when the playlist is empty. It then creates the adapter and drag helper and binds
 * itself to the layout. Edit mode, selection, deletion, renaming and drag reordering all work on
 * mData and refresh the adapter. initData must finish before methods that touch mAdapter or
 * mBinding run, and destroyView must pair with the constructor's player-listener registration.
 */
package com.jalvavo.music.viewmodels.library;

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
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentLibraryPlaylistMusiclBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListMusicAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.MusicListBean;
import com.jalvavo.music.views.LinearRecyclerView;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.pojo.PlayError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.glide.AudioCover;
import music.commonui.utils.DimensionUtils;

/**
 * Subclasses must supply getClickimp and may override getTitleItemBean; T is the item type handed
 * to the DialogClickImp callbacks.
 */
public abstract class PlayListMusicModel<T> extends ViewModel implements DialogClickImp<T>{
    public ObservableField<String> name;
    public SupportFragment fragment;
    public FragmentLibraryPlaylistMusiclBinding mBinding;
    /**
     * Taken from the loaded playlist's id and used by rename, removal and playlist deletion, while
     * playlistId keeps the id passed to initData or updataData and is used for drag reordering.
     */
    public int mListId;

    public PlayListMusicAdapter mAdapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Index 0 always holds the header row, so every scan over songs starts at 1.
     */
    public ArrayList<MusicListBean> mData;
    private MusicPlayerController playController;                                   //当前播放播控器
    public int playType;                                                            //播放方式
    public boolean isSelectAll;                                                     //全选状态
    /**
     * Mirrors the edit state; the rename dialog opens only while it is true.
     */
    public ObservableField<Boolean> visiable;                                       //编辑界面重命名
    public int image;
    public int playlistId;                                                                 //播放列表id
    public ObservableField<Boolean> isEdit;                                         //编辑状态
    public int mTitleImageMarginTop;                                                      //黑色遮罩头部的高度
    /**
     * A null adapter is ignored, so the RecyclerView keeps whatever adapter it already had until
     * initData's callback creates one.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(LinearRecyclerView recycleView, PlayListMusicAdapter mAdapter) {
        if (mAdapter != null) {
            recycleView.setAdapter(mAdapter);
        }
    }

    /**
     * The cover is built from the given songs by AudioCover; the default playlist icon shows while
     * loading and when loading fails.
     */
    @BindingAdapter("img")
    public static void setImage(ImageView image, List<DbMusic> musics) {
        Glide.with(image.getContext())
                .load(AudioCover.createAudioCover(image.getContext(),musics))
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(image);
    }


    /**
     * Casts the layout params, so the layout's parent must be a RelativeLayout; left, right and
     * bottom margins are reset to 0.
     */
    @BindingAdapter("marginTop")
    public static void setMarginTop(RelativeLayout layout, int marginTop) {
        ((RelativeLayout.LayoutParams)layout.getLayoutParams()).setMargins(0,marginTop,0,0);
    }

    /**
     * The Boolean is unboxed, so a null value throws instead of choosing a visibility.
     */
    @BindingAdapter("editType")
    public static void setEditType(View view, Boolean isEdit) {
        if(isEdit){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    public void onClick(View v){
        switch(v.getId()){
            case R.id.play_type_layout :
                AnaltyticsImpl.sendEvent("music_shuffle_click", "type", 0);
                List<DbMusic> list = new ArrayList<>();                                           //播放列表
                // Starts at 1 to skip the header, and rows whose getDbMusic() returns null are
                // left out of the shuffle list.
                for(int i = 1;i<getmData().size();i++) {
                    DbMusic dbMusic = getmData().get(i).getDbMusic();
                    if (dbMusic != null) {
                        list.add(dbMusic);
                    }
                }
                MusicPlayerController.getInstance(mContext).shufflePlay(list);
                break;
            case R.id.listname_tv :
            case R.id.listname_layout :
                // Renaming is offered only in edit mode; the callback updates both the observable
                // name and the title bar, and dismisses the dialog even when no playlist comes
                // back.
                if(visiable.get()){
                    DialogUtils.getDialogUtilInstance().showRenameDialog(mContext, mContext.getString(R.string.library_rename_playlist),
                            mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.library_create_dialog_rename), mListId,new IDataObtain.IDBResCallback<DbPlaylist>(){
                                @Override
                                public void complete(DbPlaylist dbPlaylist) {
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
        }
    }

    /**
     * Loads the playlist asynchronously and rebuilds the rows inside the callback. For example, 3
     * songs give [header(size 3), s1, s2, s3], and 0 songs give [header(size 0), placeholder]. A
     * null result leaves everything untouched and creates no adapter.
     */
    public void initData(int playlistId, FragmentLibraryPlaylistMusiclBinding binging, OnItemClickListener<MusicListBean> listener) {
        this.playlistId = playlistId;
        this.mBinding = binging;
        MusicDataObtain.getInstance(mContext).getPlayListByIDRxJava(playlistId, new IDataObtain.IDBResCallback<DbPlaylist>(){
            @Override
            public void complete(final DbPlaylist dbPlaylist) {
                if(dbPlaylist == null)
                    return;
                // Clearing first keeps a repeated load from duplicating rows.
                mData.clear();
                for (int i = 0; i < dbPlaylist.getMusicList().size(); i++) {
                    MusicListBean musicListBean = new MusicListBean(dbPlaylist.getMusicList().get(i), 2);
                    musicListBean.setListener(listener); //给每一个item设置监听
                    mData.add(musicListBean);
                }
                setmListId(dbPlaylist.id);
                name.set(dbPlaylist.name);
                binging.back.getTitleTextView().setText(dbPlaylist.name);
                MusicListBean musicListBean = getTitleItemBean();
                musicListBean.setListener(listener);
                // The size is set before the header is inserted, so it counts only song rows.
                musicListBean.setSize(mData.size());
                mData.add(0, musicListBean);
                if(dbPlaylist.getMusicList().isEmpty()){
                    MusicListBean nullBean = new MusicListBean(3);
                    mData.add(nullBean);
                }

                // This is the only place the adapter is created, so mAdapter stays null until the
                // first load completes.
                createAdapter(mContext);
                attachToRecycle(binging.playlistList);
                binging.setModel(PlayListMusicModel.this);
            }
        });
    }

    /**
     * Header row of type 1; subclasses can override it to change the header used by initData.
     */
    public MusicListBean getTitleItemBean(){
        return new MusicListBean(1);
    }
    /**
     * Rebuilds mData the same way as initData but reuses the existing adapter, so initData must
     * have completed first or mAdapter is null.
     */
    public void updataData(int playlistId, FragmentLibraryPlaylistMusiclBinding binging, OnItemClickListener<MusicListBean> listener){

        this.playlistId = playlistId;
        this.mBinding = binging;
        MusicDataObtain.getInstance(mContext).getPlayListByIDRxJava(playlistId, new IDataObtain.IDBResCallback<DbPlaylist>(){
            @Override
            public void complete(final DbPlaylist dbPlaylist) {
                if(dbPlaylist == null)
                    return;
                mData.clear();
                for (int i = 0; i < dbPlaylist.getMusicList().size(); i++) {
                    MusicListBean musicListBean = new MusicListBean(dbPlaylist.getMusicList().get(i), 2);
                    musicListBean.setListener(listener); //给每一个item设置监听
                    mData.add(musicListBean);
                }
                setmListId(dbPlaylist.id);
                name.set(dbPlaylist.name);
                binging.back.getTitleTextView().setText(dbPlaylist.name);
                MusicListBean musicListBean = new MusicListBean(1);
                musicListBean.setListener(listener);
                musicListBean.setSize(mData.size());
                mData.add(0, musicListBean);
                if(dbPlaylist.getMusicList().isEmpty()){
                    MusicListBean nullBean = new MusicListBean(3);
                    mData.add(nullBean);
                }
                mAdapter.setData(mData);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * playerControlListener is a field initializer and runs before this body, so it is non-null
     * when registered here.
     */
    public PlayListMusicModel(Context context, SupportFragment supportFragment) {
        super(context);
        this.fragment = supportFragment;
        mData = new ArrayList<>();
        playController = MusicPlayerController.getInstance(mContext);
        playController.registerPlayerListener(playerControlListener);
        // Worked example: a 48px back view plus a 24px status bar on API 19+ gives 72, then 72 ×
        // 0.75 = 54; the int cast truncates any fraction.
        mTitleImageMarginTop = context.getResources().getDimensionPixelSize(R.dimen.music_back_view_height);
        mTitleImageMarginTop = (Build.VERSION.SDK_INT >= 19) ? mTitleImageMarginTop+DimensionUtils.STATUS_BAR_HEIGHT : mTitleImageMarginTop;
        mTitleImageMarginTop = (int)(mTitleImageMarginTop * 0.75);
        isEdit = new ObservableField<>(false);
        visiable = new ObservableField<>(false);
        name = new ObservableField<>("");
    }

    public ArrayList<MusicListBean> getmData() {
        return mData;
    }

    public void setmData(ArrayList<MusicListBean> mData) {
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
     * setCurrentPlayMusic needs the adapter that was just built. Because long-press drag is
     * disabled, a drag starts only when the adapter reports onTouchDrag.
     */
    public void createAdapter(Context context){
        mAdapter = new PlayListMusicAdapter(mData, context);
        setCurrentPlayMusic();
        itemTouchHelper = new ItemTouchHelper(new DefaultCallbackImpl());
        mAdapter.setListener(new ItemTouchListener() {
            @Override
            public void onTouchDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });
    }

    /**
     * Does nothing if createAdapter has not run yet.
     */
    public void attachToRecycle(RecyclerView rv){
        if(itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(rv);
        }
    }

    /**
     * Id 0 with false is the "no current song" state passed to the adapter.
     */
    private void setCurrentPlayMusic(){
        DbMusic music = playController.getCurrentMusic();
        if(music != null) {
            mAdapter.setCurrentMusic(playController.getCurrentMusic().id, playController.isPlaying());
        }else{
            mAdapter.setCurrentMusic(0, false);
        }
    }

    public boolean isEdit(){
        return isEdit.get();
    }

    /**
     * Every row, including the header, gets the edit flag and the opposite add-button flag; this
     * uses mBinding, so initData must have run.
     */
    public void setEdit(boolean edit){
        for(int i = 0; i <mData.size();i++){
            mData.get(i).isEdit.set(edit);
            mData.get(i).isShowAddBtn.set(!edit);
        }

        isEdit.set(edit);
        visiable.set(edit);
        if(edit){
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back_noclick);
        }else{
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back);
        }
    }

    public int getListId() {
        return mListId;
    }

    public void setmListId(int mListId) {
        this.mListId = mListId;
    }


    /**
     * Placeholder rows (type 3) are skipped, and the header row at index 0 is included.
     */
    public void setSelect(boolean allSelect){
        for(int i = 0; i < mData.size(); i++){
            if(mData.get(i).getDataType() != 3){
                mData.get(i).setSelect(allSelect);
            }
        }
        isSelectAll = allSelect;
    }

    public void setNormalDeleteIcon(){
        mData.get(0).setNormalDeleteIcon();
    }

    public void setSelectDeleteIcon(){
        mData.get(0).setSelectDeleteIcon();
    }

    /**
     * A size of 1 means only the header is left after removals, so a placeholder is added back.
     * Then with header plus 4 songs, 4 selected shows the full check state, 2 selected shows the
     * half state, and 0 shows normal. With header plus placeholder, 0 ≠ 1 falls through to normal.
     */
    public void changeItemIcon(){
        int selectSize = getSelectList().size();
        if(mData.size() == 1){
            mData.add(new MusicListBean(3));
            mData.get(0).showCheckBoxNormal();
            setNormalDeleteIcon();
            mAdapter.notifyDataSetChanged();
        }

        if(selectSize == (mData.size()-1)){
            setSelectDeleteIcon();
            mData.get(0).showCheckBoxSelect();

        }else if(selectSize > 0){
            setSelectDeleteIcon();
            mData.get(0).showCheckBoxHelf();
        }else{
            setNormalDeleteIcon();
            mData.get(0).showCheckBoxNormal();
        }
    }

    public boolean getSelectType(){
        return isSelectAll;
    }

    /**
     * Deletes by song id from playlist mListId; the callback ignores the returned count and
     * subtracts musics.size() from the header's size before removing the matching rows.
     */
    public void removeFromPlayList(final List<DbMusic> musics){
        List<Integer> musicIds = new ArrayList<>();
        for(int i = 0; i < musics.size(); i++){
            musicIds.add(musics.get(i).id);
        }
        MusicDataObtain.getInstance(mContext).deleteMusicFromPlaylistRxJava(musicIds, mListId, new IDataObtain.IDBResCallback<Integer>(){
            @Override
            public void complete(Integer integer) {
                mData.get(0).size = mData.get(0).size-musics.size();
                mData.removeAll(getMusicListBean(musics));
                mAdapter.notifyDataSetChanged();
                changeItemIcon();
            }
        });
    }

    /**
     * Only after confirmation, the songs are first removed from the player's queue and then
     * deleted from the database; the list update matches removeFromPlayList, and the dialog closes
     * in the delete callback.
     */
    public void deleteMusic(final List<DbMusic> musics){
        DialogUtils.getDialogUtilInstance().showSampleSureDialog(mContext, mContext.getString(R.string.dialog_sample_delete_music),
                mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.dialog_edit_delete_music), new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        MusicPlayerController.getInstance(mContext).removeFromPlayList(musics);
                        MusicDataObtain.getInstance(mContext).deleteMusicRxJava(musics, new IDataObtain.IDBResCallback<Integer>(){
                            @Override
                            public void complete(Integer integer) {
                                mData.get(0).size = mData.get(0).size-musics.size();
                                mData.removeAll(getMusicListBean(musics));
                                mAdapter.notifyDataSetChanged();
                                changeItemIcon();
                                DialogUtils.getDialogUtilInstance().dismiss();
                            }
                        });

                    }
                });


    }

    /**
     * The parameter shadows the fragment field, so the fragment passed in is the one popped once
     * the playlist is deleted.
     */
    public void deletePlaylist(SupportFragment fragment){
        DialogUtils.getDialogUtilInstance().showSampleSureDialog(mContext, mContext.getString(R.string.dialog_sample_delete_playlist),
                mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.dialog_delete_button_text), new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        DialogUtils.getDialogUtilInstance().dismiss();
                        MusicDataObtain.getInstance(mContext).deletePlayListRxJava(mListId, new IDataObtain.IDBResCallback<Boolean>() {
                            @Override
                            public void complete(Boolean aBoolean) {
                                fragment.pop();
                            }
                        });
                    }
                });

    }

    /**
     * Outside edit mode, it queues the song of every row after the header and starts at the
     * clicked song's id; in edit mode, a tap toggles that row's checkbox and refreshes the header
     * state.
     */
    public void playMusicList(View v, MusicListBean music){
        if(!isEdit()){
            List<DbMusic> list = new ArrayList<>();
            for(int i = 1; i<getmData().size(); i++){
                list.add(getmData().get(i).getDbMusic());
            }
            AnaltyticsImpl.sendEvent("library_shuffle_click", "type", 0);
            MusicPlayerController.getInstance(mContext).playNewList(list, music.getDbMusic().id,null);
        }else{
            music.setCheckBoxSec(v);
            changeItemIcon();
        }
    }

    /**
     * The header is skipped by starting at 1, and placeholder rows by their type.
     */
    public List<DbMusic> getCurrentDbMusicList(){
        List<DbMusic> list = new ArrayList<>();                                           //播放列表
        for(int i = 1;i<mData.size();i++){
            if(mData.get(i).getDataType() != 3) {
                list.add(mData.get(i).getDbMusic());
            }
        }
        return list;
    }

    public List<Integer> getCurrentDbMusicIdList(){
        List<Integer> list = new ArrayList<>();                                           //播放列表
        for(int i = 1;i<mData.size();i++){
            if(mData.get(i).getDataType() != 3) {
                list.add(mData.get(i).getDbMusic().id);
            }
        }
        return list;
    }

    /**
     * Selection order follows row order, not the order of clicks.
     */
    public List<DbMusic> getSelectList() {
        List<DbMusic> list = new ArrayList<>();
        for(int i = 1; i<mData.size();i++){
            if(mData.get(i).isSelect()){
                list.add(mData.get(i).getDbMusic());
            }
        }
        return list;
    }

    public List<Integer> getSelectListId() {
        List<Integer> list = new ArrayList<>();
        for(int i = 1; i<mData.size();i++){
            if(mData.get(i).isSelect()){
                list.add(mData.get(i).getDbMusic().id);
            }
        }
        return list;
    }

    public List<MusicListBean> getSelectMusicListBean() {
        List<MusicListBean> list = new ArrayList<>();
        for(int i = 1; i<mData.size();i++){
            if(mData.get(i).isSelect()){
                list.add(mData.get(i));
            }
        }
        return list;
    }

    /**
     * Matches by song id across all song rows, so a song present twice in the playlist yields both
     * rows for removeAll.
     */
    public List<MusicListBean> getMusicListBean(List<DbMusic> musics) {
        List<MusicListBean> datas = new ArrayList<>();
        for(DbMusic music : musics){
            for(int i = 1; i<mData.size();i++){
                if(music.id == mData.get(i).getDbMusic().id){
                    datas.add(mData.get(i));
                }
            }
        }
        return datas;
    }

    /**
     * The title is a plural string filled with the current song count.
     */
    public void showEditDialog(){
        DialogUtils.getDialogUtilInstance().showPlaylistEditDialog(mContext, getCurrentDbMusicList(), name.get(),
                mContext.getResources().getQuantityString(R.plurals.library_play_list_title,
                        getCurrentDbMusicList().size(), getCurrentDbMusicList().size()), this);
    }
    public void showMusicItemDialog(MusicListBean music){
        DialogUtils.getDialogUtilInstance().showMusicItemDialog(
                mContext, music.getDbMusic(),music.getDbMusic().title,music.getDbMusic().artistName,this);
    }
    public abstract DialogClickImp getClickimp();

    /**
     * CurrentPlaying holds the last seen playing flag, starting at false, so the adapter is
     * refreshed only when that flag flips.
     */
    private PlayerControlListener playerControlListener = new PlayerControlListener(){
        boolean CurrentPlaying;
        @Override
        public void onStateChanged(int playbackState, long timing) {
            super.onStateChanged(playbackState, timing);
            if(mAdapter != null && CurrentPlaying != playController.isPlaying()){
                setCurrentPlayMusic();
                mAdapter.notifyDataSetChanged();
                CurrentPlaying = playController.isPlaying();
            }
        }

        @Override
        public void onPlayError(PlayError error) {
            super.onPlayError(error);
            if(mAdapter != null){
                mAdapter.setCurrentMusic(0, false);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public void destroyView(){
        playController.unregisterPlayerListener(playerControlListener);
    }

    /**
     * Invoked by the adapter to start a drag from an item's handle.
     */
    public interface ItemTouchListener{
        void onTouchDrag(RecyclerView.ViewHolder viewHolder);
    };                                                                     //recyclerview item touch listener监听
    /**
     * Allows vertical drag only; swipe flags are 0, so onSwiped is never triggered.
     */
    public class DefaultCallbackImpl extends ItemTouchHelper.Callback {
        private int position;
        private int targetPostion;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
        {
            //首先回调的方法 返回int表示是否监听该方向
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//拖拽
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
        {
            // Refusing moves onto position 0 keeps the header at index 0.
            if (target.getAdapterPosition() == 0) {
                return false;
            }
            position = viewHolder.getAdapterPosition();
            targetPostion = target.getAdapterPosition();
            // The swap is applied locally and shown first, then saved with the ids of the songs
            // read at the holders' adapter positions; a false result swaps the rows back.
            Collections.swap(mData, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

            MusicDataObtain.getInstance(mContext).swapMusicPositionInPlaylist(playlistId, mData.get(viewHolder.getAdapterPosition()).getDbMusic().id, mData.get(target.getAdapterPosition()).getDbMusic().id, new IDataObtain.IDBResCallback<Boolean>(){
                @Override
                public void complete(Boolean aBoolean) {
                    if(!aBoolean){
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

        @Override
        public boolean isLongPressDragEnabled() {
            //是否开启长按拖拽，默认开启，重写返回false即可不开启长按拖拽
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Any non-idle state, such as dragging, colors the row's root_view, which must be a
            // FrameLayout in the item layout.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                FrameLayout rl = (FrameLayout) viewHolder.itemView.findViewById(R.id.root_view); //获取背景布局
                rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.main_color)); //设置背景颜色
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // When the row is released, root_view is set to the same main color.
            super.clearView(recyclerView, viewHolder);
            FrameLayout rl = (FrameLayout) viewHolder.itemView.findViewById(R.id.root_view);
            rl.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.main_color));
        }
    }
}
