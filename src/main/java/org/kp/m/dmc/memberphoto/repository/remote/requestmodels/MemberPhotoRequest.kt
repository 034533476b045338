/*
 * Builds the GET request for the member photo, sent to the environment's dmcBffPhotoUrl and parsed
 * as a nullable MemberPhotoResponse. All headers are attached in the init block when the object is
 * constructed. Fixed values describe the wanted image, and the target density comes from the
 * caller. A relId header is added only for another member. Each instance also carries a new
 * correlation ID and the environment header.
 */
package org.kp.m.dmc.memberphoto.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.memberphoto.repository.remote.responsemodels.MemberPhotoResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class MemberPhotoRequest(
    relId: String, 
    deviceDpi: String, 
    guId: String, 
    sessionManager: UserSessionManager,
    kpEnvConfig: EnvironmentUrls) : TypedRemoteRequest<MemberPhotoResponse?>(
    BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.dmcBffPhotoUrl, sessionManager.emptyToken, object : TypeToken<MemberPhotoResponse?>() {}.type, true
) {
    init {
        // These three values are the same on every request; only the density below varies with the
        // caller.
        addHeader(headerXImageFormat, "JPG")
        addHeader(headerXSuppressImageData, "N")
        addHeader(headerXValidationStatus, "Validated")
        addHeader(headerXTargetDpi, deviceDpi)
        // Only ask for another member's photo when relId isn't the signed-in user's own id
        if (relId.isNotEmpty() && !relId.equals(guId, true)) {
            // Example: relId "abc" with guId "ABC" matches when case is ignored, so no header is
            // sent; an empty relId also sends none.
            addHeader(headerXRelId, relId)
        }
        // Generated per constructed request, so building a new request object gives it a new ID.
        addHeader(headerXCorrelationId, generateNewCorrelationID())
        // Uses the same environment config that supplied the photo URL.
        addEnvHeader(kpEnvConfig)
    }

    companion object {
        private const val headerXImageFormat = "X-imageFormat"
        private const val headerXSuppressImageData = "X-suppressImageData"
        private const val headerXValidationStatus = "X-validationStatus"
        private const val headerXTargetDpi = "X-targetImageDensity"
        private const val headerXRelId = "X-relId"
        private const val headerXCorrelationId = "X-Correlationid"
    }
}
