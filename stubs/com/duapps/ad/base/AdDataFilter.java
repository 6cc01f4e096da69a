// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.base;

import android.content.Context;

import com.duapps.ad.entity.AdData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdDataFilter {

    /**
     * The ads worth showing: each ad id once, only ads that name an app.
     */
    public static List<AdData> filter(Context context, List<AdData> ads) {
        List<AdData> result = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (AdData ad : ads) {
            if (ad != null && ad.packageName != null && seen.add(ad.id)) {
                result.add(ad);
            }
        }
        return result;
    }
}
