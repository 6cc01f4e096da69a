/*
 * Retrofit declaration that posts a CloudMusicTag body to content/{country}, with the country put
 * into the path.
 */
package com.jalvavo.music.net.request;

import music.commonlibrary.cloudDataSource.CloudMusicObtain;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ChannelsRequest {

    @POST("content/{country}")
    Call<ResponseBody> getChannels(@Path("country") String country, @Body CloudMusicObtain.CloudMusicTag tag);
}
