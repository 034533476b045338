package org.kp.kpsecurity.certificates.trust

import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.certificates.PinningMode

/**
 * Maps a PinningMode to its X509TrustManager. The pinning managers are new instances on each call.
 */
object TrustManagerProvider {

    private val tag = TrustManagerProvider::class.java.simpleName

    /**
     * Builds a [TrustManager] for a given [PinningMode]
     *
     * @param pinningMode The mode that will be used to determine which [TrustManager] to return
     *
     * @return The [TrustManager] corresponding to the [PinningMode]
     */
    @JvmStatic
    fun createTrustManager(pinningMode: PinningMode?): X509TrustManager? {
        when (pinningMode) {
            PinningMode.DEFAULT_ANDROID -> return createDefaultTrustManager()
            PinningMode.PUBLIC_KEY -> return PublicKeyTrustManager()
            PinningMode.CERTIFICATE -> return CertificateTrustManager()
            else -> return createDefaultTrustManager()
        }
    }

    /**
     * Builds the default [TrustManager] used by Android if there is only 1 [TrustManager]
     *
     * @return The default [TrustManager] for Android
     */
    private fun createDefaultTrustManager(): X509TrustManager? {
        var x509TrustManager: X509TrustManager? = null

        try {
            val factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init(null as KeyStore?)

            val trustManagers = factory.trustManagers
            // Only a single X509 manager is accepted. Anything else is logged and null is
            // returned, so callers must handle null.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }

            x509TrustManager = trustManagers[0] as X509TrustManager
        } catch (ex: Exception) {
            Logger2.e(tag, "Exception while building default Trust Manager: " + Logger2.getStackTraceString(ex))
        }

        return x509TrustManager
    }
}
