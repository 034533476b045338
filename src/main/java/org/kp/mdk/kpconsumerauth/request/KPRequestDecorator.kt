/*
 * Each call creates a new DefaultDispatcher with certificate pinning from SecurityUtil and cookie
 * support, and with redirects turned off.
 */
package org.kp.mdk.kpconsumerauth.request

import javax.net.ssl.X509TrustManager

import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil

class KPRequestDecorator(private val securityUtil : SecurityUtil) {
    fun decorateRequestHandler() : DefaultDispatcher {
        val kpDefaultDispatcherBuilder = DefaultDispatcher.DefaultDispatcherBuilder()
        val trustManager = securityUtil.getCertCheckingTrustManager()
        // The as? cast passes null if the trust manager is not an X509TrustManager.
        kpDefaultDispatcherBuilder.setCustomCertificatePinning(trustManager as? X509TrustManager, securityUtil.getKPSSLSocketFactory(true))
        kpDefaultDispatcherBuilder.supportCookies(true)
        // With both redirect settings off, a 3xx reply is returned to the caller instead of being
        // followed.
        kpDefaultDispatcherBuilder.followRedirects(false)
        kpDefaultDispatcherBuilder.followSslRedirects(false)
        return DefaultDispatcher(kpDefaultDispatcherBuilder)
    }
}
