/*
 * Sets up TLS on an OkHttp client builder. setCertificate loads a KeyStore from an asset stream,
 * using the password and keystore type held in static fields, and wraps it in a LocalTrustManager.
 * It then installs the resulting socket factory and a LocalHostnameVerifier on the builder. Any
 * exception is printed and swallowed, so callers get no signal of failure.
 */
package music.commonlibrary.cloudconfig.ssl;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public class CertDecoder {

    /**   当正式环境部署证书时，就把这两个值数据复制到对应的空处  **/
    private static String keyPwd = "";
    private static String keyType = "";
    static {
        keyPwd = Utils.xde( keyPwd );
        keyType = Utils.xde( keyType );
    }

    public static void setCertificate( Context context, OkHttpClient.Builder httpClient ) {
        try {
            SSLContext sslContext = SSLContext.getInstance( "TLS" );
            KeyStore keyStore = loadKeyStore( context );

            // A null key-manager array means no client certificate is offered; only server trust
            // is customised.
            sslContext.init( null, new TrustManager[]{new LocalTrustManager( keyStore )}, new SecureRandom() );
            httpClient.sslSocketFactory( sslContext.getSocketFactory() ).hostnameVerifier( new LocalHostnameVerifier() ).build();

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    private static KeyStore loadKeyStore( Context context ) throws Exception {
        // 证书还有密码且存放在assets目录下的文件名字
        String pwd = getKeyPwd();
        String type = getKeyType();

        KeyStore keyStore = KeyStore.getInstance( type );
        InputStream inputStream = context.getAssets().open( "" );

        // A wrong password or keystore type makes load or getInstance throw, which setCertificate
        // catches.
        keyStore.load( inputStream, pwd.toCharArray() );
        return keyStore;
    }

    private static String getKeyPwd() {
        return keyPwd;
    }

    private static String getKeyType() {
        return keyType;
    }

}
