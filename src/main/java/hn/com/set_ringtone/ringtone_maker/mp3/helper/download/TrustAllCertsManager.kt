/*
 * Implements an X509TrustManager that passes every client check, server check and accepted-issuer
 * query to the platform's default X509 trust manager, so certificates are judged exactly as the
 * system trust store would judge them.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.download

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertsManager : X509TrustManager {
    // Certificates are checked against the platform's default trust store
    private val defaultTrustManager: X509TrustManager by lazy {
        // Built lazily on the first trust check; first() throws NoSuchElementException if the
        // default factory offers no X509TrustManager.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }
}
