/*
 * Hostname verifier that hands every check to the platform default from HttpsURLConnection, so it
 * accepts exactly what that default accepts; one shared instance is exposed.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllHostsVerifier implements HostnameVerifier {

    public static final AllHostsVerifier instance = new AllHostsVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        // Delegate to the platform's standard hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
