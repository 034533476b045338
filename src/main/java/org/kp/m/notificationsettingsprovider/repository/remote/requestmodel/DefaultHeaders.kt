/*
 * Adds the headers that each request class in this package shares: a correlation id, a fixed
 * consumer name, the active-active token from KpNetworkConfig2.instance and an environment header
 * from the build's environment configuration. The two overloads differ only in where the
 * correlation id comes from.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

internal fun addDefaultHeaders(
    config: BaseRequestConfig,
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration
) {
    // Here the correlation id is the SessionManager's correlationID.
    config.addHeader("X-Correlationid", sessionManager.correlationID)
    // A constant consumer name, the same in both overloads.
    config.addHeader("x-epp-consumer-name", "ExampleFlagShipApp")
    config.addActiveActiveToken(KpNetworkConfig2.instance)
    config.addEnvHeader(buildConfiguration.environmentConfiguration)
}

// Variant that takes the correlation id from the user session's GUID.
internal fun addDefaultHeaders(
    config: BaseRequestConfig,
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration
) {
    // The header name is the same as in the SessionManager overload, so the server receives the
    // GUID where it would otherwise get a correlation id.
    config.addHeader("X-Correlationid", sessionManager.userGUID)
    config.addHeader("x-epp-consumer-name", "ExampleFlagShipApp")
    config.addActiveActiveToken(KpNetworkConfig2.instance)
    config.addEnvHeader(buildConfiguration.environmentConfiguration)
}
