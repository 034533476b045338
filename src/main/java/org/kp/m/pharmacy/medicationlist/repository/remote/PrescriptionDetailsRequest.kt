/*
 * Builds a GET request for a member's prescriptions, identified by an optional relId header. The
 * response is parsed as PrescriptionDetailsResponse. A single testing flag picks the endpoint URL
 * and also adds a cache-disabling header.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote

import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.PrescriptionDetailsResponse

/**
 * disableCacheForTesting acts twice: it selects the URL through getPharmacyBffGetPrescriptions and
 * adds the header in init.
 */
class PrescriptionDetailsRequest(relId: String?, sessionManager: SessionManager, buildConfiguration: BuildConfiguration, disableCacheForTesting: Boolean) :
    TypedRemoteRequest<PrescriptionDetailsResponse>(
        REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.getPharmacyBffGetPrescriptions(disableCacheForTesting),
        sessionManager.emptyToken, object : com.google.gson.reflect.TypeToken<PrescriptionDetailsResponse>() {}.type, true
    ) {

    init {
        // The relId header is added only when relId is non-null, before the default headers.
        relId?.let { addHeader(HEADER_REL_ID, it) }
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The guid comes from sessionManager.user.guid.
        addHeader("X-guid", sessionManager.user.guid)
        addHeader("X-region", sessionManager.user.region)
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())

        // The header is sent only when the flag is true; otherwise it is absent, not "false".
        if (disableCacheForTesting) {
            addHeader(HEADER_DISABLE_CACHE, "true")
        }
    }

    // The header names are private, so only this request uses them.
    companion object {
        private const val HEADER_REL_ID = "X-relId"
        private const val HEADER_DISABLE_CACHE = "X-disableCacheForTesting"
    }
}
