/*
 * Retrofit interface for task and reward endpoints: configuration fetches under a dated config
 * path, task completions posted as form fields, and the friend wake-up calls. Most calls send HiId
 * and Token. The configuration calls take only a path value or nothing. Each method only builds a
 * Call, so nothing reaches the network until the caller executes or enqueues it.
 */
package com.jalvavo.music.net.request.user;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TaskRequest {

    //获取活动配置表
    @Deprecated
    @POST("20161215/config/{subPath}")
    Call<ResponseBody> getCommodityBySubPath(@Path("subPath") String subPath);

    //获取活动配置表
    @Deprecated
    @POST("20161215/config/commodity/{city}")
    Call<ResponseBody> getCommodityByCity(@Path("city") String city);

    //获取taskList
    @POST("20161215/config/credit_strategy/default")
    Call<ResponseBody> getTasks();

    /**
     * Same endpoint family as getTasks, but under the test path instead of default, and it takes
     * no parameters.
     */
    @POST("20161215/config/credit_strategy/test")
    Call<ResponseBody> getTasksTest();

    /**
     * Posts to the award config path with the city filled into the URL, and is marked deprecated
     * like the other city-based config calls.
     */
    @Deprecated
    @POST("20161215/config/award/{city}")
    Call<ResponseBody> getStores(@Path("city") String city);

    //签到任务
    @FormUrlEncoded
    @POST("Task/CheckIn")
    Call<ResponseBody> checkIn(@Field("HiId") String hiId, @Field("Token") String token);
    //补签到任务
    @FormUrlEncoded
    @POST("Task/CheckIn")
    Call<ResponseBody> checkInTest(@Field("HiId") String hiId, @Field("Token") String token , @Field("Date") String date);

    //听音乐任务
    @FormUrlEncoded
    @POST("Task/ListenMusicVideo")
    Call<ResponseBody> listenMusic(@Field("HiId") String hiId, @Field("Token") String token, @Field("Counts") int listenCount);

    //新手引导任务
    @FormUrlEncoded
    @POST("Task/NewbieGuide")
    Call<ResponseBody> addGuidePoints(@Field("HiId") String hiId, @Field("Token") String token);

    //定时金币任务
    @FormUrlEncoded
    @POST("Task/GoldTimer")
    Call<ResponseBody> addPeriodicGold(@Field("HiId") String hiId, @Field("Token") String token);

    //定时金币任务
    @GET("Task/GoldTimer")
    Call<ResponseBody> checkPeriodicGold(@Query("HiId") String hiId, @Query("Token") String token);

    //分享app任务
    @FormUrlEncoded
    @POST("Task/ShareApp")
    Call<ResponseBody> shareApp(@Field("HiId") String hiId, @Field("Token") String token);
    //补分享app任务
    @FormUrlEncoded
    @POST("Task/ShareApp")
    Call<ResponseBody> shareAppTest(@Field("HiId") String hiId, @Field("Token") String token , @Field("Date") String date);

    //分享内容任务
    @FormUrlEncoded
    @POST("Task/ShareContent")
    Call<ResponseBody> shareContent(@Field("HiId") String hiId, @Field("Token") String token);

    //分享收益任务
    @FormUrlEncoded
    @POST("Task/ShareIncome")
    Call<ResponseBody> shareIncome(@Field("HiId") String hiId, @Field("Token") String token);

    //消息推送点击任务
    @FormUrlEncoded
    @POST("Task/NotificationRead")
    Call<ResponseBody> notificationRead(@Field("HiId") String hiId, @Field("Token") String token);

    //更多惊喜任务
    @FormUrlEncoded
    @POST("Task/ExcitingVideo")
    Call<ResponseBody> excitingVideo(@Field("HiId") String hiId, @Field("Token") String token);

    //好友唤醒点击，获取 key
    @FormUrlEncoded
    @POST("Friends/WakeUp/Click")
    Call<ResponseBody> getWakeUpKey(@Field("HiId") String hiId, @Field("SubId") String subId, @Field("Token") String token , @Field("Date") String date);
    //好友唤醒领取金币
    @FormUrlEncoded
    @POST("Friends/WakeUp/GetCoins")
    Call<ResponseBody> verifyWakeUpPost(@Field("HiId") String hiId, @Field("Token") String token, @Field("Key") String splashKey, @Field("Date") String date);
}
