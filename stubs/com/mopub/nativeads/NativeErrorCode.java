// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): a reachable network that has no ad to fill any request.
package com.mopub.nativeads;

public enum NativeErrorCode {
    UNSPECIFIED, NETWORK_NO_FILL
}
