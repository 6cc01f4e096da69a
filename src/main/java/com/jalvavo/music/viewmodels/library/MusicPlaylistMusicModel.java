/*
 * Specialises the playlist screen model for local DbMusic items. Because getClickimp returns the
 * model itself, menu actions from dialogs come back to these overrides. They forward to
 * MusicPlayerController, to DialogUtils, or to the delete and remove helpers inherited from
 * PlayListMusicModel. Edit mode swaps the header buttons and refreshes the whole list.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListMusicFragment;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.bean.DbMusic;

public class MusicPlaylistMusicModel extends PlayListMusicModel<DbMusic> {

    public MusicPlaylistMusicModel(Context context, SupportFragment fragment) {
        super(context, fragment);
    }

    @Override
    public DialogClickImp getClickimp() {
        return this;
    }

    @Override
    public void onPlayNextClick(final List<DbMusic> musics) {
        // Passes null as the second argument to addToNext.
        MusicPlayerController.getInstance(mContext).addToNext(musics, null);
    }

    @Override
    public void onAddToQueueClick(final List<DbMusic> musics) {
        // Sends the "library_shuffle_click" event with type 0 before the songs are appended to the
        // queue.
        AnaltyticsImpl.sendEvent("library_shuffle_click", "type", 0);
        MusicPlayerController.getInstance(mContext).addToPlayList(musics, null);
    }

    @Override
    public void onAddToPlaylistClick(final List<DbMusic> musics) {
        // The callback's Integer argument is ignored. On completion it logs analytics and opens
        // the playlist given by the inherited getPlaylistId. It shows a toast only when
        // getPlaylistName is non-null.
        DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(fragment, musics, new IDBResCallbackBean() {
            @Override
            public void complete(Integer integer) {
                Map<String, String> map = new HashMap<>();
                // "1" means more than one song, so a list of 3 songs sends "1" and a single song
                // sends "0".
                map.put("type", musics.size() > 1 ? "1" : "0");
                map.put("category", Utils.getMusicListType(musics) + "");
                AnaltyticsImpl.sendEvent("playlist_add_success", map);
                PlayListMusicFragment playlist = PlayListMusicFragment.newInstance(getPlaylistId(), "music");
                fragment.start(playlist);
                if (getPlaylistName() != null) {
                    Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onEditClick(final List<DbMusic> musics) {
        // Flips the edit flag first, so the branch below reads the new state.
        setEdit(!isEdit());
        if (isEdit()) {
            // In edit mode the back icon and "more" are hidden and "sure" is shown. The zoom
            // animation is also taken off the play-type layout; the else branch restores all of
            // these.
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

        // Forces every visible row to rebind after the mode switch.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDeletePlaylitClick(List<DbMusic> musics) {
        // Ignores the song list and deletes the current playlist through the inherited helper.
        deletePlaylist(fragment);
    }

    @Override
    public void onDeleteMusicClick(final List<DbMusic> musics) {
        deleteMusic(musics);
    }

    @Override
    public void onRemoveMusicClick(final List<DbMusic> musics) {
        removeFromPlayList(musics);
    }
}
