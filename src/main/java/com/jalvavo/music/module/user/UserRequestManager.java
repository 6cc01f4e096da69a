/*
 * Makes Retrofit requests for store data and for reporting user activity. requestStoreInfoTogether
 * fetches the store list for the user's short country code, parses it into a StoreItemBean and
 * hands it to requestCommodityInfo. requestCommodityInfo derives a sub-path from Resource, fetches
 * the commodity JSON and builds one CommodityBean entry per store item. Each path reports to the
 * given Callback through onResponse or onFailure, and a null callback is skipped.
 */
package com.jalvavo.music.module.user;

import android.content.Context;

import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.pojo.store.CommodityBean;
import com.jalvavo.music.module.user.pojo.store.StoreItemBean;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.user.ReportActiveRequest;
import com.jalvavo.music.net.request.user.TaskRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import music.commonlibrary.utils.CommonLog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UserRequestManager {
    private static final String TAG = UserRequestManager.class.getSimpleName();

    public static void requestCommodityInfo(final StoreItemBean srcBean, final Callback<CommodityBean> callback) {
        // Invalid input is reported through onFailure on the caller's thread before any request is
        // made.
        if (srcBean == null || srcBean.Resource == null
                || srcBean.Items ==null || srcBean.Items.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new Exception("award config Url response body is empty"));
            }
            return;
        }
        String commodityUrlSuffix = srcBean.Resource.replaceAll("\\S+config/", "");

        RetrofitManager.getTclSSlRetrofit().create(TaskRequest.class)
                .getCommodityBySubPath(commodityUrlSuffix)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-successful response or empty body is reported through onFailure.
                        if (response.isSuccessful() && response.body()!=null) {
                            try {
                                String reJson = response.body().string();
                                
                                CommodityBean commodityBean = new CommodityBean();
                                commodityBean.Items = new ArrayList<>() ;
                                JsonElement parse = CommodityBean.parse(reJson);
                                JsonObject asJsonObject = parse.getAsJsonObject();
                                // The response must contain an "Items" object and a "Version"
                                // string; a missing key throws, and the catch below turns that
                                // into onFailure.
                                JsonObject items = asJsonObject.get("Items").getAsJsonObject();
                                commodityBean.Version = asJsonObject.get("Version").getAsString();
                                commodityBean.StoreItemBean = srcBean;

                                // Entries are added in the order of srcBean.Items. The ResourceId
                                // of each entry must be a key in Items, otherwise get returns null
                                // and the whole result fails.
                                for (StoreItemBean.ItemsBean item : srcBean.Items) {
                                    JsonObject itemJson = items.get(item.ResourceId).getAsJsonObject();
                                    // Copies the lookup key into the item JSON so that the parsed
                                    // details keep their ResourceId.
                                    itemJson.addProperty("ResourceIdName",item.ResourceId);
                                    CommodityBean.AmazonItemsBean details = CommodityBean.AmazonItemsBean.fromJSON(itemJson, CommodityBean.AmazonItemsBean.class);
                                    commodityBean.Items.add(details);
                                }

                                CommonLog.d(TAG,"requestCommodityInfo"+ reJson);
                                CommonLog.d(TAG,"requestCommodityInfo===CommodityBean"+ commodityBean.toPrettyJsonString());
                                if (callback != null) {
                                    callback.onResponse(commodityBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFailure(e);
                                }
                            }
                        } else if (callback != null) {
                            // Includes the HTTP status code so that the caller can tell a server
                            // error from a transport failure.
                            callback.onFailure(new Exception("commodity response failed: " + response.code()));
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }
    
    public static void requestStoreInfoTogether(Context ctx, final  Callback<CommodityBean>  callback) {
        String country = UserManager.getInstance().getShortCountry();
        
        RetrofitManager.getTclSSlRetrofit()
                .create(TaskRequest.class)
                .getStores(country)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody>   call, Response<ResponseBody>    response) {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                String    reJson =  response.body().string();
                                StoreItemBean stores = StoreItemBean.fromJSON(reJson, StoreItemBean.class);
                                // Chains to the commodity request with the same callback, so the
                                // caller gets only the final CommodityBean or the first failure.
                                requestCommodityInfo(stores, callback);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFailure(e);
                                }
                            }
                        } else if (callback != null) {
                            callback.onFailure(new Exception("store response failed: " + response.code()));
                        }
                    }
    
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    /** 上报用户活跃 */
    public static void reportActive() {
        // Nothing is sent when no user bean exists; the request needs the user's HiId and token.
        UserBen userBen = UserManager.getInstance().getUserBen();
        if (userBen != null) {
            CommonLog.d("上报用户活跃");

            RetrofitManager.getUserRetrofit().create(ReportActiveRequest.class)
                    .reportActive(userBen.getHiId(), userBen.getToken())
                    .enqueue(new UserCallBackAdapter<>());
        }
    }
}
