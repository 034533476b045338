/*
 * Builds the GET request for the find-by-Rx BFF endpoint, identifying the prescription and the
 * patient through headers rather than a body. The request accepts at most one of relId and mrn and
 * rejects it at construction when both are present.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.FindByRxResponse

class FindByRxBFFRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    relId: String?,
    mrn: String?,
    prescriptionId: String
) : TypedRemoteRequest<FindByRxResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.pharmacyFindByRxBffUrl,
    sessionManager.emptyToken,
    object : TypeToken<FindByRxResponse>() {}.type,
    true
) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-guid", sessionManager.getUser().getGuid())
        // Blank counts as absent: relId "" with mrn "123" passes this check and sends only X-mrn.
        // When both are non-blank, construction throws and no request object is returned.
        if (!relId.isNullOrBlank() && !mrn.isNullOrBlank()) {
            throw IllegalArgumentException("RelId and MRN both can never have values together")
        }
        // relId is checked first; when both are blank or null, neither header is sent, and only
        // X-prescriptionId identifies the lookup.
        if (!relId.isNullOrBlank()) {
            addHeader("X-relId", relId)
        } else if (!mrn.isNullOrBlank()) {
            addHeader("X-mrn", mrn)
        }
        addHeader("X-prescriptionId", prescriptionId)
    }
}
