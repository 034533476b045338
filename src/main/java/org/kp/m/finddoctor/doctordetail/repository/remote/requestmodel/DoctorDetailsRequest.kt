/*
 * Describes the GET request for one provider's details: the URL comes from the environment
 * configuration, the body is parsed into DoctorDetailsResponse through a Gson TypeToken, and the
 * provider ID and optional coordinates travel as headers rather than query parameters. All headers
 * are set in the init block as the object is constructed.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.removeSSOHeader

class DoctorDetailsRequest(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager,
    providerId: String,
    latitude: String?,
    longitude: String?
) : TypedRemoteRequest<DoctorDetailsResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.findDoctorBffProviderDetails,
    kpSessionManager.emptyToken,
    object : TypeToken<DoctorDetailsResponse>() {}.type,
    true
) {
    init {
        addHeader("Content-Type", "application/json")
        addHeader("Accept-Language", getAppLanguageOrDefault())
        addHeader("X-Correlationid", kpSessionManager.correlationID)
        addEnvHeader(kpEnvConfig)
        addHeader("X-resourceId", providerId)
        addHeader("X-active", false.toString())
        // Each coordinate is optional; a null value simply leaves its header out, so one can be
        // sent without the other.
        if (latitude != null) {
            addHeader("X-latitude", latitude)
        }
        if (longitude != null) {
            addHeader("X-longitude", longitude)
        }
        // Called after every other header has been added, as the last step of construction.
        removeSSOHeader()
    }
}
