/*
 * Configures the app-wide request dispatcher in the init block, so it runs whenever a
 * NetworkModule is constructed, then hands out networking dependencies. Since init finishes before
 * any method can be called, providesRequestHandler reads a registry this instance has already set
 * up.
 */
package org.kp.m.network.di

import android.app.Application
import javax.net.ssl.X509TrustManager
import org.kp.m.network.ConnectivityChecker
import org.kp.m.network.CookieServiceImpl
import org.kp.m.network.DataValidatorImpl
import org.kp.m.network.HeaderValidator
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.NetworkSecurityUtil
import org.kp.m.network.SessionCookieStore
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.kpnetworking.dispatcher.RequestDispatcher

class NetworkModule {

    init {
        // Sets up the shared dispatcher with certificate pinning, cookies and no SSL redirects
        val defaultDispatcherBuilder = DefaultDispatcher.DefaultDispatcherBuilder()
        // The cast throws ClassCastException if the returned trust manager is not an
        // X509TrustManager, and the full-trust flag is read from the config only once, at
        // construction.
        defaultDispatcherBuilder.setCustomCertificatePinning(
            NetworkSecurityUtil.getCertCheckingTrustManager() as X509TrustManager,
            NetworkSecurityUtil.getKPSSLSocketFactory(
                KpNetworkConfig2.getInstance().isAllowFullTrustMode
            )
        )
        defaultDispatcherBuilder.supportCookies(true)
        defaultDispatcherBuilder.followSslRedirects(false)
        // Registration comes last, so the registry receives the builder with every setting above
        // already applied.
        DispatcherRegistry.init(defaultDispatcherBuilder)
    }

    fun providesRequestHandler(): RequestDispatcher =
        DispatcherRegistry.getInstance()

    fun providesCookieWrapper(): SessionCookieStore =
        CookieServiceImpl.create()


    fun provideDataValidator(): HeaderValidator =
        DataValidatorImpl.create()


    fun provideConnectivityService(
        application: Application
    ): NetworkConnectivity =
        ConnectivityChecker(application)

}
