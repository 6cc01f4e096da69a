/*
 * Retrofit interface with one GET call that reports user activity, sending the HiId and Token as
 * query parameters.
 */
package com.jalvavo.music.net.request.user;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportActiveRequest {

    //用户活跃度上报
    @GET("ReportActive")
    Call<ResponseBody> reportActive(@Query("HiId") String hiId, @Query("Token") String token);

}
