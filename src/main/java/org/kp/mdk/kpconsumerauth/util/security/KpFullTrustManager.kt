/*
 * Hands every certificate check and the accepted-issuer list to the platform's default X509 trust
 * manager. That delegate is built on first use rather than at construction. It comes from a
 * default-algorithm TrustManagerFactory initialised with a null KeyStore, which makes the factory
 * use the system trust store.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class KpFullTrustManager : X509TrustManager {

    /**
     * If no X509TrustManager is found, the IllegalStateException comes out of whichever override
     * is called first. Because lazy does not cache a failed initialiser, the next call tries
     * again.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("Couldn't find X509TrustManager")
    }

    override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<java.security.cert.X509Certificate>, authType:
    String) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate>? {
        return platformTrustManager.acceptedIssuers
    }
}
