/*
 * Runs SoundCloud requests on RetrofitManager's SoundCloud client: public tracks that match a key,
 * ordered by hotness in pages of 20, and the playlist whose id MusicPre stores. refreshConfig and
 * reLoadingConfig share the paging offset. refreshConfig resets it, and reLoadingConfig moves it
 * on by one page and back again if that page fails, so the calls for one search must come in that
 * order. Results reach the SoundConfigCallBack through onDataResponse or onDataReloading.
 */
package com.jalvavo.music.soundcloud;

import android.content.Context;

import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.library.libraryBean.SoundCloudPlaylistBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SoundCloud track search, page by page, and the charts playlist. Failures reach the callbacks as
 * null data.
 */
public class SoundCloudConfigManager {

    private static final String FILTER = "public";
    private static final String ORDER = "hotness";
    private static final int LIMIT = 20;

    /**
     * Offset of the page last requested: 0, 20, 40 and so on.
     */
    private int offset;

    /**
     * Creates a new service proxy on each call, from the client that RetrofitManager holds.
     */
    private SoundConfigRequest service() {
        return RetrofitManager.getSoundCloudRetrofit().create(SoundConfigRequest.class);
    }

    private Call<List<SoundCloudMusic>> search(String key) {
        // Limit and offset are sent as strings; for the third page these are 20 and 40.
        return service().getConfig(FILTER, ORDER, key, String.valueOf(LIMIT), String.valueOf(offset));
    }

    /**
     * First page of tracks matching key.
     */
    public void refreshConfig(Context context, String key, final SoundConfigCallBack<List<SoundCloudMusic>> callBack) {
        offset = 0;
        search(key).enqueue(new Callback<List<SoundCloudMusic>>() {
            @Override
            public void onResponse(Call<List<SoundCloudMusic>> call, Response<List<SoundCloudMusic>> response) {
                // A response that is not successful has a null body, so it reaches the callback
                // the same way as a failure.
                callBack.onDataResponse(response.body());
            }

            @Override
            public void onFailure(Call<List<SoundCloudMusic>> call, Throwable t) {
                callBack.onDataResponse(null);
            }
        });
    }

    /**
     * The next page; a short page means there is no more. A failed page is asked for again next
     * time.
     */
    public void reLoadingConfig(Context context, String key, final SoundConfigCallBack<List<SoundCloudMusic>> callBack) {
        // Moved on before the call, so the second page is requested with offset 20 instead of 0.
        offset += LIMIT;
        search(key).enqueue(new Callback<List<SoundCloudMusic>>() {
            @Override
            public void onResponse(Call<List<SoundCloudMusic>> call, Response<List<SoundCloudMusic>> response) {
                List<SoundCloudMusic> list = response.body();
                if (list == null) {
                    offset -= LIMIT;
                }
                // The end flag is true only for a list that is not null and is short: 7 items out
                // of 20 ends the paging, and so does an empty list.
                callBack.onDataReloading(list, list != null && list.size() < LIMIT);
            }

            @Override
            public void onFailure(Call<List<SoundCloudMusic>> call, Throwable t) {
                offset -= LIMIT;
                callBack.onDataReloading(null, false);
            }
        });
    }

    /**
     * The charts playlist that the config names.
     */
    public void requestPlaylistConfig(Context context, final SoundConfigCallBack<SoundCloudPlaylistBean> callBack) {
        service().getPlaylistConfig(MusicPre.getIns(context).getSoundCloudPlaylistId())
                .enqueue(new Callback<SoundCloudPlaylistBean>() {
                    @Override
                    public void onResponse(Call<SoundCloudPlaylistBean> call, Response<SoundCloudPlaylistBean> response) {
                        callBack.onDataResponse(response.body());
                    }

                    @Override
                    public void onFailure(Call<SoundCloudPlaylistBean> call, Throwable t) {
                        callBack.onDataResponse(null);
                    }
                });
    }
}
