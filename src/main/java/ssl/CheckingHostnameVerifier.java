/*
 * Checks a hostname against a TLS session, returning false when either is null before using the
 * platform's default verifier.
 */
package ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CheckingHostnameVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(String hostname, SSLSession session) {
    if (hostname == null || session == null) {
      return false;
    }
    // Delegate to the platform's standard hostname check
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
