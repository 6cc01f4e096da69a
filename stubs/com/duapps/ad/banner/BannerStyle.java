// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.banner;

public enum BannerStyle {
    STYLE_BLUE
}
