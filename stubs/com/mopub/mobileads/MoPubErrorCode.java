// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): a reachable network that has no ad to fill any request.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    UNSPECIFIED, NO_FILL
}
