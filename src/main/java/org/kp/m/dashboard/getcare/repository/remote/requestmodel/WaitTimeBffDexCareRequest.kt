/*
 * Builds a GET request for wait times, using the URL from the environment settings and the session
 * manager's emptyToken. The anonymous TypeToken subclass keeps the generic
 * List<WaitTimeResponseItem> type at runtime, so the response can be read as that list.
 */
package org.kp.m.dashboard.getcare.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.WaitTimeResponseItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class WaitTimeBffDexCareRequest(
    stateCode: String,
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager
) : TypedRemoteRequest<List<WaitTimeResponseItem>>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.getWaitTimeAppointmentBffDexCareUrl(),
    kpSessionManager.emptyToken,
    object : TypeToken<List<WaitTimeResponseItem>>() {}.type
) {

    init {
        addHeader("X-guid", kpSessionManager.getGuId())
        addHeader("X-Correlationid", kpSessionManager.correlationID)
        this.addEnvHeader(kpEnvConfig)
        addHeader("X-regioncode", kpSessionManager.getUser().region)
        addHeader("X-statecode", stateCode)
        // The patient-age header is added only when the user's age passes isNotKpBlank. The region
        // and state headers are always sent, whatever their values.
        val age = kpSessionManager.getUser().age
        if (age.isNotKpBlank()) {
            addHeader("X-patientAge", kpSessionManager.getUser().age)
        }
    }
}
