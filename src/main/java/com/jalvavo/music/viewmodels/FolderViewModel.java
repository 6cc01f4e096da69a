/*
 * Groups the device's songs into folders by the name of each file's parent directory and drives
 * the folder list screen through data binding. createAdapter loads all songs asynchronously,
 * builds mFolder, sets isShowEmptyView and hands the list to mAdapter, registering this class for
 * row clicks. A row tap posts a LibraryFolderClickEvent on the EventBus. The row's more button
 * opens a folder dialog whose actions queue the songs, add them to a playlist or delete the whole
 * folder. Deletion removes the songs from the player's list, then from the database, and only then
 * from mFolder and the adapter.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.event.LibraryFolderClickEvent;
import com.jalvavo.music.fragments.library.FolderFragment;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.FolderAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.FolderBean;
import com.jalvavo.music.views.CommonDialog;
import com.jalvavo.music.views.LinearRecyclerView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;

public class FolderViewModel extends ViewModel implements FolderAdapter.OnItemClickCallBack {

    /**
     * Bound to the empty-state view; it is true whenever mFolder holds no folders.
     */
    public ObservableBoolean isShowEmptyView = new ObservableBoolean(false);
    public FolderAdapter mAdapter = new FolderAdapter(mContext);
    private List<DbMusic> musicList;
    private List<FolderBean> mFolder;
    private FolderFragment mFolderFragment;

    public FolderViewModel(Context context) {
        super(context);
    }

    public void setFragment(FolderFragment fragment) {
        this.mFolderFragment = fragment;
    }

    public void createAdapter() {
        // The callback ignores a null result, so the adapter keeps whatever it held before. The
        // click callback is registered only after the first non-null load.
        MusicDataObtain.getInstance(mContext).getMusicListRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> music) {
                if (music != null) {
                    musicList = music;
                    getFolderName();
                    showEmptyViewOfSongs();
                    mAdapter.setDataList(mFolder);
                    mAdapter.setOnItemClickCallBack(FolderViewModel.this);
                }
            }

        });
    }

    /**
     * Songs are keyed by the bare directory name, not the full path, so /sdcard/Music/a.mp3 and
     * /sdcard/Download/Music/b.mp3 land in one "Music" folder with a song count of 2. Folders come
     * out in HashMap iteration order, which follows no sort.
     */
    private void getFolderName() {
        // Rebuilt from scratch on each load, so a reload replaces the folder list rather than
        // appending to it.
        mFolder = new ArrayList<>();
        Map<String, List<DbMusic>> folderMap = new HashMap<>();
        for (DbMusic music : musicList) {
            File file = new File(music.path);
            String parentDir = file.getParentFile().getName();
            List<DbMusic> tempList = folderMap.get(parentDir);

            if (tempList == null) {
                tempList = new ArrayList<>();
                tempList.add(music);

                folderMap.put(parentDir, tempList);
            } else {
                tempList.add(music);
            }
        }
        for (String folderName : folderMap.keySet()) {
            FolderBean folderBean = new FolderBean();
            folderBean.setFolderName(folderName);
            folderBean.setSongNumber(folderMap.get(folderName).size());
            folderBean.setMusicList(folderMap.get(folderName));

            mFolder.add(folderBean);
        }
    }

    private void showEmptyViewOfSongs() {
        if (mFolder.size() < 1) {
            isShowEmptyView.set(true);
        } else {
            isShowEmptyView.set(false);
        }
    }

    @Override
    public void onItemClick(ArrayList<DbMusic> list) {
        mFolderFragment.getParentFragment();
        // Hands the tapped folder's songs to whichever subscriber handles library folder clicks;
        // this class keeps no state about the tap.
        EventBus.getDefault().post(new LibraryFolderClickEvent(list));
    }

    @Override
    public void onMoreClick(FolderBean bean) {
        showFolderDialog(bean);
    }

    private void showFolderDialog(final FolderBean folder) {
        DialogUtils.getDialogUtilInstance().showFolderDialog(mContext, folder.getMusicList(), folder.getFolderName(), folder.getSongNumber(), new DialogClickImp<DbMusic>() {
            @Override
            public void onPlayNextClick(List<DbMusic> musics) {
                playNextMusic(musics);
            }

            @Override
            public void onAddToQueueClick(List<DbMusic> musics) {
                // Source type 5 is reported to both analytics services before queuing, the same as
                // in playNextMusic.
                AnaltyticsImpl.sendEvent("play_music_source", "type", Integer.valueOf(5));
                Map<String, Object> params = new HashMap<>();
                params.put("type", 5);
                AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", params);
                MusicPlayerController.getInstance(mContext).addToPlayList(musics, null);
            }

            @Override
            public void onAddToPlaylistClick(final List<DbMusic> musics) {
                DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(mContext, musics, new IDBResCallbackBean() {
                    @Override
                    public void complete(Integer integer) {
                        // The toast is shown only when the callback carries a playlist name.
                        if (getPlaylistName() != null) {
                            Map<String, String> params = new HashMap<>();
                            params.put("type", "0");
                            params.put("category", "" + Utils.getMusicListType(musics));
                            AnaltyticsImpl.sendEvent("playlist_add_success", params);
                            Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onDeleteMusicClick(List<DbMusic> musics) {
                // Deletes the whole folder, not just the songs passed in, and only after a
                // confirmation dialog.
                showDeleteDialog(folder);
            }

            @Override
            public void onEditClick(List<DbMusic> musics) {

            }

            @Override
            public void onDeletePlaylitClick(List<DbMusic> musics) {

            }

            @Override
            public void onRemoveMusicClick(List<DbMusic> musics) {

            }
        });
    }

    private void playNextMusic(List<DbMusic> musics) {
        AnaltyticsImpl.sendEvent("play_music_source", "type", Integer.valueOf(5));
        Map<String, Object> params = new HashMap<>();
        params.put("type", 5);
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", params);
        MusicPlayerController.getInstance(mContext).addToNext(musics, null);
    }

    private void showDeleteDialog(final FolderBean folder) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setDesc(R.string.folder_delete_dialog_desc);
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The database removal finishes later on its own callback, so the dialog closes
                // before the list updates.
                deleteFolfer(folder);
                dialog.dismiss();
            }
        }).showDialog();
    }

    private void deleteFolfer(FolderBean folder) {
        // The player's list is pruned first. The database delete and the UI update then follow
        // asynchronously.
        MusicPlayerController.getInstance(mContext).removeFromPlayList(folder.getMusicList());
        removeFolferFromDb(folder);
    }

    private void removeFolferFromDb(final FolderBean folder) {
        MusicDataObtain.getInstance(mContext).deleteMusicRxJava(folder.getMusicList(), new IDataObtain.IDBResCallback<Integer>() {
            @Override
            public void complete(Integer integer) {
                // The UI is updated whatever count the delete reports.
                removeFolferFromUi(folder);
            }
        });
    }

    private void removeFolferFromUi(FolderBean folder) {
        // The FolderBean is matched by equals, and a folder already gone is skipped. The
        // empty-view flag and the adapter are refreshed either way.
        if (mFolder.contains(folder)) {
            mFolder.remove(folder);
        }
        showEmptyViewOfSongs();
        mAdapter.setDataList(mFolder);
    }

    /**
     * Data binding calls this for the "adapter" attribute. A null adapter is ignored, so the view
     * keeps any adapter it already has.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(LinearRecyclerView recyclerView, FolderAdapter mAdapter) {
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

}
