// Stand-in for android.net.http.AndroidHttpClient (Android's legacy Apache HTTP client, absent from android-all): only the user agent it sends with.
package android.net.http;

/**
 * Unlike Android's class, this one executes no requests.
 */
public final class AndroidHttpClient {
    private final String userAgent;

    private AndroidHttpClient(String userAgent) {
        this.userAgent = userAgent;
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    public String getUserAgent() {
        return userAgent;
    }
}
