/*
 * Describes a GET of the MFA enrollment from the environment's mfaEnrollmentUrl, with the JSON
 * reply parsed into MfaEnrollment. The anonymous TypeToken keeps the generic type available to the
 * parser at runtime.
 */
package org.kp.m.settings.mfa.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.kpnetworking.request.BaseRequestConfig

internal class MfaEnrollmentGetRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration
) : TypedRemoteRequest<MfaEnrollment>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.mfaEnrollmentUrl,
    sessionManager.emptyToken,
    object : TypeToken<MfaEnrollment>() {}.type,
    true
) {
    init {
        // Uses the same header setup as the DELETE and POST enrollment requests: default headers
        // first, then x-mfa-flags-xor set to the string "true". Keep the three in step when
        // changing any of them.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("x-mfa-flags-xor", "true")
    }
}
