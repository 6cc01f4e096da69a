/*
 * Builds and maintains the song list screen. createAdapter takes a supplied folder list or, when
 * given null, loads the whole library asynchronously. getMusicListData then sorts the tracks by
 * first letter, wraps each in a SongBean behind an empty shuffle header, creates the adapter and
 * wires up the alphabet sidebar. mMusicList and songs are edited together on every add, delete and
 * favourite update, with songs offset by one because of the header, before the adapter is
 * refreshed. Two player listeners keep the playing row highlighted and drop rows whose file is
 * missing; setBinding must be called before createAdapter.
 */
package com.jalvavo.music.viewmodels;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.FragmentSongsBinding;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.AlphabetUtils;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.SongsAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.SongBean;
import com.jalvavo.music.views.CommonDialog;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.MusicNotAvailableDialog;
import com.jalvavo.music.views.Sidebar;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.pojo.PlayError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.CommonLog;

/**
 * Handler.Callback is implemented so that the animation Handler created in the constructor
 * delivers its sidebar messages here.
 */
public class SongsViewModel extends ViewModel implements Handler.Callback {

    private static final String TAG = SongsViewModel.class.getSimpleName();
    private MusicPlayerController playController;
    /**
     * Message that hides the sidebar; it is posted when scrolling goes idle and cleared on every
     * scroll step.
     */
    private static final int SIDEBAR_HIDE = 1;
    /**
     * Milliseconds the sidebar stays out after scrolling stops, before the hide message fires.
     */
    private static final int SIDEBAR_SHOW_DELAY = 2 * 1000;
    private static final int ANIMATION_TIME = 650;

    /**
     * List type set in createAdapter; it picks the analytics type value, 5 for a supplied folder
     * list and 1 for the full library.
     */
    private static final int TYPE_PLAYFOLDER = 0;
    private static final int TYPE_PLAYSONGS = 1;
    public ObservableBoolean isShowEmptyView;
    private List<SongBean> songs;
    public SongsAdapter mAdapter;
    private Context mContext;
    private FragmentSongsBinding mBinding;
    private PlayerControlListener mListener;
    private List<DbMusic> mMusicList;
    private int mListType;
    private Handler mAnimHandler;
    /**
     * Set by deleteMusic; the next deletedMusicUpdate call clears it and returns without touching
     * the lists, leaving removal to removeMusicFromUi after the database delete.
     */
    private boolean isLocaleDelete = false;

    /**
     * Whether the sidebar is slid out, so that scrolling starts a show animation only while it is
     * hidden.
     */
    private boolean isSideBarShow;

    public SongsViewModel(Context context) {
        super(context);
        mContext = context;
        isShowEmptyView = new ObservableBoolean(false);
        // Registered before any adapter exists, which is why its callbacks check mAdapter for
        // null.
        playController = MusicPlayerController.getInstance(mContext);
        playController.registerPlayerListener(playerControlListener);
        mAnimHandler = new Handler(this);
        setMusicListener();
    }

    /**
     * Id 0 with not-playing serves as the no-highlight state when the controller has no current
     * track.
     */
    private void setCurrentPlayMusic() {
        DbMusic dbMusic = playController.getCurrentMusic();
        if (dbMusic != null) {
            mAdapter.setCurrentMusic(playController.getCurrentMusic().id, playController.isPlaying());
        } else {
            mAdapter.setCurrentMusic(0, false);
        }
    }


    private PlayerControlListener playerControlListener = new PlayerControlListener() {

        // Last playing state seen, starting false; the adapter is refreshed only when isPlaying
        // differs from it, so state callbacks that do not toggle play or pause cause no redraw.
        boolean CurrentPlaying;

        @Override
        public void onStateChanged(int state, long position) {
            super.onStateChanged(state, position);
            if (mAdapter != null && CurrentPlaying != playController.isPlaying()) {
                setCurrentPlayMusic();
                mAdapter.notifyDataSetChanged();
                CurrentPlaying = playController.isPlaying();
            }
        }

        @Override
        public void onPlayError(PlayError playError) {
            super.onPlayError(playError);
            if (mAdapter != null) {
                // After a failed play, clears the highlighted id but passes on the controller's
                // current playing flag.
                mAdapter.setCurrentMusic(0,playController.isPlaying());
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    private void setMusicListener() {
        mListener = new PlayerControlListener() {
            @Override
            public void onPlayError(PlayError playError) {
                super.onPlayError(playError);
                // Only a missing file triggers removal, and then only from the on-screen lists;
                // the database row is left alone.
                if (playError.getType() == PlayError.TYPE_FILE_NOT_EXIST) {
                    DbMusic mDbMusic = MusicPlayerController.getInstance(mContext).getCurrentMusic();
                    traverseSongs(mDbMusic);
                }
            }
        };
        MusicPlayerController.getInstance(mContext).registerPlayerListener(mListener);
    }


    public void deletedMusicUpdate(List<DbMusic> deleteList) {
        CommonLog.e(TAG, "delete:" + deleteList.size());
        // One-shot skip: the flag is cleared here, so later deletions are handled normally.
        if (isLocaleDelete) {
            isLocaleDelete = false;
            return;
        }
        for (DbMusic dbMusic : deleteList) {
            if (mMusicList != null && mMusicList.contains(dbMusic)) {
                // Adds one because songs holds the shuffle header at index 0; for example, a track
                // at mMusicList index 2 sits at songs index 3.
                int position = mMusicList.indexOf(dbMusic) + 1;
                songs.remove(position);
                mMusicList.remove(dbMusic);
                if (mAdapter != null) {
                    refreshSidebar();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    public void addMusicUpdate(List<DbMusic> addList) {
        CommonLog.e(TAG, "added:" + addList.size());
        for (DbMusic dbMusic : addList) {
            if (mMusicList != null && !mMusicList.contains(dbMusic)) {
                mMusicList.add(dbMusic);
                // Collections.sort is stable and the new track was appended, so it lands after
                // every existing track with the same first letter; inserting at that index plus
                // one puts it in the same place in songs.
                sortList(mMusicList);
                int position = mMusicList.indexOf(dbMusic);
                SongBean bean = new SongBean();
                bean.setMusic(dbMusic);
                songs.add(position + 1, bean);
            }
        }

        // Runs after all additions, so the empty view clears once any real track exists.
        showEmptyViewOfSongs();
        if (mAdapter != null) {
            refreshSidebar();
            mAdapter.notifyDataSetChanged();
        }
    }

    public void favouriteMusicUpdate(int musicId, boolean favourite) {
        CommonLog.e(TAG, "onFavouriteUpdated:" + musicId + " " + favourite);
        for (SongBean songBean : songs) {
            // The header bean has no music, so the null check skips it; every row with the
            // matching id is updated.
            if (songBean.getMusic() != null && songBean.getMusic().id == musicId) {
                songBean.getMusic().setFavourite(favourite);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void unRegisterMusicListener() {
        if (mListener != null) {
            MusicPlayerController.getInstance(mContext).unregisterPlayerListener(mListener);
        }

        if (playerControlListener != null) {
            playController.unregisterPlayerListener(playerControlListener);
        }
    }

    /**
     * Data binding passes null until getMusicListData creates the adapter; in that case the
     * RecyclerView is left untouched.
     */
    @BindingAdapter({"adapter"})
    public static void setAdapter(LinearRecyclerView recyclerView, SongsAdapter mAdapter) {
        if (mAdapter == null) return;
        recyclerView.setAdapter(mAdapter);
    }

    public void createAdapter(ArrayList<DbMusic> mMusicList) {
        // A supplied list is used directly; null means loading the whole library, with the
        // callback setting the type and building the list when the load completes.
        if (mMusicList != null) {
            mListType = TYPE_PLAYFOLDER;
            getMusicListData(mMusicList);
        } else {
            MusicDataObtain.getInstance(mContext).getMusicListRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
                @Override
                public void complete(List<DbMusic> dbMusics) {
                    mListType = TYPE_PLAYSONGS;
                    getMusicListData(dbMusics);
                }
            });
        }
    }

    private void getMusicListData(List<DbMusic> mMusicList) {
        // The list passed in is stored and sorted in place, so the caller's list takes on the new
        // order too.
        this.mMusicList = mMusicList;
        songs = new ArrayList<>();
        sortList(this.mMusicList);
        for (DbMusic dbMusic : mMusicList) {
            SongBean bean = new SongBean();
            bean.setMusic(dbMusic);
            songs.add(bean);
        }
        // Empty item at index 0 is the shuffle header
        SongBean bean = new SongBean();
        songs.add(0, bean);

        showEmptyViewOfSongs();
        mAdapter = new SongsAdapter(songs, mContext);
        // setCurrentPlayMusic writes into mAdapter, so it has to follow the adapter's creation.
        setCurrentPlayMusic();
        mAdapter.setShuffleListener(new SongsAdapter.OnItemClickListener() {
            @Override
            public void onShuffleClick() {
                shuffleSongs();
            }

            @Override
            public void onItemClick(SongBean bean) {
                playSongs(bean);
            }

            @Override
            public void onMoreClick(SongBean bean) {
                showPlayDialog(bean);
            }
        });

        mBinding.setModel(this);
        refreshSidebar();
        // Tapping a letter smooth-scrolls the list to the position the sidebar reports.
        mBinding.songsSidebar.setOnAlphabetChangeListener(new Sidebar.OnAlphabetChangeListener() {
            @Override
            public void alphabetChangeListener(View view, String alphabet, int position) {
                mBinding.songsRecycler.smoothScrollToPosition(position);
            }
        });
    }

    private void refreshSidebar() {
        // The letters come from the whole songs list, header included, so this runs after every
        // change to songs.
        mBinding.songsSidebar.setSongsAlphabets(AlphabetUtils.filterAlpha(songs));
    }

    private void sortList(List<DbMusic> mMusicList) {
        Collections.sort(mMusicList, new Comparator<DbMusic>() {
            @Override
            public int compare(DbMusic music, DbMusic t1) {
                // Compares only the upper-cased first character, so "beta" and "Banana" both count
                // as B and keep their earlier relative order.
                return music.title.substring(0, 1).toUpperCase().compareTo(t1.title.substring(0, 1).toUpperCase());
            }
        });
    }

    private void showEmptyViewOfSongs() {
        // A size of 1 means only the shuffle header is present; an empty library gives a songs
        // size of 1 and shows the empty view.
        if (songs.size() <= 1) {
            isShowEmptyView.set(true);
        } else {
            isShowEmptyView.set(false);
        }

    }

    private void recyclerScrollListener() {
        mBinding.songsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Once scrolling stops, the sidebar hides after 2 seconds unless another
                        // scroll step cancels the message first.
                        mAnimHandler.sendEmptyMessageDelayed(SIDEBAR_HIDE, SIDEBAR_SHOW_DELAY);
                        break;
                    default:

                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Every scroll step pushes back the pending hide; a dy of 0 covers horizontal-only
                // or layout-only callbacks, which do not bring the sidebar out.
                mAnimHandler.removeMessages(SIDEBAR_HIDE);
                if (dy != 0 && !isSideBarShow) {
                    showSideBar(true);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void showSideBar(boolean flag) {
        mBinding.songsSidebar.setVisibility(View.VISIBLE);
        isSideBarShow = flag;
        // Showing slides the bar on the x axis from 0 to -90 pixels and hiding reverses that, over
        // 650 ms; the view is made visible in both cases.
        float start = flag ? 0f : -90f;
        float end = flag ? -90f : 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.songsSidebar, "translationX", start, end);
        animator.setDuration(ANIMATION_TIME);
        animator.start();
    }


    private void shuffleSongs() {
        // An empty list returns before the analytics event, so nothing is logged when there is
        // nothing to shuffle.
        if (mMusicList == null || mMusicList.size() == 0) return;
        analtyticsShuffleClick();
        MusicPlayerController.getInstance(mContext).shufflePlay(mMusicList);
    }

    private void traverseSongs(DbMusic music) {
        for (int i = 0; i < songs.size(); i++) {
            // Matches by id rather than by object, so the controller's current track finds its
            // row.
            if (songs.get(i).getMusic() != null && music != null && songs.get(i).getMusic().id == music.id) {
                removeMusicFromUi(songs.get(i));
            }
        }
    }

    private void analtyticsShuffleClick() {
        switch (mListType) {
            case TYPE_PLAYFOLDER:
                AnaltyticsImpl.sendEvent("library_shuffle_click", "type", 5);
                break;
            case TYPE_PLAYSONGS:
                AnaltyticsImpl.sendEvent("library_shuffle_click", "type", 1);
                break;

        }
    }

    private void playSongs(final SongBean bean) {
        if (mMusicList == null || mMusicList.size() == 0) return;
        setPlayMusicSourceEvent();
        // Plays the whole list starting at the chosen id; a false result means the track could not
        // be played, and the user is offered its removal.
        MusicPlayerController.getInstance(mContext).playNewList(mMusicList, bean.getMusic().id, new IDataObtain.IDBResCallback<Boolean>() {
            @Override
            public void complete(Boolean integer) {

                if (!integer){
                    showNotAvailableDialog(bean);
                }
            }
        });
    }

    private void showNotAvailableDialog(final SongBean bean) {
        final MusicNotAvailableDialog dialog = new MusicNotAvailableDialog(mContext);
        dialog.setOnDialogClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming deletes the track from the database and then, in that call's
                // callback, removes it from the screen.
                removeMusicFromDb(bean);
                dialog.dismiss();
            }
        }).showDialog();
    }


    private void showPlayDialog(final SongBean bean) {
        DialogUtils.getDialogUtilInstance().showSongsItemDialog(mContext, bean.getMusic(), bean.getMusic().title, bean.getMusic().artistName, new DialogClickImp<DbMusic>() {
            @Override
            public void onPlayNextClick(List<DbMusic> list) {
                playNextMusic(list);
            }

            @Override
            public void onAddToQueueClick(List<DbMusic> list) {
                setPlayMusicSourceEvent();
                MusicPlayerController.getInstance(mContext).addToPlayList(list, null);
            }

            @Override
            public void onAddToPlaylistClick(final List<DbMusic> list) {
                DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(mContext, list, new IDBResCallbackBean() {
                    @Override
                    public void complete(Integer integer) {
                        // The event and toast are sent only when the callback bean carries a
                        // playlist name.
                        if (getPlaylistName() != null) {
                            String type = String.valueOf(Utils.getMusicListType(list));
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "0");
                            map.put("category", "" + type);
                            AnaltyticsImpl.sendEvent("playlist_add_success", map);
                            Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onEditClick(List<DbMusic> list) {
            }

            @Override
            public void onDeletePlaylitClick(List<DbMusic> list) {
            }

            @Override
            public void onDeleteMusicClick(List<DbMusic> list) {
                // The list argument is ignored; a confirmation dialog decides whether the bean
                // this menu was opened for is deleted.
                showDeleteDialog(bean);
            }

            @Override
            public void onRemoveMusicClick(List<DbMusic> list) {

            }
        });
    }


    private void showDeleteDialog(final SongBean bean) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }


            @Override
            public void onConfirm() {
                deleteMusic(bean);
                dialog.dismiss();
            }
        }).showDialog();
    }

    private void deleteMusic(SongBean bean) {
        // Set first, so the next deletedMusicUpdate is skipped; the track also leaves the play
        // queue before the database delete.
        isLocaleDelete = true;
        MusicPlayerController.getInstance(mContext).removeFromPlayList(bean.getMusic());
        removeMusicFromDb(bean);
    }

    private void removeMusicFromDb(final SongBean bean) {
        MusicDataObtain.getInstance(mContext).deleteMusicRxJava(bean.getMusic(), new IDataObtain.IDBResCallback<Integer>() {
            @Override
            public void complete(Integer integer) {
                removeMusicFromUi(bean);
            }
        });
    }

    private void removeMusicFromUi(SongBean bean) {
        // Removal from songs goes by the bean object rather than by index, while mMusicList loses
        // the track only if it still holds it.
        if (mMusicList.contains(bean.getMusic()))
            mMusicList.remove(bean.getMusic());
        songs.remove(bean);
        showEmptyViewOfSongs();
        refreshSidebar();
        mAdapter.notifyDataSetChanged();
    }

    private void playNextMusic(List<DbMusic> list) {
        setPlayMusicSourceEvent();
        MusicPlayerController.getInstance(mContext).addToNext(list, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SIDEBAR_HIDE:
                showSideBar(false);
                break;
        }
        return false;
    }

    public void setBinding(FragmentSongsBinding mBinding) {
        this.mBinding = mBinding;
        // Installs the scroll listener that slides the sidebar out and back.
        recyclerScrollListener();
    }

    private void setPlayMusicSourceEvent() {
        // Each play action logs its source to both analytics services with the same type value.
        switch (mListType) {
            case TYPE_PLAYFOLDER:
                AnaltyticsImpl.sendEvent("play_music_source", "type", 5);
                Map<String, Object> map=new HashMap<>();
                map.put("type", 5);
                AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", map);
                break;
            case TYPE_PLAYSONGS:
                AnaltyticsImpl.sendEvent("play_music_source", "type", 1);
                Map<String, Object> map1=new HashMap<>();
                map1.put("type", 1);
                AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", map1);
                break;
        }

    }

    public void destroy() {
        // Removes the file-error listener; unRegisterMusicListener also removes the highlight
        // listener.
        if (mListener != null) {
            playController.unregisterPlayerListener(mListener);
        }
    }
}
