package org.kp.kpsecurity.certificates

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import org.kp.kpsecurity.Logger2

abstract class CertificateUtility {

    companion object SslContextFactory {

        /**
         * Builds the [SSLContext] used for SSL pinning
         *
         * @param trustManagers The [TrustManager] corresponding to the [PinningMode]
         *
         * @return The SSLContext used for SSL pinning
         */
        @JvmStatic
        fun buildSSLContext(trustManagers: Array<TrustManager>?): SSLContext? {
            // Returns null if the TLS context cannot be created or initialised, and the cause is
            // only logged.
            var sslContext: SSLContext? = null
            try {
                sslContext = SSLContext.getInstance("TLS")
                // Null key managers and a null SecureRandom make init use the provider defaults. A
                // null trustManagers array uses the default trust.
                sslContext.init(null, trustManagers, null)
            } catch (ex: Exception) {
                sslContext = null
                Logger2.i("CertificateUtility", "Exception while building Trust Manager: " + Logger2.getStackTraceString(ex))
            }

            return sslContext
        }
    }
}
