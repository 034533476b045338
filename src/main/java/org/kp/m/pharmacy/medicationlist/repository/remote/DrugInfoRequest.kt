/*
 * Builds a GET request to the configured last-dispensed Rx endpoint, asking for details of several
 * NDCs in one call. The response is parsed as DrugInfoResponse. User, region and locale headers
 * are added, and all NDCs travel as one comma-joined query parameter.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote

import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.DrugInfoResponse

/**
 * Each instance is built for one NDC list; the list is consumed only in init.
 */
class DrugInfoRequest(listOfLastDispensedNDCs: List<String>, sessionManager: SessionManager, buildConfiguration: BuildConfiguration) :
    TypedRemoteRequest<DrugInfoResponse>(
        REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.pharmacyBffLastDispensedRxDetails, sessionManager.emptyToken, object : com.google.gson.reflect.TypeToken<DrugInfoResponse>() {}.type, true
    ) {
    init {
        // Turns off serving from cache, so every instance fetches from the network.
        setCanBeRetrievedViaCache(false)
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The guid comes from sessionManager.guId here, not from sessionManager.user.guid.
        addHeader("X-guid", sessionManager.guId)
        addHeader("x-clientId", "YOUR_CLIENT_ID")
        addHeader("X-region", sessionManager.user.region)
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())
        // The list is joined into a single value; for example ["111","222"] gives ndc=111,222, and
        // an empty list gives an empty value.
        addParam("ndc", listOfLastDispensedNDCs.joinToString(","))
    }

    companion object
}
