/*
 * Defines how to obtain the certificate-checking trust manager and a TLS socket factory whose
 * trust mode is picked by allowFullTrust.
 */
package org.kp.mdk.kpconsumerauth.util.security

import javax.net.ssl.TrustManager

interface Security {
    fun getCertCheckingTrustManager(): TrustManager
    fun getKPSSLSocketFactory(allowFullTrust: Boolean): CustomSSLSocketFactory
}
