/*
 * Builds the list of songs that can still be added to a playlist and records which of them the
 * user picks. createAdapter loads all music asynchronously, drops the ids passed to
 * setSelectedListId, and sorts the rest by title initial. It then puts a select-all header row at
 * index 0 and wires row and header clicks into mSelectMusicIds. That list drives the header's
 * tri-state icon and the confirm button. onFinishSelectClick writes the picks to the playlist and
 * closes the activity. setSelectedListId must run before the load callback, because the callback
 * reads mDeliveryMusicsIds.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.jalvavo.music.activities.SelectActivity;
import com.jalvavo.music.databinding.ActivitySelectBinding;
import com.jalvavo.music.fragments.SelectAdapter;
import com.jalvavo.music.utils.AlphabetUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.libraryBean.SongBean;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.Sidebar;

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

public class SelectViewModel extends ViewModel {
    private Context mContext;
    private int mPlayListId;
    public ObservableBoolean isShowEmptyView;
    public ObservableBoolean isShowSelectConfirm;
    private List<Integer> mDeliveryMusicsIds;
    private List<Integer> mSelectMusicIds;
    private List<Integer> mMusicIds;
    public SelectAdapter mAdapter;
    private ArrayList<SelectItemModel> songs;
    private SelectItemModel mSelectBean;
    private SelectActivity mActivity;

    /**
     * A null adapter is skipped, so the view keeps whatever adapter it already has.
     */
    @BindingAdapter("selectAdapter")
    public static void setAdapter(LinearRecyclerView recyclerView, SelectAdapter adapter) {
        if (adapter != null) recyclerView.setAdapter(adapter);
    }

    public SelectViewModel(Context context, SelectActivity activity) {
        super(context);
        mContext = context;
        mSelectMusicIds = new ArrayList<>();
        mActivity = activity;
        isShowEmptyView = new ObservableBoolean(false);
        // The confirm flag starts true but is recomputed by showViewOfSongs once the songs have
        // loaded.
        isShowSelectConfirm = new ObservableBoolean(true);
    }


    public void setSelectedListId(int listId, List<Integer> musicIds) {
        mDeliveryMusicsIds = musicIds;
        mPlayListId = listId;

    }

    public void createAdapter(ActivitySelectBinding binding) {
        MusicDataObtain.getInstance(mContext).getMusicListRxJava(new IDataObtain.IDBResCallback<List<DbMusic>>() {
            @Override
            public void complete(List<DbMusic> dbMusics) {
                mMusicIds = new ArrayList<>();
                songs = new ArrayList<>();
                // Only the first character of each title is compared, case-insensitively.
                // Collections.sort is stable, so titles with the same initial keep the order the
                // data source returned.
                Collections.sort(dbMusics, new Comparator<DbMusic>() {
                    @Override
                    public int compare(DbMusic o1, DbMusic o2) {
                        return o1.title.substring(0, 1).toUpperCase().compareTo(o2.title.substring(0, 1).toUpperCase());
                    }
                });
                for (DbMusic dbMusic : dbMusics) {
                    // Songs already in the playlist are left out of both songs and mMusicIds. This
                    // keeps mMusicIds equal to the set of selectable ids, which selectAllMusic
                    // adds in bulk.
                    if (!mDeliveryMusicsIds.contains(dbMusic.id)) {
                        mMusicIds.add(dbMusic.id);
                        SelectItemModel songBean = new SelectItemModel();
                        songBean.setMusic(dbMusic);
                        songs.add(songBean);
                    }
                }
                // This runs before the header is inserted, so songs.size() == 0 here means no
                // selectable songs and shows the empty view.
                showViewOfSongs();
                // header item controlling "select all"
                mSelectBean = new SelectItemModel();
                // From here on the header sits at index 0. So songs.size() - 1 is the number of
                // real songs, and the selection checks below rely on that.
                songs.add(0, mSelectBean);
                mAdapter = new SelectAdapter(songs, mContext);
                mAdapter.setItemClickListener(new SelectAdapter.OnSelectItemClickListener() {
                    @Override
                    public void onItemClick(boolean isSelect, DbMusic music) {
                        addOrDeleteMusic(isSelect, music);
                    }

                    @Override
                    public void onSelectAllClick(boolean isSelect) {
                        selectAllMusic(isSelect);
                    }
                });
                binding.setModel(SelectViewModel.this);

                binding.selectSidebar.setSongsAlphabets(AlphabetUtils.filterAlpha(songs));
                binding.selectSidebar.setOnAlphabetChangeListener(new Sidebar.OnAlphabetChangeListener() {
                    @Override
                    public void alphabetChangeListener(View view, String alphabet, int position) {
                        binding.selectRecycler.smoothScrollToPosition(position);
                    }
                });

            }
        });
    }

    /**
     * The second block overrides the confirm flag from the first. Confirm is shown only when at
     * least one song is picked, and the empty view only when nothing could be listed.
     */
    private void showViewOfSongs() {
        if (songs.size() == 0) {
            isShowSelectConfirm.set(false);
            isShowEmptyView.set(true);
        } else {
            isShowSelectConfirm.set(true);
            isShowEmptyView.set(false);
        }

        if (mSelectMusicIds.size() == 0) {
            isShowSelectConfirm.set(false);
        } else {
            isShowSelectConfirm.set(true);
        }
    }


    private void addOrDeleteMusic(boolean select, DbMusic music) {
        if (select) {
            if (!mSelectMusicIds.contains(music.id)) mSelectMusicIds.add(music.id);
        } else {
            // The cast makes this call remove(Object) by value. Passing the raw int would call
            // remove(int) and treat the id as an index.
            if (mSelectMusicIds.contains(music.id)) mSelectMusicIds.remove((Integer) music.id);
        }
        // Derives the header state from the selection count. With 5 songs, songs.size() is 6:
        // picking all 5 gives SELECT_ALL_ITEM, picking 1 to 4 gives SELECT_NOT_ALL_ITEM, and
        // picking 0 gives SELECT_NO_ITEM.
        if (mSelectMusicIds.size() == songs.size() - 1) {
            mSelectBean.selectAllState.set(SelectItemModel.SELECT_ALL_ITEM);

        } else if (mSelectMusicIds.size() > 0 && mSelectMusicIds.size() < songs.size() - 1) {
            mSelectBean.selectAllState.set(SelectItemModel.SELECT_NOT_ALL_ITEM);

        } else {
            mSelectBean.selectAllState.set(SelectItemModel.SELECT_NO_ITEM);

        }
        showViewOfSongs();

    }

    private void selectAllMusic(boolean isSelectAll) {
        // From a partial selection, a header tap always selects everything, whatever isSelect
        // says. Example: with 2 of 5 picked, the list is cleared, then all 5 ids from mMusicIds
        // are added.
        if (mSelectMusicIds.size() > 0 && mSelectMusicIds.size() < songs.size() - 1) {
            mSelectMusicIds.clear();
            isSelectAll = true;
        }
        if (isSelectAll) {
            mSelectMusicIds.addAll(mMusicIds);
        } else {
            mSelectMusicIds.clear();
        }
        // The loop also sets the header bean's own select flag, since the header is part of songs.
        for (SongBean songBean : songs) {
            songBean.select.set(isSelectAll);
        }
        mSelectBean.selectAllState.set(isSelectAll ? SelectItemModel.SELECT_ALL_ITEM : SelectItemModel.SELECT_NO_ITEM);
        showViewOfSongs();


    }

    public void onBackPressed() {

        mActivity.finish();
    }

    public void onFinishSelectClick() {
        // With nothing picked, the screen just closes and no database write happens.
        if (mSelectMusicIds.size() == 0) {
            mActivity.finish();
        } else {
            // The activity is closed and the analytics event sent only inside the completion
            // callback, after the ids are added to mPlayListId.
            MusicDataObtain.getInstance(mContext).addMusicListToPlayListRxJava(mSelectMusicIds, mPlayListId, new IDataObtain.IDBResCallback<Integer>() {
                @Override
                public void complete(Integer integer) {
                    mActivity.finish();
                    //埋点
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "1");
                    params.put("category", "0");
                    AnaltyticsImpl.sendEvent("playlist_add_success", params);
                }

            });
        }
    }
}
