/*
 * Builds a trust manager from the caller's KeyStore using the platform's default
 * TrustManagerFactory algorithm. Each check is forwarded to the first X509TrustManager the factory
 * returns. Certificate chains are therefore judged against the trust anchors in that key store.
 */
package music.commonlibrary.cloudconfig.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of the given key store, and only those.
 */
public class LocalTrustManager implements X509TrustManager {
    private final X509TrustManager mDelegate;

    public LocalTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // With a null keyStore the factory falls back to the system's default trust store.
        factory.init(keyStore);
        X509TrustManager found = null;
        // Takes the first X509 manager; if the factory offers none, the constructor throws
        // KeyStoreException rather than leaving the delegate null.
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                found = (X509TrustManager) tm;
                break;
            }
        }
        if (found == null) {
            throw new KeyStoreException("no X509 trust manager");
        }
        mDelegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDelegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Throws CertificateException when the server's chain doesn't lead to an anchor the
        // delegate trusts.
        mDelegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mDelegate.getAcceptedIssuers();
    }
}
