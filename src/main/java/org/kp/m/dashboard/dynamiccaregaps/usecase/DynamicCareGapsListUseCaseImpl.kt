/*
 * Fetches care-gap and wait-time data from a remote API and always hands callers a DataResult,
 * turning non-success responses and stream errors into DataResult.Error so the returned Single
 * does not fail. Response groups and features are mapped into UI models: each card action gets its
 * entitlement from the entitlement checker, and pharmacy placeholders in its description are
 * resolved through the local department source. Boolean gates combine kill switches, entitlements
 * and the wait-time app config. A per-user arrival-permission state, holding a timestamp in
 * minutes and a visit count, is stored under the session's user GUID. dismissPermissionHub is what
 * stamps that timestamp, and incrementLastVisitCount only writes once a non-zero timestamp exists.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.CareGapsWaitTime
import org.kp.mobile.core.aem.GetMoreDone
import org.kp.mobile.core.aem.PermissionBanner
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionLocalSource
import org.kp.m.dashboard.dynamiccaregaps.repository.local.DepartmentLocalSource
import org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsContentSource
import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource
import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.CareGapsRemoteApi
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCardActions
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCareGapsGroups
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCareGapsResponse
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicFeature
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DMCModel
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DynamicCareGapsAemData
import org.kp.m.dashboard.dynamiccaregaps.view.extractNhindFromPharmacyName
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsCardActionsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailCardActionsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeaturesUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsGroupsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicCardActionsParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Stateless apart from its collaborators; the user GUID and region are read from the session
 * manager on every call, so results follow whichever user is signed in at call time.
 */
class DynamicCareGapsListUseCaseImpl(
    private val dynamicCareGapsBFFRepository: CareGapsRemoteApi,
    private val logger: KaiserDeviceLog,
    private val featureAccessManager: AccessLevelProvider,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val killSwitch: KillSwitch,
    private val dynamicCareGapsAemLocalRepo: DynamicCareGapsContentSource,
    private val buildConfiguration: BuildConfiguration,
    private val pharmacyLocalRepository: DepartmentLocalSource,
    private val sessionManager: UserSessionManager,
    private val profileSettingUseCase: LandingPageUseCase,
    private val arrivalPermissionsUseCase: ArrivalPermissionExperienceUseCase,
    private val dynamicCareGapsLocalRepo: ArrivalPermissionLocalSource,
    private val dynamicCareGapDateTimeUtil: ResurfaceTimingChecker,
    private val dynamicCareGapsGeolocationConfig: ResurfaceOptInConfig,
    private val dynamicCareGapsWaitTimeConfig: WaitTimeAppConfigSource
) : DynamicCareGapsUseCase {
    companion object{
        private const val TAG = "App:DynamicCareGapsListUseCaseImpl"
    }
    /**
     * The Single never errors from upstream: onErrorReturn also catches exceptions thrown inside
     * map and turns them into an empty DataResult.Error after logging.
     */
    override fun getDynamicCareGapsInfo(facilityId: Int?): Single<DataResult<DynamicCareGapsResponse>> =
        dynamicCareGapsBFFRepository.getDynamicCareGapsInfo(
            facilityId
        )
            .map<DataResult<DynamicCareGapsResponse>> { response ->
                if (response !is DataResult.Success) {
                    // A non-success result is swapped for a fresh Error carrying a fixed message,
                    // so any error detail in the original response is dropped here.
                    DataResult.Error(
                        Throwable(
                            "API response was not successful"
                        )
                    )
                } else {
                    response
                }
            }
            .onErrorReturn { onDynamicCareGapsError(it) }

    override fun getWaitTimeInfo(
        epicFacilityId: Int?,
        deptId: String?
    ): Single<DataResult<WaitTimeModel>> {
        // Same shape as getDynamicCareGapsInfo, except that a non-success result is also logged
        // before it is turned into an Error.
        return dynamicCareGapsBFFRepository.getWaitTimeInfo(
            epicFacilityId,
            deptId
        )
            .map<DataResult<WaitTimeModel>> {
                if (it !is DataResult.Success) {
                    logger.e(
                        TAG,
                        "Dynamic Care Gaps Wait Time API Call was not successful"
                    )
                    DataResult.Error(
                        Throwable(
                            "Dynamic Care Gaps Wait Time API Call was not successful"
                        )
                    )
                } else {
                    it
                }
            }
            .onErrorReturn { onWaitTimeError(it) }
    }

    /**
     * Returns null for a null or blank input, passes URLs starting with "https" through unchanged,
     * and expands any other value as a partial URL via the environment configuration.
     */
    override fun getCompleteWebUrl(webUrl: String?): String? {
        val completeWebUrl =
            if (webUrl == null || !webUrl.isNotKpBlank()) {
                // Blankness is decided by isNotKpBlank, so its notion of blank, not just
                // String.isBlank, decides when null comes back.
                null
            } else if (webUrl.startsWith("https", true)) {
                webUrl
            } else {
                buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(
                    webUrl
                )
            }
        // String.replace swaps every literal, case-sensitive occurrence of "region_code" for the
        // user's region, in both the passed-through and the expanded URL.
        return completeWebUrl?.replace(
            "region_code",
            sessionManager.user.region
        )
    }

    /**
     * Groups are mapped with the facility, so their pharmacy descriptions are limited to it;
     * features are always mapped without one.
     */
    override fun getDynamicCareGapsUIModel(
        dynamicCareGapsResponse: DynamicCareGapsResponse,
        facilityEntity: FacilityEntity?
    ): DynamicCareGapsUIModel {
        val features = toFeatureItemStates(dynamicCareGapsResponse.features)
        return DynamicCareGapsUIModel(
            toGroupItemStates(dynamicCareGapsResponse.groups, facilityEntity),
            features
        )
    }

    /**
     * Text fields are copied as they are; only the card actions are rebuilt, so entitlement is
     * evaluated again at the moment the detail model is created.
     */
    override fun getDynamicCareGapsDetailUIModel(dynamicDetailAttributeParcelModel: DynamicDetailAttributeParcelModel): DynamicCareGapsDetailUIModel =
        DynamicCareGapsDetailUIModel(
            title = dynamicDetailAttributeParcelModel.title,
            leftText = dynamicDetailAttributeParcelModel.leftText,
            rightText = dynamicDetailAttributeParcelModel.rightText,
            cardHeader = dynamicDetailAttributeParcelModel.cardHeader,
            cardActions = toCardActionItemStates(dynamicDetailAttributeParcelModel.cardActions),
            footer = dynamicDetailAttributeParcelModel.footer
        )

    /**
     * The state is stored under the current session's user GUID.
     */
    override fun insertArrivalPermissionUserState(timeStamp: Long, noOfVisits: Int) =
        dynamicCareGapsLocalRepo.insertArrivalPermissionUserState(
            DynamicCareGapsArrivalPermissionUserState(
                guid = sessionManager.userGUID,
                timeStamp = timeStamp,
                noOfVisits = noOfVisits
            )
        )

    /**
     * Reads the stored state, adds one visit and writes it back with the same timestamp; for
     * example timestamp 500 with 2 visits is rewritten as 500 with 3.
     */
    override fun incrementLastVisitCount() =
        dynamicCareGapsLocalRepo.retrieveArrivalPermissionUserState(sessionManager.userGUID)
            .flatMapCompletable { arrivalPermissionUserState ->
                if (arrivalPermissionUserState.timeStamp == 0L) {
                    // A zero timestamp means no dismissal has been recorded, so nothing is written
                    // and the visit count stays unchanged.
                    Completable.complete()
                } else {
                    insertArrivalPermissionUserState(
                        arrivalPermissionUserState.timeStamp,
                        arrivalPermissionUserState.noOfVisits + 1
                    )
                }
            }

    /**
     * Stamps the current time in minutes but keeps the existing visit count rather than resetting
     * it.
     */
    override fun dismissPermissionHub() =
        dynamicCareGapsLocalRepo.retrieveArrivalPermissionUserState(sessionManager.userGUID)
            .flatMapCompletable { dynamicCareGapsAPILastVisit ->
                recordArrivalPermissionVisit(
                    dynamicCareGapsAPILastVisit.noOfVisits
                )
            }

    /**
     * Single.zip waits for all three content sources, and any one failing fails the result, since
     * no error fallback is attached here.
     */
    override fun getDynamicCareGapsAemContent(): Single<DynamicCareGapsAemData> =
        Single.zip(
            dynamicCareGapsAemLocalRepo.getMoreDoneContent,
            dynamicCareGapsAemLocalRepo.permissionBannerContent,
            dynamicCareGapsAemLocalRepo.waitTimeContent
        ) { aem1: GetMoreDone, aem2: PermissionBanner, aem3: CareGapsWaitTime ->
            DynamicCareGapsAemData(
                aem1,
                aem2,
                aem3
            )
        }

    override fun fetchAemDmcCopy(): Single<DMCModel> =
        dynamicCareGapsAemLocalRepo.getMoreDoneContent.map {
            // A null access label yields the default DMCModel instead of one built from the label.
            it.memberIdCardAccessLabel?.let { accessLabel -> DMCModel(accessLabel) } ?: DMCModel()
        }

    override fun isDynamicCareGapFeatureEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.DYNAMIC_CARE_GAPS) == FeatureAccessLevel.GRANTED

    /**
     * Both the entitlement and the enabled flag must be true; either one false gives false.
     */
    override fun isEVisitEnabledAndEntitled(): Boolean =
        killSwitchAndEntitlementRepository.isEVisit30IsEntitled && killSwitchAndEntitlementRepository.isEVisit30Enabled

    override fun isScheduleAppointmentEntitled(): Boolean =
        killSwitchAndEntitlementRepository.isScheduleAppointmentEnabled

    override fun isEntitledToMakeAnAppointment(): Boolean =
        killSwitchAndEntitlementRepository.isEntitledToMakeAnAppointment

    /**
     * True when either the schedule-appointment feature or the appointment centre is killed.
     */
    override fun isScheduleApptOrAppointmentCenterKilled(): Boolean =
        killSwitchAndEntitlementRepository.isScheduleAppointmentKilled || killSwitchAndEntitlementRepository.isApptCentreKilled

    override fun isDMCFeatureEntitled(): Boolean =
        killSwitchAndEntitlementRepository.isDMCEntitled

    override fun isMultipleAppointmentKilled(): Boolean =
        killSwitchAndEntitlementRepository.isMultipleAppointmentKilled

    override fun isAppFeedbackSurveyItemEnabled(): Boolean =
        killSwitchAndEntitlementRepository.isEntitledToAppFeedbackSurvey

    /**
     * A null or empty list gives false. Otherwise the result is true if any key reports disabled;
     * for example ["a", "b"] with only "b" disabled gives true.
     */
    override fun isFeatureKilled(killSwitchList: List<String>?): Boolean {
        var isKilled = false
        // Every key is checked with no early exit, so getFeatureEnabled is called once for each
        // entry even after a disabled one is found.
        killSwitchList?.forEach { featureKey ->
            if (!killSwitch.getFeatureEnabled(featureKey)) {
                isKilled = true
            }
        }
        return isKilled
    }

    /**
     * Feeds the stored timestamp and visit count, along with the configured resurface duration and
     * visit threshold, into the timing checker to decide whether the hub may be shown.
     */
    override fun isPermissionEnabled(): Single<Boolean> =
        dynamicCareGapsLocalRepo.retrieveArrivalPermissionUserState(sessionManager.userGUID)
            .map {
                dynamicCareGapDateTimeUtil.canShowArrivalPermissionHubWithNoLastDismissData(
                    it.timeStamp,
                    it.noOfVisits,
                    dynamicCareGapsGeolocationConfig.resurfaceOptInFlowDurationInMinutes,
                    dynamicCareGapsGeolocationConfig.resurfaceOptInFlowVisits
                )
            }
            .onErrorReturn {
                // On a read error the same check is run with a zero timestamp and zero visits, the
                // values that also mean nothing has been recorded.
                onPermissionCheckError(it)
            }

    override fun isEntitledToGeoLocation(): Boolean =
        killSwitchAndEntitlementRepository.isEntitledForLocationServices

    override fun isDMCFeatureEnabled(): Boolean =
        killSwitchAndEntitlementRepository.isDMCFeatureEnabled

    /**
     * All four conditions are read before the result is combined, so each config and entitlement
     * lookup runs even when an earlier one is false.
     */
    override fun isAPICallRequiredForWaitTimes(facilityId: Int?): Boolean {
        // The config string must equal "true" exactly, because ignoreCase is false; "True" or
        // "TRUE" disables wait times.
        val isWaitTimeEnabled = dynamicCareGapsWaitTimeConfig.isWaitTimeEnabled().equals("true", false)
        val isEntitledForWaitTime = killSwitchAndEntitlementRepository.isEntitledForWaitTime
        val isEntitledForRegion = isWaitTimeEntitledForRegion()
        // A null facility skips the facility check and counts as entitled here, although
        // isWaitTimeEntitledFacility(null) on its own returns false.
        val isEntitledFacility = facilityId == null || isWaitTimeEntitledFacility(facilityId)
        // For example, with the config "true", both entitlements granted and a null facility, this
        // returns true.
        return isWaitTimeEnabled && isEntitledForWaitTime && isEntitledForRegion && isEntitledFacility
    }

    /**
     * A null specialty is never valid; otherwise the specialty must appear exactly in the
     * configured specialty list.
     */
    override fun isValidSpeciality(departmentSpecialty: String?): Boolean {
        return departmentSpecialty != null &&
            dynamicCareGapsWaitTimeConfig.waitTimeAppConfigSpecialties.contains(departmentSpecialty)
    }

    override fun isFromDisabledDepartment(departmentId: String?): Boolean {
        // Checks membership of the raw department id in the configured disabled-department list.
        return dynamicCareGapsWaitTimeConfig.waitTimeAppConfigInDisabledDepartments.contains(departmentId)
    }

    /**
     * The throwable is only logged; the returned Error is built without it.
     */
    private fun onDynamicCareGapsError(throwable: Throwable): DataResult.Error {
        logger.e(
            TAG,
            "Dynamic Care Gaps API Call Error: $throwable"
        )
        return DataResult.Error()
    }

    private fun onWaitTimeError(throwable: Throwable): DataResult.Error {
        logger.e(
            TAG,
            "Dynamic Care Gaps Wait Time API Call Error: $throwable"
        )
        return DataResult.Error()
    }

    /**
     * Logs the failure and falls back to the result computed for a user with no stored state.
     */
    private fun onPermissionCheckError(throwable: Throwable): Boolean {
        logger.e(
            TAG,
            "Error while checking permission enabled: $throwable"
        )
        return dynamicCareGapDateTimeUtil.canShowArrivalPermissionHubWithNoLastDismissData(
            0L,
            0,
            dynamicCareGapsGeolocationConfig.resurfaceOptInFlowDurationInMinutes,
            dynamicCareGapsGeolocationConfig.resurfaceOptInFlowVisits
        )
    }

    private fun isWaitTimeEntitledForRegion(): Boolean {
        // The session user's region must appear exactly in the configured region list.
        return dynamicCareGapsWaitTimeConfig.waitTimeAppConfigRegions.contains(sessionManager.user.region)
    }

    /**
     * A null id is never eligible. Otherwise the id must be covered by "all_ids" or listed as its
     * string in the eligible list, and must not be in the ineligible list, which takes precedence.
     */
    override fun isWaitTimeEntitledFacility(facilityId: Int?): Boolean {
        // For example, with eligible ["all_ids"] and ineligible ["42"], id 42 gives false and id 7
        // gives true.
        return facilityId?.let {
            (
                dynamicCareGapsWaitTimeConfig.waitTimeAppConfigEligibleFacilityIds.contains(
                    "all_ids"
                ) ||
                    dynamicCareGapsWaitTimeConfig.waitTimeAppConfigEligibleFacilityIds.contains(
                        it.toString()
                    )
                ) && !dynamicCareGapsWaitTimeConfig.waitTimeAppConfigInEligibleFacilityIds.contains(
                it.toString()
            )
        } ?: false
    }

    /**
     * Writes the current time in minutes along with the given visit count for the current user,
     * replacing the stored timestamp.
     */
    private fun recordArrivalPermissionVisit(noOfVisits: Int) =
        dynamicCareGapsLocalRepo.insertArrivalPermissionUserState(
            DynamicCareGapsArrivalPermissionUserState(
                guid = sessionManager.userGUID,
                timeStamp = dynamicCareGapDateTimeUtil.currentTimeInMinutes,
                noOfVisits = noOfVisits
            )
        )

    /**
     * A null group list yields an empty list; each group's card actions are resolved against the
     * facility.
     */
    private fun toGroupItemStates(
        groupList: List<DynamicCareGapsGroups>?,
        facilityEntity: FacilityEntity?
    ): List<DynamicCareGapsGroupsUIModel> =
        groupList?.let { groups ->
            groups.map { group ->
                DynamicCareGapsGroupsUIModel(
                    title = group.title,
                    description = group.description,
                    footer = group.footer,
                    cardActions = toCardItemStates(group.cardActions, facilityEntity)
                )
            }
        } ?: emptyList()

    /**
     * Features are mapped with a null facility, so their pharmacy descriptions are resolved
     * without a facility restriction.
     */
    private fun toFeatureItemStates(featureList: List<DynamicFeature>?): List<DynamicCareGapsFeaturesUIModel> =
        featureList?.let { features ->
            features.map { feature ->
                DynamicCareGapsFeaturesUIModel(
                    toCardItemStates(feature.cardAction, null),
                    feature.description,
                    feature.title
                )
            }
        } ?: emptyList()

    /**
     * Each entitlement string is converted with Integer.parseInt, which throws
     * NumberFormatException for a non-numeric value; that exception escapes this mapping.
     */
    private fun toCardItemStates(
        cardActionsList: List<DynamicCardActions>?,
        facilityEntity: FacilityEntity?
    ): List<DynamicCareGapsCardActionsUIModel> =
        cardActionsList?.let { cardActionList ->
            cardActionList.map { cardAction ->
                val isEntitled = killSwitchAndEntitlementRepository.isEntitledToCardActions(
                    cardAction.entitlement?.map { Integer.parseInt(it) } ?: emptyList()
                )
                val itemText = cardAction.name
                // This may turn a description containing the placeholder into a department name,
                // or into null when no matching department is found.
                val pharmacyDescription =
                    resolvePharmacyDescription(cardAction.bottomDescription, facilityEntity)
                // isKilled is always false here, whatever the action's kill-switch list holds.
                val cardActionModel = DynamicCareGapsCardActionsUIModel(
                    isEntitled = isEntitled,
                    isKilled = false,
                    name = itemText,
                    bottomDescription = pharmacyDescription,
                    killswitch = cardAction.killSwitch,
                    entitlement = cardAction.entitlement,
                    type = cardAction.type,
                    detailAttribute = cardAction.detailAttribute,
                    webviewAttribute = cardAction.webviewAttribute,
                    messageAttribute = cardAction.messageAttribute,
                    returnBackMessage = cardAction.returnBackMessage,
                    appointmentReturnMessage = cardAction.appointmentReturnMessage,
                    nativeAttribute = cardAction.nativeAttribute,
                    isPharmacyData = cardAction.bottomDescription?.contains(
                        "pharmacy_name",
                        true
                    ) == true
                )
                // isPharmacyData is computed from the raw description, so it stays true even when
                // the resolved description came back null.
                cardActionModel
            }
        } ?: emptyList()

    // Replaces a pharmacy name placeholder with the department name, limited to the given facility when one is set
    private fun resolvePharmacyDescription(
        description: String?,
        facilityEntity: FacilityEntity?
    ): String? {
        // The placeholder is matched ignoring case; a description without it is returned
        // unchanged, and a null description stays null.
        return if (description != null && description.contains("pharmacy_name", true)) {
            // The department is looked up by the identifier taken from the description in both
            // branches; only the facility filter differs.
            val dsMasterRepoForNhin = if (facilityEntity == null) {
                pharmacyLocalRepository.retrieveDepartmentForNhinId(description.extractNhindFromPharmacyName())
            } else {
                val currentDepartmentEntity =
                    pharmacyLocalRepository.retrieveDepartmentForNhinId(description.extractNhindFromPharmacyName())
                // With a facility given, the department is kept only if its facilityId equals the
                // facility's id; a missing department also fails this test.
                if (currentDepartmentEntity?.facilityId == facilityEntity.id) {
                    currentDepartmentEntity
                } else {
                    null
                }
            }
            // Once a placeholder is present, the result is the department name or null, never the
            // original placeholder text.
            dsMasterRepoForNhin?.departmentName
        } else {
            description
        }
    }

    /**
     * Detail card actions use the same entitlement parsing as toCardItemStates but pass
     * bottomDescription through unresolved.
     */
    private fun toCardActionItemStates(
        cardActionsList: List<DynamicCardActionsParcelModel>?
    ): List<DynamicCareGapsDetailCardActionsUIModel> =
        cardActionsList?.let { cardActionList ->
            cardActionList.map { cardAction ->
                val isEntitled = killSwitchAndEntitlementRepository.isEntitledToCardActions(
                    cardAction.entitlement?.map { Integer.parseInt(it) } ?: emptyList()
                )
                // isKilled is always false here as well.
                DynamicCareGapsDetailCardActionsUIModel(
                    isEntitled = isEntitled,
                    isKilled = false,
                    name = cardAction.name,
                    bottomDescription = cardAction.bottomDescription,
                    type = cardAction.type,
                    detailAttribute = cardAction.detailAttribute,
                    webviewAttribute = cardAction.webviewAttribute,
                    messageAttribute = cardAction.messageAttribute,
                    killSwitch = cardAction.killSwitch,
                    entitlement = cardAction.entitlement,
                    appointmentReturnMessage = cardAction.appointmentReturnMessage,
                    returnBackMessage = cardAction.returnBackMessage,
                    nativeAttribute = cardAction.nativeAttribute
                )
            }
        } ?: emptyList()
}
