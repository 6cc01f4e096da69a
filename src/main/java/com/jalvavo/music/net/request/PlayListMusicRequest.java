/*
 * Retrofit declarations for fetching a playlist page by id, sending a CloudMusicTag body plus
 * page_token and limit query parameters.
 */
package com.jalvavo.music.net.request;

import music.commonlibrary.cloudDataSource.CloudMusicObtain;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlayListMusicRequest {

    /**
     * channelId fills the {playlistId} path segment, and token and num become page_token and
     * limit.
     */
    @POST("playlist/{playlistId}")
    Call<ResponseBody> getPlayList(@Path("playlistId") String channelId,
                                          @Body CloudMusicObtain.CloudMusicTag tag,
                                          @Query("page_token") String token,
                                          @Query("limit") int num);


    /**
     * Same parameters as getPlayList, but sent to the test/playlist path.
     */
    @POST("test/playlist/{playlistId}")
    Call<ResponseBody> getTestPlayList(@Path("playlistId") String channelId,
                                      @Body CloudMusicObtain.CloudMusicTag tag,
                                      @Query("page_token") String token,
                                      @Query("limit") int num);
}
