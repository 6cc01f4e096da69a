/*
 * Retrofit interface for account endpoints: profile and token refresh, income balance and history,
 * exchange requests, notices, email and phone binding, logins and friend lists. Authenticated
 * calls pass HiId and Token. Login calls instead pass an AccessToken and Country and take no HiId.
 * List calls page with Page and Length, except the paged friend list, which uses Start and Length.
 */
package com.jalvavo.music.net.request.user;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Income/Exchange and the Task/Bind paths are each used twice: a GET to query or request a code
 * and a POST to submit. getExchangeV2 posts to the same path as the deprecated getExchange and
 * adds the AccountType and Account fields.
 */
public interface UserRequest {

    //用户信息获取
    @GET("PersonalInfo")
    Call<ResponseBody> getUserInfo(@Query("HiId") String hiId, @Query("Token") String token);

    //刷新用户token
    @GET("TokenRefresh")
    Call<ResponseBody> refreshToken(@Query("HiId") String hiId, @Query("Token") String token);

    //用户 金币 获取
    @GET("Income/Query")
    Call<ResponseBody> getUserPoint(@Query("HiId") String hiId, @Query("Token") String token);

    //获取金币历史记录
    @GET("Income/Detail")
    Call<ResponseBody> getScoreHistory(@Query("HiId") String hiId, @Query("Token") String token,
                                       @Query("Page") int page, @Query("Length") int length);

    //兑换查询
    @GET("Income/Exchange")
    Call<ResponseBody> getExchangeCheck(@Query("HiId") String hiId, @Query("Token") String token);

    //兑换申请
    @Deprecated
    @FormUrlEncoded
    @POST("Income/Exchange")
    Call<ResponseBody> getExchange(@Field("HiId") String hiId, @Field("Token") String token,
                                   @Field("ProductId") String productId, @Field("Contact") String contact,
                                   @Field("Type") int type);

    //兑换提现申请
    @FormUrlEncoded
    @POST("Income/Exchange")
    Call<ResponseBody> getExchangeV2(@Field("HiId") String hiId, @Field("Token") String token,
                                     @Field("ProductId") String productId, @Field("Contact") String contact,
                                     @Field("Type") int type, @Field("AccountType") String account_type,
                                     @Field("Account") String account);

    /**
     * POST with query parameters and no form body; it uses the same path as reportExchangeLetters,
     * which adds only ExchangeId.
     */
    @Deprecated
    @POST("Income/ExchangeRead")
    Call<ResponseBody> getExchangeLetters(@Query("HiId") String hiId, @Query("Token") String token);

    //兑换信息阅读
    @Deprecated
    @POST("Income/ExchangeRead")
    Call<ResponseBody> reportExchangeLetters(@Query("HiId") String hiId, @Query("Token") String token,
                                             @Query("ExchangeId") String exchangeId);

    //获取信息列表
    @GET("Notice/UnReadList")
    Call<ResponseBody> getLettersUnRead(@Query("HiId") String hiId, @Query("Token") String token,
                                        @Query("Page") int page, @Query("Length") int length);

    //获取信息列表
    @GET("Notice/AllList")
    Call<ResponseBody> getLettersAll(@Query("HiId") String hiId, @Query("Token") String token,
                                     @Query("Page") int page, @Query("Length") int length);

    //信息阅读
    @GET("Notice/Read")
    Call<ResponseBody> reportLettersRead(@Query("HiId") String hiId, @Query("Token") String token,
                                         @Query("NoticeId") String noticeId);

    //发送验证码
    @GET("Task/BindEmail")
    Call<ResponseBody> getEmailCode(@Query("HiId") String hiId, @Query("Token") String token, @Query("Email") String email, @Query("Date") String date);

    //确认绑定
    @FormUrlEncoded
    @POST("Task/BindEmail")
    Call<ResponseBody> bindEmailCode(@Field("HiId") String hiId, @Field("Token") String token,
                                     @Field("Code") String code, @Field("Email") String email, @Field("Date") String date);

    //发送验证码
    @GET("Task/BindPhone")
    Call<ResponseBody> getPhoneCode(@Query("HiId") String hiId, @Query("Token") String token, @Query("Phone") String phone);

    //确认绑定
    @FormUrlEncoded
    @POST("Task/BindPhone")
    Call<ResponseBody> bindPhoneCode(@Field("HiId") String hiId, @Field("Token") String token,
                                     @Field("Code") String code, @Field("Phone") String phone, @Field("Date") String date);

    /**
     * Shares Login/Phone with the GET below; this POST adds a Code field to the AccessToken and
     * Country.
     */
    @FormUrlEncoded
    @POST("Login/Phone")
    Call<ResponseBody> marniPhoneLogin(@Field("AccessToken") String token, @Field("Country") String country, @Field("Code") String code);

    /**
     * GET variant of Login/Phone that sends AccessToken and Country as query parameters and has no
     * Code.
     */
    @GET("Login/Phone")
    Call<ResponseBody> getMarniPhoneCode(@Query("AccessToken") String token, @Query("Country") String country);

    /**
     * The Google and Facebook logins differ only in the path segment; both post AccessToken and
     * Country and no code.
     */
    @FormUrlEncoded
    @POST("Login/google")
    Call<ResponseBody> marniGoogleLogin(@Field("AccessToken") String token, @Field("Country") String country);

    /**
     * The path segment is lower-case here, as in the Google login, unlike the capitalised
     * Login/Phone.
     */
    @FormUrlEncoded
    @POST("Login/facebook")
    Call<ResponseBody> marniFacebookLogin(@Field("AccessToken") String token, @Field("Country") String country);

    //邀请码输入
    @FormUrlEncoded
    @POST("Friends/Invite")
    Call<ResponseBody> inputInviteCode(@Field("HiId") String hiId, @Field("Token") String token, @Field("InstallCode") String inviteCode, @Field("Date") String date);

    //调用邀请码的用户列表
    @POST("Friends/InvitationList")
    Call<ResponseBody> getFriendsList(@Query("HiId") String hiId, @Query("Token") String token);

    /**
     * Paged overload of getFriendsList. Start is an offset rather than the Page index used by the
     * notice and income lists, and the max argument is sent as Length. Both overloads POST with
     * query parameters only.
     */
    @POST("Friends/InvitationList")
    Call<ResponseBody> getFriendsList(@Query("HiId") String hiId, @Query("Token") String token,
                                           @Query("Start") int start, @Query("Length") int max);

    //配置文件读取
    @GET("GetCfg")
    Call<ResponseBody> fetchSeverCfg();

    //获取好友直接列表
    @GET("Friends/WakeUpList")
    Call<ResponseBody> getFriendDirect(@Query("HiId") String hiId,@Query("Token") String token);


}
