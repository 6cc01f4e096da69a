package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.net.NetworkResponse;

import java.util.Map;

/**
 * Reads the charset and the cache lifetime from response headers.
 */
public class HttpHeaderParser {

    /**
     * The charset named in Content-Type, else UTF-8.
     */
    public static String parseCharset(Map<String, String> headers) {
        // The lookup is case-sensitive unless the map ignores case, as UrlConnectionStack's does.
        // "text/html; charset=ISO-8859-1" gives "ISO-8859-1".
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                // The first charset part wins. A quoted value keeps its quotes.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "UTF-8";
    }

    /**
     * The cache entry for an answer: fresh for Cache-Control's max-age seconds, not at all under
     * no-cache or no-store or without max-age.
     */
    public static DiskBasedCache.Entry parseCacheHeaders(NetworkResponse response) {
        long maxAgeMs = 0;
        String cacheControl = response.headers == null ? null : response.headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                // no-cache or no-store wins over any max-age, whether it comes before or after.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    maxAgeMs = 0;
                    break;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // "max-age=60" gives 60,000 ms. A non-number gives 0, and a later max-age
                        // replaces an earlier one.
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException e) {
                        maxAgeMs = 0;
                    }
                }
            }
        }
        // With maxAgeMs 0, expiresAt is now, so isExpired is true at once.
        return new DiskBasedCache.Entry(response.data, response.headers, System.currentTimeMillis() + maxAgeMs);
    }
}
