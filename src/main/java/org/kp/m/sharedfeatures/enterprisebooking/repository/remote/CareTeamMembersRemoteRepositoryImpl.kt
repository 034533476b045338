/*
 * Builds care-team requests from the session, environment URLs and caller input, runs them through
 * the request executor, and wraps each outcome in DataResult. getCareTeamMembers sends a plain
 * members request. getSlotsForCareTeamMembers first flattens the supplied members into
 * provider–department pairs and, when asked, provider–specialty pairs. It serializes those pairs
 * and the facility and specialty values with the injected Gson, then passes everything to the
 * slots request. Both fetches turn failures into DataResult.Error, so subscribers receive errors
 * as values, and provideDefaultData returns a placeholder member.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.EnterpriseBookingMyCareTeamRequest
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.EnterpriseBookingMyCareTeamSlotsRequest
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.PcpInfoData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.SlotsProviderRequestData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.SlotsProviderSpecialtyRequestData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/*
* Class to handle requests to Care members APIs
*
* */
class CareTeamMembersRemoteRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) : CareTeamMembersRepository {
    /**
     * Passed to both execute calls as the log tag.
     */
    private val logTag: String = "CareTeamMembersRemoteRepositoryImpl"

    /**
     * Builds the members request for relId and maps the executor's result into Success or Error.
     */
    override fun getCareTeamMembers(relId: String?):
            Single<DataResult<CareTeamMembersResponse>> {
        val request = EnterpriseBookingMyCareTeamRequest(
            relId,
            kpSessionManager,
            buildConfiguration.environmentConfiguration
        )
        // The session guId goes along with the log tag. A successful response becomes Success and
        // any error from the Single becomes Error, so the returned Single does not fail through
        // this chain.
        return remoteApiExecutor.execute<CareTeamMembersResponse>(request, logTag, kpSessionManager.guId).map<DataResult<CareTeamMembersResponse>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    override fun getSlotsForCareTeamMembers(relId: String?,
                                            nextAvailableSlots: Boolean,
                                            soonestAvailable: Boolean,
                                            careTeamMembers: List<CareTeamMembersItem>?,
                                            specialties: List<String>?,
                                            patientAge: Int?,
                                            includeSpecialtyMapping: Boolean?,
                                            ptPrimaryFacility: PtPrimaryFacilityData?,
                                            rescheduleFlow: String?,
                                            specialty: List<String>?,
                                            pcpInfo: List<PcpInfoData>?
    ):
            Single<DataResult<CareTeamMemberSlotsResponse>> {
        // These request fields are fixed on this path: no filter, start date, page token or
        // modality, no cache load and no provider info, so the slots request leaves out their
        // headers.
        val filter: String? = null
        val apptStartDate: String? = null
        val nextSlotPage: String? = null
        val modality: String? = null
        val loadCache = false
        val providerInfo: MutableList<PcpInfoData>? = null

        // One entry per member per department: a member with two departments yields two pairs
        // sharing its providerId, and a member with a null department list adds nothing.
        val providerSlotsMapping: ArrayList<SlotsProviderRequestData> = ArrayList()
        if (!careTeamMembers.isNullOrEmpty()) {
            // map is used only to iterate; the list it returns is discarded.
            careTeamMembers.map {
                it.department?.forEach { department ->
                    providerSlotsMapping.add(
                        SlotsProviderRequestData(
                            it.providerId,
                            department.id
                        )
                    )
                }
            }
        }

        val providerSpecialityMappingList: ArrayList<SlotsProviderSpecialtyRequestData> =
            ArrayList()
        // Only an explicit true builds the specialty pairs; null and false leave the list empty.
        if (includeSpecialtyMapping == true) {
            if (!careTeamMembers.isNullOrEmpty()) {
                careTeamMembers.map {
                    it.specialty?.forEach { specialty ->
                        providerSpecialityMappingList.add(
                            SlotsProviderSpecialtyRequestData(
                                it.providerId,
                                specialty
                            )
                        )
                    }
                }
            }
        }

        // The list is serialized even when it is empty. Gson turns an empty list into [], which is
        // non-empty text, so the request still receives a value for this header.
        val providerSpecialityMapping = gson.toJson(providerSpecialityMappingList)

        // A null facility serializes to the text null, so primaryFacility is never Kotlin null.
        val primaryFacility = gson.toJson(ptPrimaryFacility)
        // A null or empty specialty list yields null, so the slots request skips its specialty
        // header; otherwise the list is sent as a JSON array such as ["A","B"].
        val specialtyList: String? =
            if (specialty.isNullOrEmpty()) null else gson.toJson(specialty)

        val request = EnterpriseBookingMyCareTeamSlotsRequest(
            relId,
            nextAvailableSlots,
            soonestAvailable,
            providerSlotsMapping,
            providerSpecialityMapping,
            rescheduleFlow,
            gson,
            filter,
            apptStartDate,
            specialtyList,
            nextSlotPage,
            modality,
            pcpInfo,
            patientAge,
            loadCache,
            primaryFacility,
            providerInfo,
            kpSessionManager,
            buildConfiguration.environmentConfiguration
        )

        return remoteApiExecutor.execute<CareTeamMemberSlotsResponse>(request, logTag, kpSessionManager.guId).map<DataResult<CareTeamMemberSlotsResponse>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * Placeholder member built from empty strings, nulls and false flags passed by position, so
     * the argument order must match the CareTeamMembersItem constructor.
     */
    override fun provideDefaultData(): CareTeamMembersItem {
        return CareTeamMembersItem(
            "", "", "", null, "", "", null,
            "", null, "", false,
            false, "", "", "", "",
            null, "", "", "",
            "", "", "", null, null, "", "", null, null
        )
    }

}
