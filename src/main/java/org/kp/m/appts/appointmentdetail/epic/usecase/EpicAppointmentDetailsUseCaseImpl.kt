/*
 * Loads one appointment's details from the local repository and enriches them. Guest invitees are
 * added only for visits that are not video-visit-now and have guest invites enabled, and a
 * wayfinding facility match is then attached. Cancelling first asks the remote side whether a
 * reason is required; otherwise it cancels at once and deletes the local copy. A refresh
 * re-downloads every appointment, clears the appointment cache metadata, rewrites the local store
 * and records a FULL or PARTIAL cache state before re-reading the details. The remaining methods
 * pass straight through to their repositories, apart from care-team slot lookups, which are
 * restricted to PCP members.
 */
package org.kp.m.appts.appointmentdetail.epic.usecase

import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitInviteesListResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.AppointmentFacilityInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository
import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailRemoteRepository
import org.kp.m.appts.appointmentdetail.epic.usecase.model.CancelReasonsInfoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.isAppointmentTypeVideoVisitNow
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.EpicAppointmentStore
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.remote.AppointmentApi
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.cache.CacheMetaData
import org.kp.m.core.cache.CacheMetaDataType
import org.kp.m.core.cache.CacheMetaState
import org.kp.mobile.core.exhaustive
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSource
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The class holds no mutable fields of its own, so every result depends only on what the injected
 * repositories and entitlement checks return at call time.
 */
class EpicAppointmentDetailsUseCaseImpl(
    private val featureAccessManager: AccessLevelProvider,
    private val epicRemoteRepository: AppointmentDetailsRemoteRepository,
    private val epicLocalRepository: EpicAppointmentDetailLocalRepository,
    private val networkStrengthRepository: EpicNetworkStrengthRepository,
    private val appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
    private val epicAppointmentBffRemoteRepository: AppointmentApi,
    private val epicAppointmentLocalRepository: EpicAppointmentStore,
    private val cacheMetaRepository: CacheMetaDataRepository,
    private val encryptedCsnIdRepository: EpicAppointmentDetailRemoteRepository,
    private val aemContentRepository: AemContentRepository,
    private val appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val wayfindingAppConfigLocalRepository: WayfindingLocalDataSource,
    private val arrivalNotificationsLocalRepository: ArrivalNotificationLocalDataSource,
    private val careTeamMembersRemoteRepository: CareTeamMembersRepository
) : EpicAppointmentDetailUseCase {

    companion object {
        private const val TAG = "Appointments:EpicAppointmentDetailsUseCaseImpl"
        /**
         * Milliseconds of delay applied in cancelAppointment after a successful local delete, so
         * the delete's result is emitted one second later.
         */
        private const val TIMEOUT = 1000L
    }

    override fun isEBRescheduleEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.EB_RESCHEDULE_ENTRY) == FeatureAccessLevel.GRANTED

    override fun getEmailString(): String =
        networkStrengthRepository.emailString

    override fun isKpSupportEnabled(): Boolean =
        networkStrengthRepository.isKpSupportEnabled

    /**
     * The comparison is case-sensitive against the lowercase enum name: "office" passes but
     * "Office" does not. A null type returns false without ever consulting the entitlement
     * repository, because && short-circuits.
     */
    override fun isEciVisibleInHeader(appointmentType: String?, relationshipId: String?): Boolean {
        val appointmentTypeName = AppointmentType.OFFICE.name.lowercase()
        return (appointmentType == appointmentTypeName) && appointmentskillSwitchAndEntitlementRepository.isEciVisibleInHeader(
            relationshipId
        )
    }

    /**
     * Error handling differs by stage: an error from the local fetch or the facility lookup fails
     * the whole Single, while a failed invitee call is absorbed inside addGuestInvitees. A null
     * visitTypeCID is checked as an empty string.
     */
    override fun fetchAppointmentDetails(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo): Single<EpicAppointmentCoreDetails> {
        return epicLocalRepository.fetchAppointmentDetails(appointmentDetailsQueryInfoModel)
            .flatMap { coreDetails ->
                if (coreDetails.isAppointmentTypeVideoVisitNow().not() && appointmentskillSwitchAndEntitlementRepository
                        .isInviteGuestEnabledFor(coreDetails.basicDetails.visitTypeCID.orEmpty())
                ) {
                    addGuestInvitees(coreDetails)
                } else {
                    Single.just(coreDetails)
                }
            }.flatMap { epicCoreDetails -> mapFacilityInfoIntoDetails(epicCoreDetails) }
    }

    /**
     * Same guest-invitee enrichment as fetchAppointmentDetails but without the facility step, so
     * appointmentFacilityInfo is left as the local repository loaded it.
     */
    override fun fetchPromptedAppointmentDetails(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo):
            Single<EpicAppointmentCoreDetails> {
        return epicLocalRepository.fetchAppointmentDetails(appointmentDetailsQueryInfoModel)
            .flatMap { coreDetails ->
                if (coreDetails.isAppointmentTypeVideoVisitNow().not() &&
                    appointmentskillSwitchAndEntitlementRepository.isInviteGuestEnabledFor(
                        coreDetails.basicDetails.visitTypeCID.orEmpty()
                    )
                ) {
                    addGuestInvitees(coreDetails)
                } else {
                    Single.just(coreDetails)
                }
            }
    }

    /**
     * When the backend says a reason is required, nothing is cancelled yet and the caller gets the
     * reason data to show. Otherwise the appointment is cancelled immediately with no reason, and
     * only isRemovedFromDB is set from that outcome.
     */
    override fun getAppointmentCancelReasons(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo):
            Single<CancelReasonsInfoModel> {
        return epicRemoteRepository.getAppointmentCancelReasons(appointmentDetailsQueryInfoModel)
            .flatMap { cancelReasonData ->
                if (cancelReasonData.isCancelReasonRequired) {
                    Single.just(
                        CancelReasonsInfoModel(
                            hasCancelReasons = true,
                            isRemovedFromDB = false,
                            cancelReasonIdDataModel = cancelReasonData
                        )
                    )
                } else {
                    cancelAppointment(appointmentDetailsQueryInfoModel, null).flatMap { result ->
                        Single.just(CancelReasonsInfoModel(isRemovedFromDB = result))
                    }
                }
            }
    }

    /**
     * The local record is deleted only when the remote cancel reports true. A false result leaves
     * the local store untouched and is passed through as is.
     */
    override fun cancelAppointment(
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
        cancelReason: String?
    ): Single<Boolean> {
        return epicRemoteRepository.cancelAppointment(appointmentDetailsQueryInfoModel, cancelReason)
            .flatMap { result ->
                if (result) {
                    // The value emitted is whatever the local delete reports, not the remote
                    // result. The delay moves that emission, not the delete itself.
                    epicLocalRepository.deleteCancelledAppointment(appointmentDetailsQueryInfoModel)
                        .delay(TIMEOUT, TimeUnit.MILLISECONDS)
                } else {
                    Single.just(result)
                }
            }
    }

    override fun getArrivalStatus(queryInfoModel: EpicAppointmentDetailsQueryInfo) =
        epicRemoteRepository.getArrivalStatus(queryInfoModel)

    override fun putArrivalStatus(queryInfoModel: EpicAppointmentDetailsQueryInfo) =
        epicRemoteRepository.putArrivalStatus(queryInfoModel)

    override fun confirmAppointment(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo) =
        epicRemoteRepository.confirmAppointment(appointmentDetailsQueryInfoModel)

    override fun getFAQWebUrl(isPatientWithoutId: Boolean): String? {
        return epicAppointmentBffRemoteRepository.getFAQAemUrl(isPatientWithoutId)
    }

    override fun fetchNetworkStrengthDetails() = networkStrengthRepository.getSignalStrengthInfo()

    /**
     * A failure is logged and turned into DataResult.Error built from the throwable's cause rather
     * than the throwable, so the carried exception can be null when the failure has no cause.
     */
    override fun getEncryptedCsnId(csnId: String, relationshipId: String) =
        encryptedCsnIdRepository.getEncryptedCsnId(csnId, relationshipId).onErrorReturn {
            kaiserDeviceLog.e(TAG, "Error while fetching encrypted csn id")
            DataResult.Error(it.cause)
        }

    /**
     * Any non-Success result from the store is collapsed into a bare Error with no exception
     * attached. Because of this, the Single here only ever holds Success or Error.
     */
    private fun fetchUpcomingAppointmentsFromDb(): Single<DataResult<List<AppointmentEpic>>> {
        return when (val upcomingAppointments = epicAppointmentLocalRepository.getUpcomingAppointments()) {
            is DataResult.Success -> Single.just(upcomingAppointments)
            else -> Single.just(DataResult.Error())
        }
    }

    override fun updateSecuritySession(): Completable {
        return epicAppointmentBffRemoteRepository.updateSecuritySession()
    }

    override fun getPatientVisitGuide(relationshipId: String) =
        epicRemoteRepository.getPatientVisitGuide(relationshipId)

    override fun fetchEnterPriseBookingAbodeFlagExperienceFromSharedPref(): String {
        return arrivalNotificationsLocalRepository.getEnterPriseBookingAbodeFlagExperience()
    }

    override fun getMyCareTeam(relationshipId: String?) =
        careTeamMembersRemoteRepository.getCareTeamMembers(relationshipId)

    override fun getSlotsForCareTeamMembers(
        relationshipId: String?,
        careTeamMembersResponse: List<CareTeamMembersItem>,
        patientAge: Int?,
        visitTypeCid: String?,
        isRescheduleFlow: Boolean?
    ): Single<DataResult<List<CareTeamMembersSlotsItem>>> {
        // The member list is narrowed to PCP members before the request is made. Only a Success
        // response is mapped further; every other result becomes a bare Error and its details are
        // dropped.
        return careTeamMembersRemoteRepository.getSlotsForCareTeamMembers(
            relationshipId,
            true,
            true,
            filterPcpMembers(careTeamMembersResponse),
            null,
            patientAge,
            isRescheduleFlow,
            null,
            visitTypeCid
        ).map { careTeamSlotsResult ->
            when (careTeamSlotsResult) {
                is DataResult.Success -> mapCareTeamResponse(careTeamSlotsResult.data)
                else -> DataResult.Error()
            }.exhaustive
        }
    }

    /**
     * isPCPMember is nullable, and only an explicit true is kept; null and false members are both
     * dropped.
     */
    private fun filterPcpMembers(careTeamMembersResponse: List<CareTeamMembersItem>): List<CareTeamMembersItem> {
        return careTeamMembersResponse.filter { it.isPCPMember == true }
    }

    /**
     * A null careTeamMembers list yields Partial with an empty list instead of Error, so callers
     * can tell an answer with no members apart from a failed call.
     */
    private fun mapCareTeamResponse(careTeamResult: CareTeamMemberSlotsResponse): DataResult<List<CareTeamMembersSlotsItem>> {
        return careTeamResult.careTeamMembers?.let {
            DataResult.Success(it)
        } ?: run {
            DataResult.Partial(listOf())
        }
    }

    /**
     * Adds the guest invitee list to the epic appointment details. If the invitees call fails,
     * the details are returned without guest invitees.
     */
    private fun addGuestInvitees(coreDetails: EpicAppointmentCoreDetails):
            Single<EpicAppointmentCoreDetails> {
        // A response of any type other than VideoVisitInviteesListResponse throws in the cast.
        // onErrorReturn turns that, like any network failure, into the unchanged details.
        return epicRemoteRepository.getGuestInvitees(
            coreDetails.basicDetails.contactIdUCI
        ).map { response ->
            coreDetails.copy(
                inviteGuestList = (response as VideoVisitInviteesListResponse).getGuestInvitees()
            )
        }.onErrorReturn {
            coreDetails
        }
    }

    /**
     * Get the latest appointments forcefully update the appointment details in local db.
     */
    override fun refreshAppointments(
        appointmentId: String,
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
    ): Single<EpicAppointmentCoreDetails> {
        // The matched appointment only proves that the id exists; its value is discarded and the
        // details are re-read from the freshly rewritten local store. If no downloaded appointment
        // has that id, first throws and the Single errors.
        return fetchRemoteAppointments().map { result ->
            when (result) {
                is DataResult.Success -> {
                    val appointmentFromDb = result.data.first {
                        it.appointmentId == appointmentId
                    }
                    DataResult.Success(appointmentFromDb)
                }
                else -> DataResult.Error()
            }
        }.filter { dataResult ->
            dataResult is DataResult.Success
        }.flatMapSingle {
            epicLocalRepository.fetchAppointmentDetails(appointmentDetailsQueryInfoModel)
        }.flatMap { epicCoreDetails ->
            mapFacilityInfoIntoDetails(epicCoreDetails)
        }
    }

    /**
     * Force fetch appointments from remote repository and update appointment list in local db.
     */
    private fun fetchRemoteAppointments(): Single<DataResult<List<AppointmentEpic>>> {
        // The appointment cache metadata is cleared before the result type is inspected, so it is
        // reset even on Error or AccessDenied. AccessDenied leaves the stored appointments
        // unchanged, whereas Error wipes them.
        return epicAppointmentBffRemoteRepository.getAllAppointments()
            .flatMap { apiResult ->
                cacheMetaRepository.clearMetaDataInDb(CacheMetaDataType.APPOINTMENTS)
                    .flatMap {
                        when (apiResult) {
                            is DataResult.Success -> {
                                writeFullResultToDb(apiResult)
                            }
                            is DataResult.Partial -> {
                                writePartialResultToDb(apiResult)
                            }
                            is DataResult.Error -> {
                                handleErrorResultWrite(apiResult)
                            }
                            is DataResult.AccessDenied -> {
                                Single.just(DataResult.AccessDenied(listOf()))
                            }
                        }.exhaustive
                    }
            }
    }

    /**
     * Resolves the wayfinding facility info for the appointment address and copies it into the details.
     */
    private fun mapFacilityInfoIntoDetails(coreDetails: EpicAppointmentCoreDetails):
            Single<EpicAppointmentCoreDetails> {
        // A missing facilityInfo or address falls through to a default AppointmentFacilityInfo, so
        // this step never fails on null input.
        return resolveFacilityInfo(coreDetails.facilityInfo?.address)
            .map { facilityInfo ->
                coreDetails.copy(appointmentFacilityInfo = facilityInfo)
            }
    }

    /**
     * Each wayfinding-supported facility id is expanded into its own lookup, and the results are
     * gathered into a list. The first entry with isWayfindingSupported set wins; if none
     * qualifies, or the id list is empty, a default instance is returned. An error from any single
     * lookup fails the whole Single.
     */
    private fun resolveFacilityInfo(appointmentAddress: String?): Single<AppointmentFacilityInfo> {
        // We can also use maybe() here instead of just() to return success if no item to emit.
        return appointmentAddress?.let {
            wayfindingAppConfigLocalRepository.getWayfindingSupportedFacilities()
                .toObservable()
                // convert list of facility ids to individual item
                .flatMapIterable { wayfindingSupportedFacilities ->
                    wayfindingSupportedFacilities
                }
                // for each item in observable -> facility id -> get facility entity from db
                .flatMap { fetchFacilityInfo(it, appointmentAddress) }
                .toList()
                .map { appointmentFacilityInfoList ->
                    // Picks and returns the first matching facility object that supports wayfinding
                    appointmentFacilityInfoList.find { facility ->
                        facility.isWayfindingSupported
                    } ?: AppointmentFacilityInfo()
                }
        } ?: return Single.just(AppointmentFacilityInfo())
    }

    private fun fetchFacilityInfo(
        facilityId: String,
        appointmentAddress: String
    ): Observable<AppointmentFacilityInfo> {
        // A facility counts as wayfinding-capable only if its zip appears in the appointment
        // address and app-entry wayfinding is entitled. For example, "1 Main St, City CA 94612"
        // with zip "94612" gives true when entitled, and false for every facility when not.
        return arrivalNotificationsLocalRepository
            .getFacility(facilityId)
            .toObservable()
            .map { facilityEntity ->
                AppointmentFacilityInfo(
                    facilityId,
                    addressContains(
                        appointmentAddress,
                        facilityEntity.zip
                    ) && showViewFacilityMapButton()
                )
            }
    }

    /**
     * Reads the entitlement on every call rather than caching it, so each facility lookup sees its
     * current value.
     */
    fun showViewFacilityMapButton(): Boolean {
        return appointmentskillSwitchAndEntitlementRepository.isEntitledForAppEntryWayFinding
    }

    private fun addressContains(
        appointmentAddress: String,
        locationZip: String?
    ): Boolean {
        // This is a plain substring test: any zip text found anywhere in the address string
        // matches. The inner return exits the function directly, and a null zip gives false.
        return locationZip?.let {
            return appointmentAddress.contains(locationZip)
        } ?: false
    }

    /**
     * The cache state is recorded only when the local write itself succeeded; any other write
     * result short-circuits to a bare Error.
     */
    private fun writeCacheMetaIfSuccess(
        apiResult: DataResult<*>,
        cacheMetaState: CacheMetaState
    ): Single<DataResult<List<AppointmentEpic>>> {
        return if (apiResult is DataResult.Success) {
            writeCacheMetaState(cacheMetaState)
        } else {
            Single.just(DataResult.Error())
        }
    }

    /**
     * This path stores the full API list and records the FULL state. The unchecked cast assumes
     * the Success payload is a list of AppointmentEpic.
     */
    private fun writeFullResultToDb(
        apiResult: DataResult.Success<*>
    ): Single<DataResult<List<AppointmentEpic>>> {
        return epicAppointmentLocalRepository
            .clearApptsAndWriteApptsIntoDb(apiResult.data as List<AppointmentEpic>)
            .flatMap {
                writeCacheMetaIfSuccess(it, CacheMetaState.FULL)
            }
    }

    /**
     * This is identical to the full write apart from recording the PARTIAL state, which
     * attachCacheMetaState later turns into a Partial result.
     */
    private fun writePartialResultToDb(
        apiResult: DataResult.Partial<*>
    ): Single<DataResult<List<AppointmentEpic>>> {
        return epicAppointmentLocalRepository
            .clearApptsAndWriteApptsIntoDb(apiResult.data as List<AppointmentEpic>)
            .flatMap {
                writeCacheMetaIfSuccess(it, CacheMetaState.PARTIAL)
            }
    }

    /**
     * The stored appointments are replaced with an empty list, and the write's own result is
     * ignored. The original API exception is then returned inside Error.
     */
    private fun handleErrorResultWrite(
        apiResult: DataResult.Error
    ): Single<DataResult<List<AppointmentEpic>>> {
        return epicAppointmentLocalRepository
            .clearApptsAndWriteApptsIntoDb(listOf())
            .flatMap {
                Single.just(DataResult.Error(apiResult.exception))
            }
    }

    /**
     * A Success read becomes Partial when the recorded state is PARTIAL, and Success otherwise.
     * Because the upstream read only yields Success or Error, any other outcome maps to a bare
     * Error.
     */
    private fun attachCacheMetaState(
        fetchUpcomingAppResult: Single<DataResult<List<AppointmentEpic>>>,
        cacheMetaState: CacheMetaState
    ): Single<DataResult<List<AppointmentEpic>>> {
        return fetchUpcomingAppResult.flatMap {
            if (it is DataResult.Success) {
                if (cacheMetaState == CacheMetaState.PARTIAL) {
                    Single.just(DataResult.Partial(it.data))
                } else {
                    Single.just(DataResult.Success(it.data))
                }
            } else {
                Single.just(DataResult.Error())
            }
        }
    }

    /**
     * The list emitted here comes from re-reading the upcoming appointments in the local store,
     * not from the API payload. It can therefore hold fewer entries than were written.
     */
    private fun writeCacheMetaState(
        cacheMetaState: CacheMetaState
    ): Single<DataResult<List<AppointmentEpic>>> {
        return cacheMetaRepository
            .writeMetaDataToDb(CacheMetaData(CacheMetaDataType.APPOINTMENTS, cacheMetaState))
            .flatMap { cacheMetaWriteResult ->
                if (cacheMetaWriteResult is DataResult.Success) {
                    attachCacheMetaState(fetchUpcomingAppointmentsFromDb(), cacheMetaState)
                } else {
                    Single.just(DataResult.Error())
                }
            }
    }
}
