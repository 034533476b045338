/*
 * Declares the care-team contract: fetch members for a relId, fetch their appointment slots, and
 * supply a placeholder member, with both fetches returning a Single of DataResult.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.PcpInfoData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/*
* Interface Class to handle requests to Care members APIs
*
* */
interface CareTeamMembersRepository {
    /**
     * Callers pass the relId whose care team they want; null is allowed.
     */
    fun getCareTeamMembers(relId: String?):
            Single<DataResult<CareTeamMembersResponse>>

    /**
     * Default values let callers omit the specialty-mapping flag, reschedule flow, specialty list
     * and PCP info. includeSpecialtyMapping defaults to false, so specialty pairs are built only
     * on request.
     */
    fun getSlotsForCareTeamMembers(relId: String?,
                                   nextAvailableSlots: Boolean,
                                   soonestAvailable: Boolean,
                                   careTeamMembers: List<CareTeamMembersItem>?,
                                   specialties: List<String>?,
                                   patientAge: Int?,
                                   includeSpecialtyMapping: Boolean? = false,
                                   ptPrimaryFacility: PtPrimaryFacilityData?,
                                   rescheduleFlow: String? = null,
                                   specialty: List<String>? = null,
                                   pcpInfo: List<PcpInfoData>? = null
    ):
            Single<DataResult<CareTeamMemberSlotsResponse>>

    /**
     * Returns a member object for use where no real member is available.
     */
    fun provideDefaultData(): CareTeamMembersItem

}
