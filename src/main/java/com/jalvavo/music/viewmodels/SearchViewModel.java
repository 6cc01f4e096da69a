/*
 * Runs the search screen: the edit box, a history popup, trending ranking labels, a SoundCloud
 * playlist panel and the result list shown by SearchListAdapter. Every search goes through
 * searchSoundCloud, which clears state and starts a local search through SearchDataObtain. Each
 * local batch is filed by type and, on completion, flattened into headed sections. When SoundCloud
 * is enabled in MusicPre, online results also arrive in onDataResponse, and scrolling to the end
 * pulls further pages into onDataReloading. The ObservableBoolean fields drive the bound layout.
 * setSearchEditTxt and setSearchContentClearImg must precede initEditWatch, and
 * initSearchDataObtain must precede any search; the Context must be an Activity.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.SearchLayoutBinding;
import com.jalvavo.music.fragments.SearchFragment;
import com.jalvavo.music.fragments.SearchListAdapter;
import com.jalvavo.music.fragments.library.PlayListVideoFragment;
import com.jalvavo.music.models.beans.SearchContent;
import com.jalvavo.music.models.beans.SearchResultBean;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.soundcloud.SoundCloudConfigManager;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.soundcloud.SoundConfigCallBack;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.library.adapter.PopSearchHistoryAdapter;
import com.jalvavo.music.viewmodels.library.adapter.SearchSoundPlaylistAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.SoundCloudPlaylistBean;
import com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean;
import com.jalvavo.music.views.LabelsView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.SearchDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.globalpref.GlobalPref;

/**
 * Serves as the callback target for four sources: dialog actions on DbMusic lists, clicks on
 * history rows, SoundCloud search responses and clicks on ranking labels.
 */
public class SearchViewModel extends ViewModel implements DialogClickShareImp<DbMusic>, OnItemClickListener<SearchHistoryBean>, SoundConfigCallBack<List<SoundCloudMusic>>, LabelsView.OnLabelClickListener {
    /**
     * Caps how many stored history entries appear in the popup; for example, 5 stored entries show
     * only the first 2.
     */
    private static final int LOCAL_HISTORY_SIZE = 2;
    public SearchSoundPlaylistAdapter mSearchPlaylistAdapter;
    /**
     * True while no ranking data is available; together with soundCloudEnable it decides
     * topRanking visibility, so the panel starts hidden.
     */
    private boolean nullRankData = true;

    /**
     * key word
     */
    private String paddingSearchKey = "";

    /**
     * The term handed to the adapter through setKeyWord in reflashAdapter; it is updated on every
     * Enter and search.
     */
    public String keyWordHighlight;

    private Activity mActivity;

    /**
     * Posted 100 ms after Enter. Until it runs, paddingSearchKey keeps the submitted text, so
     * another Enter with the same text is ignored. It then clears the key so the same text can be
     * searched again, and closes the history popup.
     */
    private Runnable pdSearchRunable = new Runnable() {

        @Override
        public void run() {
            paddingSearchKey = "";
            isShowHistory.set(false);
        }

    };

    /**
     * Set when a scroll requests the next online page and cleared in onDataReloading; it stops a
     * second request while one is pending.
     */
    private boolean isLoading;

    /**
     * Becomes true once a SoundCloud page reports there are no more pages, and is reset by
     * searchSoundCloud; while true, scrolling loads nothing.
     */
    private boolean isNone;
    /**
     * The key of the current search; reLoading reuses it so later pages belong to the same query.
     */
    private String mSearchKey;

    /**
     * Flattened local rows in display order: headers (marker 1001), results (1000) and the songs
     * "more" row (1004).
     */
    private List<SearchResultBean> searchResultList = new ArrayList<>();
    /**
     * Online rows. Each onDataResponse replaces this list and puts a section header at index 0;
     * onDataReloading appends later pages.
     */
    private List<SoundCloudMusic> soundCloudResultList = new ArrayList<>();
    /**
     * Number of songs shown before the "more" row; onSongsMoreClick reveals the rest.
     */
    private static final int LOCAL_MUSIC_MORE_SIZE =  3;

    public ObservableField<SearchContent> searchContent = new ObservableField<>();
    public ObservableBoolean searchForkVisiable = new ObservableBoolean();
    /**
     * Besides the layout, onPlayNextClick and onAddToQueueClick read this flag to choose which
     * analytics event to send.
     */
    public ObservableBoolean nullSearchData = new ObservableBoolean();
    public ObservableBoolean nullSearchImgData = new ObservableBoolean();
    public ObservableBoolean nullData = new ObservableBoolean();
    public ObservableBoolean nullHistoryData = new ObservableBoolean();
    /**
     * Controls the history popup: set by touching or clicking the edit box, and cleared by the
     * delayed Enter task, a history pick or onHistoryPopClick.
     */
    public ObservableBoolean isShowHistory = new ObservableBoolean(false);
    /**
     * Per-type buckets filled by initTypeSearResult and emptied by resetlist; formFinalResultList
     * reads them in a fixed section order.
     */
    private List<SearchResultBean> musicsResultList;
    private List<SearchResultBean> playsResultList;
    private List<SearchResultBean> artistsResultList;
    private List<SearchResultBean> albumsResultList;
    private List<SearchResultBean> genresResultList;
    /**
     * Raw song results (type 0), kept alongside the beans and handed to the adapter through
     * setSearchSongResult.
     */
    private List<SearchDataObtain.SearchResult> searchSongsResultList;

    private ImageView searchContentClearImg;
    private EditText searchEditTxt;
    private SearchLayoutBinding binding;

    private SearchDataObtain searchDataObtain;

    private SoundCloudConfigManager cloudConfigManager;

    private boolean soundCloudEnable;

    /**
     * Ranking labels longer than this many characters are dropped in initTopRanking; a
     * 21-character label is removed and a 20-character one kept.
     */
    private static final int TANK_SIZE_LIMITE = 20;

    public SearchFragment searchFragment;

    public PopSearchHistoryAdapter mHistoryAdapter;

    public SearchListAdapter mAdapter;


    /**
     * Sets the initial empty-state flags, attaches the result adapter and installs the scroll
     * listener that pages in online results.
     */
    public SearchViewModel(Context context, SearchLayoutBinding binding) {
        super(context);
        searchForkVisiable.set(false);
        nullSearchData.set(true);
        nullSearchImgData.set(false);
        nullData.set(true);
        nullHistoryData.set(true);
        musicsResultList = new ArrayList<>();
        playsResultList = new ArrayList<>();
        artistsResultList = new ArrayList<>();
        albumsResultList = new ArrayList<>();
        genresResultList = new ArrayList<>();
        searchSongsResultList = new ArrayList<>();
        this.binding = binding;
        cloudConfigManager = new SoundCloudConfigManager();

        mAdapter = new SearchListAdapter(mContext);
        binding.searchList.setAdapter(mAdapter);
        // The cast requires the RecyclerView in the layout to already have a LinearLayoutManager;
        // the listener below uses it to find the last visible row.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.searchList.getLayoutManager();
        binding.searchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With SoundCloud off there is nothing to page, so the adapter is marked as having
                // no more rows and no request is made.
                if (!MusicPre.getIns(mContext).isSoundClodEnable()) {
                    mAdapter.setIsNone(true);
                    return;
                }
                // No first page of online results yet, so there is no search to continue.
                if (soundCloudResultList == null || soundCloudResultList.isEmpty()) {
                    return;
                }
                // load the next page once the last item becomes visible
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Fires only when the final adapter row is on screen; for example, 25 items with
                // last visible position 24 triggers a load.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (isLoading || isNone) {
                        return;
                    }
                    // The flag is set before the request, so scroll events that arrive before
                    // onDataReloading clears it are ignored.
                    isLoading = true;
                    mAdapter.startProgressBar();
                    reLoading();
                }
            }
        });
    }

    public void setFragment(final SearchFragment fragment) {
        searchFragment = fragment;
    }

    /**
     * Creates the local search engine. Its callback may deliver several batches per search before
     * onComplete, and each batch is filed by the type of its first element.
     */
    public void initSearchDataObtain() {
        searchDataObtain = new SearchDataObtain(mContext, new SearchDataObtain.ISearchCallback() {

            @Override
            public void onSearchResult(List<SearchDataObtain.SearchResult> list, String str) {
                // An empty or null batch returns at once, so it never clears results already
                // gathered.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Buckets are cleared when a search starts, so each non-empty batch is sorted and
                // filed alongside the batches before it.
                Utils.searchResultSort(list);

                initTypeSearResult(list);
            }

            @Override
            public void onComplete() {
                // Builds the sectioned list from the buckets. An empty result shows the empty
                // state only when SoundCloud is off; otherwise onDataResponse decides emptiness
                // once the online answer arrives.
                formFinalResultList();
                if (null == searchResultList || searchResultList.size() == 0) {
                    if(!MusicPre.getIns(mContext).isSoundClodEnable()) {
                        nullSearchData.set(true);
                        nullSearchImgData.set(true);
                    }
                }
                // reflashAdapter only hands over the lists, so the full redraw below is what shows
                // them.
                reflashAdapter();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the flag and recomputes the top ranking visibility.
     */
    public void setSoundCloudEnable(boolean enable) {
        this.soundCloudEnable = enable;
        freshTopVisibility();
    }

    /**
     * Stores whether ranking data is missing and recomputes the top ranking visibility;
     * searchSoundCloud passes true to hide the panel while results are shown.
     */
    public void setNullDataState(boolean state) {
        this.nullRankData = state;
        freshTopVisibility();
    }

    /**
     * Shows topRanking only when SoundCloud is enabled and ranking data exists; for example,
     * enabled with nullRankData true gives GONE.
     */
    public void freshTopVisibility() {
        binding.topRanking.setVisibility(soundCloudEnable && !nullRankData ? View.VISIBLE : View.GONE);
    }

    public void setSearchEditTxt(EditText editTxt) {
        searchEditTxt = editTxt;
    }

    public void setSearchContentClearImg(ImageView imgView) {
        searchContentClearImg = imgView;
    }

    /**
     * Wires the edit box. Input is forced to capitals without suggestions, touching it opens the
     * history popup, clearing it restores the idle screen, and Enter starts a search.
     */
    public void initEditWatch() {
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        searchEditTxt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isShowHistory.get()) {
                    isShowHistory.set(true);
                }
                // Returning false lets the touch continue to normal handling, so the box still
                // gains focus and places the cursor.
                return false;
            }
        });

        searchEditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowHistory.set(true);
            }
        });
        searchEditTxt.setInputType(inputType);
        searchEditTxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any text shows the clear icon. Emptied text resets all result flags, empties
                // both adapter lists, re-reads ranking availability from the same preference
                // initTopRanking uses, and reloads history.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchContentClearImg.setVisibility(View.VISIBLE);
                } else {
                    searchContentClearImg.setVisibility(View.GONE);
                    searchForkVisiable.set(false);
                    nullSearchData.set(true);
                    nullSearchImgData.set(false);
                    nullData.set(false);
                    nullHistoryData.set(false);
                    String ranking = GlobalPref.getIns(mContext).getStringValue("last_fm_top_ranking", null);
                    setNullDataState(TextUtils.isEmpty(ranking));
                    if (mAdapter != null) {
                        mAdapter.setSearchData(new ArrayList<SearchResultBean>());
                        mAdapter.setSoundCloudSearchData(new ArrayList<SoundCloudMusic>());
                        mAdapter.notifyDataSetChanged();
                    }
                    initSearchHistory();
                }
            }
        });
        searchEditTxt.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey receives both the press and the release of Enter. The release carries the
                // same text and finds it equal to paddingSearchKey, so only one search runs.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String key = searchEditTxt.getText().toString();
                    if (key.isEmpty() || key.equals(paddingSearchKey)) {
                        // Returning false leaves the event unconsumed in every branch.
                        return false;
                    }
                    keyWordHighlight = key;
                    paddingSearchKey = searchEditTxt.getText().toString();
                    v.postDelayed(pdSearchRunable, 100);
                    // Stores the query in search history before the search starts; no completion
                    // callback is passed.
                    MusicDataObtain.getInstance(mContext).addSearchHistoryRxJava(searchEditTxt.getText().toString(), null);
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // mContext is cast to Activity to reach the focused view whose window token
                    // closes the keyboard.
                    imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchSoundCloud(searchEditTxt.getText().toString());
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Files one batch under the type of its first element: 0 songs, 1 artists, 2 albums, 3
     * playlists, 4 genres; any other type is dropped. Each result becomes a row bean with marker
     * 1000. For example, a batch of two type-1 results adds two beans to artistsResultList.
     */
    private void initTypeSearResult(List<SearchDataObtain.SearchResult> list) {
        int searcType = list.get(0).type;
        List<SearchResultBean> tempSearchResult = new ArrayList<SearchResultBean>();
        if (searcType == 0) {
            searchSongsResultList.addAll(list);
        }
        for (SearchDataObtain.SearchResult temp : list) {
            SearchResultBean bean = new SearchResultBean(temp.title, temp.subtitle, temp.description, temp.id, temp.type, 1000);
            tempSearchResult.add(bean);
        }
        switch (searcType) {
            case 0:
                musicsResultList.addAll(tempSearchResult);
                break;
            case 1:
                artistsResultList.addAll(tempSearchResult);
                break;
            case 2:
                albumsResultList.addAll(tempSearchResult);
                break;
            case 3:
                playsResultList.addAll(tempSearchResult);
                break;
            case 4:
                genresResultList.addAll(tempSearchResult);
                break;
            default:
                break;
        }

    }

    /**
     * Reads the ranking as a JSON string array from GlobalPref and shows it as labels; a missing
     * or empty value marks ranking data as absent.
     */
    public void initTopRanking() {
        String ranking = GlobalPref.getIns(mContext).getStringValue("last_fm_top_ranking", null);
        if (!TextUtils.isEmpty(ranking)) {
            Gson gson = new Gson();
            List<String> rankingList = Arrays.asList(gson.fromJson(ranking, String[].class));
            // Arrays.asList returns a fixed-size list whose remove throws
            // UnsupportedOperationException, so removals happen on this ArrayList copy.
            List<String> copyRankingList = new ArrayList<>(rankingList);
            // Iterates backwards so a removal does not shift the indexes still to be checked.
            for (int i = copyRankingList.size() - 1; i >= 0; i--) {
                if (copyRankingList.get(i).length() > TANK_SIZE_LIMITE) {
                    copyRankingList.remove(i);
                }
            }
            // Marks data as present even if every label was filtered out by length.
            setNullDataState(false);
            nullData.set(false);
            // Created lazily and shared with initSoundCloudPlaylist, so whichever runs first
            // builds it.
            if (mSearchPlaylistAdapter == null) {
                mSearchPlaylistAdapter = new SearchSoundPlaylistAdapter(mActivity, mContext, searchEditTxt, this);
            }
            mSearchPlaylistAdapter.setRankingList(copyRankingList);
            mSearchPlaylistAdapter.setLabelClick(this);
            binding.cloudPlaylist.setAdapter(mSearchPlaylistAdapter);
        } else {
            nullData.set(true);
            setNullDataState(true);
        }
    }

    /**
     * Loads stored history asynchronously, and builds a new popup adapter from at most
     * LOCAL_HISTORY_SIZE entries on each call.
     */
    public void initSearchHistory() {
        MusicDataObtain.getInstance(mContext).getSearchHistoryRxJava(new IDataObtain.IDBResCallback<List<String>>() {

            @Override
            public void complete(List<String> data) {
                int size = data == null ? 0 : data.size();
                List<SearchHistoryBean> arr = new ArrayList<>();
                if (size > 0) {
                    // For example, 5 entries give 2 rows and 1 entry gives 1; a null list counts
                    // as size 0.
                    int localSize = size > LOCAL_HISTORY_SIZE ? LOCAL_HISTORY_SIZE : data.size();
                    for (int i = 0; i < localSize; i++) {
                        arr.add(new SearchHistoryBean(data.get(i), 3, SearchViewModel.this));
                    }
                }

                // The divider is shown only when at least one history row exists.
                if(arr.isEmpty()){
                    binding.dividerLine.setVisibility(View.GONE);
                }else {
                    binding.dividerLine.setVisibility(View.VISIBLE);
                }
                mHistoryAdapter = new PopSearchHistoryAdapter(arr, mContext);
                binding.historyList.setAdapter(mHistoryAdapter);
            }

        });
    }

    /**
     * Appends sections in the order songs, playlists, artists, albums, genres. Each section gets a
     * header with a singular or plural title, and empty buckets add nothing. For example, 5 songs
     * and 1 artist give [songs header, s1, s2, s3, more, artist header, a1].
     */
    private void formFinalResultList() {
        String typeTitle;
        if (musicsResultList != null && musicsResultList.size() > 0) {
            if (musicsResultList.size() > 1) {
                typeTitle = mContext.getString(R.string.search_songs_title);
            } else {
                typeTitle = mContext.getString(R.string.search_song_title);
            }
            // The header type numbers match those used by initTypeSearResult.
            setTypeData(typeTitle, 0);

            // Songs are the first section, so when there are more than three, the "more" row sits
            // at index 4, where onSongsMoreClick expects it.
            if (musicsResultList.size() > LOCAL_MUSIC_MORE_SIZE) {
                searchResultList.addAll(musicsResultList.subList(0, LOCAL_MUSIC_MORE_SIZE));
                addMoreData();
            } else {
                searchResultList.addAll(musicsResultList);
                setDividerData();
            }
        }


        if (playsResultList != null && playsResultList.size() > 0) {
            if (playsResultList.size() > 1) {
                typeTitle = mContext.getString(R.string.search_playlists_title);
            } else {
                typeTitle = mContext.getString(R.string.search_playlist_title);
            }
            setTypeData(typeTitle, 3);
            searchResultList.addAll(playsResultList);
            setDividerData();
        }

        if (artistsResultList != null && artistsResultList.size() > 0) {
            if (artistsResultList.size() > 1) {
                typeTitle = mContext.getString(R.string.search_artists_title);
            } else {
                typeTitle = mContext.getString(R.string.search_artist_title);
            }
            setTypeData(typeTitle, 1);
            searchResultList.addAll(artistsResultList);
            setDividerData();
        }


        if (albumsResultList != null && albumsResultList.size() > 0) {
            if (albumsResultList.size() > 1) {
                typeTitle = mContext.getString(R.string.search_albums_title);
            } else {
                typeTitle = mContext.getString(R.string.search_album_title);
            }
            setTypeData(typeTitle, 2);
            searchResultList.addAll(albumsResultList);
            setDividerData();
        }


        if (genresResultList != null && genresResultList.size() > 0) {
            if (genresResultList.size() > 1) {
                typeTitle = mContext.getString(R.string.search_genres_title);
            } else {
                typeTitle = mContext.getString(R.string.search_genre_title);
            }
            setTypeData(typeTitle, 4);
            searchResultList.addAll(genresResultList);
            setDividerData();
        }


    }

    /**
     * Adds a section header row, marker 1001, carrying the section's type.
     */
    private void setTypeData(String typeTitle, int type) {
        SearchResultBean searchResult = new SearchResultBean(typeTitle, "", "music", 0, type, 1001);
        searchResultList.add(searchResult);

    }

    private void setDividerData() {
    }

    /**
     * Adds the songs "more" row, marker 1004, which onSongsMoreClick later replaces with the
     * remaining songs.
     */
    private void addMoreData() {
        SearchResultBean searchResult = new SearchResultBean("", "", "music", 0, 0, 1004);
        searchResultList.add(searchResult);

    }

    /**
     * Clears the local buckets, records the key for paging and starts both searches. Local results
     * come back through the SearchDataObtain callback and online ones through onDataResponse.
     */
    private void getSearchResultData(String keyWord) {
        resetlist();
        mSearchKey = keyWord;
        // searchSoundCloud sets these flags again right after this returns, so their final values
        // come from there.
        nullSearchData.set(true);
        nullSearchImgData.set(false);
        searchDataObtain.search(keyWord);
        if (MusicPre.getIns(mContext).isSoundClodEnable() && cloudConfigManager != null) {
            cloudConfigManager.refreshConfig(mContext, keyWord, this);
        }
    }

    /**
     * Asks for the next online page of mSearchKey; the answer arrives in onDataReloading.
     */
    private void reLoading() {
        if (cloudConfigManager != null) {
            cloudConfigManager.reLoadingConfig(mContext, mSearchKey, this);
        }
    }


    /**
     * Empties the local buckets and the flattened list; soundCloudResultList is cleared separately
     * in searchSoundCloud.
     */
    private void resetlist() {
        searchResultList.clear();
        musicsResultList.clear();
        playsResultList.clear();
        artistsResultList.clear();
        albumsResultList.clear();
        genresResultList.clear();
        searchSongsResultList.clear();
    }

    /**
     * Replaces the songs "more" row, which follows the header and the first LOCAL_MUSIC_MORE_SIZE
     * songs, with the held-back songs from index LOCAL_MUSIC_MORE_SIZE to the end. For example,
     * with 6 songs, 3 rows are inserted there.
     */
    public void onSongsMoreClick(View v) {
        int moreIndex = LOCAL_MUSIC_MORE_SIZE + 1;
        searchResultList.remove(moreIndex);
        searchResultList.addAll(moreIndex, musicsResultList.subList(LOCAL_MUSIC_MORE_SIZE, musicsResultList.size()));
        mAdapter.setSearchData(searchResultList);

        // The two notifications mirror the edit: one row removed at index 4, then the held-back
        // songs inserted there.
        mAdapter.notifyItemRemoved(moreIndex);
        mAdapter.notifyItemRangeInserted(moreIndex, musicsResultList.size() - LOCAL_MUSIC_MORE_SIZE);
    }

    /**
     * Shares only the first item, and only when it has type 1; the analytics event is sent only
     * when a share happens.
     */
    @Override
    public void onShareMusicClick(List<DbMusic> data) {
        if(data != null && !data.isEmpty() && data.get(0).type == 1){
            ShareUtils.FacebookShareUtils.shareMusic(mActivity, data.get(0).id, null);

            Map<String, String> params = new HashMap<>();
            params.put("category", "0");
            params.put("source", "2");
            AnaltyticsImpl.sendEvent("share_button_click", params);
        }
    }

    /**
     * When nullSearchData is true, the play is reported as source type 7 to both analytics and
     * AppsFlyer; otherwise a library event with type 6 is sent. The songs are then queued to play
     * next.
     */
    @Override
    public void onPlayNextClick(List<DbMusic> data) {

        if(nullSearchData.get()){
            AnaltyticsImpl.sendEvent("play_music_source", "type", 7);

            Map<String, Object> params = new HashMap<>();
            params.put("type", 7);
            AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", params);
        }else {
            AnaltyticsImpl.sendEvent("library_shuffle_click", "type", 6);
        }

        MusicPlayerController.getInstance(mContext).addToNext(data, null);
    }

    /**
     * Uses the same analytics choice as onPlayNextClick, then appends the songs to the play queue.
     */
    @Override
    public void onAddToQueueClick(List<DbMusic> data) {
        if(nullSearchData.get()){
            AnaltyticsImpl.sendEvent("play_music_source", "type", 7);

            Map<String, Object> params = new HashMap<>();
            params.put("type", 7);
            AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "play_music_source", params);
        }else {
            AnaltyticsImpl.sendEvent("library_shuffle_click", "type", 6);
        }
        MusicPlayerController.getInstance(mContext).addToPlayList(data, null);
    }

    /**
     * Opens the add-to-playlist dialog and shows a toast naming the playlist once the dialog
     * reports completion.
     */
    @Override
    public void onAddToPlaylistClick(List<DbMusic> dbMusic) {
        DialogUtils.getDialogUtilInstance().showAddPlaylistmDialog(searchFragment, dbMusic, new IDBResCallbackBean() {
            @Override
            public void complete(Integer num) {
                Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onEditClick(List<DbMusic> data) {

    }

    @Override
    public void onDeletePlaylitClick(List<DbMusic> data) {

    }

    @Override
    public void onDeleteMusicClick(List<DbMusic> data) {

    }

    @Override
    public void onRemoveMusicClick(List<DbMusic> data) {

    }


    /**
     * Dispatches on the id of the clicked view: delete one entry, pick an entry to search, or
     * clear all after confirmation.
     */
    @Override
    public void onItemClick(View v, SearchHistoryBean item) {
        switch (v.getId()) {
            case R.id.content_delete:
                List<SearchHistoryBean> list = mHistoryAdapter.getDataList();
                // The index is taken before removal so the removal animation targets the right
                // row; -1 falls back to a full refresh.
                int index = list.indexOf(item);
                list.remove(item);

                if(index != -1){
                    mHistoryAdapter.notifyItemRemoved(index);
                }else {
                    mHistoryAdapter.notifyDataSetChanged();
                }
                // Deletes the stored entry as well as the row.
                removeHistory(item);

                if(list.size() <= 1){
                    nullHistoryData.set(true);
                }
                break;
            case R.id.history_content:
                // setText triggers afterTextChanged, which shows the clear icon; the cursor is
                // then moved to the end of the text.
                searchEditTxt.setText(item.name);
                searchEditTxt.setSelection(item.name.length());
                searchSoundCloud(item.name);
                nullHistoryData.set(true);
                setNullDataState(true);
                isShowHistory.set(false);
                break;
            case R.id.title_delete:

                // History is cleared only when the confirm button is pressed; cancel leaves it
                // intact.
                DialogUtils.getDialogUtilInstance().showSampleSureDialog(mContext,
                        mContext.getString(R.string.dialog_sample_delete_search_history),
                        mContext.getString(R.string.library_create_dialog_cancel),
                        mContext.getString(R.string.dialog_clear_confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeAllHistory();
                                nullHistoryData.set(true);
                                DialogUtils.getDialogUtilInstance().dismiss();
                            }
                        });


                break;
        }
    }

    private void removeHistory(SearchHistoryBean item) {
        MusicDataObtain.getInstance(mContext).deleteSearchHistoryRxJava(item.name, null);
    }

    /**
     * Sends the clear-all analytics event, then deletes every stored history entry.
     */
    private void removeAllHistory() {
        AnaltyticsImpl.sendEvent("search_all_clear_click");
        MusicDataObtain.getInstance(mContext).deleteSearchHistoryRxJava(null);
    }

    /**
     * After the dialog adds the media, opens the chosen video playlist in a new fragment and shows
     * a toast with its name.
     */
    public void addToVideoPlayList(List<CloudMedia> data) {
        DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(searchFragment, data, new IDBResCallbackBean() {
            @Override
            public void complete(Integer id) {
                PlayListVideoFragment musicFragment = PlayListVideoFragment.newInstance(getPlaylistId());
                searchFragment.start(musicFragment);

                Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_toast, getPlaylistName()),
                        Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Entry point for every search: Enter, a history pick and a ranking label all arrive here. It
     * resets paging, closes the keyboard when a view has focus, and either starts a search or, for
     * empty text, restores the idle screen with history.
     */
    public void searchSoundCloud(String s) {
        AnaltyticsImpl.sendEvent("search_result_show", "key", s);
        isNone = false;
        mAdapter.setIsNone(false);
        keyWordHighlight = s;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = ((Activity) mContext).getCurrentFocus();
        if (imm.isActive() && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (!TextUtils.isEmpty(s)) {
            searchResultList.clear();
            soundCloudResultList.clear();
            searchForkVisiable.set(true);
            getSearchResultData(s);
            // These run after getSearchResultData, so nullSearchData ends false even though that
            // method set it true.
            nullSearchData.set(false);
            nullSearchImgData.set(false);
            nullData.set(false);
            nullHistoryData.set(true);
            // Hides the top ranking panel while results are on screen.
            setNullDataState(true);
        } else {
            searchForkVisiable.set(false);
            nullSearchData.set(false);
            nullSearchImgData.set(true);
            nullData.set(true);
            nullHistoryData.set(false);

            // Passing false means ranking data is present, so the panel shows again if SoundCloud
            // is enabled.
            setNullDataState(false);
            if (mAdapter != null) {
                mAdapter.setSearchData(new ArrayList<SearchResultBean>());
                mAdapter.setSoundCloudSearchData(new ArrayList<SoundCloudMusic>());
                mAdapter.notifyDataSetChanged();
            }
            initSearchHistory();
        }
    }

    @Override
    public void onDataResponse(List<SoundCloudMusic> dataList) {
        // The received list is adopted as the live SoundCloud list, and a section header is
        // inserted at index 0, so the caller's list is modified. When local rows are already
        // shown, only the new range after them, with the footer, is announced; otherwise the whole
        // list is redrawn.
        if (dataList != null && !dataList.isEmpty()) {
            this.soundCloudResultList = dataList;
            SoundCloudMusic archResult = new SoundCloudMusic(0, 0, 0L, mContext.getString(R.string.search_online_music_title), "", "", null);
            soundCloudResultList.add(0, archResult);
            reflashAdapter();
            if (!searchResultList.isEmpty()) {
                mAdapter.notifyItemRangeInserted(mAdapter.getSearchData().size(), soundCloudResultList.size() + 1);
                mAdapter.sTopProgressBar(true);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // No online results: the empty state is shown only if no local rows exist either, and
            // the empty image appears only when ranking data is also missing.
            if (searchResultList.isEmpty()) {
                nullSearchData.set(true);
                nullSearchImgData.set(nullRankData);
            }
        }
    }

    @Override
    public void onDataReloading(List<SoundCloudMusic> dataList, boolean isNone) {
        // The count is taken before appending, so the difference afterwards is the number of new
        // rows. For example, 30 rows before and 10 new rows insert 10 at index 29.
        int oldCount = mAdapter.getItemCount();
        mAdapter.setIsNone(isNone);
        if (soundCloudResultList != null && !soundCloudResultList.isEmpty() && dataList != null && !dataList.isEmpty()) {
            soundCloudResultList.addAll(dataList);
            mAdapter.setSoundCloudSearchData(soundCloudResultList);
            // The adapter's last row is always the footer, so the new rows go in before it.
            mAdapter.notifyItemRangeInserted(oldCount - 1, mAdapter.getItemCount() - oldCount);
            // isNone is stored only after a successful page; once true, the scroll listener stops
            // requesting.
            this.isNone = isNone;
            mAdapter.sTopProgressBar(true);
            isLoading = false;
        } else {
            // An empty or failed page ends the pending load, hides the footer progress and
            // redraws; the adapter has already received isNone.
            if (isLoading) {
                isLoading = false;
                mAdapter.sTopProgressBar(false);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hands the current key, fragment, edit box and all three result lists to the adapter and
     * rebinds this model to the layout. It does not notify the adapter, so each caller chooses the
     * notification.
     */
    public void reflashAdapter() {
        mAdapter.setKeyWord(keyWordHighlight);
        mAdapter.setFragment(searchFragment);
        mAdapter.setEditView(searchEditTxt);
        mAdapter.setSearchViewModel(this);
        mAdapter.setSearchData(searchResultList);
        mAdapter.setSoundCloudSearchData(soundCloudResultList);
        mAdapter.setSearchSongResult(searchSongsResultList);
        binding.setSearchModel(this);
    }

    /**
     * A ranking label puts its text in the edit box and searches it; non-string data is ignored.
     */
    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        if (data != null && data instanceof String) {
            HashMap<String, String> params = new HashMap<>(1);
            params.put("type", (String) data);
            AnaltyticsImpl.sendEvent("search_trending_click", params);

            searchEditTxt.setText((String) data);
            searchSoundCloud((String) data);
        }
    }

    /**
     * Runs only when the playlist panel is enabled in MusicPre. It shows a spinner until the
     * response arrives; a null response or null track list leaves the panel unchanged.
     */
    public void initSoundCloudPlaylist() {
        if(MusicPre.getIns(mContext).getSoundCloudPlaylistEnable()){
            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.show();
            cloudConfigManager.requestPlaylistConfig(mContext, new SoundConfigCallBack<SoundCloudPlaylistBean>() {
                @Override
                public void onDataResponse(SoundCloudPlaylistBean data) {
                    binding.loading.hide();
                    if(data == null || data.getTracks() == null){
                        return;
                    }
                    setNullDataState(false);
                    nullData.set(false);
                    if (mSearchPlaylistAdapter == null) {
                        mSearchPlaylistAdapter = new SearchSoundPlaylistAdapter(mActivity, mContext, searchEditTxt, SearchViewModel.this);
                    }

                    // A charts header is inserted at index 0 of the response's own track list, but
                    // only when tracks exist.
                    if(!data.getTracks().isEmpty()){
                        SoundCloudMusic music = new SoundCloudMusic(mContext.getString(R.string.search_charts),2);
                        data.getTracks().add(0, music);
                    }


                    mSearchPlaylistAdapter.setDataList(data.getTracks());

                    binding.cloudPlaylist.setAdapter(mSearchPlaylistAdapter);
                }

                @Override
                public void onDataReloading(SoundCloudPlaylistBean data, boolean isNone) {

                }
            });
        }
    }

    /**
     * Closes the history popup.
     */
    public void onHistoryPopClick(View v){
        isShowHistory.set(false);
    }

    /**
     * The Activity is passed to the playlist adapter when it is created and used as the host for
     * Facebook sharing.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

}
