/*
 * Describes a DELETE request to the environment's mfaEnrollmentAllUrl, with any reply parsed into
 * MfaEnrollment. The GET and POST enrollment requests use mfaEnrollmentUrl instead.
 */
package org.kp.m.settings.mfa.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.kpnetworking.request.BaseRequestConfig

internal class MfaEnrollmentDeleteRequest(sessionManager: SessionManager, buildConfiguration: BuildConfiguration) : TypedRemoteRequest<MfaEnrollment>(
    BaseRequestConfig.REQUEST_TYPE.DELETE,
    buildConfiguration.environmentConfiguration.mfaEnrollmentAllUrl,
    sessionManager.emptyToken,
    object : TypeToken<MfaEnrollment>() {}.type,
    true
) {

    init {
        // Default headers come from the shared notification-settings helper, so a change there
        // affects all three enrollment requests. On each one, x-mfa-flags-xor is added after those
        // headers.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("x-mfa-flags-xor", "true")
    }
}
