/*
 * Runs a keyword search against DbManager on an IO thread and delivers the results, page by page,
 * to an ISearchCallback on the Android main thread. search records the keyword as the current one
 * and subscribes an observer to an Observable built from SearchObservable. The subscribe loop in
 * SearchObservable calls dbManager.searchMusic repeatedly and emits each page. It stops when
 * searchMusic returns -1 or when a later search call has changed mSearchKey. Each page reaches
 * onSearchResult with the keyword it was made for, and onComplete follows the last page.
 * SearchResult records where the key sits in a hit's title or subtitle.
 */
package music.commonlibrary.datasource;

import android.content.Context;
import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.utils.DebugLog;

public class SearchDataObtain {


    /**
     * Values for SearchResult.type.
     */
    public static final int SEARCH_TYPE_MUSIC = 0;
    public static final int SEARCH_TYPE_ARTIST = 1;
    public static final int SEARCH_TYPE_ALBUM = 2;
    public static final int SEARCH_TYPE_PLAYLIST = 3;
    public static final int SEARCH_TYPE_GENRES = 4;
    public static final int SEARCH_TYPE_VIDEO_PLAYLIST = 5;
    private static final String TAG = "DS_" + SearchDataObtain.class.getSimpleName();
    DbManager dbManager;
    Context mContext;
    private final ISearchCallback mCallBack;
    /**
     * Keyword of the newest search call; a running SearchObservable compares its own key with this
     * before each page and stops paging once they differ.
     */
    private String mSearchKey;

    public SearchDataObtain(Context c, @NonNull ISearchCallback callback) {
        mContext = c;
        dbManager = DbManager.getInstance(c);
        mCallBack = callback;
    }

    public void clearTask() {

    }

    public void search(@NonNull final String keyword) {
        // Set before subscribing so the loop's first check passes for this keyword; it also makes
        // any older search that is still paging fail that check.
        mSearchKey = keyword;

        SearchObservable searchObservable = new SearchObservable(keyword);

        // subscribeOn(io) runs the database paging off the main thread, and observeOn(mainThread)
        // makes every observer method below run on the main thread.
        Observable<List<SearchResult>> observable = Observable.create(searchObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observer<List<SearchResult>> observer = new Observer<List<SearchResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SearchResult> value) {
                // Passes the keyword captured for this search rather than mSearchKey, so the
                // callback can tell pages of an older search from those of the current one.
                mCallBack.onSearchResult(value, keyword);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; under the RxJava contract, onComplete is not called
                // after onError, so the callback never hears that the search ended.
                DebugLog.e(TAG, "Search exception", e);
            }

            @Override
            public void onComplete() {
                // Reached after the paging loop ends, both when results run out and when a newer
                // search replaced this one.
                mCallBack.onComplete();
            }
        };

        observable.subscribe(observer);
    }

    private class SearchObservable implements ObservableOnSubscribe<List<SearchResult>> {
        String searchKey;

        SearchObservable(String searchkey) {
            this.searchKey = searchkey;
        }

        @Override
        public void subscribe(ObservableEmitter<List<SearchResult>> emitter) throws Exception {
            // The offset passed to searchMusic, whose return value becomes the next offset. For
            // example, if it returns 20 and then -1, two lists are emitted and the second call
            // starts at 20.
            int start = 0;
            // Keep paging until the database returns -1 or a newer search replaces this one.
            while (-1 != start &&
                    searchKey.equals(mSearchKey)) {
                // A fresh list for each page, because each emitted list is handed to the observer
                // on another thread and must not be refilled.
                List<SearchResult> musicSearchResult = new ArrayList<>();
                start = dbManager.searchMusic(searchKey, start, musicSearchResult);
                emitter.onNext(musicSearchResult);
            }
            emitter.onComplete();
        }
    }

    /**
     * One search hit, with its display texts, its id, a type code and keyPosition, which tells
     * where the key was found.
     */
    public static class SearchResult {
        public final String title;
        public final String subtitle;
        public final String description;
        public final int keyPosition;
        public final int id;
        public final int type;

        public SearchResult(String title, String subtitle, String description, int id, int type,
                            String key) {
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.id = id;
            this.type = type;

            // Matching ignores case by upper-casing both sides. title, subtitle and key must be
            // non-null.
            int pos1 = title.toUpperCase().indexOf(key.toUpperCase());
            int pos2 = subtitle.toUpperCase().indexOf(key.toUpperCase());
            // In debug builds, a hit whose title and subtitle both lack the key throws; in other
            // builds it falls through to keyPosition 2.
            if (pos1 == -1 && pos2 == -1) {
                if (DebugLog.DEBUG) {
                    throw new IllegalStateException("Title or subtitle should contain key:\t" +
                            title + ", " + subtitle + ", " + key + ", " + type);
                }
            }

            // 0: key starts the title, 1: key starts the subtitle, 2: anywhere else
            if (pos1 == 0) {
                // With key "ab": title "Abbey" gives 0. Title "Cab" with subtitle "Abba" gives
                // pos1 1 and pos2 0, so 1. Title "Cab" with subtitle "Crab" gives 2.
                keyPosition = 0;
            } else if (pos2 == 0) {
                keyPosition = 1;
            } else {
                keyPosition = 2;
            }
        }
    }

    /**
     * onSearchResult may be called several times for one search, once per page, before onComplete.
     */
    public interface ISearchCallback {
        void onSearchResult(List<SearchResult> resultList, String key);

        void onComplete();
    }
}
