/*
 * Lazily builds one shared TLS SSLContext, initialised with the platform's default key and trust
 * handling, and hands out the platform's default HTTPS hostname verifier. getSslContext creates
 * the context on first use, and compareAndSet keeps whichever context was stored first, so threads
 * that race on the first call all end up with the same instance. Failures while creating or
 * initialising the context are logged through AdLog rather than thrown.
 */
package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.log.AdLog;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class DefaultTrustSsl {

    private static AtomicReference<SSLContext> sslContext = new
            AtomicReference<SSLContext>(null);

    public static SSLContext getSslContext() {
        if (sslContext.get() != null) {
            return sslContext.get();
        }
        // If the "TLS" protocol is unavailable, createSslContext returns null and initDefaultTrust
        // skips it. compareAndSet(null, null) then leaves the reference empty, so this call
        // returns null and the next call tries again.
        SSLContext context = createSslContext("TLS");
        initDefaultTrust(context);
        sslContext.compareAndSet(null, context);
        return sslContext.get();
    }

    private static void initDefaultTrust(SSLContext sslContext) {
        if (null == sslContext) {
            return;
        }
        try {
            // Null trust managers select the platform's default certificate validation.
            sslContext.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            AdLog.error(e);
        }
    }

    private static SSLContext createSslContext(String protocolName) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance(protocolName);
        } catch (NoSuchAlgorithmException e) {
            AdLog.error(e);
        }
        return sslContext;
    }

    private static HostnameVerifier hostnameVerifier = null;

    public static HostnameVerifier getHostnameVerifier() {
        if (hostnameVerifier != null) {
            return hostnameVerifier;
        }
        // The lookup happens once, and later calls return the cached verifier.
        hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier;
    }
}
