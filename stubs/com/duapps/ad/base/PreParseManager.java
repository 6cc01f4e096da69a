// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.duapps.ad.entity.AdData;

import java.util.List;

/**
 * Resolves the click links of ads in advance and broadcasts each result
 * ("action_notify_preparse_cache_result": ad_id, parse_result_type 1 resolved, 2 not). Without the
 * service's link resolver here no link is resolved.
 */
public class PreParseManager {
    private static PreParseManager instance;
    private final Context context;

    private PreParseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PreParseManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreParseManager(context);
        }
        return instance;
    }

    public void preParse(List<AdData> ads) {
        for (AdData ad : ads) {
            Intent intent = new Intent("action_notify_preparse_cache_result");
            intent.putExtra("ad_id", ad.id);
            intent.putExtra("parse_result_type", 2);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
