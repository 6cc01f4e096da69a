// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): a reachable network that has no ad to fill any request.
package com.mopub.nativeads;

/**
 * Names the views of the app's layout that show a native ad's assets.
 */
public class ViewBinder {
}
