/*
 * Hostname verifier that hands every check to the platform's default HttpsURLConnection verifier,
 * so matching follows the system default rules.
 */
package music.commonlibrary.cloudconfig.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class LocalHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify( String hostName, SSLSession sslSession ) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify( hostName, sslSession );
    }
}
