/*
 * Specializes MusicPlaylistMusicModel for the favorites playlist. It opens favorites-specific edit
 * and item dialogs, and it removes tracks from the playlist mListId before updating the shown
 * list. It keeps the title row at index 0 without an add button, even in edit mode. It works on
 * the parent's mData, mAdapter, mBinding, mListId and name.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.libraryBean.MusicListBean;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

public class FavoritePlaylistMusicModel extends MusicPlaylistMusicModel {

    public FavoritePlaylistMusicModel(Context context, SupportFragment fragment) {
        super(context, fragment);
    }

    @Override
    public void showEditDialog() {
        // The subtitle is a plural string chosen and formatted by the current track count, e.g. 5
        // tracks picks the form for 5 and fills in 5.
        DialogUtils.getDialogUtilInstance().showFavoritePlaylistEditDialog(mContext, getCurrentDbMusicList(),name.get(), mContext.getResources().getQuantityString(R.plurals.library_play_list_title,getCurrentDbMusicList().size(),getCurrentDbMusicList().size()), this);
    }

    @Override
    public void showMusicItemDialog(MusicListBean mData) {
        // Item dialog titled with the tapped track's title and artist.
        DialogUtils.getDialogUtilInstance().showFavoriteMusicItemDialog(mContext,mData.getDbMusic(),mData.getDbMusic().title,mData.getDbMusic().artistName,this);
    }

    @Override
    public void onRemoveMusicClick(final List<DbMusic> musics) {
        // Removing from favorites goes through the database deletion below.
        removeFromFavoritePlayList(musics);
    }

    /**
     * Collects the track ids, deletes them from this playlist, then updates the list only in the
     * callback; the callback's integer result is not checked.
     */
    public void removeFromFavoritePlayList(final List<DbMusic> musics) {
        List<Integer> musicId = new ArrayList<>();
        for (int i=0;i<musics.size();i++){
            musicId.add(musics.get(i).id);
        }
        MusicDataObtain.getInstance(mContext).deleteMusicFromPlaylistRxJava(musicId, mListId, new IDataObtain.IDBResCallback<Integer>() {
            @Override
            public void complete(Integer integer) {
                // Row 0 is the title bean holding the track count, e.g. 10 tracks minus 2 removed
                // leaves 8.
                mData.get(0).size -= musics.size();
                // Drops the beans that getMusicListBean returns for the removed tracks, then
                // refreshes the adapter and icons.
                mData.removeAll(getMusicListBean(musics));
                mAdapter.notifyDataSetChanged();
                changeItemIcon();
            }
        });
    }

    @Override
    public void setEdit(boolean isEdit) {
        // Every row gets the edit flag, but the title row's add button is forced off in both
        // modes.
        for (int i=0;i<mData.size();i++){
            mData.get(i).isEdit.set(isEdit);
            if (i == 0){
                mData.get(i).isShowAddBtn.set(false);
            }
        }
        this.isEdit.set(isEdit);
        this.visiable.set(false);
        if (isEdit){
            // The shuffle area gets a non-clickable background while editing and its normal one
            // otherwise.
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back_noclick);
        }else {
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back);
        }
    }

    @Override
    public MusicListBean getTitleItemBean() {
        // Title row of type 1 with its add button hidden from the start.
        MusicListBean musicListBean = new MusicListBean(1);
        musicListBean.isShowAddBtn.set(false);
        return musicListBean;
    }
}
