/*
 * Fetches data from the Last.fm web API: a cached, shuffled mix of top track and top artist names,
 * plus album or artist details, either through a callback or by a blocking call. Every request
 * builds its own Retrofit client through getSSLRetrofit. Its OkHttp builder is set up by
 * CertDecoder, and its Gson converter maps the JSON onto the bean classes. cacheTopRanking runs
 * its two requests on an RxJava IO thread, then stores the result through GlobalPref on the main
 * thread. The callback methods report every failure as onLoadSuccess(null), so each request ends
 * in exactly one callback.
 */
package music.commonlibrary.utils.lastfm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import music.commonlibrary.cloudconfig.ssl.CertDecoder;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.globalpref.GlobalPref;
import music.commonlibrary.utils.globalpref.GlobalPrefKey;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LastFMManager {


    private static final String BASE_URL = "http://ws.audioscrobbler.com/2.0/";

    /**
     * Sent as the method query parameter, because the album and artist requests share one path and
     * differ only by this value.
     */
    private static final String ALBUM_METHOD = "album.getInfo";
    private static final String ARTIST_METHOD = "artist.getInfo";

    /**
     * 缓存Top Tracks 和 Top Artists
     */
    public void cacheTopRanking(@NonNull Context context) {

        // The work runs inside the emitter, so both network calls happen on the IO scheduler
        // chosen below. An exception from execute() becomes onError, which does nothing, leaving
        // the cached ranking unchanged.
        Observable<List<String>> obs = Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<String>> observableEmitter) throws Exception {
                LastFMRequest lastFMRequest = getSSLRetrofit(context.getApplicationContext()).create(LastFMRequest.class);
                List<TrackInfoBean> future_tracks = null;
                List<ArtistInfoBean> future_artists = null;
                Call<LastFMTopTrack> callTopTrack = lastFMRequest.getTopTracks();
                // execute() blocks, so the artist request starts only after the track response has
                // arrived; the two run one after another.
                Response<LastFMTopTrack> response_track = callTopTrack.execute();
                if (response_track != null && response_track.body() != null) {
                    LastFMTopTrack topTrack = response_track.body();
                    if (topTrack != null && topTrack.getTracks() != null && topTrack.getTracks().getTrack() != null && topTrack.getTracks().getTrack().size() > 0) {
                        future_tracks = topTrack.getTracks().getTrack();
                    }
                }
                Call<LastFMTopArtist> callTopArtist = lastFMRequest.getTopArtists();
                Response<LastFMTopArtist> response_artist = callTopArtist.execute();
                if (response_artist != null && response_artist.body() != null) {
                    LastFMTopArtist topArtist = response_artist.body();
                    if (topArtist != null && topArtist.getArtists() != null && topArtist.getArtists().getArtist() != null && topArtist.getArtists().getArtist().size() > 0) {
                        future_artists = topArtist.getArtists().getArtist();
                    }
                }
                // Both lists must be non-empty. If either chart came back empty or without the
                // expected nesting, nothing is cached, even when the other succeeded.
                if (future_tracks != null && future_tracks.size() > 0 && future_artists != null && future_artists.size() > 0) {
                    // Sized for every name in both lists, at most 10 with the limit of 5 per chart
                    // request. Blank names are skipped, so the final list can be shorter.
                    List<String> trackList = new ArrayList<>(future_tracks.size() + future_artists.size());
                    for (TrackInfoBean tracks : future_tracks) {
                        if (!TextUtils.isEmpty(tracks.getName())) {
                            trackList.add(tracks.getName());
                        }
                    }
                    for (ArtistInfoBean artists : future_artists) {
                        if (!TextUtils.isEmpty(artists.getName())) {
                            trackList.add(artists.getName());
                        }
                    }
                    // Names were appended tracks first, then artists; shuffling mixes the two
                    // kinds in random order.
                    Collections.shuffle(trackList);
                    observableEmitter.onNext(trackList);
                } else {
                    // Null means nothing to cache. This branch never leads to a write, so any
                    // ranking stored earlier is kept.
                    observableEmitter.onNext(null);
                }
                observableEmitter.onComplete();
            }
        });

        // subscribeOn moves the requests to the IO pool, and observeOn delivers the result on the
        // main thread, where it is serialized and stored.
        obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(List<String> strings) {
                if (strings != null) {
                    Gson gson = new Gson();
                    GlobalPref pref = GlobalPref.getIns(context.getApplicationContext());
                    // Stored as a JSON array of strings, such as ["Track A","Artist B"], replacing
                    // any earlier ranking under the same key.
                    pref.putStringValue(GlobalPrefKey.LAST_FM_TOP_RANKING, gson.toJson(strings));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * 请求专辑信息
     *
     * @param context  上下文
     * @param artist   Artist   必填
     * @param album    Album    必填
     * @param callBack 回调
     */
    public void getAlbumImage(@NonNull Context context, @NonNull String artist, @NonNull String album, @NonNull LastFMCallBack callBack) {
        // Returns at once; enqueue later delivers onResponse or onFailure, on the main thread by
        // Retrofit's Android default.
        LastFMRequest lastFMRequest = getSSLRetrofit(context).create(LastFMRequest.class);
        Call<LastFMAlbum> call = lastFMRequest.getAlbum(ALBUM_METHOD, artist, album);
        call.enqueue(new Callback<LastFMAlbum>() {
            @Override
            public void onResponse(@NonNull Call<LastFMAlbum> call, @NonNull Response<LastFMAlbum> response) {
                // Retrofit leaves body() null for non-2xx responses, so HTTP errors also end in
                // onLoadSuccess(null).
                LastFMAlbum album = response.body();
                if (album != null && album.getAlbum() != null) {
                    callBack.onLoadSuccess(album.getAlbum());
                } else {
                    callBack.onLoadSuccess(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LastFMAlbum> call, @NonNull Throwable t) {
                CommonLog.e("request Last FM Album failed : " + t.getMessage());
                // Network and parse failures go through the same success method with null, so
                // callers must treat null as failure.
                callBack.onLoadSuccess(null);
            }
        });
    }

    /**
     * 请求专辑信息
     *
     * @param context 上下文
     * @param artist  Artist   必填
     * @param album   Album    必填
     * @return AlbumBean 返回 专辑信息
     */
    public AlbumBean getAlbumImage(@NonNull Context context, @NonNull String artist, @NonNull String album) {
        // Blocks on execute(), so it must be called off the main thread. It returns null for a
        // non-2xx response, a missing album object or an IOException.
        LastFMRequest lastFMRequest = getSSLRetrofit(context).create(LastFMRequest.class);
        Call<LastFMAlbum> call = lastFMRequest.getAlbum(ALBUM_METHOD, artist, album);
        try {
            Response<LastFMAlbum> response = call.execute();
            if (response != null && response.isSuccessful()) {
                LastFMAlbum album_lastfm = response.body();
                if (album_lastfm != null && album_lastfm.getAlbum() != null) {
                    return album_lastfm.getAlbum();
                }
            }
        } catch (IOException e) {
            CommonLog.e("request Last FM Album failed : " + e.getMessage());
        }
        return null;
    }

    /**
     * 请求艺术家信息
     *
     * @param context  上下文
     * @param artist   Artist   必填
     * @param callBack 回调
     */
    public void getArtistImage(@NonNull Context context, @NonNull String artist, LastFMCallBack callBack) {
        // Same flow as the album callback version, but uses the artist.getInfo method and passes
        // an ArtistBean or null.
        LastFMRequest lastFMRequest = getSSLRetrofit(context).create(LastFMRequest.class);
        Call<LastFMArtist> call = lastFMRequest.getArtist(ARTIST_METHOD, artist);
        call.enqueue(new Callback<LastFMArtist>() {
            @Override
            public void onResponse(@NonNull Call<LastFMArtist> call, @NonNull Response<LastFMArtist> response) {
                LastFMArtist artist = response.body();
                if (artist != null && artist.getArtist() != null) {
                    callBack.onLoadSuccess(artist.getArtist());
                } else {
                    callBack.onLoadSuccess(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LastFMArtist> call, @NonNull Throwable t) {
                CommonLog.e("request Last FM Artist failed : " + t.getMessage());
                callBack.onLoadSuccess(null);
            }
        });
    }

    /**
     * 请求艺术家信息
     *
     * @param context 上下文
     * @param artist  Artist   必填
     * @return ArtistBean 返回 艺术家信息
     */
    public ArtistBean getArtistImage(@NonNull Context context, @NonNull String artist) {
        // Blocking counterpart of the callback version: it returns null for a non-2xx response, a
        // missing artist object or an IOException.
        LastFMRequest lastFMRequest = getSSLRetrofit(context).create(LastFMRequest.class);
        Call<LastFMArtist> call = lastFMRequest.getArtist(ARTIST_METHOD, artist);
        try {
            Response<LastFMArtist> response = call.execute();
            if (response != null && response.isSuccessful()) {
                LastFMArtist artist_lastfm = response.body();
                if (artist_lastfm != null && artist_lastfm.getArtist() != null) {
                    return artist_lastfm.getArtist();
                }
            }
        } catch (IOException e) {
            CommonLog.e("request Last FM Artist failed : " + e.getMessage());
        }
        return null;
    }


    /**
     * Builds a new OkHttp client and Retrofit instance on every call, so no connection pool or
     * settings are shared between requests.
     */
    private Retrofit getSSLRetrofit(Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // CertDecoder configures the builder before build(), so its settings are part of the
        // client created below.
        CertDecoder.setCertificate(context, httpClient);
        // The base address passes through ServerUrl.of first. The Gson converter fills
        // LastFMTopTrack, LastFMAlbum and the other beans by matching JSON keys to field names.
        return new Retrofit.Builder()
                .baseUrl(music.commonlibrary.utils.ServerUrl.of(BASE_URL))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
