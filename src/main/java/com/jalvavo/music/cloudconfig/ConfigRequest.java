/*
 * Retrofit service for the config endpoints, each a POST with no body. Each config type (general,
 * awards, update, ad) has a live call and a test call whose last path segment is fixed to test.
 * The general and ad calls fill {country} from the argument, and the awards call fills {city}.
 * getConfig's parameter is named city but binds to {country}.
 */
package com.jalvavo.music.cloudconfig;

import com.jalvavo.music.module.exchange.AwardsConfig;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ConfigRequest {
    @POST("20161215/config/config/{country}")
    Call<CloudConfig> getConfig(@Path("country") String city);

    // test server
    @POST("20161215/config/config/test")
    Call<CloudConfig> getTestConfig();

    @POST("20161215/config/award/{city}")
    Call<AwardsConfig> getAwardsConfig(@Path("city") String city);

    // test server
    @POST("20161215/config/award/test")
    Call<AwardsConfig> getTestAwardsConfig();

    @POST("20161215/config/update")
    Call<UpdateConfig> getUpdateConfig();

    @POST("20161215/config/update/test")
    Call<UpdateConfig> getTestUpdateConfig();

    @POST("20161215/config/config_ad/{country}")
    Call<AdCloudConfig> getAdConfig(@Path("country") String country);

    @POST("20161215/config/config_ad/test")
    Call<AdCloudConfig> getTestAdConfig();
}
