package music.commonlibrary.utils;

/**
 * Base URLs of the servers the app calls. With the system property {@code music.server} set (for
 * example {@code http://127.0.0.1:8999/}), {@code https://HOST/PATH} becomes
 * {@code <music.server>HOST/PATH}; unset, the URL is returned as it is.
 */
public final class ServerUrl {

    public static String of(String url) {
        String server = System.getProperty("music.server");
        // An empty value counts as unset. A URL that doesn't start with http or https is returned
        // unchanged.
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://", server);
    }
}
