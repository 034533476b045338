/*
 * Checks certificates by delegating to the first X509TrustManager that a default-algorithm
 * TrustManagerFactory produces for a KeyStore the caller supplies. build creates that delegate and
 * returns this same instance, so it can be chained. build has to run before the check methods or
 * getAcceptedIssuers are relied on, because until then defaultTrustManager is null. Calling build
 * again replaces the delegate for everyone holding this instance.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class KpTrustManager : X509TrustManager {
    private val tag = KpTrustManager::class.java.simpleName
    internal var defaultTrustManager: X509TrustManager? = null

    // Initialize the default trust manager from the given KeyStore
    fun build(localKeyStore: KeyStore): KpTrustManager {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(localKeyStore)
        val trustManagers: Array<TrustManager> = tmf.getTrustManagers()
        // An empty array is reported as NoSuchAlgorithmException. A non-empty array with no X509
        // entry falls through to the IllegalStateException below.
        if (trustManagers.isEmpty()) {
            throw NoSuchAlgorithmException("Trust manager not available")
        }
        this.defaultTrustManager = findX509TrustManager(tmf)
                ?: throw IllegalStateException("Couldn't find X509TrustManager")
        return this
    }

    // Delegate certificate checks to the default trust manager
    override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
        defaultTrustManager?.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(certificates: Array<java.security.cert.X509Certificate>, authType: String) {
        defaultTrustManager?.checkServerTrusted(certificates, authType)
    }

    // Find the first X509TrustManager of the factory
    internal fun findX509TrustManager(tmf: TrustManagerFactory): X509TrustManager? {
        val tms = tmf.trustManagers
        for (tm in tms) {
            if (tm is X509TrustManager) {
                return tm
            }
        }
        return null
    }

    override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
        // When no delegate is set yet, this answers with an empty array rather than null.
        return defaultTrustManager?.acceptedIssuers ?: emptyArray()
    }
}
