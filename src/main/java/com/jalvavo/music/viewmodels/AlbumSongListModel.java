/*
 * A view model for a screen that lists the songs of one album, artist, genre or playlist and keeps
 * the current-song highlight in step with the player. One of the four get…SongForDataBinding
 * methods loads the songs asynchronously. Its callback fills two lists: a display list, whose row
 * 0 is a song-count header, and a list of only the songs. It then hands the display list to the
 * adapter and the model to the binding. A listener registered in the constructor forwards player
 * changes to the adapter until destroyView unregisters it. The menu callbacks forward song actions
 * to the player controller, the analytics services and the dialogs.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.FragmentAlbumSongsListBinding;
import com.jalvavo.music.fragments.AlbumSongsListAdapter;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListMusicFragment;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.DeleteMusicDialog;
import com.jalvavo.music.views.LinearRecyclerView;

import jalvavo.com.player.PlayerControlListener;
import jalvavo.com.player.pojo.PlayError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonui.utils.DimensionUtils;

public class AlbumSongListModel extends ViewModel implements DialogClickImp<DbMusic> {
    /**
     * The list the adapter shows, with a count header built by createMusic at index 0 followed by
     * the songs. It is null until a load callback runs, and each load replaces it with a new list.
     */
    public ObservableList<DbMusic> albumSongsList;
    /**
     * The same songs as the display list, without the header row. It is filled only when the load
     * returns a non-null entity.
     */
    public ObservableList<DbMusic> albumOriginalSongsList;
    public AlbumSongsListAdapter mAdapter;
    public ObservableField<String> albumImgUrl;
    public ObservableField<String> albumName;
    /**
     * A plain String, set only when the load returns a non-null entity, so it is null before that
     * and in the not-found case.
     */
    public String songNum;
    public ObservableBoolean isAblumSongsShufflePlay;

    private String mListType;

    private FragmentAlbumSongsListBinding mBinding;

    private SupportFragment fragment;
    private MusicPlayerController playController;
    public ObservableField<Boolean> visiable;
    public int image;
    public int playType;
    public String name;
    public int mTitleImageMarginTop;
    /**
     * Read only when a playlist load completes, so setIsPlayNow must be called before
     * getPlayListSongForDataBinding for it to take effect.
     */
    private boolean mIsPlayNow;

    /**
     * Registering with the player controller here means every instance must later call
     * destroyView. The initial setCurrentPlayMusic makes the adapter highlight a song that was
     * already playing before this screen opened.
     */
    public AlbumSongListModel(Context context, SupportFragment fragment) {
        super(context);
        this.fragment = fragment;
        albumImgUrl = new ObservableField<>();
        albumName = new ObservableField<>();
        isAblumSongsShufflePlay = new ObservableBoolean();
        visiable = new ObservableField<>(false);
        mAdapter = new AlbumSongsListAdapter(this);
        playController = MusicPlayerController.getInstance(mContext);
        playController.registerPlayerListener(playerControlListener);
        setCurrentPlayMusic(playController.getCurrentMusic());
        mTitleImageMarginTop = context.getResources().getDimensionPixelSize(R.dimen.music_back_view_height);
        mTitleImageMarginTop = Build.VERSION.SDK_INT >= 19 ? (mTitleImageMarginTop + DimensionUtils.STATUS_BAR_HEIGHT) : mTitleImageMarginTop;
        // The margin is the back view height plus, on API 19 and above, the status bar height,
        // then scaled to three quarters. For example, 48 px plus 24 px gives 72 px, and 72 × 0.75
        // truncates to 54 px.
        mTitleImageMarginTop = (int) (mTitleImageMarginTop*0.75);
    }

    /**
     * A null adapter is ignored, so a binding pass that runs before an adapter exists leaves the
     * RecyclerView unchanged.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(LinearRecyclerView recyclerView, AlbumSongsListAdapter mAdapter) {
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }


    public void setType(String type) {
        mListType = type;
    }

    /**
     * Only the shuffle control is handled; clicks from any other view id fall through the switch
     * and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_type_layout:
                AnaltyticsImpl.sendEvent("library_shuffle_click", "type", getAnaltyticsType());
                //判断list是否加载完成
                if (albumSongsList != null) {
                    //重新获取需要播放的列表
                    List<DbMusic> playList = new ArrayList<>();
                    playList.addAll(albumSongsList);
                    // Index 0 is the count header inserted by the load callbacks, so it is dropped
                    // and only songs reach shufflePlay. The copy keeps the displayed list intact.
                    playList.remove(0);
                    //开始播放
                    MusicPlayerController.getInstance(mContext).shufflePlay(playList);
                }
                break;
        }
    }

    /**
     * Player callbacks arrive here for as long as the listener is registered and are turned into
     * adapter highlight updates.
     */
    private PlayerControlListener playerControlListener = new PlayerControlListener() {
        boolean CurrentPlaying;

        @Override
        public void onStateChanged(int playState, long id) {
            super.onStateChanged(playState, id);
            // CurrentPlaying starts false and the adapter is refreshed only when the play or pause
            // status flips. Repeated state callbacks with the same status therefore cause no
            // redraw.
            if (CurrentPlaying != playController.isPlaying()) {
                CurrentPlaying = playController.isPlaying();
                setCurrentPlayMusic(playController.getCurrentMusic());
            }
        }

        @Override
        public void onPlayError(PlayError error) {
            super.onPlayError(error);
            // After a playback error the adapter is told that no song is current.
            setCurrentPlayMusic(null);
        }

        @Override
        public void onMusicChanged(DbMusic music) {
            setCurrentPlayMusic(music);
        }

    };

    /**
     * A null song sends id 0 with not-playing to the adapter. The whole list is redrawn each time,
     * because the previous and the new highlighted rows can be anywhere in it.
     */
    private void setCurrentPlayMusic(DbMusic music) {
        if (music != null) {
            mAdapter.setCurrentMusic(music.id, playController.isPlaying());
        }else {
            mAdapter.setCurrentMusic(0, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * mListType is compared by reference (==) with each literal. A match yields album 2, artist 3,
     * genre 4 or playlist 0, and anything else, including null, yields -1. The result is the
     * "type" value in every analytics event sent from this model.
     */
    public int getAnaltyticsType() {
        int analtyticsType = -1;
        if (mListType == "type_album")
            analtyticsType = 2;
        else if (mListType == "type_artist")
            analtyticsType = 3;
        else if (mListType == "type_genre")
            analtyticsType = 4;
        else if (mListType == "type_playlist")
            analtyticsType = 0;
        return analtyticsType;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Binding adapter for the "img" attribute; the int is passed straight to setImageResource as a
     * drawable resource id.
     */
    @BindingAdapter("img")
    public static void setImage(ImageView imageView, int image) {
        imageView.setImageResource(image);
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * mBinding is stored before the asynchronous query, because the callback uses it to set the
     * title bar text.
     */
    public void getAlbumSongForDataBinding(Context context, int ID, final FragmentAlbumSongsListBinding binding) {
        mBinding = binding;
        MusicDataObtain.getInstance(context).getAlbumByIDRxJava(ID, new IDataObtain.IDBResCallback<DbAlbum>() {
            @Override
            public void complete(DbAlbum dbAlbum) {
                albumSongsList = new ObservableArrayList<>();
                albumOriginalSongsList = new ObservableArrayList<>();
                // When no album is found, the list gets a header built from count 0, which uses
                // the singular string since 0 > 1 is false, plus one blank row. Only the model is
                // given to the binding, and no music list.
                if (dbAlbum == null) {
                    DbMusic music = createMusic(0);
                    albumSongsList.add(0, music);

                    DbMusic emptyMusic = createMusic("");
                    albumSongsList.add(emptyMusic);

                    mAdapter.setData(albumSongsList);
                    binding.setAlbumInfo(AlbumSongListModel.this);
                } else {
                    albumImgUrl.set(dbAlbum.albumCover);
                    name = dbAlbum.name;
                    // For example, 1 gives "1 " plus search_song_title, and 5 gives "5 " plus
                    // search_songs_title.
                    songNum = dbAlbum.getMusicNum() + " " + (dbAlbum.getMusicNum() > 1 ? mContext.getString(R.string.search_songs_title) : mContext.getString(R.string.search_song_title));
                    albumName.set(name);
                    mBinding.back.getTitleTextView().setText(name);
                    albumOriginalSongsList.addAll(dbAlbum.getMusicList());

                    // The album branch takes both the header count and songNum from getMusicNum,
                    // whereas the genre and playlist branches count the list itself.
                    DbMusic music = createMusic(dbAlbum.getMusicNum());
                    albumSongsList.add(0, music);
                    albumSongsList.addAll(dbAlbum.getMusicList());

                    mAdapter.setData(albumSongsList);
                    binding.setMusicList(dbAlbum.getMusicList());
                    binding.setAlbumInfo(AlbumSongListModel.this);
                }


            }
        });
    }

    public void getArtistSongForDataBinding(Context context, int ID, final FragmentAlbumSongsListBinding binding) {
        mBinding = binding;
        MusicDataObtain.getInstance(context).getArtistByIDRxJava(ID, new IDataObtain.IDBResCallback<DbArtist>() {
            @Override
            public void complete(DbArtist artist) {
                albumSongsList = new ObservableArrayList<>();
                albumOriginalSongsList = new ObservableArrayList<>();
                if (artist == null) {
                    DbMusic music = createMusic(0);
                    albumSongsList.add(0, music);

                    DbMusic emptyMusic = createMusic("");
                    albumSongsList.add(emptyMusic);

                    mAdapter.setData(albumSongsList);
                    binding.setAlbumInfo(AlbumSongListModel.this);
                } else {
                    name = artist.name;
                    // songNum here counts the returned music list, while the header row on the
                    // next lines uses getMusicNum.
                    songNum = artist.getMusicList().size() + " " + (artist.getMusicList().size() > 1 ? mContext.getString(R.string.search_songs_title) : mContext.getString(R.string.search_song_title));
                    albumName.set(name);
                    mBinding.back.getTitleTextView().setText(name);
                    albumOriginalSongsList.addAll(artist.getMusicList());

                    DbMusic music = createMusic(artist.getMusicNum());
                    albumSongsList.add(0, music);
                    albumSongsList.addAll(artist.getMusicList());

                    mAdapter.setData(albumSongsList);
                    binding.setMusicList(artist.getMusicList());
                    binding.setAlbumInfo(AlbumSongListModel.this);
                }
            }
        });
    }

    public void getGenreSongForDataBinding(Context context, int ID, final FragmentAlbumSongsListBinding binding) {
        mBinding = binding;
        MusicDataObtain.getInstance(context).getDbGenresByIDRxJava(ID, new IDataObtain.IDBResCallback<DbGenres>() {
            @Override
            public void complete(DbGenres dbGenres) {
                albumSongsList = new ObservableArrayList<>();
                albumOriginalSongsList = new ObservableArrayList<>();
                if (dbGenres == null) {
                    DbMusic music = createMusic(0);
                    albumSongsList.add(0, music);

                    DbMusic emptyMusic = createMusic("");
                    albumSongsList.add(emptyMusic);

                    mAdapter.setData(albumSongsList);
                    binding.setAlbumInfo(AlbumSongListModel.this);
                } else {
                    name = dbGenres.name;
                    songNum = dbGenres.getMusicList().size() + " " + (dbGenres.getMusicList().size() > 1 ? mContext.getString(R.string.search_songs_title) : mContext.getString(R.string.search_song_title));
                    albumName.set(name);
                    mBinding.back.getTitleTextView().setText(name);
                    albumOriginalSongsList.addAll(dbGenres.getMusicList());
                    // Unlike the artist branch, both the title text and the header count come from
                    // the list size, so they always agree.
                    DbMusic music = createMusic(dbGenres.getMusicList().size());

                    albumSongsList.add(0, music);
                    albumSongsList.addAll(dbGenres.getMusicList());

                    mAdapter.setData(albumSongsList);
                    binding.setMusicList(dbGenres.getMusicList());
                    binding.setAlbumInfo(AlbumSongListModel.this);
                }
            }
        });
    }

    public void getPlayListSongForDataBinding(Context context, int ID, final FragmentAlbumSongsListBinding binding) {
        mBinding = binding;
        MusicDataObtain.getInstance(context).getPlayListByIDRxJava(ID, new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                albumSongsList = new ObservableArrayList<>();
                albumOriginalSongsList = new ObservableArrayList<>();
                if (dbPlaylist == null) {
                    DbMusic music = createMusic(0);
                    albumSongsList.add(0, music);

                    DbMusic emptyMusic = createMusic("");
                    albumSongsList.add(emptyMusic);

                    mAdapter.setData(albumSongsList);
                    binding.setAlbumInfo(AlbumSongListModel.this);
                } else {
                    name = dbPlaylist.name;
                    songNum = dbPlaylist.getMusicList().size() + " " + (dbPlaylist.getMusicList().size() > 1 ? mContext.getString(R.string.search_songs_title) : mContext.getString(R.string.search_song_title));
                    albumName.set(name);
                    mBinding.back.getTitleTextView().setText(name);
                    albumOriginalSongsList.addAll(dbPlaylist.getMusicList());
                    DbMusic music = createMusic(dbPlaylist.getMusicList().size());

                    albumSongsList.add(0, music);
                    albumSongsList.addAll(dbPlaylist.getMusicList());

                    mAdapter.setData(albumSongsList);
                    binding.setMusicList(dbPlaylist.getMusicList());
                    binding.setAlbumInfo(AlbumSongListModel.this);

                    // Auto-play starts at the first song and passes the playlist's own list, so
                    // the header row is never queued. An empty playlist is skipped, because get(0)
                    // would throw.
                    if (mIsPlayNow && !dbPlaylist.getMusicList().isEmpty()) {
                        MusicPlayerController.getInstance(mContext).playNewList(dbPlaylist.getMusicList(), dbPlaylist.getMusicList().get(0), null);
                    }
                }
            }
        });
    }

    @Override
    public void onPlayNextClick(List<DbMusic> list) {
        // Play next and add to queue send the same "play_music_source" event, with the same type
        // code, to both analytics services. They differ only in the player call that follows.
        AnaltyticsImpl.sendEvent("play_music_source", "type", getAnaltyticsType());
        Map<String, Object> params = new HashMap<>();
        params.put("type", getAnaltyticsType());
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", params);
        MusicPlayerController.getInstance(mContext).addToNext(list, null);
    }

    @Override
    public void onAddToQueueClick(List<DbMusic> list) {
        AnaltyticsImpl.sendEvent("play_music_source", "type", getAnaltyticsType());
        Map<String, Object> params = new HashMap<>();
        params.put("type", getAnaltyticsType());
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", params);
        MusicPlayerController.getInstance(mContext).addToPlayList(list, null);
    }

    @Override
    public void onAddToPlaylistClick(final List<DbMusic> list) {
        // Everything in the callback runs only after the dialog reports that the songs were added.
        DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(fragment, list, new IDBResCallbackBean() {
            @Override
            public void complete(Integer integer) {
                Map<String, String> map = new HashMap<>();
                // A type of "1" marks a multi-song add and "0" a single song.
                map.put("type", list.size() > 1 ? "1" : "0");
                map.put("category", "0");
                AnaltyticsImpl.sendEvent("playlist_add_success", map);

                PlayListMusicFragment listFragment = PlayListMusicFragment.newInstance(getPlaylistId(), "music");
                fragment.start(listFragment);

                // The confirmation toast is shown only when a playlist name is available;
                // navigation to the playlist happens either way.
                if (getPlaylistName() != null) {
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
    public void onDeleteMusicClick(final List<DbMusic> list) {
        // Every song in the list is removed from the player and deleted from storage. The whole
        // list is removed from the on-screen rows once the deletion has completed.
        final DeleteMusicDialog deleteMusicDialog = new DeleteMusicDialog(mContext, false, null, list);
        deleteMusicDialog.builder()
                .setTitle(mContext.getString(R.string.dialog_sample_delete_music))
                .setNegativeButton(mContext.getString(R.string.library_create_dialog_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMusicDialog.dismiss();
                    }
                })
                .setPositiveButton(mContext.getString(R.string.dialog_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The songs are taken out of the player's list before deletion starts, so
                        // removal from the player does not wait for the database result.
                        MusicPlayerController.getInstance(mContext).removeFromPlayList(list);
                        MusicDataObtain.getInstance(mContext).deleteMusicRxJava(list, new IDataObtain.IDBResCallback<Integer>() {
                            @Override
                            public void complete(Integer result) {
                                deleteMusicDialog.dismiss();
                                // The order matters. The songs are removed first, then the old
                                // header, so that size() counts only songs before the header is
                                // rebuilt. For example, a header plus 9 songs with 2 deleted
                                // leaves 8 rows; dropping the header leaves 7, and the new header
                                // reads 7 songs.
                                albumSongsList.removeAll(list);
                                albumSongsList.remove(0);
                                albumSongsList.add(0, createMusic(albumSongsList.size()));
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public void onRemoveMusicClick(List<DbMusic> list) {

    }

    /**
     * Builds the header row: a DbMusic with id 0 whose text argument is the count plus the
     * singular string for counts of 1 or less and the plural string above 1.
     */
    private DbMusic createMusic(int musicNum) {
        return new DbMusic(0, "", musicNum + " " + (musicNum > 1 ? mContext.getString(R.string.search_songs_title) : mContext.getString(R.string.search_song_title)), 0l, 0l, 0l, 0l, "", 0, "", 0, "", 0, 0l, 0l, 0, "", "", "", 0, "");
    }

    /**
     * Builds a row whose text argument is the given string, with every other argument zero or
     * empty. The load methods use it for the blank row in the not-found case.
     */
    private DbMusic createMusic(String string) {
        return new DbMusic(0, "", string, 0l, 0l, 0l, 0l, "", 0, "", 0, "", 0, 0l, 0l, 0, "", "", "", 0, "");
    }

    public void setIsPlayNow(boolean isPlayNow) {
        mIsPlayNow = isPlayNow;
    }

    public void destroyView(){
        // The constructor registers with the player controller, which would keep this model.
        playController.unregisterPlayerListener(playerControlListener);
    }
}
