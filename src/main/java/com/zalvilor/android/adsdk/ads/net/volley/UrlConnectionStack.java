/*
 * Sends one Request through HttpURLConnection and wraps the status, the first value of each header
 * and the body in a NetworkResponse. For non-POST requests the encoded params are appended to the
 * URL; for POST they are sent as a UTF-8 form body. https connections get DefaultTrustSsl's socket
 * factory and hostname verifier before they connect. Statuses of 400 and up still return a
 * response, with the body read from the error stream.
 */
package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.net.NetworkResponse;
import com.zalvilor.android.adsdk.ads.net.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * HttpStack over HttpURLConnection; https goes through DefaultTrustSsl's context and verifier.
 */
public class UrlConnectionStack implements HttpStack {
    /**
     * Ten seconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_MS = 10 * 1000;
    /**
     * When null, no User-Agent header is set here and the connection's own default is sent.
     */
    private final String userAgent;

    public UrlConnectionStack() {
        this(null);
    }

    public UrlConnectionStack(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws IOException {
        String params = request.getEncodedParams();
        boolean post = request.getMethod() == Request.POST;
        String url = request.getUrl();
        if (!post && params.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(DefaultTrustSsl.getSslContext().getSocketFactory());
            ((HttpsURLConnection) connection).setHostnameVerifier(DefaultTrustSsl.getHostnameVerifier());
        }
        // The try begins once the connection object exists, so finally disconnects it even when
        // setup or reading throws.
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (post) {
                // setDoOutput together with getOutputStream makes the connection send these bytes
                // as the request body.
                byte[] body = params.getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, so that entry is
                // skipped; for a repeated header only the first value is kept.
                if (e.getKey() != null && !e.getValue().isEmpty()) {
                    headers.put(e.getKey(), e.getValue().get(0));
                }
            }
            // getErrorStream can return null when the error carries no body; read then returns an
            // empty array.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new NetworkResponse(status, read(in), headers);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Copies the stream in 4 KB chunks until end of stream and then closes it; a null stream gives
     * zero bytes.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
