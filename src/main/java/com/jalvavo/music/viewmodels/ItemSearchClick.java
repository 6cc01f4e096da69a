/*
 * Handles taps on search result rows and on online track rows, turning each into playback, a
 * detail screen or an action dialog. Each search result carries an integer type: 0 is a single
 * song, and 1 to 4 are artist, album, playlist and genre, as the switch cases mark them. Rows are
 * fetched or stored through MusicDataObtain, and its asynchronous callbacks hand them on to
 * MusicPlayerController or DialogUtils. When an EditText was supplied, most public handlers also
 * save its current text as search history and close the keyboard on that field.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalvavo.music.fragments.AlbumSongsListFragment;
import com.jalvavo.music.fragments.SearchFragment;
import com.jalvavo.music.fragments.library.PlayListMusicFragment;
import com.jalvavo.music.fragments.library.PlayListVideoFragment;
import com.jalvavo.music.models.beans.SearchResultBean;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.utils.DialogClickImp;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonlibrary.datasource.bean.DbArtist;
import music.commonlibrary.datasource.bean.DbGenres;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain.IDBResCallback;

public class ItemSearchClick {

    /**
     * Search box whose current text is saved as history after a click; may be null, in which case
     * history saving and closing its keyboard are both skipped.
     */
    private EditText editView;

    public ItemSearchClick(EditText editView) {
        this.editView = editView;
    }

    /**
     * Plays a song result within the list it was shown in, or opens a detail screen for any other
     * type. For a song, the ids of all rows in the list except those with id 0 are fetched as
     * songs, and playback starts at the clicked id. For example, list ids [0, 5, 9] with 9 clicked
     * fetch songs 5 and 9 and start at 9.
     */
    public void onPlayClick(View v, SearchFragment fragment, SearchResultBean searchResultBean, List<SearchResultBean> list) {
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (searchResultBean.type == 0) {
            List<Integer> listId = new ArrayList<>();
            for (SearchResultBean resultBean : list) {
                if (resultBean.id != 0) listId.add(resultBean.id);
            }
            // The lookup is asynchronous, so the online-play event and playback happen only in
            // complete, after this method has returned and already sent the click event below.
            MusicDataObtain.getInstance(fragment.getContext()).getMusicByIDRxJava(listId, new IDBResCallback<List<DbMusic>>() {
                @Override
                public void complete(List<DbMusic> dbMusic) {
                    AnaltyticsImpl.sendEvent("search_online_play");

                    MusicPlayerController musicPlayerController = MusicPlayerController.getInstance(fragment.getContext());
                    musicPlayerController.playNewList(dbMusic, searchResultBean.id, null);
                }
            });
        } else {
            goToListWithType(fragment, searchResultBean);
        }
        // Sent for every type, including song rows and types that goToListWithType ignores.
        AnaltyticsImpl.sendEvent("search_all_result_click",
                "type",searchResultBean.type);

        // Saves whatever is typed in the search box as history, not the clicked row's title.
        if (editView != null) {
            MusicDataObtain.getInstance(fragment.getContext()).addSearchHistoryRxJava(editView.getText().toString(), null);
            InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Opens a detail screen from the search fragment for types 1 to 4; any other type does
     * nothing. Artist, album and genre all reuse AlbumSongsListFragment, told apart only by the
     * type string, and all three pass the id under the album_id key.
     */
    private void goToListWithType(SearchFragment fragment, SearchResultBean searchResultBean) {
        switch (searchResultBean.type) {
            case 1://artist
                AlbumSongsListFragment artistSongsListFragment = new AlbumSongsListFragment();
                Bundle artistBundle = new Bundle();
                artistBundle.putString("type", "type_artist");
                artistBundle.putInt("album_id", searchResultBean.id);
                artistSongsListFragment.setArguments(artistBundle);
                fragment.start(artistSongsListFragment);
                break;
            case 2://album
                AlbumSongsListFragment albumSongsListFragment = new AlbumSongsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "type_album");
                bundle.putInt("album_id", searchResultBean.id);
                albumSongsListFragment.setArguments(bundle);
                fragment.start(albumSongsListFragment);
                break;
            case 3:
                // Playlists split on isMusic: music lists open PlayListMusicFragment tagged
                // "music", and all others open the video playlist screen.
                if(searchResultBean.isMusic()) {
                    PlayListMusicFragment playListFragment = PlayListMusicFragment.newInstance(searchResultBean.id,"music");
                    fragment.start(playListFragment);
                }else {
                    PlayListVideoFragment playListFragment = PlayListVideoFragment.newInstance(searchResultBean.id);
                    fragment.start(playListFragment);
                }
                break;
            case 4:
                //genres
                AlbumSongsListFragment genresSongsListFragment = new AlbumSongsListFragment();
                Bundle genresBundle = new Bundle();
                genresBundle.putString("type", "type_genre");
                genresBundle.putInt("album_id", searchResultBean.id);
                genresSongsListFragment.setArguments(genresBundle);
                fragment.start(genresSongsListFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the action dialog for a result: a single-song dialog for type 0, or a dialog over a
     * whole list for types 1 to 4. context must be an Activity, because it is cast for the focus
     * lookup. Unlike the other handlers, this one saves no search history.
     */
    public void onSongEditClick(Context context, SearchResultBean searchResultBean, SearchViewModel model) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Casts context to Activity and hides the keyboard from the focused view. getCurrentFocus()
        // returns null when nothing has focus, and the call is then skipped.
        View focusView = ((Activity) context).getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (searchResultBean.type == 0) {
            // Fetched by single id; if the callback gets null, no dialog is shown.
            MusicDataObtain.getInstance(context).getMusicByIDRxJava(searchResultBean.id, new IDBResCallback<DbMusic>() {
                @Override
                public void complete(DbMusic dbMusic) {
                    if (dbMusic != null) {
                        DialogUtils.getDialogUtilInstance().showSearchMusicListEditDialog(context, dbMusic, dbMusic.title, dbMusic.artistName, model);
                    }
                }
            });
        } else {
            getListWithType(context, searchResultBean, model);
        }
    }

    /**
     * Loads the artist, album, playlist or genre by id and shows a list dialog with its songs,
     * titled by its name with an empty subtitle. A null result or any other type shows nothing.
     */
    private void getListWithType(Context context, SearchResultBean searchResultBean, SearchViewModel model) {
        int type = searchResultBean.type;//artist, album, play list, genre
        int id = searchResultBean.id;
        switch (type) {
            case 1://artist
                MusicDataObtain.getInstance(context).getArtistByIDRxJava(id, new IDBResCallback<DbArtist>() {
                    @Override
                    public void complete(DbArtist dbArtist) {
                        if (dbArtist != null) {
                            List<DbMusic> dbMusicList = dbArtist.getMusicList();
                            DialogUtils.getDialogUtilInstance().showSearchPlayListListEditDialog(context, dbMusicList, dbArtist.name, "",model);
                        }
                    }
                });
                break;
            case 2://album
                MusicDataObtain.getInstance(context).getAlbumByIDRxJava(id, new IDBResCallback<DbAlbum>() {
                    @Override
                    public void complete(DbAlbum dbAlbum) {
                        if (dbAlbum != null) {
                            List<DbMusic>  dbMusicList = dbAlbum.getMusicList();
                            DialogUtils.getDialogUtilInstance().showSearchPlayListListEditDialog(context, dbMusicList, dbAlbum.name, "",model);
                        }
                    }
                });
                break;
            case 3://play list
                MusicDataObtain.getInstance(context).getPlayListByIDRxJava(id, new IDBResCallback<DbPlaylist>() {
                    @Override
                    public void complete(DbPlaylist dbPlaylist) {
                        if (dbPlaylist != null) {
                            // Video playlists use a separate dialog over CloudMedia items. Of its
                            // actions, only add-to-playlist does anything, forwarding the items to
                            // model.addToVideoPlayList; the other callbacks do nothing here.
                            if(dbPlaylist.isVideo()) {
                                List<CloudMedia> dbMusicList = dbPlaylist.getVideoList();
                                DialogUtils.getDialogUtilInstance().showSearchVideoPlayListListEditDialog(context, dbMusicList, dbPlaylist.name, "", new DialogClickImp<CloudMedia>() {
                                    @Override
                                    public void onPlayNextClick(List<CloudMedia> musics) {

                                    }

                                    @Override
                                    public void onAddToQueueClick(List<CloudMedia> musics) {

                                    }

                                    @Override
                                    public void onAddToPlaylistClick(List<CloudMedia> musics) {
                                        model.addToVideoPlayList(musics);
                                    }

                                    @Override
                                    public void onEditClick(List<CloudMedia> musics) {

                                    }

                                    @Override
                                    public void onDeletePlaylitClick(List<CloudMedia> musics) {

                                    }

                                    @Override
                                    public void onDeleteMusicClick(List<CloudMedia> musics) {

                                    }

                                    @Override
                                    public void onRemoveMusicClick(List<CloudMedia> musics) {

                                    }
                                });
                            }else{
                                List<DbMusic> dbMusicList = dbPlaylist.getMusicList();
                                DialogUtils.getDialogUtilInstance().showSearchPlayListListEditDialog(context, dbMusicList, dbPlaylist.name, "",model);
                            }
                        }
                    }
                });
                break;
            case 4://genre
                MusicDataObtain.getInstance(context).getDbGenresByIDRxJava(id, new IDBResCallback<DbGenres>() {
                    @Override
                    public void complete(DbGenres dbGenre) {
                        if (dbGenre != null) {
                            List<DbMusic> dbMusicList = dbGenre.getMusicList();
                            DialogUtils.getDialogUtilInstance().showSearchPlayListListEditDialog(context, dbMusicList, dbGenre.name, "",model);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Stores the online track in the local data source first, then shows the song dialog on the
     * row that complete receives. A null result shows no dialog.
     */
    public void onSoundCloudEditClick(final View view, final SoundCloudMusic cloudConfig, DialogClickShareImp model) {
        MusicDataObtain.getInstance(view.getContext()).addSoundCloudMusic(cloudConfig.changeToDbMusic(), new IDBResCallback<DbMusic>() {
            @Override
            public void complete(DbMusic dbMusic) {
                if (dbMusic != null) {
                    DialogUtils.getDialogUtilInstance().showSearchSongsListEditDialog(view.getContext(), dbMusic, dbMusic.title, dbMusic.artistName, model);
                }
            }
        });
        // Runs right after the store starts, so the keyboard closes and history is saved without
        // waiting for the callback.
        hideSoftInput(view.getContext());
    }

    /**
     * Same store-then-dialog flow as onSoundCloudEditClick, for a track shown inside a playlist.
     */
    public void onSoundCloudPlaylistEditClick(final View view, final SoundCloudMusic cloudConfig, DialogClickShareImp model) {
        MusicDataObtain.getInstance(view.getContext()).addSoundCloudMusic(cloudConfig.changeToDbMusic(), new IDBResCallback<DbMusic>() {
            @Override
            public void complete(DbMusic dbMusic) {
                if (dbMusic != null) {
                    DialogUtils.getDialogUtilInstance().showSearchSongsListEditDialog(view.getContext(), dbMusic, dbMusic.title, dbMusic.artistName, model);
                }
            }
        });
        hideSoftInput(view.getContext());
    }

    /**
     * Stores every track whose converted id is nonzero, then plays the stored list starting at the
     * clicked track's id and logs a charts event. For example, tracks with ids [0, 12, 40] and 40
     * clicked store 12 and 40 and start at 40. Nothing plays if storing returns null.
     */
    public void onSoundCloudPlaylistClick(final View view, final SoundCloudMusic cloudConfig, List<SoundCloudMusic> musics) {
        List<DbMusic> musicList = new ArrayList<>();
            for(SoundCloudMusic cloudMusic:musics) {
                if (cloudMusic.changeToDbMusic().id != 0) musicList.add(cloudMusic.changeToDbMusic());
            }
        MusicDataObtain.getInstance(view.getContext()).addSoundCloudMusic(musicList, new IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusic) {
                if (dbMusic != null) {
                    // The event's only parameter, name, is the clicked track's title.
                    Map<String, String> map = new HashMap<>();
                    map.put("name", cloudConfig.changeToDbMusic().title);
                    AnaltyticsImpl.sendEvent("search_charts_play",map);

                    MusicPlayerController musicPlayerController = MusicPlayerController.getInstance(view.getContext());
                    musicPlayerController.playNewList(dbMusic, cloudConfig.changeToDbMusic().id, null);
                }
            }
        });
        hideSoftInput(view.getContext());
    }

    /**
     * Same store-then-play flow as onSoundCloudPlaylistClick, but it logs the generic online-play
     * event with no parameters.
     */
    public void onSoundCloudClick(final View view, final SoundCloudMusic cloudConfig, List<SoundCloudMusic> musics) {
        List<DbMusic> musicList = new ArrayList<>();
            for(SoundCloudMusic cloudMusic:musics) {
                if (cloudMusic.changeToDbMusic().id != 0) musicList.add(cloudMusic.changeToDbMusic());
            }
        MusicDataObtain.getInstance(view.getContext()).addSoundCloudMusic(musicList, new IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusic) {
                if (dbMusic != null) {
                    AnaltyticsImpl.sendEvent("search_online_play");

                    MusicPlayerController musicPlayerController = MusicPlayerController.getInstance(view.getContext());
                    musicPlayerController.playNewList(dbMusic, cloudConfig.changeToDbMusic().id, null);
                }
            }
        });
        hideSoftInput(view.getContext());
    }

    /**
     * Besides closing the keyboard, also saves the search box text as history. context only
     * selects the data source; the keyboard is closed on editView's own window. Does nothing when
     * there is no EditText.
     */
    private void hideSoftInput(Context context){
        if(editView != null) {
            MusicDataObtain.getInstance(context).addSearchHistoryRxJava(editView.getText().toString(), null);
            InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
