/*
 * Retrofit service with two GET endpoints that resolve against the client's base URL. One is a
 * track search that sends filter, order, query, limit and offset as string query parameters. The
 * other looks up a single playlist, with its key placed in the path.
 */
package com.jalvavo.music.soundcloud;

import com.jalvavo.music.viewmodels.library.libraryBean.SoundCloudPlaylistBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SoundConfigRequest {
    @GET("tracks.json")
    Call<List<SoundCloudMusic>> getConfig(@retrofit2.http.Query("filter") String filter,
                                          @Query("order") String order,
                                          @Query("q") String query,
                                          @Query("limit") String limit,
                                          @Query("offset") String offset
    );

    /**
     * Retrofit URL-encodes the key before it substitutes it into the path.
     */
    @GET("playlists/{playlistid}")
    Call<SoundCloudPlaylistBean> getPlaylistConfig(@Path("playlistid") String key);
}
