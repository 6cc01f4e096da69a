// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.entity;

/**
 * One ad of an offer wall page: an app to download.
 */
public class AdData {
    public long id;
    /**
     * 2: an ad whose click link is resolved in advance (pre-parsed).
     */
    public int type;
    public String packageName;
}
