package com.zalvilor.android.adsdk.ads.net.volley;

import android.net.http.AndroidHttpClient;

/**
 * The stack for API levels below 9: the requests go out with the client's user agent.
 */
public class HttpClientStack extends UrlConnectionStack {
    /**
     * Only the client's user agent is used. Requests still go out through HttpURLConnection.
     */
    public HttpClientStack(AndroidHttpClient client) {
        super(client.getUserAgent());
    }
}
