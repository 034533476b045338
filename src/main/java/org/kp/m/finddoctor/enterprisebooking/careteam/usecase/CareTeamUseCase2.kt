/*
 * Implements CareTeamUseCase on top of the care team members repository and entitlement checks for
 * enterprise booking. getMyCareTeam maps the fetched member list into Success or Error results.
 * Both slot lookups go through getSlots, which sends either a PCP-filtered member list or
 * specialty and PCP info. The PCP lookup unwraps the member slot list, while the other-clinician
 * lookup returns the raw response and turns stream errors into DataResult.Error. Entitlement
 * checks ask EntitlementRepository, keyed by relId.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.usecase

import io.reactivex.Single
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.PcpInfoData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive

class CareTeamUseCase2(private val careTeamMembersRemoteRepository: CareTeamMembersRepository,
                       private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
                       private val entitlementsManager: EntitlementRepository
) : CareTeamUseCase {

    /**
     * Passes the repository Single straight through, with no mapping or error handling.
     * getMyCareTeam builds on it.
     */
    fun getCareTeamMembers(relId: String?): Single<DataResult<CareTeamMembersResponse>> {
        return careTeamMembersRemoteRepository.getCareTeamMembers(relId)
    }


    /**
     * A null isPCPMember counts as false, so members with an unknown flag are dropped. For
     * example, flags [true, null, false] keep only the first member, and an empty input gives an
     * empty list.
     */
    private fun filterPCPMembers(resource: List<CareTeamMembersItem>): List<CareTeamMembersItem> {
        return resource.filter { it.isPCPMember ?: false }
    }


    /**
     * Both slot lookups go through this one call. The unnamed null fills the repository parameter
     * that sits between careTeamMembers and patientAge.
     */
    private fun getSlots(
        relId: String?,
        nextAvailable: Boolean,
        soonestAvailable: Boolean,
        pcpMembers: List<CareTeamMembersItem>?,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        specialty: List<String>?,
        pcpInfoList: List<PcpInfoData>?

    ): Single<DataResult<CareTeamMemberSlotsResponse>> {
       // Each caller fills one side. pcpMembers is null for the other-clinician lookup, and
       // specialty and pcpInfoList are null for the PCP lookup.
       return careTeamMembersRemoteRepository.getSlotsForCareTeamMembers(
            relId = relId,
            nextAvailableSlots = nextAvailable,
            soonestAvailable = soonestAvailable,
            careTeamMembers = pcpMembers,
            null,
            patientAge = patientAge,
          ptPrimaryFacility = ptPrimaryFacilityData,
           specialty = specialty,
           pcpInfo = pcpInfoList
        )
    }


    /**
     * A missing careTeamMembers list gives Partial(emptyList()) rather than an Error, so callers
     * see a non-failure with no items. A present list, even an empty one, gives Success.
     */
    private fun toCareTeamResult(slotsResponse: CareTeamMemberSlotsResponse): DataResult<List<CareTeamMembersSlotsItem>> {
        return slotsResponse.careTeamMembers?.let {
            DataResult.Success(it)
        } ?: kotlin.run {
            DataResult.Partial(emptyList())
        }
    }

    /**
     * Always wraps the response as Success without checking its content.
     */
    private fun toSlotsResult(response: CareTeamMembersResponse): DataResult<CareTeamMembersResponse> {
        return DataResult.Success(response)
    }

    override fun getMyCareTeam(relId: String?): Single<DataResult<CareTeamMembersResponse>> {
        val careTeamResult = getCareTeamMembers(relId)
        // Success is rewrapped, and Error keeps its exception. Any other DataResult subtype, such
        // as Partial, becomes an Error with no exception. Stream errors from the repository are
        // not caught here.
        return careTeamResult.map {
            when (it) {
                is DataResult.Success -> toSlotsResult(it.data)
                is DataResult.Error -> DataResult.Error(it.exception)
                else -> DataResult.Error()
            }.exhaustive
        }
    }

    override fun getSlotsForCareTeamMembers(
        relId: String?,
        nextAvailable: Boolean,
        soonestAvailable: Boolean,
        careTeamMembersResponse: List<CareTeamMembersItem>,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ): Single<DataResult<List<CareTeamMembersSlotsItem>>> {
       // Members are PCP-filtered before the request. A non-Success result becomes a bare Error
       // that drops any exception. Unlike the other-clinician lookup, a Single error still
       // propagates.
       return getSlots(
            relId,
            nextAvailable,
            soonestAvailable,
            filterPCPMembers(careTeamMembersResponse),
            patientAge,
            ptPrimaryFacilityData,null,null
        ).map {  when (it) { is DataResult.Success -> {toCareTeamResult(it.data) }else -> {DataResult.Error() } }.exhaustive }
    }

    /**
     * No member list is sent; the lookup is driven by specialty and pcpInfoList. The raw
     * response is returned unwrapped. Stream failures are turned into DataResult.Error, so this
     * Single does not error.
     */
    override fun getSlotsForOtherClinicianCareTeamMembers(
        relId: String?,
        nextAvailable: Boolean,
        soonestAvailable: Boolean,
        careTeamMembersResponse: List<CareTeamMembersItem>,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        specialty: List<String>?,
        pcpInfoList: List<PcpInfoData>?
    ):
            Single<DataResult<CareTeamMemberSlotsResponse>> {
        return getSlots(
            relId,
            nextAvailable,
            soonestAvailable,
            null,
            patientAge,
            ptPrimaryFacilityData,
            specialty = specialty,
            pcpInfoList
        ).onErrorReturn { DataResult.Error(it) }
    }


    /**
     * Each of these three checks asks the entitlement repository about one fixed Entitlement for
     * the given relId. Nothing is cached here.
     */
    override fun isHcoFeatureEnabled(relId: String): Boolean {
        return entitlementsManager.hasEntitlement(relId, Entitlement.HCO_FEATURES)
    }

    override fun isHealthAssessmentEntitlementEnabled(relId: String): Boolean {
        return entitlementsManager.hasEntitlement(relId, Entitlement.HEALTH_ASSESSMENT_CARD_ENTERPRISE_BOOKING)
    }

    override fun isSelectedProxyFeatureEnabled(relId: String): Boolean {
        return entitlementsManager.hasEntitlement(relId, Entitlement.PROXY_FEATURE_ENABLE_ENTITLEMENT_ENTERPRISE_BOOKING)
    }

    /**
     * Delegates to the repository and may return null.
     */
    override fun provideDefaultData(): CareTeamMembersItem? {
        return careTeamMembersRemoteRepository.provideDefaultData()
    }
}
