/*
 * Fetches music catalog data from a remote JSON API with Retrofit, OkHttp and RxJava 2.
 * getChannels loads the channel list for a country and language, and MediaDetailFetcher loads one
 * playlist page at a time. Each request builds its own OkHttp client and Retrofit instance on the
 * base URL from getBaseUrl, and posts a CloudMusicTag describing the device and app as the body.
 * Requests run on the io scheduler and results are delivered on the Android main thread. Responses
 * are read as raw text, parsed with org.json and reported through ICloudCallBack, with read, parse
 * and network failures passed to onFail.
 */
package music.commonlibrary.cloudDataSource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

import music.commonlibrary.utils.DebugLog;
import music.commonlibrary.utils.FileUtil;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CloudMusicObtain {
    private static final String BASE_URL_RELEASE = "https://api.musiccloud.example/music/api/1.1/";

    private static final String BASE_URL_DEBUG = "https://api.musiccloud.example/music/api/1.1/test/";
    private static final String TAG = "DS_cloudMusic";

    /**
     * Keys read from the response JSON: getChannels reads Channels.Items, and the playlist request
     * reads PageToken and Videos at the top level.
     */
    private static final String JSON_CHANNEL = "Channels";
    private static final String JSON_VIDEO = "Videos";
    private static final String JSON_PAGETOKEN = "PageToken";
    private static final String JSON_ITEM = "Items";


    /**
     * Starts the channel request and returns at once; the result arrives later on the main thread
     * through callBack. country and language fill the path, so "us" and "en" post to content/us/en
     * relative to the base URL.
     */
    public static void getChannels(final ICloudCallBack<List<CloudChannel>> callBack, final Context context, String country, String language) {
        OkHttpClient okHttpClient;
        okHttpClient = new OkHttpClient.Builder()
                .build();

        // 实例化Retrofit对象
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        ChannelsService service = retrofit.create(ChannelsService.class);

        service.getChannels(country, language, new CloudMusicTag(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        if (value != null) {
                            try {
                                // string() reads the whole body and can be consumed only once; an
                                // IOException while reading goes to onFail.
                                String json = value.string();
                                DebugLog.d(TAG, "ChannleData:\t" + json);
                                // The raw JSON is stored before parsing, so the file is written
                                // even when the parse below fails.
                                FileUtil.writeHomeData(context, json);
                                JSONObject jo = new JSONObject(json);
                                // getJSONObject and getJSONArray throw JSONException when Channels
                                // or Items is missing, which ends in onFail instead of a partial
                                // list.
                                JSONObject joChannelsObject = jo.getJSONObject(JSON_CHANNEL);
                                List<CloudChannel> cloudChannels = new ArrayList<>();
                                JSONArray joChannelsArray = joChannelsObject.getJSONArray(JSON_ITEM);
                                for (int i = 0; i < joChannelsArray.length(); i++) {
                                    JSONObject channelObj = joChannelsArray.getJSONObject(i);
                                    cloudChannels.add(new CloudChannel(channelObj));
                                }
                                // The order comes from CloudChannel's own compareTo, which
                                // Collections.sort requires it to have.
                                Collections.sort(cloudChannels);
                                callBack.onSuccess(cloudChannels);
                            } catch (IOException e1) {
                                callBack.onFail(e1);
                            } catch (JSONException e2) {
                                callBack.onFail(e2);
                            }
                        } else {
                            // An empty emission is reported as a JSONException, so callers handle
                            // it like a parse failure.
                            callBack.onFail(new JSONException("Null response"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and HTTP errors raised by the Retrofit call arrive here rather
                        // than in onNext.
                        callBack.onFail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * DebugLog.DEBUG picks the test endpoint. The chosen string is logged and then passed through
     * ServerUrl.of, whose result becomes the Retrofit base URL.
     */
    private final static String getBaseUrl() {
        String ret;
        if (DebugLog.DEBUG) {
            ret = BASE_URL_DEBUG;
        } else {
            ret = BASE_URL_RELEASE;
        }
        DebugLog.i(TAG, "BaseUrl:\t" + ret);
        return music.commonlibrary.utils.ServerUrl.of(ret);
    }

    /**
     * TLS socket factory backed by the system's default trust store.
     *
     * @return the socket factory, or null if TLS could not be initialized
     */
    public static javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
        javax.net.ssl.SSLSocketFactory ssfFactory = null;

        try {
            final SSLContext sc = SSLContext.getInstance("TLS");
            // Passing null key and trust managers makes the context fall back to the installed
            // providers' default managers.
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * 这个类的作用，就是关联一个服务器地址
     */
    private interface ChannelsService {
        // 使用Post方法，地址是   country 和language 拼在域名url的后面，
        @POST("content/{country}/{language}")
        Observable<ResponseBody> getChannels(@Path("country") String country, @Path("language") String language, @Body CloudMusicTag mCloudMusicTag);

    }

    /**
     * page_token and limit become query parameters. For example, playlist "abc" with limit "20" on
     * the first request posts to playlist/abc?page_token=null&limit=20.
     */
    private interface MusicDetailService {
        @POST("playlist/{playlistId}")
        Observable<ResponseBody> getMusicDetail(@Path("playlistId") String playlistId, @Body CloudMusicTag mCloudMusicTag, @Query("page_token") String page_token, @Query("limit") String limit);

    }

    /**
     * Request body for both services. The Gson converter serializes its public fields by name, so
     * AS, Device and their field names become the JSON keys, and renaming any of them changes what
     * the server receives.
     */
    public static class CloudMusicTag {
        public AS AS;
        public Device Device;

        public CloudMusicTag(Context c) {
            Device = new Device(c);
            AS = new AS(c);
        }

        class Device {
            public String AndroidID;
            public String Brand;
            public int AndroidSDK;
            public String Model;
            public String IMEI;
            public String Language;
            public int Network;
            public String Country;

            /**
             * Only AndroidID is read from the system; every other field is assigned a fixed value
             * here.
             */
            public Device(Context c) {
                AndroidID = Settings.Secure.getString(c.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Brand = "Brand";
                Model = "Model";
                IMEI = "IMEi";
                AndroidSDK = 3;
                Language = "Language";
                Country = "Country";
                Network = 0;
            }

        }


        class AS {
            public String PkgName;
            public String VerName;
            public int VerCode;

            /**
             * On NameNotFoundException the version falls back to "unknown" and -1, so building the
             * tag does not fail on a missing package entry.
             */
            public AS(Context c) {
                // 获取包信息
                PkgName = c.getPackageName();
                try {
                    PackageInfo pInfo = c.getPackageManager().getPackageInfo(PkgName, 0);
                    VerName = pInfo.versionName;
                    VerCode = pInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    VerName = "unknown";
                    VerCode = -1;
                }
            }
        }
    }


    /* 监听 */
    public interface ICloudCallBack<T> {
        /**
         * Each request in this class ends in either onSuccess or onFail, and both are called on
         * the main thread.
         */
        void onSuccess(T data);

        void onFail(Throwable result);
    }

    /**
     * Pages through one playlist. Each requestData call fetches up to count items starting at the
     * stored token, and a successful response replaces the token with the server's PageToken, so
     * the next call continues from there. Call requestData again only after the callback, because
     * overlapping calls send the same token.
     */
    public static class MediaDetailFetcher {
        final String playlistId;
        final int count;
        final ICloudCallBack<List<CloudMedia>> callBack;
        private String mToken;
        private Context mContext;

        public MediaDetailFetcher(Context context, String playlistId, int count, ICloudCallBack<List<CloudMedia>> callBack) {
            this.playlistId = playlistId;
            this.count = count;
            this.callBack = callBack;
            this.mContext = context;
            // The first request sends the literal text "null" as page_token.
            mToken = "null";
        }

        public void requestData() {
            // count is sent as text, so 20 becomes "20".
            getVideoDetail(mContext, playlistId, mToken, count + "");
        }

        public String getToken() {
            return mToken;
        }

        /**
         * Lets a caller restore a position saved from getToken, or restart paging.
         */
        public void setToken(String token) {
            mToken = token;
        }

        private void getVideoDetail(Context context, String playlistId, String token, String limit) {
            DebugLog.d(TAG, "playlistId : " + playlistId + "  token : " + token);
            OkHttpClient okHttpClient;
            okHttpClient = new OkHttpClient.Builder()
                    .build();

            // 实例化Retrofit对象
            retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();


            MusicDetailService service = retrofit.create(MusicDetailService.class);

            service.getMusicDetail(playlistId, new CloudMusicTag(context), token, limit).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            if (value != null) {
                                try {
                                    String json = value.string();
                                    DebugLog.d(TAG, "VideoDetail:\t" + json);

                                    JSONObject jo = new JSONObject(json);
                                    // The token is updated before Videos is parsed. A response
                                    // with a PageToken but no Videos array still advances paging,
                                    // even though onFail is called.
                                    mToken = jo.getString(JSON_PAGETOKEN);
                                    JSONArray joChannelsArray = jo.getJSONArray(JSON_VIDEO);
                                    List<CloudMedia> ret = new ArrayList<CloudMedia>();
                                    Gson gson = new Gson();
                                    for (int i = 0; i < joChannelsArray.length(); i++) {
                                        JSONObject joMusic = joChannelsArray.getJSONObject(i);

                                        // Each element is turned back into a string and mapped by
                                        // Gson onto CloudMedia's fields; keys with no matching
                                        // field are ignored.
                                        CloudMedia cloudMusic = gson.fromJson(joMusic.toString(), CloudMedia.class);
                                        ret.add(cloudMusic);
                                    }
                                    callBack.onSuccess(ret);
                                } catch (IOException e1) {
                                    callBack.onFail(e1);
                                } catch (JSONException e2) {
                                    callBack.onFail(e2);
                                }
                            } else {
                                // As in getChannels, an empty emission is reported as a
                                // JSONException.
                                callBack.onFail(new JSONException("Null response"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onFail(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }
}
