// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of offer wall ads.
 */
public class AdModel {
    public List<AdData> adList = new ArrayList<>();
    public int totalCount;
    public int pageSize;
    public int pageIndex;
}
