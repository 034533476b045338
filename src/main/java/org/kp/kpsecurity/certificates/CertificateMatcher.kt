package org.kp.kpsecurity.certificates

import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.X509Certificate

object CertificateMatcher {

    /**
     * Match a provided [Certificate] to all of the loaded certificates.
     * The matching done is a byte-to-byte comparison of the encoded certificates in binary form
     *
     * @param certificate A single [Certificate] coming from a [TrustManager]
     *
     * @return TRUE if there was a match and FALSE if there was no matching Certificate
     */
    @JvmStatic
    fun isCertificateMatching(certificate: Certificate?): Boolean {
        // contains relies on X509Certificate.equals, which compares encoded bytes. A re-issued
        // certificate with the same key therefore does not match. This throws if loadCertificates
        // never ran.
        val x509Cert = certificate as X509Certificate?
        return CertificateHelper.getCertList()!!.contains(x509Cert)
    }

    /**
     * Match the [PublicKey] of a provided [Certificate] to all of the loaded public keys.
     *
     * @param certificate A single [Certificate] coming from a [TrustManager]
     *
     * @return TRUE if there was a match and FALSE if there was no matching Certificate
     */
    @JvmStatic
    fun isPublicKeyMatching(certificate: Certificate?): Boolean {
        // With no certificate there is no key to compare. A renewed certificate that keeps a
        // pinned key still matches.
        if (certificate == null) return false

        val publicKey = certificate.publicKey
        return CertificateHelper.getCertPublicKeyList()!!.contains(publicKey)
    }
}
