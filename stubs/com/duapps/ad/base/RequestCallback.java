// Stand-in for the DU ad SDK (com.duapps.ad, not served): a reachable ad service that has no ad to fill any request.
package com.duapps.ad.base;

/**
 * Told of one request to the ad service: started, answered (HTTP code and the parsed answer) or
 * failed.
 */
public interface RequestCallback<T> {
    void onStart();

    void onSuccess(int code, T result);

    void onFail(int code, String message);
}
