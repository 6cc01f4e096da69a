/*
 * Fetches home channel data synchronously. It posts to the content endpoint for the stored country
 * short code, caches the raw body to a file and parses it into CloudChannel objects.
 */
package com.jalvavo.music.net;

import android.content.Context;
import android.text.TextUtils;

import com.jalvavo.music.net.request.ChannelsRequest;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.Utils;

import java.io.IOException;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudChannel;
import music.commonlibrary.cloudDataSource.CloudMusicObtain;
import music.commonlibrary.utils.FileUtil;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RequestManager {

    /**
     * Blocks on execute(), so on Android it cannot run on the main thread. Returns null for an
     * unsuccessful response, a null or empty body, or an IOException.
     */
    public static List<CloudChannel> requestHomeData(Context c) {
        Context appContext = c.getApplicationContext();
        try {
            Response<ResponseBody> response = RetrofitManager.getVideoRetrofit().create(ChannelsRequest.class).getChannels(
                    MusicPre.getIns(appContext).getCurShort(), new CloudMusicObtain.CloudMusicTag(appContext)).execute();
            if (response.isSuccessful() && response.body() != null) {
                String httpBodyStr = response.body().string();
                if (!TextUtils.isEmpty(httpBodyStr)) {
                    // The body is cached before parsing, so the data is already on disk even if
                    // parsing then fails.
                    FileUtil.writeHomeData(appContext, httpBodyStr); //缓存数据
                    return Utils.parseChannels(httpBodyStr);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
