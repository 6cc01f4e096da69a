// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.entity.AdModel;

/**
 * Asks the ad service for pages of offer wall ads. The service answers every page with no ads.
 */
public class AdRequestManager {
    private static AdRequestManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized AdRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    public void requestOfferwallAds(int placementId, final int page, final RequestCallback<AdModel> callback, final int pageSize) {
        callback.onStart();
        main.post(new Runnable() {
            @Override
            public void run() {
                AdModel model = new AdModel();
                model.pageIndex = page;
                model.pageSize = pageSize;
                model.totalCount = 0;
                callback.onSuccess(200, model);
            }
        });
    }
}
