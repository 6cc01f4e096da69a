/*
 * Model for an action sheet on a list of items of type T; the code handles CloudMedia and DbMusic
 * elements. The constructor fixes the title text, image, type text and the DialogClickImp that
 * receives actions. setVisiable picks which rows show. setMusicList stores the items, and its
 * two-argument form also loads the header image with Glide. onItemClick closes the dialog and
 * routes by the tapped view's id to the matching listener method, passing the stored list. The
 * share row is forced hidden by setVisiable, and its tap is only forwarded when the listener also
 * implements DialogClickShareImp.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogPlaylistEditBinding;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.glide.AudioCover;

public class DialogEditModel<T> extends ViewModel {
    /**
     * These visibility ints default to 0, which is View.VISIBLE, so every row shows until
     * setVisiable is called.
     */
    public int addToQueueVisiable;
    public int deleteMusicVisiable;
    public int addToPlaylistVisiable;
    public int shareMusicVisiable;
    public String name;
    public String playType;
    public int editVisiable;
    public int playNextVisiable;
    public int deletePlaylistVisiable;
    /**
     * Drawable resource id passed in as imgId.
     */
    public int image;
    public int removePlaylistVisiable;
    /**
     * Items every action is applied to; null until a setter runs.
     */
    private List<T> musicList;
    private DialogClickImp<T> listener;

    public DialogEditModel(Context context, int imgId, String name,String type, DialogClickImp listener) {
        super(context);
        this.name = name;
        this.image = imgId;
        this.playType = type;
        this.listener = listener;
    }

    /**
     * Dismisses first, then dispatches; a view id not in the switch just closes the dialog.
     */
    public void onItemClick(View v) {
        DialogUtils.getDialogUtilInstance().dismiss();
        switch (v.getId()) {
            case R.id.edit_layout:
                listener.onEditClick(musicList);
                break;
            case R.id.add_queue_layout:
                listener.onAddToQueueClick(musicList);
                break;
            case R.id.play_next_layout:
                listener.onPlayNextClick(musicList);
                break;
            case R.id.add_playlist_layout:
                listener.onAddToPlaylistClick(musicList);
                break;
            case R.id.delete_layout:
                listener.onDeletePlaylitClick(musicList);
                break;
            case R.id.remove_layout:
                listener.onRemoveMusicClick(musicList);
                break;
            case R.id.delete_music_layout:
                listener.onDeleteMusicClick(musicList);
                break;
            case R.id.share_music_layout:
                // A listener without share support makes this tap only close the dialog.
                if (listener instanceof DialogClickShareImp){
                    ((DialogClickShareImp)listener).onShareMusicClick(musicList);
                }
                break;
        }
    }

    public List<T> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<T> musicList) {
        this.musicList = musicList;
    }

    /**
     * The first element decides how the header is drawn; both Glide loads fall back to the default
     * playlist icon as placeholder and on error.
     */
    public void setMusicList(List<T> musicList,DialogPlaylistEditBinding mbind) {
        this.musicList = musicList;
        if (musicList != null && !musicList.isEmpty()) {
            // Video items show the first item's thumbnail URL.
            if (musicList.get(0) instanceof CloudMedia){
                Glide.with(mContext).load(((CloudMedia) musicList.get(0)).Thumbnails.getUrl()).placeholder(R.drawable.icon_play_list_default).error(R.drawable.icon_play_list_default).into(mbind.dialogTitleImage);
            }else if (musicList.get(0) instanceof DbMusic){
                // The cast assumes every element is a DbMusic once the first one is; the cover is
                // built from the whole list.
                Glide.with(mContext).load(AudioCover.createAudioCover(mContext,(List<DbMusic>)musicList)).placeholder(R.drawable.icon_play_list_default).error(R.drawable.icon_play_list_default).into(mbind.dialogTitleImage);
            }


        } else {
            // A null or empty list shows the default playlist icon.
            Glide.with(mContext).load(R.drawable.icon_play_list_default).into(mbind.dialogTitleImage);
        }
    }



    /**
     * Each flag maps true to VISIBLE and false to GONE, e.g. setVisiable(true, false, …) shows the
     * play-next row and hides add-to-queue.
     */
    public void setVisiable(boolean playNext,boolean addToQueue,boolean addToPlaylist ,boolean edit, boolean deletePlaylist,boolean removePlaylist,boolean deleteMusic){
        playNextVisiable = playNext?View.VISIBLE:View.GONE;
        addToQueueVisiable = addToQueue?View.VISIBLE:View.GONE;
        addToPlaylistVisiable = addToPlaylist?View.VISIBLE:View.GONE;
        editVisiable = edit?View.VISIBLE:View.GONE;
        deletePlaylistVisiable = deletePlaylist?View.VISIBLE:View.GONE;
        removePlaylistVisiable = removePlaylist?View.VISIBLE:View.GONE;
        deleteMusicVisiable = deleteMusic?View.VISIBLE:View.GONE;
        // Share is always hidden by this method, whatever the other flags are.
        shareMusicVisiable = View.GONE;
    }
}
