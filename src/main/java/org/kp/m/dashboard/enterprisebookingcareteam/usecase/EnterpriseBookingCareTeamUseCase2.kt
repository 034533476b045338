/*
 * Builds the enterprise booking care-team section of the dashboard as RxJava Singles of
 * DataResult, each holding a Section paired with the UI models to render. getMyCareTeam checks the
 * kill switch, former-member status and proxy/HCO entitlements, then zips the AEM content call
 * with the care-team members call and turns both into a header plus a member card, or into
 * default, denied or error rows. getSlotsForCareTeamMembers is a second pass over members already
 * fetched: it asks for slots for the PCP members and rebuilds the card with slot data, or with a
 * no-appointments card. Success is returned only for the loading placeholders, a real member card
 * and a matching Adobe flag; kill-switch, default, denied, no-appointments and error sections come
 * back as Partial. The only state shared across calls is the Adobe experience string in
 * settingsManager, which fetchEnterPriseBookingAbodeFlagExperience writes before
 * getAbodeFlagResult reads it.
 */
package org.kp.m.dashboard.enterprisebookingcareteam.usecase

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.arrivalnotification.repository.remote.AdobeTargetEnterpriseBookingSource
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ErrorUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderEnterpriseBookingUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.KillSwitchDeniedEntitlementUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ShimmerUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewMoreUiModel
import org.kp.m.domain.models.user.isUserFormerMember
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.addSlotsToCareTeamMembers
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.setAnnualHealthAssessmentADAUrl
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.setAnnualHealthAssessmentTitle
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.setAnnualHealthAssessmentUrl
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.util.BookingConstants
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberTimeSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentListData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getPtPrimaryFacility
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps no mutable fields of its own: every result is recomputed on each call from the injected
 * session, entitlement repository and AEM use case, so entitlement changes take effect on the next
 * call.
 */
class EnterpriseBookingCareTeamUseCase2(
    val featureAccessManager: AccessLevelProvider,
    val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    val careTeamMembersRemoteRepository: CareTeamMembersRepository,
    val kpSessionManager: SessionManager,
    val appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
    val enterPriseBookingAbodeRemoteRepo: AdobeTargetEnterpriseBookingSource,
    val settingsManager: AppSettingsStore,
    val logger: KaiserDeviceLog
) : EnterpriseBookingCareTeamUseCase {

    /**
     * Both conditions must hold: feature access GRANTED and entitlement for the signed-in user's
     * own relationship, not for the selected proxy.
     */
    override fun isEnterpriseBookingEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.ENTERPRISE_BOOKING) == FeatureAccessLevel.GRANTED &&
                appointmentsKillSwitchAndEntitlementRepository.isUserEntitledForEnterpriseBooking(
                    getSelfProxyRelationshipId()
                )
    }

    /**
     * Read fresh on every call; every builder that checks it returns the single kill-switch row,
     * so the kill switch overrides all other content.
     */
    fun isEnterpriseBookingKilled() =
        !appointmentsKillSwitchAndEntitlementRepository.isEnterpriseBookingEnabled()
    /**
     * Looked up through the current userSession each time rather than cached.
     */
    private fun getSelfProxyRelationshipId(): String = kpSessionManager.userSession.selfProxy.relationshipId

    /**
     * The relationship id is passed through unchanged, including null.
     */
    override fun isHealthAssessmentEntitlementEnabled(relationshipId: String?): Boolean =
        appointmentsKillSwitchAndEntitlementRepository.isUserEntitledForEnterpriseBookingHealthAssessment(relationshipId)

    /**
     * Denied when either check fails, and a null id is checked as an empty string. Example: proxy
     * selection enabled but HCO disabled gives false || true, so true.
     */
    override fun isProxyDeniedForEnterPriseBooking(relationshipId: String?): Boolean {
        val isProxySelectionDenied =
            !appointmentsKillSwitchAndEntitlementRepository.isEnterpriseBookingProxySelectionEnabled(relationshipId.orEmpty())
        val isHcoFeatureDenied =
            !appointmentsKillSwitchAndEntitlementRepository.isHcoFeatureEnabled(relationshipId.orEmpty())
        return isProxySelectionDenied || isHcoFeatureDenied
    }

    /**
     * This getter and the ones below return the AEM use case's default content; getUIModels and
     * the builders use them as fallbacks when a fetched AEM response lacks a part.
     */
    override fun getEnterPriseBookingCommonContent(): EnterpriseBookingCommon =
        enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()

    override fun getDefaultLandingPageCommonContent(): EnterpriseAemPage =
        enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()

    override fun getAemProxyPickerEnterPriseBooking(): ProxyPicker =
        enterpriseBookingAemUseCase.getDefaultProxyPicker()

    /**
     * Returns a Boolean, not a count: true only when the proxy map holds more than one entry. One
     * proxy gives false, two give true. Every header uses it as showOrHideDropdown.
     */
    override fun getProxyCount(): Boolean =
        kpSessionManager.userSession.proxyList.values.let { it.isNotEmpty() && it.size > 1 }

    override fun getAemCareTeamCardEnterPriseBooking(): CareTeamCard =
        enterpriseBookingAemUseCase.getDefaultAemCareTeamCard()

    /**
     * May be null; getErrorSubText and buildErrorModel read its fields through safe calls.
     */
    fun getAemErrorDataEnterpriseBooking(): ErrorData? =
        enterpriseBookingAemUseCase.getAemErrorData()

    /**
     * Wraps the repository's default placeholder member in AppointmentData.
     */
    override fun provideDefaultData(): AppointmentData =
        getAppointmentData(careTeamMembersRemoteRepository.provideDefaultData())

    /**
     * Same placeholder member, as a one-element list.
     */
    override fun getAppointmentListData(): List<AppointmentData> =
        getAppointmentListData(listOf(careTeamMembersRemoteRepository.provideDefaultData()))

    /**
     * Emits at once, with no network call, so a shimmer can render before getMyCareTeam completes.
     */
    override fun getLoadingStatus(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return Single.just(getLoadingStateResult())
    }

    /**
     * Decision order: kill switch, then the proxy-selection check, then the HCO check, and only
     * then the two network calls.
     */
    override fun getMyCareTeam(relationshipId: String?): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Short-circuits before any entitlement or network call.
        if (isEnterpriseBookingKilled()) {
            return Single.just(DataResult.Partial(getKillSwitchSection()))
        }
        // A null relationship id is checked as an empty string in both lookups.
        val isEnterpriseBookingEnabled =
            appointmentsKillSwitchAndEntitlementRepository.isEnterpriseBookingProxySelectionEnabled(relationshipId.orEmpty())
        val ishcoFeatureEnabled =
            appointmentsKillSwitchAndEntitlementRepository.isHcoFeatureEnabled(relationshipId.orEmpty())
        // A former member, or a relationship without proxy selection, gets the denied section. The
        // flag passed on becomes isProxyEnable, so a former member with proxy selection on still
        // gets true.
        return if (kpSessionManager.user.isUserFormerMember() || !isEnterpriseBookingEnabled) {
            Single.just(DataResult.Partial(buildCareTeamSection(isEnterpriseBookingEnabled)))
        } else if (kpSessionManager.user.isUserFormerMember() || !ishcoFeatureEnabled) {
            Single.just(DataResult.Partial(buildCareTeamSection(ishcoFeatureEnabled)))
        } else {
            // zip waits for both Singles to emit; if either one signals an error, the zipped
            // Single errors. Only the members result is checked here, and getUIModels checks the
            // AEM result.
            Single.zip(getEnterpriseBookingCareTeamItem(),
                getCareTeamMembers(relationshipId)) { aemResult, careTeamMembersResult ->

                return@zip if (careTeamMembersResult is DataResult.Success) {
                    getUIModels(relationshipId, aemResult, careTeamMembersResult.data)
                } else {
                    // Any non-Success members result, such as Partial or an error result, becomes
                    // the error section, or the kill-switch row if the kill switch is now set.
                    buildErrorModel()
                }
            }
        }
    }

    /**
     * Works on a member list the caller already holds; only PCP members are sent for slots, while
     * the full list is used to build the card.
     */
    override fun getSlotsForCareTeamMembers(
        relationshipId: String?,
        patientGender: String?,
        patientAge: Int?,
        careTeamMembersResponse: List<CareTeamMembersItem>,
        isFindDoctor: Boolean?,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        isMedicareStatus: Boolean
    ): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Debug log of the facility before any checks.
        logger.d("data", ptPrimaryFacility.toString())
        if (isEnterpriseBookingKilled()) {
            return Single.just(DataResult.Partial(getKillSwitchSection()))
        }
        // filterPcpMembers keeps response order, so the default item is the first PCP. It is null
        // when there is none, and buildSlotsUIModel then falls back to the default model.
        val pcpMembers = filterPcpMembers(careTeamMembersResponse)
        val defaultPCPItem = pcpMembers.firstOrNull()
        return fetchSlotsForCareTeam(
            relationshipId, pcpMembers, patientAge, isFindDoctor, ptPrimaryFacility
        ).map {
            // A Success result is mapped into slot UI models; every other DataResult becomes the
            // error section. exhaustive makes the when an expression with all cases covered.
            val slotsMapper = when (it) {
                is DataResult.Success -> buildSlotsUIModel(
                    relationshipId,
                    patientGender,
                    patientAge,
                    ptPrimaryFacility,
                    it.data,
                    careTeamMembersResponse,
                    defaultPCPItem,
                    isMedicareStatus
                )
                else -> buildErrorModel()
            }.exhaustive

            return@map slotsMapper
        }
    }

    // The Adobe Target experience is only requested for the MID and KNW regions
    override fun fetchEnterPriseBookingAbodeFlagExperience(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // For any other region the stored configuration is cleared to an empty string, so
        // getAbodeFlagResult returns Partial without a network call.
        return if (kpSessionManager.user.region == "MID" || kpSessionManager.user.region == "KNW") {
            (enterPriseBookingAbodeRemoteRepo.callAdobeTargetForEnterPriseBookingExperience() as Single<DataResult<*>>)
                .map {
                    // The write must come before getAbodeFlagResult, which reads the value back
                    // from settingsManager rather than from the response.
                    settingsManager.enterPriseBookingAdobeExperienceConfiguration =
                        (it as DataResult.Success<*>).data as String?
                    return@map getAbodeFlagResult()
                }
        } else {
            settingsManager.enterPriseBookingAdobeExperienceConfiguration = ""
            return Single.just(getAbodeFlagResult())
        }
    }

    /**
     * The list is always empty, so only the result type carries the flag. Success means the stored
     * configuration equals BookingConstants.ENTERPRISE_BOOKING_EXPERIENCE or the literal
     * "enterprisebookingwithcostestimation"; anything else gives Partial.
     */
    private fun getAbodeFlagResult(): DataResult<Pair<Section, List<DashboardUiModel>>> {
        var streamModelList = Pair(Section.ENTERPRISE_BOOKING_CARE_TEAM, emptyList<DashboardUiModel>())
        val enterPriseBookingAdobeExperienceConfig = settingsManager.enterPriseBookingAdobeExperienceConfiguration
        // A null or empty configuration can never match, so it gives Partial.
        val isConfigured = !enterPriseBookingAdobeExperienceConfig.isNullOrEmpty()
        return if (isConfigured && (enterPriseBookingAdobeExperienceConfig == BookingConstants.ENTERPRISE_BOOKING_EXPERIENCE ||
                    enterPriseBookingAdobeExperienceConfig == "enterprisebookingwithcostestimation")
        ) {
            DataResult.Success(
                streamModelList
            )
        } else {
            DataResult.Partial(
                streamModelList
            )
        }
    }

    /**
     * Wraps the shimmer placeholders as Success for the loading state.
     */
    private fun getLoadingStateResult(): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val streamList: List<DashboardUiModel> = buildEnterpriseBookingPlaceholders()

        val streamModelList = Pair(
            Section.ENTERPRISE_BOOKING_CARE_TEAM,
            streamList
        )
        return DataResult.Success(
            streamModelList
        )
    }

    /**
     * A Success AEM result becomes the care-team card, with any missing card, proxy picker or
     * landing page replaced by the AEM defaults. Any other AEM result gives the error section,
     * even when the members call succeeded.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUIModels(
        relationshipId: String?,
        aemEnterpriseApiCall: DataResult<EnterpriseBookingAemResponse>,
        bffEntrpriseApiCall: CareTeamMembersResponse?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> = when (aemEnterpriseApiCall) {
        is DataResult.Success -> {
            // Checked again here because the flag is read fresh on each call, and the network
            // calls ran after getMyCareTeam's own check.
            if (isEnterpriseBookingKilled()) {
                DataResult.Partial(getKillSwitchSection())
            } else {
                val enterpriseBookingAemResponse = aemEnterpriseApiCall.data
                // A missing careTeamCard falls back to the AEM default card.
                val aemCareTeamCardUiModel =
                    enterpriseBookingAemResponse.careTeamCard ?: getAemCareTeamCardEnterPriseBooking()
                val aemProxyPickerUiModel =
                    enterpriseBookingAemResponse.proxyPicker ?: getAemProxyPickerEnterPriseBooking()

                // The common booking content always comes from the defaults, never from the
                // fetched response.
                buildCareTeamUIModel(
                    relationshipId,
                    aemCareTeamCardUiModel,
                    aemProxyPickerUiModel,
                    enterpriseBookingAemResponse.landingPage?.enterpriseAemPage
                        ?: getDefaultLandingPageCommonContent(),
                    getEnterPriseBookingCommonContent(),
                    bffEntrpriseApiCall
                )
            }
        }
        else -> {
            buildErrorModel()
        }
    }.exhaustive

    /**
     * With at least one member, builds a header and a card for the first PCP. With no PCP, or with
     * no members at all, it returns the default placeholder model instead.
     */
    private fun buildCareTeamUIModel(
        relationshipId: String?,
        aemCareTeamCardUiModel: CareTeamCard?,
        aemProxyPickerUiModel: ProxyPicker?,
        landingPage: EnterpriseAemPage?,
        aemEnterpriseBooking: EnterpriseBookingCommon?,
        bffCareTeamMembers: CareTeamMembersResponse?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // Covers both a null response and a null or empty member list.
        return if (bffCareTeamMembers != null && !bffCareTeamMembers.careTeamMembers.isNullOrEmpty()) {
            // Members exist but none has isPCPMember true, for example three members all flagged
            // false. That case returns the default model, which keeps the response's patient
            // gender, age and medicare status.
            val pcpMembers = bffCareTeamMembers.careTeamMembers?.let { filterPcpMembers(it) }
            val firstCareTeamMember = pcpMembers?.firstOrNull()
                ?: return buildDefaultUIModel(
                    relationshipId,
                    bffCareTeamMembers.patientGender,
                    bffCareTeamMembers.patientAge,
                    bffCareTeamMembers.medicareStatus,
                    getPtPrimaryFacility(bffCareTeamMembers.ptPrimaryFacility)
                )
            // hasPCPMembers needs both a PCP in the list and proxy selection enabled for this
            // relationship, with a null id checked as an empty string.
            val streamList: List<DashboardUiModel> = listOf(
                HeaderEnterpriseBookingUiModel(
                    headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                    showOrHideDropdown = getProxyCount(),
                    careTeamCard = aemCareTeamCardUiModel,
                    proxyPicker = aemProxyPickerUiModel,
                    hasPCPMembers = isPcpProxySelectionEnabled(bffCareTeamMembers.careTeamMembers, relationshipId ?: "")
                ),
                createCareTeamItemModel(
                    relationshipId,
                    firstCareTeamMember,
                    aemProxyPickerUiModel,
                    aemCareTeamCardUiModel,
                    landingPage,
                    aemEnterpriseBooking,
                    bffCareTeamMembers
                )
            )
            val streamModelList = Pair(
                Section.ENTERPRISE_BOOKING_CARE_TEAM,
                streamList
            )
            DataResult.Success(
                streamModelList
            )
        } else {
            // Without members, medicare status is forced to false, and patient data is taken from
            // the response only when it is non-null.
            buildDefaultUIModel(
                relationshipId, bffCareTeamMembers?.patientGender,
                bffCareTeamMembers?.patientAge, false,
                getPtPrimaryFacility(bffCareTeamMembers?.ptPrimaryFacility)
            )
        }
    }

    /**
     * A former member, or a relationship without proxy selection, gets the denied card listing all
     * members. Otherwise the full member card gets the first PCP as its home item, appointment
     * data for it and for every member, and the health assessment entitlement.
     */
    private fun createCareTeamItemModel(
        relationshipId: String?,
        firstCareTeamMember: CareTeamMembersItem,
        aemProxyPickerUiModel: ProxyPicker?,
        aemCareTeamCardUiModel: CareTeamCard?,
        landingPage: EnterpriseAemPage?,
        aemEnterpriseBooking: EnterpriseBookingCommon?,
        bffCareTeamMembers: CareTeamMembersResponse
    ): DashboardUiModel {
        // Proxy selection is looked up again here rather than passed in by the caller.
        val isEnterpriseBookingEnabled =
            appointmentsKillSwitchAndEntitlementRepository.isEnterpriseBookingProxySelectionEnabled(relationshipId.orEmpty())
        return if (kpSessionManager.user.isUserFormerMember() || !isEnterpriseBookingEnabled) {
            EnterpriseBookingCareTeamMemberDeniedUiModel(
                proxyPicker = aemProxyPickerUiModel,
                careTeamMembers = bffCareTeamMembers.careTeamMembers ?: emptyList(),
                appointmentData = getAppointmentListData(
                    bffCareTeamMembers.careTeamMembers ?: emptyList()
                ),
                careTeamCard = aemCareTeamCardUiModel,
                careTeamHomeItem = firstCareTeamMember,
                enterpriseAemPage = landingPage,
                isProxyEnable = isEnterpriseBookingEnabled,
                patientGender = bffCareTeamMembers.patientGender,
                patientAge = bffCareTeamMembers.patientAge,
                medicareStatus = bffCareTeamMembers.medicareStatus,
                callKpCareNumberText = getErrorSubText(),
            )
        } else {
            // careTeamMembers is non-null here, because buildCareTeamUIModel only calls this
            // method after checking that the list is non-empty.
            EnterpriseBookingCareTeamMemberUiModel(
                careTeamMemberAppointmentData = getAppointmentData(
                    firstCareTeamMember
                ),
                careTeamHomeItem = firstCareTeamMember,
                proxyPicker = aemProxyPickerUiModel,
                careTeamMembers = bffCareTeamMembers.careTeamMembers!!,
                careTeamMembersData = getAppointmentListData(bffCareTeamMembers.careTeamMembers),
                careTeamCard = aemCareTeamCardUiModel,
                enterpriseAemPage = landingPage,
                enterpriseBookingCommon = aemEnterpriseBooking,
                patientGender = bffCareTeamMembers.patientGender,
                patientAge = bffCareTeamMembers.patientAge,
                medicareStatus = bffCareTeamMembers.medicareStatus,
                ptPrimaryFacility = getPtPrimaryFacility(bffCareTeamMembers.ptPrimaryFacility),
                isHealthAssessmentEnabled = isHealthAssessmentEntitlementEnabled(relationshipId),
                region = kpSessionManager.user.region,
                logger = logger
            )
        }
    }

    /**
     * Only an isPCPMember of exactly true passes; false and null are dropped. Input order is kept,
     * so firstOrNull gives the first PCP in response order.
     */
    private fun filterPcpMembers(members: List<CareTeamMembersItem>): List<CareTeamMembersItem> =
        members.filter { member ->
            member.isPCPMember == true
        }

    /**
     * Forwards to the repository with fixed positional arguments (two true flags and a null),
     * together with the PCP list and the patient and facility values.
     */
    private fun fetchSlotsForCareTeam(
        relationshipId: String?,
        pcpMembers: List<CareTeamMembersItem>,
        patientAge: Int?,
        isFindDoctor: Boolean?,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ): Single<DataResult<CareTeamMemberSlotsResponse>> =
        careTeamMembersRemoteRepository.getSlotsForCareTeamMembers(
            relationshipId,
            true,
            true,
            pcpMembers,
            null,
            patientAge,
            isFindDoctor,
            ptPrimaryFacility
        )

    /**
     * Three outcomes: the default model when there are no members or no PCP, a no-appointments
     * card when the slots response has no members or the selected member has no availability, and
     * otherwise a Success card built from members merged with their slots.
     */
    private fun buildSlotsUIModel(
        relationshipId: String?,
        patientGender: String?,
        patientAge: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        careTeamMembersSlotsResponse: CareTeamMemberSlotsResponse?,
        originalCareTeamMembersList: List<CareTeamMembersItem>?,
        defaultCareTeamMember: CareTeamMembersItem?,
        isMedicareStatus: Boolean
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // An empty member list, or no PCP default item, returns the default placeholder model as
        // Partial.
        if (originalCareTeamMembersList.isNullOrEmpty() || defaultCareTeamMember == null) {
            return buildDefaultUIModel(relationshipId, patientGender, patientAge,isMedicareStatus, ptPrimaryFacility)
        }
        val pcpCareTeamMembers = filterPcpMembers(originalCareTeamMembersList)
        // The slotting page content feeds both the slot merge and the card's todayLabel.
        val aemSlottingPageCompletelyLoaded = enterpriseBookingAemUseCase.getDefaultSlottingPage()

        val slot = findFirstTimeslot(careTeamMembersSlotsResponse)?.slots?.firstOrNull()
        val memberWithSlot = careTeamMembersSlotsResponse?.careTeamMembers?.firstOrNull()
        val slotsCareTeamMembers = careTeamMembersSlotsResponse?.careTeamMembers
        // When no slot data came back, the default PCP is copied with
        // noAvailabilityClinicianEdgeCase = true and shown in a no-appointments card. Only the PCP
        // members are merged with the null or empty slot list here.
        if (careTeamMembersSlotsResponse == null || slotsCareTeamMembers.isNullOrEmpty()) {
            return buildCareTeamSlotsModel(
                relationshipId,
                getAppointmentData(
                    defaultCareTeamMember.copy(noAvailabilityClinicianEdgeCase = true)
                ),
                addSlotsToCareTeamMembers(
                    pcpCareTeamMembers, slotsCareTeamMembers, aemSlottingPageCompletelyLoaded, logger
                ),
                    patientGender, patientAge, isMedicareStatus, ptPrimaryFacility
                )
            }
        // The card content is read once and shared by the header and the member card.
        val aemCareTeamCard = getAemCareTeamCardEnterPriseBooking()
        // Unlike the no-slots branch, this merge runs over the full original list, not just the
        // PCPs.
        val careTeamMembers = addSlotsToCareTeamMembers(
            originalCareTeamMembersList, slotsCareTeamMembers, aemSlottingPageCompletelyLoaded, logger
        )
        // Picks the first member flagged PCP in the merged list and falls back to the first merged
        // entry when none is flagged.
        val currentSelectedCareTeamMember = findPcpMember(careTeamMembers) ?: careTeamMembers[0]
        // The merge can mark the selected member as having no availability; that member is shown
        // in the no-appointments card as Partial instead of the slot card.
        return if (currentSelectedCareTeamMember.noAvailabilityClinicianEdgeCase == true) {
            buildCareTeamSlotsModel(
                relationshipId,
                getAppointmentData(currentSelectedCareTeamMember),
                careTeamMembers,
                patientGender,
                patientAge,
                isMedicareStatus,
                ptPrimaryFacility
            )
        } else {
            // hasPCPMembers is computed from the original list. The card's appointment data
            // combines the selected member with the original list; careTeamMembers is the original
            // list, while careTeamMembersData comes from the slot-merged list.
            val streamList: List<DashboardUiModel> = listOf(
                HeaderEnterpriseBookingUiModel(
                    headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                    showOrHideDropdown = getProxyCount(),
                    careTeamCard = aemCareTeamCard,
                    proxyPicker = getAemProxyPickerEnterPriseBooking(),
                    hasPCPMembers = hasPcpMembers(originalCareTeamMembersList)
                ),

                EnterpriseBookingCareTeamMemberUiModel(
                    careTeamMemberAppointmentData = getAppointmentData(
                        currentSelectedCareTeamMember,
                        originalCareTeamMembersList
                    ),
                    careTeamHomeItem = currentSelectedCareTeamMember,
                    proxyPicker = getAemProxyPickerEnterPriseBooking(),
                    careTeamMembers = originalCareTeamMembersList,
                    careTeamMembersData = getAppointmentListData(careTeamMembers),
                    todayLabel = aemSlottingPageCompletelyLoaded?.todayLabel,
                    careTeamCard = aemCareTeamCard,
                    enterpriseAemPage = getDefaultLandingPageCommonContent(),
                    enterpriseBookingCommon = getEnterPriseBookingCommonContent(),
                    patientGender = patientGender,
                    patientAge = patientAge,
                    medicareStatus = isMedicareStatus,
                    ptPrimaryFacility = ptPrimaryFacility,
                    isHealthAssessmentEnabled = isHealthAssessmentEntitlementEnabled(relationshipId),
                    region = kpSessionManager.user.region,
                    logger = logger
                )
            )
            // The only Success outcome of the slot pass.
            val streamModelList = Pair(Section.ENTERPRISE_BOOKING_CARE_TEAM, streamList)
            DataResult.Success(
                streamModelList
            )
        }
    }


    /**
     * Builds the header, always with hasPCPMembers true, and a no-appointments card. The annual
     * health assessment title, URL and ADA URL are each derived from region, medicare status,
     * gender, age and the AEM card. The result is always Partial.
     */
    private fun buildCareTeamSlotsModel(
        relationshipId: String?,
        data: AppointmentData,
        originalCareTeamMembersList: List<CareTeamMembersItem>,
        patientGender: String?,
        patientAge: Int?,
        isMedicareStatus: Boolean?,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {

        // Region is read once and reused for the card and the three health assessment values.
        val region = kpSessionManager.user.region
        val aemCareTeamCard = getAemCareTeamCardEnterPriseBooking()
        val streamList: List<DashboardUiModel> = listOf(
            HeaderEnterpriseBookingUiModel(
                headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                showOrHideDropdown = getProxyCount(),
                careTeamCard = getAemCareTeamCardEnterPriseBooking(),
                proxyPicker = getAemProxyPickerEnterPriseBooking(),
                hasPCPMembers = true
            ),
            EnterpriseBookingNoAppointmentsUiModel(
                careTeamHomeItem = data,
                careTeamMembers = originalCareTeamMembersList,
                appointmentData = getAppointmentListData(originalCareTeamMembersList),
                careTeamCard = getAemCareTeamCardEnterPriseBooking(),
                proxyPicker = getAemProxyPickerEnterPriseBooking(),
                enterpriseAemPage = getDefaultLandingPageCommonContent(),
                enterpriseBookingCommon = getEnterPriseBookingCommonContent(),
                patientGender = patientGender,
                patientAge = patientAge,
                medicareStatus = isMedicareStatus,
                ptPrimaryFacility = ptPrimaryFacility,
                isHealthAssessmentEnabled = isHealthAssessmentEntitlementEnabled(relationshipId),
                region = region,
                annualHealthAssessmentTitle =
                setAnnualHealthAssessmentTitle(region, isMedicareStatus, patientGender, patientAge, aemCareTeamCard),
                annualHealthAssessmentUrl =
                setAnnualHealthAssessmentUrl(region, isMedicareStatus, patientGender, patientAge, aemCareTeamCard),
                annualHealthAssessmentAdaUrl =
                setAnnualHealthAssessmentADAUrl(region, isMedicareStatus, patientGender, patientAge, aemCareTeamCard),
            )
        )
        val streamModelList = Pair(Section.ENTERPRISE_BOOKING_CARE_TEAM, streamList)
        return DataResult.Partial(
            streamModelList
        )
    }

    /**
     * A null list gives null; otherwise true when any member has isPCPMember exactly true.
     * Example: [false, true] gives true and [] gives false.
     */
    @VisibleForTesting
    fun hasPcpMembers(members: List<CareTeamMembersItem>?): Boolean? {
        return members?.filter { it.isPCPMember == true }?.isNotEmpty()
    }

    /**
     * A null result from hasPcpMembers counts as false; proxy selection must also be enabled for
     * the relationship.
     */
    private fun isPcpProxySelectionEnabled(members: List<CareTeamMembersItem>?, relationshipId: String): Boolean {
        val isProxySelectionEnabled = appointmentsKillSwitchAndEntitlementRepository.isEnterpriseBookingProxySelectionEnabled(relationshipId)
        return (hasPcpMembers(members) ?: false) && isProxySelectionEnabled
    }

    /**
     * Fills the AEM feature-not-available subtext with the care number, using FindDoctorUtils; the
     * error data is fetched twice, once per field.
     */
    private fun getErrorSubText() =
        FindDoctorUtils.replaceNumberInString(
            getAemErrorDataEnterpriseBooking()?.featureNotAvailableSubText,
            getAemErrorDataEnterpriseBooking()?.kpCareNumber
        )

    /**
     * Returns the first member with isPCPMember exactly true, or null, including for a null list.
     */
    private fun findPcpMember(members: List<CareTeamMembersItem>?) = members?.find {
        it.isPCPMember == true
    }

    /**
     * Follows the first member's first timeslot group; a null at any level gives null.
     */
    private fun findFirstTimeslot(slotsResponse: CareTeamMemberSlotsResponse?): CareTeamMemberTimeSlots? = slotsResponse
        ?.careTeamMembers
        ?.firstOrNull()
        ?.timeslots
        ?.firstOrNull()

    /**
     * A thin wrapper exposed for tests, so the members call can be stubbed separately from the
     * repository.
     */
    @VisibleForTesting
    fun getCareTeamMembers(
        relationshipId: String?
    ): Single<DataResult<CareTeamMembersResponse>> =
        careTeamMembersRemoteRepository.getCareTeamMembers(
            relationshipId
        )

    /**
     * Casts the AEM use case's Single to the typed response that getUIModels expects.
     */
    @VisibleForTesting
    fun getEnterpriseBookingCareTeamItem(): Single<DataResult<EnterpriseBookingAemResponse>> =
        enterpriseBookingAemUseCase.getAemEnterpriseBooking() as Single<DataResult<EnterpriseBookingAemResponse>>

    /**
     * The single kill-switch row used by every early return in this class.
     */
    private fun getKillSwitchSection(): Pair<Section, List<DashboardUiModel>> = Pair(
        Section.ENTERPRISE_BOOKING_CARE_TEAM,
        listOf(KillSwitchDeniedEntitlementUiModel(KillSwitchOrDeniedEntitlement.ENTERPRISE_BOOKING_KILL_SWITCH))
    )

    /**
     * Shows the repository's placeholder member in a full member card with hasPCPMembers false. It
     * returns Partial, unlike the Success returned for a real PCP card.
     */
    private fun buildDefaultUIModel(
        relationshipId: String?,
        patientGender: String?,
        patientAge: Int?,
        isMedicareStatus: Boolean,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // A one-element list, so first() below always finds an element.
        val defaultCareTeamMembers = arrayListOf(careTeamMembersRemoteRepository.provideDefaultData())
        val streamList: List<DashboardUiModel> = listOf(
            HeaderEnterpriseBookingUiModel(
                headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                showOrHideDropdown = getProxyCount(),
                careTeamCard = getAemCareTeamCardEnterPriseBooking(),
                proxyPicker = getAemProxyPickerEnterPriseBooking(),
                hasPCPMembers = false
            ),
            EnterpriseBookingCareTeamMemberUiModel(
                careTeamMemberAppointmentData =
                getAppointmentData(
                    defaultCareTeamMembers.first()
                ),
                careTeamHomeItem = defaultCareTeamMembers.first(),
                proxyPicker = getAemProxyPickerEnterPriseBooking(),
                careTeamMembers = defaultCareTeamMembers,
                careTeamMembersData = getAppointmentListData(defaultCareTeamMembers),
                careTeamCard = getAemCareTeamCardEnterPriseBooking(),
                enterpriseAemPage = getDefaultLandingPageCommonContent(),
                enterpriseBookingCommon = getEnterPriseBookingCommonContent(),
                patientGender = patientGender,
                patientAge = patientAge,
                medicareStatus = isMedicareStatus,
                ptPrimaryFacility = ptPrimaryFacility,
                isHealthAssessmentEnabled = isHealthAssessmentEntitlementEnabled(relationshipId),
                region = kpSessionManager.user.region,
                logger = logger
            )
        )

        val streamModelList = Pair(Section.ENTERPRISE_BOOKING_CARE_TEAM, streamList)
        return DataResult.Partial(
            streamModelList
        )
    }

    /**
     * The kill switch takes priority over the error rows. The header here has no proxy picker. The
     * CTA joins the refresh text and the card title with a space, for example "Refresh" and "Care
     * team" give "Refresh Care team".
     */
    private fun buildErrorModel(): DataResult<Pair<Section, List<DashboardUiModel>>> {
        if (isEnterpriseBookingKilled()) {
            return DataResult.Partial(getKillSwitchSection())
        }
        val aemCareTeamCardUiModel = getAemCareTeamCardEnterPriseBooking()
        val aemErrorDataUiModel = getAemErrorDataEnterpriseBooking()
        val streamList: List<DashboardUiModel> = listOf(
            HeaderEnterpriseBookingUiModel(
                headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                showOrHideDropdown = getProxyCount(),
                careTeamCard = aemCareTeamCardUiModel,
                hasPCPMembers = true
            ),
            ErrorUiModel(
                errorType = ErrorType.ENTERPRISE_BOOKING_CARE_TEAM,
                errorMsg = aemErrorDataUiModel?.tapToRefresh,
                errorCta = aemErrorDataUiModel?.refresh + " " + aemCareTeamCardUiModel?.title,
            ),
            ViewMoreUiModel(type = ViewMoreType.VIEW_FOOTER)
        )
        val streamModelList = Pair(Section.ENTERPRISE_BOOKING_CARE_TEAM, streamList)
        return DataResult.Partial(
            streamModelList
        )
    }

    /**
     * Denied section with the placeholder member and no patient data. isProxyEnable carries the
     * caller's flag, so the denied card can tell proxy-selection denial from HCO denial.
     */
    private fun buildCareTeamSection(isEnterpriseBookingEnabled: Boolean): Pair<Section, List<DashboardUiModel>> {
        val aemCareTeamCardUiModel = getAemCareTeamCardEnterPriseBooking()
        val streamList: List<DashboardUiModel> = listOf(
            HeaderEnterpriseBookingUiModel(
                headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                showOrHideDropdown = getProxyCount(),
                careTeamCard = aemCareTeamCardUiModel,
                proxyPicker = getAemProxyPickerEnterPriseBooking(),
                hasPCPMembers = false

            ),
            EnterpriseBookingCareTeamMemberDeniedUiModel(
                proxyPicker = getAemProxyPickerEnterPriseBooking(),
                enterpriseAemPage = getDefaultLandingPageCommonContent(),
                careTeamMembers = listOf(careTeamMembersRemoteRepository.provideDefaultData()),
                appointmentData = getAppointmentListData(
                    listOf(
                        careTeamMembersRemoteRepository.provideDefaultData()
                    )
                ),
                careTeamCard = aemCareTeamCardUiModel,
                careTeamHomeItem = careTeamMembersRemoteRepository.provideDefaultData(),
                isProxyEnable = isEnterpriseBookingEnabled,
                patientGender = null,
                patientAge = null,
                medicareStatus = false,
                callKpCareNumberText = getErrorSubText()
            )
        )
        return Pair(Section.ENTERPRISE_BOOKING_CARE_TEAM, streamList)
    }

    /**
     * A header without proxy picker or PCP flag, one shimmer row and the footer; the AEM card is
     * read at call time.
     */
    private fun buildEnterpriseBookingPlaceholders(): List<DashboardUiModel> {
        return listOf(
            HeaderEnterpriseBookingUiModel(
                headerType = HeaderType.ENTERPRISE_BOOKING_CARE_TEAM,
                showOrHideDropdown = getProxyCount(),
                careTeamCard = getAemCareTeamCardEnterPriseBooking()
            ),
            ShimmerUiModel(loadingType = LoadingType.ENTERPRISE_BOOKING_CARE_TEAM),
            ViewMoreUiModel(type = ViewMoreType.VIEW_FOOTER)
        )
    }
}
