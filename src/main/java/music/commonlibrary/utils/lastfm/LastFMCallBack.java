/*
 * Receives a request's result, or null when the request failed or returned nothing.
 */
package music.commonlibrary.utils.lastfm;

public interface LastFMCallBack {

    void onLoadSuccess(Object obj);

}
