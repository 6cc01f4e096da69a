// Stand-in for Fabric's HttpRequest (io.fabric.sdk.android:fabric, not served): only its Base64 encoder, which the user requests use.
package io.fabric.sdk.android.services.network;

import java.nio.charset.StandardCharsets;

public class HttpRequest {

    private HttpRequest() {
    }

    public static class Base64 {

        private Base64() {
        }

        /** The string's UTF-8 bytes in standard, padded Base64. */
        public static String encode(String string) {
            return java.util.Base64.getEncoder().encodeToString(string.getBytes(StandardCharsets.UTF_8));
        }
    }
}
