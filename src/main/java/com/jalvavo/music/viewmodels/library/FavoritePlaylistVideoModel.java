/*
 * Specializes PlayListVideoModel for the favorites video playlist. It swaps in favorites-specific
 * edit and item dialogs and an edit toggle that updates every row and the shuffle background.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;

public class FavoritePlaylistVideoModel extends PlayListVideoModel {
    public FavoritePlaylistVideoModel(Context context, SupportFragment fragment) {
        super(context, fragment);
    }

    @Override
    public void showEditDialog() {
        // Subtitle uses the plural string for the current video count, e.g. 3 videos formats the
        // form for 3.
        DialogUtils.getDialogUtilInstance().showFavoriteVideoPlaylistEditDialog(mContext,getCurrentDbMusicList(),name.get(),mContext.getResources().getQuantityString(R.plurals.library_play_list_title,getCurrentDbMusicList().size(),getCurrentDbMusicList().size()),this);
    }

    @Override
    public void showMusicItemDialog(VideoBean bean) {
        // Item dialog titled with the tapped video's Title.
        DialogUtils.getDialogUtilInstance().showFavoriteVideoItemDialog(mContext,bean.getDbMusic(),bean.getDbMusic().Title,this);
    }

    @Override
    public void setEdit(boolean isEdit) {
        for (int i=0;i<mData.size();i++){
            mData.get(i).isEdit.set(isEdit);
        }
        this.isEdit.set(isEdit);
        this.visiable.set(false);
        // While editing, the shuffle area shows its non-clickable background.
        if (isEdit){
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back_noclick);
        }else {
            mBinding.suffleLayout.setBackgroundResource(R.drawable.play_list_music_type_back);
        }
    }
}
