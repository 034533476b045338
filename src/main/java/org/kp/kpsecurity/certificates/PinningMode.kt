package org.kp.kpsecurity.certificates

/**
 * Selects which X509TrustManager TrustManagerProvider.createTrustManager returns. Every mode
 * except DEFAULT_ANDROID needs CertificateHelper.loadCertificates to have run first.
 */
enum class PinningMode(private val mPosition: Int) {

    /**
     * The [PinningMode] that will utilize the default Android [javax.net.ssl.TrustManager] when performing SSL pinning
     */
    DEFAULT_ANDROID(0),

    /**
     * The [PinningMode] that will utilize a custom [javax.net.ssl.TrustManager] which will use [PublicKey]'s in order to verify SSL pinning
     * If none of the [PublicKey]'s match, the SSL pinning fails
     */
    PUBLIC_KEY(1),

    /**
     * The [PinningMode] that will utilize a custom [javax.net.ssl.TrustManager] which will match the presented certificate to one of the saved Certificate files
     * This utilizes a byte-to-byte matching so it can be a very delicate approach if you are not 100% sure what you are looking for
     * If none of the certificates match, the SSL pinning fails
     */
    CERTIFICATE(2)
}
