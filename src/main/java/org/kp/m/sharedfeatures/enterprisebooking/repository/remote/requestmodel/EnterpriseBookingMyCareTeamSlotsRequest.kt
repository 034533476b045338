/*
 * Configures a GET to the care-team slots URL, typed to CareTeamMemberSlotsResponse, and turns
 * each optional argument into a header in the init block. Version, relId, region, guid,
 * correlation and environment headers are always added. The others appear only when their value is
 * set, true or non-empty, and lists are serialized to JSON through the supplied Gson.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse

/*
* Class to handle GET care team members Slots API request
*
* */
class EnterpriseBookingMyCareTeamSlotsRequest(
    relId: String?,
    nextAvailableSlots: Boolean,
    soonestAvailable: Boolean,
    providerSlots: List<SlotsProviderRequestData>?,
    providerSpecialityMapping: String?,
    rescheduleFlow: String?,
    gson: Gson,
    filters: String?,
    apptStartDate: String?,
    specialty: String?,
    nextSlotPage: String?,
    modality: String?,
    pcpInfo: List<PcpInfoData>?,
    patientAge: Int?,
    loadCache: Boolean,
    ptPrimaryFacility: String?,
    providerInfo: MutableList<PcpInfoData>?,
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls
) : TypedRemoteRequest<CareTeamMemberSlotsResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    envConfig.enterpriseBookingMyCareTeamSlotsUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<CareTeamMemberSlotsResponse>() {}.type
) {
    // Flags this request for data validation, as the members request does.
    override val requiresDataValidation: Boolean = true

    init {
        // Fixed BFF version 2 header, sent with every slots call.
        addHeader("X-Bffversion", "2")
        // Same self substitution as the members request when relId matches the guId.
        addHeader(
            "X-relId",
            if (relId.equals(kpSessionManager.guId)) "self" else relId
        )
        addHeader("X-regioncode", kpSessionManager.user.region)

        // Boolean flags are sent only when true, as the text true; false is conveyed by leaving
        // the header out.
        if (nextAvailableSlots) {
            addHeader("X-nextAvailableSlots", "" + nextAvailableSlots)
        }
        if (soonestAvailable) {
            addHeader("X-soonestAvailable", "" + soonestAvailable)
        }
        // Provider–department pairs are sent as a JSON array of objects with providerId and
        // departmentID keys.
        if (!providerSlots.isNullOrEmpty()) {
            addHeader("X-providerInfo", gson.toJson(providerSlots))
        }

        if (!apptStartDate.isNullOrEmpty()) {
            addHeader("X-apptStartDate", "" + apptStartDate)
        }

        // Uses the same X-providerInfo header name as providerSlots.
        if (!providerInfo.isNullOrEmpty()) {
            addHeader("X-providerInfo", gson.toJson(providerInfo))
        }

        // Checked for null only, so an empty filter string is still sent.
        if (filters != null) {
            addHeader("X-filters", "" + filters)
        }

        if (!specialty.isNullOrEmpty()) {
            addHeader("X-specialty", specialty)
        }

        if (nextSlotPage != null) {
            addHeader("X-nextSlotPage", "" + nextSlotPage)
        }

        if (!modality.isNullOrEmpty()) {
            addHeader("X-modality", modality)
        }

        addHeader("X-guid", kpSessionManager.guId)
        if (loadCache) {
            addHeader("X-loadCache", "" + loadCache)
        }

        if (!pcpInfo.isNullOrEmpty()) {
            addHeader("X-pcpInfo", gson.toJson(pcpInfo))
        }
        // Only null is skipped, so an age of zero is still sent.
        if (patientAge != null) {
            addHeader("X-patientAge", "$patientAge")
        }
        // Receives JSON text from the repository; [] passes this check and is sent.
        if (!providerSpecialityMapping.isNullOrEmpty()) {
            addHeader("X-providerSpecialityMapping", providerSpecialityMapping)
        }
        if (!rescheduleFlow.isNullOrEmpty()) {
            addHeader("X-rescheduleFlow", rescheduleFlow)
        }
        // Null check only, so any string is sent, including the text null.
        if (ptPrimaryFacility != null) {
            addHeader("X-ptPrimaryFacility", ptPrimaryFacility)
        }

        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(envConfig)

    }
}
