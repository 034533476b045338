package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCase
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamBookingFlow
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getAppointmentLabelWithTime
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getNoAvailabilityClinicianTxt
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getViewAllAvailabilityButtonADATitle
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getViewAllAvailabilityButtonTitle
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.showLocationCard
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.BookAppointmentOrServiceType
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouAccordionCareTeamItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouBookSoonestItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamAccordionState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamErrorItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouChooseProxyItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouFeatureNotAvailableItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouHealthAssessmentState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianErrorItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouSlotUnavailableItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouUnPaneledItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentOtherClinicianItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentShowLocationCardItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.ScheduleSoonestAvailableAppointmentHeaderItemState
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.addSlotsToCareTeamMembers
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getModalitySlots
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.isConfidentialEnabled
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.ModalitySlotsData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.PcpInfoData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberTimeSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.DepartmentAddressItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentListData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getPtPrimaryFacility
import org.kp.m.sharedfeatures.enterprisebooking.utils.getScheduleSoonestAppointment
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The view model's collaborators split the work as follows. enterpriseBookingAemUseCase supplies
 * the page content and the default slotting page. enterpriseBookingCareTeamListUseCase makes the
 * care team and slot requests and answers the per-proxy feature and entitlement checks. killSwitch
 * and entitlementManager gate the navigation events. appFlow records request steps. Screen state
 * and one-shot events go through mutableViewState and mutableViewEvents, which come from
 * BaseViewModel2.
 */
class HowCanWeHelpYouViewModel(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val kpSessionManager: SessionManager,
    private val enterpriseBookingCareTeamListUseCase: CareTeamUseCase,
    private val killSwitch: KillSwitch,
    private val entitlementManager: EntitlementRepository,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val featureAccessManager: AccessLevelProvider,
    private val appFlow: AppFlow
) : BaseViewModel2<HowCanWeHelpYouViewState, CareTeamBookingFlow>() {

    /**
     * HOW_CAN_WE_HELP_YOU is passed as both arguments of every appFlow.recordFlow call. The API
     * labels are joined with the status words, so CARE_TEAM_API + STARTED records "Api: Careteam
     * api -> Started ". OFFICE is compared case-sensitively with a slot's modality. MULTIPLE_PROXY
     * is compared with Proxy.type in navigateToSchedule.
     */
    companion object {
        private const val HOW_CAN_WE_HELP_YOU = "HowCanWeHelp"
        private const val OFFICE = "office"
        private const val MULTIPLE_PROXY = "MULTIPLE_APPT"
        private const val CARE_TEAM_API = "Api: Careteam api -> "
        private const val SOON_SLOT_FAILED = "Api: Slots api -> Failed"
        private const val SOON_SLOT_SUCCESS = "Api: Slots api -> Success"
        private const val SLOT_STARTED = "Api: Slots api -> Started "
        private const val STARTED = "Started "
        private const val SUCCESS = "Success"
        private const val FAILED = "Failed"
    }

    /**
     * Order matters here: the screen view is recorded first, then the started step, and only then
     * does the request begin, so the started step always comes before the success or failure step
     * that fetchCareTeam records.
     */
    fun onCreate() {
        recordCareTeamScreenView()
        // When no proxy in the session matches guId this is null. The request still runs, with a
        // null relationshipId, and no proxy picker card can be added later because
        // publishViewState requires a proxy.
        val proxy = getLoggedInMemberProxy()
        appFlow.recordFlow(HOW_CAN_WE_HELP_YOU, HOW_CAN_WE_HELP_YOU, CARE_TEAM_API + STARTED)
        fetchCareTeam(proxy)
    }

    /**
     * The result is handled in four ways. DataResult.Success goes to handleCareTeamResponse.
     * DataResult.Error goes to handleCareTeamError in care team mode. Any other DataResult, and
     * any error thrown by the stream, publish the care team error card directly. Only Success and
     * Error record an appFlow step.
     */
    private fun fetchCareTeam(proxy: Proxy?) {
        val disposable =
            enterpriseBookingCareTeamListUseCase.getMyCareTeam(proxy?.relationshipId).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Publishing the loading state on subscribe happens before any result arrives.
                    // This is what later lets fetchOtherClinicianSlots, showDefaultSlotsState and
                    // handleOtherClinicianSlotsResponse cast mutableViewState.value without it
                    // being empty.
                    showCareTeamLoading(proxy)
                }.subscribe({ result ->
                    if (result is DataResult.Success) {
                        appFlow.recordFlow(HOW_CAN_WE_HELP_YOU, HOW_CAN_WE_HELP_YOU, CARE_TEAM_API + SUCCESS)
                        handleCareTeamResponse(proxy, result.data)
                    } else if (result is DataResult.Error) {
                        appFlow.recordFlow(HOW_CAN_WE_HELP_YOU, HOW_CAN_WE_HELP_YOU, CARE_TEAM_API + FAILED)
                        // isCareTeam is true, so handleCareTeamError builds the care team error
                        // list and never reads the null gender, age and facility or the false
                        // medicare flag.
                        handleCareTeamError(result.exception, proxy, true, null, null, false, null)
                    } else {
                        // This covers DataResult values that are neither Success nor Error. The
                        // list gets the same error card as a failure, but no flow step and no
                        // dismissal event.
                        val howCanWeHelpYouItemUIErrorState = buildCareTeamErrorItems(proxy)
                        publishViewState(proxy, howCanWeHelpYouItemUIErrorState, true)
                    }
                }, {
                    // A throwable from the stream, as opposed to a DataResult.Error, skips the
                    // NO_INTERNET check in handleCareTeamError, so the flow is never dismissed on
                    // this path.
                    val errorItems = buildCareTeamErrorItems(proxy)
                    publishViewState(proxy, errorItems, true)
                })
        // The subscription is held in disposables with those of the other requests, so several
        // care team and slot requests can be alive at once. Each one later writes mutableViewState
        // on its own.
        disposables.add(disposable)
    }

    /**
     * Matches the proxy whose proxyId equals the session guId. firstOrNull gives null when none
     * matches and the first in iteration order when several do.
     */
    private fun getLoggedInMemberProxy(): Proxy? {
        val proxies = kpSessionManager.userSession.proxyList.values
        return proxies.firstOrNull { it.proxyId == kpSessionManager.guId }
    }

    /**
     * Same lookup as getLoggedInMemberProxy, but for a caller-supplied id; an unknown id returns
     * null.
     */
    fun getActiveLoginMemberFromProxyId(proxyId: String): Proxy? {
        return kpSessionManager.userSession.proxyList.values.firstOrNull { it.proxyId == proxyId }
    }

    /**
     * True as soon as one entry has isPCPMember exactly true. A null flag counts as not PCP, and
     * an empty list gives false.
     */
    fun hasPcpMembers(data: List<AppointmentData>): Boolean {
        return data.filter { careTeamMember ->
            careTeamMember.isPCPMember == true
        }.isNotEmpty()
    }

    /**
     * Builds the list used when the standard flow feature is not granted. The order is: an
     * optional PCP card or unpaneled card, then the soonest header, then one soonest row per
     * configured appointment, then book by service. For example, with a PCP member, FHIR workflow
     * true and two soonest entries the result is [care team card, header, row, row, book by
     * service]. With no PCP member, health assessment disabled and FHIR workflow false it is
     * [header, book by service].
     */
    private fun buildNonPcpItems(
        data: List<AppointmentData>,
        careTeamCard: CareTeamCard,
        enterpriseBookingCommon: EnterpriseBookingCommon,
        proxyPicker: ProxyPicker,
        howCanWeHelpYouPage: HowCanWeHelpYouPage,
        proxy: Proxy?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        primaryFacilityData: PtPrimaryFacilityData?,
        isFhirEbWorkFlow: Boolean?
    ): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        items.clear()
        // isFhirEbWorkFlow is nullable, so null is treated like false and the PCP card is skipped
        // even when PCP members exist.
        if (hasPcpMembers(data) && isFhirEbWorkFlow == true) {
            items.add(
                buildPrimaryCareItem(
                    data,
                    careTeamCard,
                    enterpriseBookingCommon,
                    howCanWeHelpYouPage,
                    proxy,
                    gender,
                    age,
                    medicareStatus,
                    primaryFacilityData
                )
            )
        } else {
            // A null proxy or relationshipId is passed as an empty string to the entitlement
            // check.
            val isHealthAssessmentEnabled =
                enterpriseBookingCareTeamListUseCase.isHealthAssessmentEntitlementEnabled(proxy?.relationshipId ?: "")
            // When health assessment is not enabled, this branch adds nothing, so the list starts
            // directly with the soonest header.
            if (isHealthAssessmentEnabled) {
                // There is no current appointment in the unpaneled case, so its ADA text is left
                // empty.
                items.add(
                    HowCanWeHelpYouUnPaneledItemState(
                        careTeamCard,
                        adaTextForCurrentAppointment = "",
                        proxy = proxy,
                        isHealthAssessmentEnabled = isHealthAssessmentEnabled,
                        patientGender = gender,
                        patientAge = age,
                        medicareStatus = medicareStatus,
                        region = kpSessionManager.user.region
                    )
                )
            }
        }
        // The header is added whether or not any soonest rows follow it.
        items.add(buildScheduleSoonestItem(enterpriseBookingCommon.scheduleSoonestAvailableAppointment))
        // The soonest entries depend on the patient's gender and age, the content in
        // enterpriseBookingCommon and the user's region; the list may be null or empty.
        val soonestAppointmentList = getScheduleSoonestAppointment(
            gender, age, enterpriseBookingCommon, kpSessionManager.user.region,
            logger
        )
        // Soonest rows need both a non-empty list and the FHIR workflow; otherwise the header
        // stands alone above book by service.
        if (!soonestAppointmentList.isNullOrEmpty() && isFhirEbWorkFlow == true) {
            for (soonestAppointment in soonestAppointmentList) {
                items.add(
                    buildBookSoonestItem(
                        selectedProxy = proxy,
                        title = soonestAppointment.title,
                        accessibilityDescription = soonestAppointment.accessLabel,
                        appliedClinicians = soonestAppointment.appliedClinicians,
                        gender = gender,
                        age = age,
                        ptPrimaryFacilityData = primaryFacilityData
                    )
                )
            }
        }
        // Book by service is always the last card, carrying the same patient details as the
        // soonest rows.
        items.add(buildBookByServiceItem(proxy, gender, age, primaryFacilityData))
        return items
    }

    /**
     * Builds the standard-flow list. It always starts with the health assessment card. A PCP
     * accordion follows when PCP members exist and isFhirEbWorkFlow is true. Otherwise an
     * accordion built from default data follows when other-clinician slot data is given. With
     * neither, the health assessment card is the only item returned.
     */
    private fun buildPcpWithOtherClinicianItems(
        data: List<AppointmentData>,
        careTeamCard: CareTeamCard,
        enterpriseBookingCommon: EnterpriseBookingCommon,
        howCanWeHelpYouPage: HowCanWeHelpYouPage,
        proxy: Proxy?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        primaryFacilityData: PtPrimaryFacilityData?,
        isFhirEbWorkFlow: Boolean?,
        otherCliniciansData: CareTeamMemberSlotsResponse?
    ): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        items.clear()
        items.add(
            HowCanWeHelpYouHealthAssessmentState(careTeamCard, howCanWeHelpYouPage)
        )
        // In this branch otherCliniciansData is not used. buildPrimaryCareTeamItems leaves the
        // other clinician card with no rows, and the rows are loaded when the user opens it
        // through onPrimaryCareAccordionClick.
        if (hasPcpMembers(data) && isFhirEbWorkFlow == true) {
            items.add(
                buildPrimaryCareAccordionItem(
                    data,
                    careTeamCard,
                    enterpriseBookingCommon,
                    howCanWeHelpYouPage,
                    proxy,
                    gender,
                    age,
                    medicareStatus,
                    primaryFacilityData
                )
            )
        } else if (otherCliniciansData != null) {//No PCP members
            val accordionItems = mutableListOf<ViewTypeItem>()
            // This may be null; buildOtherClinicianItems passes it on to getModalitySlots and the
            // row builders as is.
            val aemAppointmentsForOtherClinician = enterpriseBookingAemUseCase.defaultSlottingPage
            // The returned list holds the other clinician slot rows, each possibly followed by its
            // location card. It is empty when no slot matched or produced a modality.
            val cliniciansModalityList = buildOtherClinicianItems(
                otherCliniciansData.careTeamMembers, otherCliniciansData.slotsByDate,
                getDefaultEnterpriseBookingCommon(),
                careTeamCard, aemAppointmentsForOtherClinician,
                proxy, gender, age, primaryFacilityData, logger
            )
            // An empty result shows the "no appointments" card in place of the rows.
            // isPrimaryCareTeamAccordionOpen is true, so it starts expanded.
            if (cliniciansModalityList.isEmpty()) {
                val errorData = getAemErrorData()
                val kpCareNumber = errorData?.kpCareNumber
                // The care number comes from the error content and may be null. It is handed to
                // replaceNumberInString together with the card's noAppointmentsForOtherClinicians
                // text.
                val noAvailabilityText =
                    FindDoctorUtils.replaceNumberInString(careTeamCard.noAppointmentsForOtherClinicians, kpCareNumber)
                accordionItems.add(
                    HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState(
                        careTeamCard,
                        noAvailabilityClinicianText = noAvailabilityText,
                        isPrimaryCareTeamAccordionOpen = true
                    )
                )//slots unavailable
            } else {
                // There is no PCP member here, so default appointment data stands in for the
                // member. isOtherClinicianTab is true and the card starts open.
                accordionItems.add(
                    HowCanWeHelpYouAccordionCareTeamItemState(
                        careTeamCard,
                        getAppointmentData(enterpriseBookingCareTeamListUseCase.provideDefaultData()),
                        getDefaultEnterpriseBookingCommon(),
                        "",
                        false,
                        emptyList(),
                        proxy,
                        careTeamCard.viewAvailabilityWithOtherClinicians,
                        careTeamCard.viewAvailabilityWithOtherClinicians,
                        gender,
                        age,
                        primaryFacilityData,
                        logger,
                        region = kpSessionManager.user.region,
                        providerDetailsVisible = true,
                        accordionTitle = careTeamCard.otherCliniciansHeader,
                        accordionTitleAda = careTeamCard.otherCliniciansAdaLabel,
                        accordionType = CareTeamAccordionItemStates.OTHER_CLINICIAN_ACCORDION.ordinal,
                        isPrimaryCareTeamAccordionOpen = false,
                        isOtherClinicianTab = true,
                        isBookSoonestFlow = false,
                        modalityItems = cliniciansModalityList
                    )
                )
            }
            // There is no real care team here, so the member list is a single default entry built
            // the same way as the accordion's member.
            val careTeamData = ArrayList<AppointmentData>()
            careTeamData.add(getAppointmentData(enterpriseBookingCareTeamListUseCase.provideDefaultData()))
            items.add(
                HowCanWeHelpYouCareTeamAccordionState(
                    careTeamCard,
                    howCanWeHelpYouPage,
                    getAppointmentData(enterpriseBookingCareTeamListUseCase.provideDefaultData()),
                    true,
                    careTeamData,
                    proxy,
                    gender,
                    age,
                    primaryFacilityData,
                    logger,
                    medicareStatus,
                    kpSessionManager.user.region,
                    true,
                    careTeamItems = accordionItems
                )
            )
        }
        return items
    }

    /**
     * Loads slots for clinicians other than the PCP. pcpInfo becomes the only PcpInfoData in the
     * provider list when it is non-empty; otherwise an empty list is sent. Success patches or
     * builds the list through handleOtherClinicianSlotsResponse. Error, other results and stream
     * errors all end in showDefaultSlotsState, with the NO_INTERNET dismissal happening only on
     * the Error path.
     */
    private fun fetchOtherClinicianSlots(
        proxy: Proxy?,
        patientGender: String?,
        patientAge: Int?,
        medicareStatus: Boolean,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        pcpInfo: String?,
        speciality: List<String>?
    ) {
        // An empty string is treated like null, so an empty PCP id never reaches the request.
        val provider = arrayListOf<PcpInfoData>()
        if (!pcpInfo.isNullOrEmpty()) {
            provider.add(PcpInfoData(pcpInfo))
        }
        disposables.add(
            enterpriseBookingCareTeamListUseCase.getSlotsForOtherClinicianCareTeamMembers(
                proxy?.relationshipId,
                true,
                false,
                emptyList(),
                patientAge,
                ptPrimaryFacility,
                speciality,
                provider
            ).iOSubscribeMainThreadObserve().doOnSubscribe {
                // The cast requires an earlier published state. copy keeps the current items, so
                // the list stays visible while loading is shown.
                val initialState = mutableViewState.value as HowCanWeHelpYouViewState
                mutableViewState.value = initialState.copy(loading = true)
            }
                .subscribe({ result ->
                    if (result is DataResult.Success) {
                        // All patient details are passed through so the rebuilt rows and any error
                        // card carry the same gender, age, medicare flag and facility.
                        handleOtherClinicianSlotsResponse(
                            result.data, proxy, patientGender, patientAge, medicareStatus, ptPrimaryFacility
                        )
                    } else if (result is DataResult.Error) {
                        // isCareTeam is false, so the error is shown as the other clinician error
                        // state rather than replacing the whole list.
                        handleCareTeamError(
                            result.exception, proxy, false,
                            patientGender, patientAge, medicareStatus, ptPrimaryFacility
                        )
                    } else {
                        // This covers DataResult values other than Success and Error; it ends in
                        // the same error state as a failure.
                        showDefaultSlotsState(
                            proxy,
                            patientGender,
                            patientAge, medicareStatus, ptPrimaryFacility
                        )
                    }
                }, {
                    showDefaultSlotsState(
                        proxy,
                        patientGender,
                        patientAge, medicareStatus, ptPrimaryFacility
                    )
                })
        )
    }

    /**
     * A RemoteApiException with NO_INTERNET also dismisses the flow. Other errors only change the
     * list. isCareTeam chooses between the care team error list and the slot error state. The
     * remaining arguments are only used for the slot error state.
     */
    private fun handleCareTeamError(
        exception: Throwable?,
        selectedProxy: Proxy?,
        isCareTeam: Boolean,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        data: PtPrimaryFacilityData?
    ) {
        // A null exception skips the dismissal check but still updates the list below.
        if (exception != null) {
            if (exception is RemoteApiException && exception.remoteApiError == RemoteApiError.NO_INTERNET) {
                mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.DismissedFlow)
            }
        }
        if (isCareTeam) {
            val howCanWeHelpYouItemUIErrorState = buildCareTeamErrorItems(selectedProxy)
            // isCareTeam is true on this path and is passed as showDefault. In the standard flow
            // this hides the show-all-care-team control, because publishViewState sets
            // isShowAllCareTeamVisible to !showDefault.
            publishViewState(selectedProxy, howCanWeHelpYouItemUIErrorState, isCareTeam)
        } else {
            showDefaultSlotsState(
                selectedProxy, gender,
                age, medicareStatus, data
            )
        }
    }

    /**
     * Shows the other clinician error after a failed slot request. With nothing on screen, the
     * whole list is rebuilt around a single error card through buildRefreshItems and
     * publishViewState. With a list present, only the other clinician slot inside the care team
     * accordion is swapped for the error card and loading is cleared. If the accordion has no
     * items, or the error or slotting content is missing, nothing is published.
     */
    private fun showDefaultSlotsState(
        selectedProxy: Proxy?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        data: PtPrimaryFacilityData?
    ) {
        // The cast relies on a state published before the request, which fetchOtherClinicianSlots
        // also relies on in doOnSubscribe.
        val intialState = mutableViewState.value as HowCanWeHelpYouViewState
        val existingItems = intialState.howCanWeHelpYouItems?.toMutableList()
        val aemErrorData = getAemErrorData()
        val aemScheduleSoonestData = enterpriseBookingAemUseCase.defaultSlottingPage
        if (existingItems.isNullOrEmpty()) {
            // buildRefreshItems returns an empty list when any content piece is missing, and
            // publishViewState then shows only whatever proxy picker and fallback cards it can
            // build.
            val howCanWeHelpYouItemUIErrorState = buildRefreshItems(
                selectedProxy, aemErrorData, aemScheduleSoonestData, gender, age, medicareStatus, data
            )
            publishViewState(selectedProxy, howCanWeHelpYouItemUIErrorState, true)
        } else {
            // Edge case only if other clinicians
            val scheduleSoonestitem = existingItems.firstOrNull {
                it.viewType == HowCanWeHelpYouViewType.CARE_TEAM_ACCORDION
            } as HowCanWeHelpYouCareTeamAccordionState
            val index = existingItems.indexOf(scheduleSoonestitem)
            val accordionItem = existingItems[index] as HowCanWeHelpYouCareTeamAccordionState
            val scheduleAnItem = accordionItem.howCanWeHelpYouPage
            val careTeamItems = accordionItem.careTeamItems?.toMutableList()
            // The error card needs the error content and the slotting page's refresh text, so both
            // must be present along with at least one card to replace.
            if (!careTeamItems.isNullOrEmpty() && aemErrorData != null && aemScheduleSoonestData != null) {
                val errorState = HowCanWeHelpYouOtherClinicianErrorItemState(
                    proxy = selectedProxy,
                    errorData = aemErrorData,
                    howCanWeHelpYouPage = scheduleAnItem,
                    refreshText = aemScheduleSoonestData.refreshDateAndTime,
                    careTeamCard = accordionItem.careTeamCard,
                    isPrimaryCareTeamAccordionOpen = true,
                    patientGender = gender,
                    patientAge = age,
                    medicareStatus = medicareStatus,
                    ptPrimaryFacility = data
                )
                // Index 1 holds the other clinician card when the PCP card precedes it; otherwise
                // the other clinician card is alone at index 0.
                careTeamItems[if (careTeamItems.size > 1) 1 else 0] = errorState
                // The accordion is copied with the new inner list and put back at the same
                // position, so the cards before and after it keep their order.
                existingItems[index] = accordionItem.copy(careTeamItems = careTeamItems)
                mutableViewState.value = intialState.copy(
                    loading = false,
                    howCanWeHelpYouItems = existingItems
                )
            }
        }
    }

    /**
     * Joins the two labels with one space. For example, refresh "Refresh" and title "Care team"
     * give "Refresh Care team", which the callers uppercase to "REFRESH CARE TEAM".
     */
    private fun refreshLabel(errorData: ErrorData, careTeamCard: CareTeamCard): String {
        return "${errorData.refresh} ${careTeamCard.title}"
    }

    /**
     * Turns an other-clinician slot response into display rows in two passes. The first pass walks
     * every slot of every date group against every care team member and records the matching
     * member's details, the office address and a modality list. The second pass maps each modality
     * slot to AppointmentData and a row, adding a location card after rows that need one. The last
     * row then has nextAvailableView set to false.
     */
    private fun buildOtherClinicianItems(
        careTeamMembers: List<CareTeamMembersSlotsItem>?, otherCliniciansData: List<CareTeamMemberTimeSlots>?,
        enterpriseBookingCommon: EnterpriseBookingCommon?, careTeamCard: CareTeamCard?,
        aemAppointmentsForOtherClinician: SlottingPage?, selectedProxy: Proxy?,
        gender: String?, age: Int?, ptPrimaryFacilityData: PtPrimaryFacilityData?,
        logger: KaiserDeviceLog
    ): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        var cliniciansModalityList: List<ModalitySlotsData>? = null
        var clinicianName: String? = null
        var homeDeploymentId: String? = null
        var homeDeploymentURI: String? = null
        var clinicianId: String? = null
        var clinicianProfilePic: String? = null
        var medicalSpeciality: List<String>? = null
        var providerIdType: String? = null
        var providerAddress: String? = null
        var facilityName: String? = null
        var departmentAddress: List<DepartmentAddressItem>? = null
        // A null response or a group with no slots adds nothing, and with no slots at all the
        // function returns an empty list.
        otherCliniciansData?.forEach { slots ->
            val timeSlots = slots.slots
            if (!timeSlots.isNullOrEmpty()) {
                timeSlots.forEach { careTeamSlots ->
                    careTeamMembers?.forEach { member ->
                        // Keeps the details of the matching care team member
                        if (member.providerId.equals(careTeamSlots.providerId, false)) {
                            // Each later match overwrites these values, so after the loops they
                            // describe the last matching member processed. All rows built below
                            // share that one clinician's name, id, photo and speciality.
                            clinicianId = member.providerId
                            departmentAddress = member.departmentAddress
                            clinicianName = member.providerName
                            providerIdType = member.providerIdType
                            medicalSpeciality = member.specialty
                            clinicianProfilePic = member.photoUrl
                            homeDeploymentId = member.homeDeploymentId
                            homeDeploymentURI = member.homeDeploymentURI
                            member.departmentAddress
                        }
                        // Only the exact lowercase "office" takes this branch, so "Office" or
                        // "OFFICE" clears the address. providerAddress and facilityName are
                        // rewritten only for the member matching the slot's provider.
                        if (member.providerId.equals(careTeamSlots.providerId, false) &&
                            careTeamSlots.modality.equals(OFFICE, false)
                        ) {
                            // The address is the member's department entry whose departmentId
                            // matches the slot's, compared case-sensitively.
                            val addressItemsList = member.departmentAddress
                            val item = addressItemsList?.firstOrNull { addressItem ->
                                addressItem.departmentId.equals(careTeamSlots.departmentId, false)
                            }

                            // When no department matches, providerAddress and facilityName keep
                            // whatever earlier iterations set.
                            item?.let {
                                facilityName = it.facilityName
                                // For example, facility "Clinic A", street "1 Main St", city
                                // "Springfield" and state "IL" give "Clinic A\n1 Main
                                // St\nSpringfield, IL".
                                val facilityAddress = it.facilityStreet + "\n" + it.facilityCity + ", " + it.facilityState
                                providerAddress = facilityName + "\n" + facilityAddress
                            }
                        } else if (member.providerId.equals(careTeamSlots.providerId, false)) {
                            // A matching member's non-office slot clears both values, so video or
                            // phone slots get no address.
                            providerAddress = null
                            facilityName = null
                        }
                        // This runs for every member on every slot, matching or not, always with
                        // the whole response. Only the value from the last call survives the
                        // loops. The Address carries providerAddress and facilityName; its other
                        // fields are null or empty.
                        cliniciansModalityList =
                            getModalitySlots(
                                otherCliniciansData, departmentAddress,
                                Address(providerAddress, null, null, facilityName, null, "", "", ""),
                                aemAppointmentsForOtherClinician, logger
                            )
                    }
                }
            }
        }
        // Every modality slot becomes one row, combining that slot's time, department and visit
        // type with the clinician details kept above.
        cliniciansModalityList?.forEach { next ->
            val nextAppointmentData = toAppointmentData(
                next, clinicianProfilePic, homeDeploymentURI,
                homeDeploymentId, clinicianName, clinicianId, providerIdType, medicalSpeciality
            )
            val nextAvailStateItem = buildOtherClinicianItem(
                nextAppointmentData, next,
                enterpriseBookingCommon, careTeamCard,
                aemAppointmentsForOtherClinician, selectedProxy, logger, gender, age,
                ptPrimaryFacilityData, clinicianName, providerAddress
            )
            items.add(nextAvailStateItem)
            // A location card is added directly after the row it belongs to, which is what the
            // last-row rule below relies on.
            if (nextAvailStateItem.showLocationCard) {
                items.add(NextAvailableAppointmentShowLocationCardItemState(nextAppointmentData))
            }
        }
        // Only the final row gets nextAvailableView = false. If the list ends in a location card,
        // the row before it is updated instead. For example, [row A, row B, location B] updates
        // row B at size - 2.
        if (items.isNotEmpty()) {
            val nextAvailStateItem = items[items.size - 1]
            if (nextAvailStateItem is NextAvailableAppointmentOtherClinicianItemState) {
                items[items.size - 1] = nextAvailStateItem.copy(nextAvailableView = false)
            } else {
                // A location card is only ever added right after a row, so whenever the last item
                // is not a row, size - 2 holds a row and the list has at least two items.
                val nextAvailStateLocationItem = items[items.size - 2] as NextAvailableAppointmentOtherClinicianItemState
                items[items.size - 2] = nextAvailStateLocationItem.copy(nextAvailableView = false)
            }
        }
        return items
    }

    /**
     * Builds one other-clinician row. The slot time label is derived from appointmentData with the
     * common content and the slotting page's today label. The location flag also comes from
     * appointmentData. careTeamCard must not be null because of the !! below.
     */
    private fun buildOtherClinicianItem(
        appointmentData: AppointmentData, modalitySlot: ModalitySlotsData,
        enterpriseBookingCommon: EnterpriseBookingCommon?, careTeamCard: CareTeamCard?,
        aemAppointmentsForOtherClinician: SlottingPage?,
        selectedProxy: Proxy?, logger: KaiserDeviceLog, gender: String?,
        age: Int?, ptPrimaryFacilityData: PtPrimaryFacilityData?,
        clinicianName: String?, address: String?
    ): NextAvailableAppointmentOtherClinicianItemState {
        val modality = modalitySlot.modality
        // The label is computed from the converted AppointmentData, so it uses the uppercased
        // modality set by toAppointmentData.
        val label = appointmentData.getAppointmentLabelWithTime(enterpriseBookingCommon,
            aemAppointmentsForOtherClinician?.todayLabel,
            logger
        )
        val showLocation = appointmentData.showLocationCard()
        val appointmentTime = modalitySlot.appointmentStartTime
        return NextAvailableAppointmentOtherClinicianItemState(
            appointmentData,
            modality,
            enterpriseBookingCommon,
            careTeamCard!!,
            aemAppointmentsForOtherClinician,
            proxy = selectedProxy,
            slotTimeText = label,
            showLocationCard = showLocation,
            patientGender = gender,
            patientAge = age,
            ptPrimaryFacility = ptPrimaryFacilityData,
            logger = logger,
            clinicianName = clinicianName,
            appointmentAddress = address,
            date = appointmentTime,
            slotsAda = ""
        )
    }

    /**
     * Builds AppointmentData for one modality slot. The modality is uppercased, so "video" becomes
     * "VIDEO". Slot fields fill the time, department, visit type and date positions, and slots is
     * null, so the result never carries nested slots.
     */
    private fun toAppointmentData(
        modalitySlot: ModalitySlotsData,
        clinicianImage: String?, deploymentUri: String?, deploymentId: String?,
        clinicianName: String?, clinicianId: String?, providerIdType: String?,
        medicalSpeciality: List<String>?
    ): AppointmentData {
        return AppointmentData(
            modalitySlot.modality?.uppercase(),
            modalitySlot.address,
            modalitySlot.nextAvailableTime,
            clinicianImage,
            "",
            clinicianName,
            clinicianId,
            true,
            false,
            modalitySlot.departmentId,
            modalitySlot.visitTypeId,
            modalitySlot.appointmentStartTime,
            modalitySlot.duration,
            modalitySlot.appointmentDate,
            null,
            deploymentId,
            deploymentUri,
            providerIdType,
            speciality = medicalSpeciality,
            slots = null,
            costEstimateItemData = null
        )
    }

    /**
     * Returns a single expanded other clinician error card when the care team card, error content,
     * page content and slotting page are all present, and an empty list otherwise.
     */
    private fun buildRefreshItems(
        selectedProxy: Proxy?, aemErrorData: ErrorData?, aemScheduleSoonestData: SlottingPage?,
        gender: String?, age: Int?, medicareStatus: Boolean, data: PtPrimaryFacilityData?
    ): List<ViewTypeItem> {
        // These are read from the use case on each call, not taken from the current state, so the
        // card reflects the content available at the time of the failure.
        val careTeamCard = getDefaultCareTeamCard()
        val aemData = getHowCanWeHelpYouPage()
        val items = mutableListOf<ViewTypeItem>()
        if (careTeamCard != null && aemErrorData != null && aemData != null && aemScheduleSoonestData != null) {
            val featureItem = HowCanWeHelpYouOtherClinicianErrorItemState(
                proxy = selectedProxy,
                errorData = aemErrorData,
                howCanWeHelpYouPage = aemData,
                refreshText = aemScheduleSoonestData.refreshDateAndTime,
                careTeamCard = careTeamCard,
                isPrimaryCareTeamAccordionOpen = true,
                patientGender = gender, patientAge = age, medicareStatus = medicareStatus, ptPrimaryFacility = data
            )
            items.add(featureItem)
        }
        return items
    }

    /**
     * Builds the two entries of the PCP accordion. Index 0 is the open PCP card with its
     * next-available rows. Index 1 is the collapsed other clinician card with no rows and no
     * provider details. This fixed layout is why the other clinician card is looked up at index 1
     * whenever the list holds more than one item.
     */
    private fun buildPrimaryCareTeamItems(
        data: List<AppointmentData>, careTeamCard: CareTeamCard,
        enterpriseBookingCommon: EnterpriseBookingCommon,
        selectedProxy: Proxy?, gender: String?, age: Int?,
        medicareStatus: Boolean, ptPrimaryFacility: PtPrimaryFacilityData?
    ): List<ViewTypeItem> {
        val pcpCareTeamItems = mutableListOf<ViewTypeItem>()
        val aemAppointmentsForOtherClinician = enterpriseBookingAemUseCase.defaultSlottingPage
        // first throws when no PCP member exists, so callers only come here after hasPcpMembers
        // returned true.
        val member = data.first { careTeamMembers -> careTeamMembers.isPCPMember == true }
        // getAdaTextForCurrentAppointment uses !! on the member's appointmentType and
        // nextAvailableTime, so both must be set whenever the care team card has an ADA template.
        val nextAvailableAppointmentADATitle = getAdaTextForCurrentAppointment(member, careTeamCard)
        val viewAllAvailabilityButtonTitle = member.getViewAllAvailabilityButtonTitle(careTeamCard)
        val viewAllAvailabilityButtonADATitle = member.getViewAllAvailabilityButtonADATitle(careTeamCard)
        val modalityItems = buildNextAvailableItems(
            member,
            careTeamCard,
            aemAppointmentsForOtherClinician,
            enterpriseBookingCommon,
            selectedProxy,
            data,
            gender,
            age,
            ptPrimaryFacility,
            logger
        )
        // The PCP card starts expanded with provider details shown, and it carries the full member
        // list for the show-all action.
        pcpCareTeamItems.add(
            HowCanWeHelpYouAccordionCareTeamItemState(
                careTeamCard,
                member,
                enterpriseBookingCommon,
                nextAvailableAppointmentADATitle,
                true,
                data,
                selectedProxy,
                viewAllAvailabilityButtonTitle,
                viewAllAvailabilityButtonADATitle,
                gender,
                age,
                ptPrimaryFacility,
                logger,
                medicareStatus,
                kpSessionManager.user.region,
                accordionTitle = careTeamCard.primaryCare,
                accordionTitleAda = careTeamCard.primaryCareAdaLabel,
                accordionType = CareTeamAccordionItemStates.PRIMARY_CARE_ACCORDION.ordinal,
                isPrimaryCareTeamAccordionOpen = true,
                providerDetailsVisible = true,
                isOtherClinicianTab = false,
                isBookSoonestFlow = false,
                modalityItems = modalityItems
            )
        )

        //other clinician
        pcpCareTeamItems.add(
            HowCanWeHelpYouAccordionCareTeamItemState(
                careTeamCard,
                member,
                enterpriseBookingCommon,
                "",
                true,
                data,
                selectedProxy,
                careTeamCard.viewAvailabilityWithOtherClinicians,
                careTeamCard.viewAvailabilityWithOtherClinicians,
                gender,
                age,
                ptPrimaryFacility,
                logger,
                region = kpSessionManager.user.region,
                providerDetailsVisible = false,
                accordionTitle = careTeamCard.otherCliniciansHeader,
                accordionTitleAda = careTeamCard.otherCliniciansAdaLabel,
                accordionType = CareTeamAccordionItemStates.OTHER_CLINICIAN_ACCORDION.ordinal,
                isPrimaryCareTeamAccordionOpen = false,
                isOtherClinicianTab = false,
                isBookSoonestFlow = false,
                modalityItems = emptyList()
            )
        )
        return pcpCareTeamItems
    }

    /**
     * Wraps the PCP part of the standard-flow list in a care team accordion. When the PCP member
     * is flagged with noAvailabilityClinicianEdgeCase, index 0 is an expanded slot unavailable
     * card; otherwise it is the normal PCP card from buildPrimaryCareTeamItems. Either way index 1
     * is the collapsed other clinician card.
     */
    private fun buildPrimaryCareAccordionItem(
        data: List<AppointmentData>, careTeamCard: CareTeamCard,
        aemScheduleSoonestData: EnterpriseBookingCommon,
        aemDataWOR: HowCanWeHelpYouPage, selectedProxy: Proxy?,
        gender: String?, age: Int?, medicareStatus: Boolean, ptPrimaryFacility: PtPrimaryFacilityData?
    ): ViewTypeItem {
        // The first PCP member is used, so with several PCP members only the first is shown on the
        // card.
        val member = data.first { careTeamMembers -> careTeamMembers.isPCPMember == true }
        enterpriseBookingAemUseCase.defaultSlottingPage
        // Only an exact true selects the unavailable layout; null or false use the normal PCP
        // card.
        if (member.noAvailabilityClinicianEdgeCase == true) {
            val careTeamItemList = mutableListOf<ViewTypeItem>()
            val aemErrorData = getAemErrorData()
            val kpCareNumber = aemErrorData?.kpCareNumber
            // The text is the card's appointmentsCurrentlyUnavailableText with the care number
            // from the error content, which may be null.
            val noAvailabilityText =
                FindDoctorUtils.replaceNumberInString(careTeamCard.appointmentsCurrentlyUnavailableText, kpCareNumber)
            // updateAccordionState toggles this card at index 0 when it receives the
            // SLOTS_UNAVAILABLE ordinal.
            careTeamItemList.add(
                HowCanWeHelpYouSlotUnavailableItemState(
                    aemDataWOR,
                    member,
                    careTeamCard,
                    aemScheduleSoonestData,
                    careTeamMembersList = data,
                    proxy = selectedProxy,
                    noAvailabilityClinicianText = noAvailabilityText,
                    isHealthAssessmentEnabled = true,
                    patientGender = gender,
                    patientAge = age,
                    medicareStatus = medicareStatus,
                    ptPrimaryFacility = ptPrimaryFacility,
                    region = kpSessionManager.user.region,
                    isPrimaryCareTeamAccordionOpen = true
                )
            )

            //other clinician
            careTeamItemList.add(
                HowCanWeHelpYouAccordionCareTeamItemState(
                    careTeamCard,
                    member,
                    aemScheduleSoonestData,
                    "",
                    false,
                    data,
                    selectedProxy,
                    careTeamCard.viewAvailabilityWithOtherClinicians,
                    careTeamCard.viewAvailabilityWithOtherClinicians,
                    gender,
                    age,
                    ptPrimaryFacility,
                    logger,
                    region = kpSessionManager.user.region,
                    providerDetailsVisible = false,
                    accordionTitle = careTeamCard.otherCliniciansHeader,
                    accordionTitleAda = careTeamCard.otherCliniciansAdaLabel,
                    accordionType = CareTeamAccordionItemStates.OTHER_CLINICIAN_ACCORDION.ordinal,
                    isPrimaryCareTeamAccordionOpen = false,
                    isOtherClinicianTab = false,
                    isBookSoonestFlow = false,
                    modalityItems = emptyList()
                )
            )

            return HowCanWeHelpYouCareTeamAccordionState(
                careTeamCard,
                aemDataWOR,
                member,
                true,
                data,
                selectedProxy,
                gender,
                age,
                ptPrimaryFacility,
                logger,
                medicareStatus,
                kpSessionManager.user.region,
                true,
                careTeamItems = careTeamItemList
            )
        }

        val careTeamItems = buildPrimaryCareTeamItems(
            data,
            careTeamCard,
            aemScheduleSoonestData,
            selectedProxy,
            gender,
            age,
            medicareStatus,
            ptPrimaryFacility
        )

        return HowCanWeHelpYouCareTeamAccordionState(
            careTeamCard,
            aemDataWOR,
            member,
            true,
            data,
            selectedProxy,
            gender,
            age,
            ptPrimaryFacility,
            logger,
            medicareStatus,
            kpSessionManager.user.region,
            true,
            careTeamItems = careTeamItems
        )
    }

    /**
     * Builds the single PCP card used outside the standard flow. A PCP member flagged with
     * noAvailabilityClinicianEdgeCase gets the no-appointment card. Otherwise a feature card
     * carries the slot label, the location flag, both view-all button titles and the
     * next-available rows built from the member's slots.
     */
    private fun buildPrimaryCareItem(
        data: List<AppointmentData>, careTeamCard: CareTeamCard,
        aemScheduleSoonestData: EnterpriseBookingCommon, aemDataWOR: HowCanWeHelpYouPage,
        selectedProxy: Proxy?, gender: String?, age: Int?,
        medicareStatus: Boolean, ptPrimaryFacility: PtPrimaryFacilityData?
    ): ViewTypeItem {
        val aemAppointmentsForOtherClinician = enterpriseBookingAemUseCase.defaultSlottingPage
        // Like the accordion version, this takes the first PCP member and throws when there is
        // none.
        val member = data.first { careTeamMembers -> careTeamMembers.isPCPMember == true }
        if (member.noAvailabilityClinicianEdgeCase == true) {
            return HowWeCanHelpYouNoAppointmentItemState(
                aemDataWOR,
                member,
                careTeamCard,
                aemScheduleSoonestData,
                careTeamMembersList = data,
                proxy = selectedProxy,
                noAvailabilityClinicianText = member.getNoAvailabilityClinicianTxt(careTeamCard),
                isHealthAssessmentEnabled = true,
                patientGender = gender,
                patientAge = age,
                medicareStatus = medicareStatus,
                ptPrimaryFacility = ptPrimaryFacility,
                region = kpSessionManager.user.region
            )
        }
        val nextAvailableAppointmentADATitle = getAdaTextForCurrentAppointment(member, careTeamCard)
        // The health assessment entitlement for the proxy's relationship is what the card receives
        // as isHealthAssessmentEnabled.
        val isUpdateAppointment = enterpriseBookingCareTeamListUseCase.isHealthAssessmentEntitlementEnabled(
            selectedProxy?.relationshipId ?: ""
        )
        // The label is built from the member itself, not from one of its slots, so it describes
        // the member's own next available time.
        val pcpLabel = member.getAppointmentLabelWithTime(aemScheduleSoonestData,
            aemAppointmentsForOtherClinician?.todayLabel,
            logger
        )
        val pcpShowLocationCard = member.showLocationCard()

        val viewAllAvailabilityButtonTitle =
            member.getViewAllAvailabilityButtonTitle(careTeamCard)
        val viewAllAvailabilityButtonADATitle =
            member.getViewAllAvailabilityButtonADATitle(careTeamCard)

        val careTeamItems = buildNextAvailableItems(
            member,
            careTeamCard,
            aemAppointmentsForOtherClinician,
            aemScheduleSoonestData,
            selectedProxy,
            data,
            gender,
            age,
            ptPrimaryFacility,
            logger
        )

        return HowCanWeHelpYouCareTeamFeatureItemState(
            aemDataWOR,
            member,
            careTeamCard,
            aemAppointmentsForOtherClinician,
            aemScheduleSoonestData,
            adaTextForCurrentAppointment = nextAvailableAppointmentADATitle,
            hasPCPMembers = true,
            careTeamMembersList = data,
            proxy = selectedProxy,
            slotTimeText = pcpLabel,
            showLocationCard = pcpShowLocationCard,
            viewAllAvailabilityButtonTitle = viewAllAvailabilityButtonTitle,
            viewAllAvailabilityButtonADATitle = viewAllAvailabilityButtonADATitle,
            isHealthAssessmentEnabled = isUpdateAppointment,
            patientGender = gender,
            patientAge = age,
            ptPrimaryFacility = ptPrimaryFacility,
            logger = logger,
            medicareStatus = medicareStatus,
            region = kpSessionManager.user.region,
            modalityItems = careTeamItems
        )
    }

    /**
     * Expands a member's slots into rows. Each slot gives a copy of the member with that slot's
     * modality (uppercased), address, times, department, visit type, duration and date. A location
     * card follows the row when needed, and the last row gets nextAvailableView set to false. A
     * member with null slots yields an empty list.
     */
    private fun buildNextAvailableItems(
        member: AppointmentData, careTeamCard: CareTeamCard,
        aemAppointmentsForOtherClinician: SlottingPage?, aemScheduleSoonestData: EnterpriseBookingCommon,
        selectedProxy: Proxy?, careTeamMembersList: List<AppointmentData>, gender: String?, age: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?, logger: KaiserDeviceLog
    ): MutableList<ViewTypeItem> {

        val items = mutableListOf<ViewTypeItem>()
        val appointments = member.slots
        appointments?.forEach { appointment ->
            val nextAppointment = member.copy(
                appointmentType = appointment.modality?.uppercase(),
                address = appointment.address,
                nextAvailableTime = appointment.nextAvailableTime,
                departmentId = appointment.departmentId,
                visitTypeId = appointment.visitTypeId,
                appointmentStartTime = appointment.appointmentStartTime,
                duration = appointment.duration,
                apptDate = appointment.appointmentDate
            )

            val nextAvailableAppointmentItemState = NextAvailableAppointmentItemState(
                nextAppointment,
                careTeamCard,
                aemAppointmentsForOtherClinician,
                careTeamMembersList = careTeamMembersList,
                proxy = selectedProxy,
                slotTimeText = nextAppointment.getAppointmentLabelWithTime(aemScheduleSoonestData,
                    aemAppointmentsForOtherClinician?.todayLabel, logger
                ),
                showLocationCard = nextAppointment.showLocationCard(),
                patientGender = gender,
                patientAge = age,
                ptPrimaryFacility = ptPrimaryFacility,
                logger = logger
            )
            items.add(nextAvailableAppointmentItemState)
            // Unlike the other clinician rows, this location card is created with its second
            // argument set to true.
            if (nextAvailableAppointmentItemState.showLocationCard) {
                items.add(
                    NextAvailableAppointmentShowLocationCardItemState(
                        nextAppointment,
                        true
                    )
                )
            }
        }
        // This follows the same last-row rule as buildOtherClinicianItems: with the list ending
        // [row, location], the row at size - 2 is the one updated.
        if (items.isNotEmpty()) {
            val nextAvailStateItem = items[items.size - 1]
            if (nextAvailStateItem is NextAvailableAppointmentItemState) {
                items[items.size - 1] = nextAvailStateItem.copy(nextAvailableView = false)
            } else {
                val nextAvailStateLocationItem = items[items.size - 2] as NextAvailableAppointmentItemState
                items[items.size - 2] = nextAvailStateLocationItem.copy(nextAvailableView = false)
            }
        }
        return items
    }

    /**
     * These getters read content held by enterpriseBookingAemUseCase on every call, and each may
     * return null. The builders check them and skip or reduce cards when a needed piece is
     * missing.
     */
    private fun getAemErrorData(): ErrorData? {
        return enterpriseBookingAemUseCase.aemErrorData
    }

    private fun getDefaultProxyPicker(): ProxyPicker? {
        return enterpriseBookingAemUseCase.defaultProxyPicker
    }

    private fun getDefaultEnterpriseBookingCommon(): EnterpriseBookingCommon? {
        return enterpriseBookingAemUseCase.defaultEnterpriseBookingCommon
    }

    private fun getHowCanWeHelpYouPage(): HowCanWeHelpYouPage? {
        return enterpriseBookingAemUseCase.howCanWeHelpYouPage
    }

    private fun getDefaultCareTeamCard(): CareTeamCard? {
        return enterpriseBookingAemUseCase.defaultAemCareTeamCard
    }

    /**
     * Only GRANTED counts as enabled; any other access level selects the non-standard layouts
     * throughout the view model.
     */
    private fun isStandardFlowEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.STANDARD_FLOW_EB_ENHANCEMENT) == FeatureAccessLevel.GRANTED
    }

    /**
     * Publishes a list around the given care team items. A proxy picker comes first when the card
     * content, picker content and proxy are all present. With all four content pieces present, the
     * standard flow adds one care team accordion holding careTeamItems. The other flow instead
     * adds a refresh error card, the soonest header and book by service, and careTeamItems is not
     * used. A state with loading false is always published at the end, even when items is empty.
     */
    private fun publishViewState(selectedProxy: Proxy?, careTeamItems: List<ViewTypeItem>?, showDefault: Boolean) {

        val aemDataCareTeamCard = getDefaultCareTeamCard()
        val aemDataHowCanWeHelpYou = getHowCanWeHelpYouPage()
        val aemProxyPicker = getDefaultProxyPicker()
        val aemDataSchedule = getDefaultEnterpriseBookingCommon()
        val aemError = getAemErrorData()
        val items = mutableListOf<ViewTypeItem>()

        // A null selected proxy suppresses the picker card, which is the case when onCreate found
        // no proxy for guId.
        if (aemDataCareTeamCard != null && aemProxyPicker != null && selectedProxy != null) {
            val multipleProxies = hasMultipleProxies()
            items.add(
                HowCanWeHelpYouChooseProxyItemState(aemDataCareTeamCard, aemProxyPicker, selectedProxy, multipleProxies)
            )
        }
        if (aemDataCareTeamCard != null && aemError != null && aemDataHowCanWeHelpYou != null && aemDataSchedule != null) {
            if (isStandardFlowEnabled()) {
                // The accordion has no member, no member list and no patient details. Its content
                // is entirely the supplied careTeamItems, which may be an error card or an empty
                // list.
                items.add(
                    HowCanWeHelpYouCareTeamAccordionState(
                        aemDataCareTeamCard,
                        aemDataHowCanWeHelpYou,
                        null,
                        true,
                        null,
                        selectedProxy,
                        null,
                        null,
                        null,
                        logger,
                        region = kpSessionManager.user.region,
                        isShowAllCareTeamVisible = !showDefault,
                        careTeamItems = careTeamItems
                    )
                )

                val questionTitle = aemDataHowCanWeHelpYou.title ?: ""
                val back = aemDataSchedule.back ?: ""
                mutableViewState.value = HowCanWeHelpYouViewState(
                    false, questionTitle, back, selectedProxy, false, null, null, false, items
                )
            } else {
                // For example, refresh "Refresh" and card title "Care team" give "REFRESH CARE
                // TEAM".
                val title = refreshLabel(
                    aemError,
                    aemDataCareTeamCard
                ).uppercase()
                items.add(
                    HowCanWeHelpYouErrorItemState(
                        proxy = selectedProxy,
                        errorData = aemError,
                        howCanWeHelpYouPage = aemDataHowCanWeHelpYou,
                        refreshText = title
                    )
                )

                items.add(buildScheduleSoonestItem(aemDataSchedule.scheduleSoonestAvailableAppointment))
                // Patient details are unknown on this error path, so gender, age and facility are
                // passed as null.
                items.add(buildBookByServiceItem(selectedProxy, null, null, null))
            }
        }
        // Missing page or common content gives an empty title and back label rather than skipping
        // the publish.
        val questionTitle = aemDataHowCanWeHelpYou?.title ?: ""
        val back = aemDataSchedule?.back ?: ""
        mutableViewState.value = HowCanWeHelpYouViewState(
            false, questionTitle, back, selectedProxy, false, null, null, false, items
        )
    }

    /**
     * True when the session's proxy map holds more than one entry; the picker card uses it.
     */
    fun hasMultipleProxies(): Boolean {
        return kpSessionManager.userSession.proxyList.values.size > 1
    }

    /**
     * Returns the current items with the first one given the new proxy, but only when that first
     * item is the proxy picker. In every other case, including null or empty input, it returns an
     * empty list, which updateProxy treats as "publish nothing".
     */
    private fun updateFirstItemProxy(items: List<ViewTypeItem>?, selectedProxy: Proxy?): List<ViewTypeItem> {
        val updatedItems = mutableListOf<ViewTypeItem>()
        if (items != null) {
            updatedItems.addAll(items)
        }
        val firstItem = updatedItems.firstOrNull()
        if (firstItem != null && firstItem is HowCanWeHelpYouChooseProxyItemState) {
            updatedItems[0] = firstItem.copy(proxy = selectedProxy)
            return updatedItems
        }
        return emptyList()
    }

    /**
     * Keeps only the proxy picker cards, each updated to the new proxy, and appends the
     * feature-not-available card. The result is therefore never empty. A picker that is not first
     * in the list is also kept.
     */
    private fun buildFeatureNotAvailableItems(items: List<ViewTypeItem>?, selectedProxy: Proxy): List<ViewTypeItem> {
        val updatedItems = mutableListOf<ViewTypeItem>()
        items?.forEach { item ->
            if (item is HowCanWeHelpYouChooseProxyItemState) {
                updatedItems.add(item.copy(proxy = selectedProxy))
            }
        }
        val aemErrorData = enterpriseBookingAemUseCase.aemErrorData
        val subText = aemErrorData?.featureNotAvailableSubText
        // The sub text is only built when both the error content and its sub text exist. For
        // example, "Call {number} for help" with kpCareNumber "123" gives "Call 123 for help", and
        // a null number gives "Call  for help".
        val featureNotAvailableSubText = if (aemErrorData != null && subText != null) {
            subText.replace("{number}", aemErrorData.kpCareNumber ?: "")
        } else {
            null
        }
        updatedItems.add(
            HowCanWeHelpYouFeatureNotAvailableItemState(
                proxy = selectedProxy,
                errorData = aemErrorData,
                featureNotAvailableSubText = featureNotAvailableSubText
            )
        )
        return updatedItems
    }

    /**
     * Builds the book-by-service card from page content. The access label joins the label and hint
     * with a space: "Book by service" and "Choose a department" give "Book by service Choose a
     * department". With no page content both are empty and the access label is a single space.
     */
    private fun buildBookByServiceItem(
        selectedProxy: Proxy?, gender: String?,
        age: Int?, ptPrimaryFacilityData: PtPrimaryFacilityData?
    ): ViewTypeItem {
        val aemData = getHowCanWeHelpYouPage()
        val leftLabelText = aemData?.bookByServiceOrDepartmentLabel ?: ""
        val hintText = aemData?.bookByServiceOrDepartmentDescriptionLabel ?: ""
        val bookByServiceItemADADescription = "$leftLabelText $hintText"
        return HowCanWeHelpYouBookSoonestItemState(
            title = leftLabelText,
            accessLabel = bookByServiceItemADADescription,
            description = hintText,
            appliedClinicians = "",
            bookAppointmentOrServiceType = BookAppointmentOrServiceType.BOOK_BY_SERVICE_OR_DEPARTMENT,
            proxy = selectedProxy,
            patientGender = gender, patientAge = age, ptPrimaryFacilityData = ptPrimaryFacilityData
        )
    }

    /**
     * Null title or appliedClinicians become empty strings. The description is always empty, and
     * the type marks the card as a soonest-appointment row, which
     * onBookSoonestOrServiceClickHandling later distinguishes by click type.
     */
    private fun buildBookSoonestItem(
        selectedProxy: Proxy?,
        title: String?,
        accessibilityDescription: String?,
        appliedClinicians: String?,
        gender: String?,
        age: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ): ViewTypeItem {
        return HowCanWeHelpYouBookSoonestItemState(
            title = title ?: "",
            accessLabel = accessibilityDescription,
            description = "",
            appliedClinicians = appliedClinicians.orEmpty(),
            bookAppointmentOrServiceType = BookAppointmentOrServiceType.BOOK_SOONEST_APPOINTMENT,
            proxy = selectedProxy,
            patientGender = gender, patientAge = age,
            ptPrimaryFacilityData = ptPrimaryFacilityData
        )
    }

    private fun buildScheduleSoonestItem(title: String?): ViewTypeItem {
        return ScheduleSoonestAvailableAppointmentHeaderItemState(header = title)
    }

    /**
     * All three conditions must hold: the EB_TRIAGING feature is granted, the selected
     * relationship has the triage entitlement, and the signed-in guId has HCO_FEATURES. A null
     * relationshipId is passed to the entitlement check unchanged.
     */
    private fun isTriagingEnabled(relationshipId: String?): Boolean {
        return featureAccessManager.getAccessLevel(Feature.EB_TRIAGING) == FeatureAccessLevel.GRANTED &&
            entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_SCHEDULE_AN_APPOINTMENT_TRIAGE) &&
            entitlementManager.hasEntitlement(kpSessionManager.guId, Entitlement.HCO_FEATURES)
    }

    private fun isSappFeatureEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("APP_SAPP")
    }

    /**
     * Checks run in a fixed order: the SAPP switches, then EB_SPECAPP, then the signed-in user's
     * entitlements. Either switch being off closes the flow. KP_MAKE_SCHEDULE_APPOINTMENT launches
     * the multiple or self appointment web view depending on the proxy type. Failing that,
     * KP_SCHEDULE_APPOINTMENT launches the health assessment web view. With neither entitlement,
     * no event is sent.
     */
    private fun navigateToSchedule(selectedProxy: Proxy) {
        if (!isSappFeatureEnabled()) {
            mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.ClosedFlow)
            return
        }
        if (!killSwitch.getFeatureEnabled("EB_SPECAPP")) {
            mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.ClosedFlow)
            return
        }
        if (entitlementManager.hasEntitlement(kpSessionManager.guId, Entitlement.KP_MAKE_SCHEDULE_APPOINTMENT)) {
            // The constant is on the left, so a null proxy type simply counts as not multiple and
            // the self event is sent.
            if (MULTIPLE_PROXY == selectedProxy.type) {
                emitMultipleProxyEvent()
            } else {
                emitSelfProxyEvent()
            }
        } else if (entitlementManager.hasEntitlement(
                kpSessionManager.guId,
                Entitlement.KP_SCHEDULE_APPOINTMENT
            )
        ) {
            // A null relationshipId is sent as an empty string.
            mutableViewEvents.value =
                SingleEvent(CareTeamBookingFlow.LaunchHealthAssessmentWebView(selectedProxy.relationshipId ?: ""))
        }
    }

    /**
     * Both launch events use the signed-in user's guid and the self proxy's deploymentDescriptor,
     * whichever proxy is selected.
     */
    private fun emitSelfProxyEvent() {
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchKPathRegularAppointmentWebView(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor
            )
        )
    }

    private fun emitMultipleProxyEvent() {
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchKPathMultipleAppointmentWebView(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor
            )
        )
    }

    /**
     * Chooses the next step after the care team loads. PCP members with isEBWorkflow exactly true
     * lead to a slot request for the members. Otherwise the standard flow requests other-clinician
     * slots, and the other flow publishes the list straight away. For example, PCP members with
     * isEBWorkflow null take the else branch.
     */
    private fun handleCareTeamResponse(selectedProxy: Proxy?, data: CareTeamMembersResponse) {
        val careTeamData = getAppointmentListData(data.careTeamMembers)
        if (hasPcpMembers(careTeamData) && data.isEBWorkflow == true) {
            // The slot request only runs when careTeamMembers is non-null.
            data.careTeamMembers?.let {
                appFlow.recordFlow(HOW_CAN_WE_HELP_YOU, HOW_CAN_WE_HELP_YOU, SLOT_STARTED)
                fetchSlotsForCareTeamMembers(
                    selectedProxy, it, data.patientGender, data.patientAge,
                    data.medicareStatus, getPtPrimaryFacility(data.ptPrimaryFacility)
                )
            }
        } else {
            if (isStandardFlowEnabled()) {//Other clinician
                // No PCP id or speciality is sent here, so the request goes out with an empty
                // provider list.
                fetchOtherClinicianSlots(
                    selectedProxy, data.patientGender, data.patientAge,
                    data.medicareStatus,
                    getPtPrimaryFacility(data.ptPrimaryFacility), null, null
                )
            } else {//Non PCP data
                // The response's own isEBWorkflow is passed on, so the soonest rows and PCP card
                // appear only when it is true.
                buildAndPublishSlotsState(
                    data = careTeamData, selectedProxy = selectedProxy,
                    isFhirEbWorkFlow = data.isEBWorkflow, gender = data.patientGender, age = data.patientAge,
                    medicareStatus = data.medicareStatus,
                    ptPrimaryFacility = getPtPrimaryFacility(data.ptPrimaryFacility)
                )
            }
        }
    }

    /**
     * Loads slots for the care team members and merges them into the member list. Loading is shown
     * on subscribe. Success records the success step, merges the slots with
     * addSlotsToCareTeamMembers and publishes the full list with the FHIR workflow set to true.
     * Any other result records the failure step and shows the care team error card; a stream error
     * shows the same card without a step.
     */
    private fun fetchSlotsForCareTeamMembers(
        proxy: Proxy?, careTeamMembersResponse: List<CareTeamMembersItem>, patientGender: String?,
        patientAge: Int?, medicareStatus: Boolean, ptPrimaryFacility: PtPrimaryFacilityData?
    ) {
        // The slotting page is read once before the request and used for the merge when the result
        // arrives.
        val slotPage = enterpriseBookingAemUseCase.defaultSlottingPage
        disposables.add(
            enterpriseBookingCareTeamListUseCase.getSlotsForCareTeamMembers(
                proxy?.relationshipId, true, false, careTeamMembersResponse, patientAge, ptPrimaryFacility
            ).iOSubscribeMainThreadObserve().doOnSubscribe {
                showCareTeamLoading(proxy)
            }
                .subscribe({ result ->
                    if (result is DataResult.Success) {
                        appFlow.recordFlow(HOW_CAN_WE_HELP_YOU, HOW_CAN_WE_HELP_YOU, SOON_SLOT_SUCCESS)
                        val careTeamData = addSlotsToCareTeamMembers(
                            careTeamMembersResponse, result.data,
                            slotPage, logger
                        )
                        // getAppointmentListData is given both the merged data and the original
                        // response, and true is passed as isFhirEbWorkFlow because this path is
                        // only reached when isEBWorkflow was true.
                        buildAndPublishSlotsState(
                            getAppointmentListData(careTeamData, careTeamMembersResponse),
                            proxy, true, patientGender, patientAge, medicareStatus, ptPrimaryFacility
                        )
                    } else {
                        appFlow.recordFlow(HOW_CAN_WE_HELP_YOU, HOW_CAN_WE_HELP_YOU, SOON_SLOT_FAILED)
                        publishViewState(
                            proxy, buildCareTeamErrorItems(proxy),
                            true
                        )
                    }
                }, {
                    publishViewState(
                        proxy, buildCareTeamErrorItems(proxy),
                        true
                    )
                })
        )
    }

    /**
     * Builds a fresh state rather than copying the current one, carrying only the loading flag,
     * the page title and the proxy. The back label is empty while loading.
     */
    private fun showCareTeamLoading(selectedProxy: Proxy?) {
        val aemData = getHowCanWeHelpYouPage()
        mutableViewState.value = HowCanWeHelpYouViewState(
            true, aemData?.title ?: "", "", selectedProxy, false, null, null
        )
    }

    /**
     * Returns a single expanded care team error card when the card, error, page and common content
     * are all present, and an empty list otherwise. Its refresh text is the uppercased refresh
     * label, for example "REFRESH CARE TEAM".
     */
    private fun buildCareTeamErrorItems(selectedProxy: Proxy?): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        val aemDataCareTeamCard = getDefaultCareTeamCard()
        val aemDataHowCanWeHelpYou = getHowCanWeHelpYouPage()
        val aemError = getAemErrorData()
        val aemDataEnterpriseBookingCommon = getDefaultEnterpriseBookingCommon()
        if (aemDataCareTeamCard != null && aemError != null && aemDataHowCanWeHelpYou != null && aemDataEnterpriseBookingCommon != null) {
            val title = refreshLabel(
                aemError,
                aemDataCareTeamCard
            ).uppercase()
            items.add(
                HowCanWeHelpYouCareTeamErrorItemState(
                    proxy = selectedProxy,
                    errorData = aemError,
                    howCanWeHelpYouPage = aemDataHowCanWeHelpYou,
                    refreshText = title,
                    careTeamCard = aemDataCareTeamCard,
                    isPrimaryCareTeamAccordionOpen = true
                )
            )
        }
        return items
    }

    /**
     * Applies an other-clinician slot response. When a list is on screen, the other clinician card
     * inside the care team accordion is replaced either with a row card or with the "no
     * appointments" card, and loading is cleared. When the current state has no items, the whole
     * list is built by buildAndPublishSlotsState with an empty member list, which leads
     * buildPcpWithOtherClinicianItems into its branch for other-clinician data.
     */
    private fun handleOtherClinicianSlotsResponse(
        otherCliniciansData: CareTeamMemberSlotsResponse?,
        selectedProxy: Proxy?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) {
        val aemDataAppointmentItems = enterpriseBookingAemUseCase.defaultSlottingPage
        val initialState = mutableViewState.value as HowCanWeHelpYouViewState
        val existingItems = initialState.howCanWeHelpYouItems?.toMutableList()
        if (!existingItems.isNullOrEmpty()) {
            // The non-null cast expects a CARE_TEAM_ACCORDION item whenever the list is not empty.
            val accordionItem = existingItems.firstOrNull {
                it.viewType == HowCanWeHelpYouViewType.CARE_TEAM_ACCORDION
            } as HowCanWeHelpYouCareTeamAccordionState
            val index = existingItems.indexOf(accordionItem)
            val carteamAccordionItemState = existingItems[index] as HowCanWeHelpYouCareTeamAccordionState
            val careTeamCard = carteamAccordionItemState.careTeamCard
            // With no cards in the accordion or a null response, nothing is published here.
            if (!carteamAccordionItemState.careTeamItems.isNullOrEmpty() && otherCliniciansData != null) {
                val cliniciansModalityList = buildOtherClinicianItems(
                    otherCliniciansData.careTeamMembers, otherCliniciansData.slotsByDate,
                    getDefaultEnterpriseBookingCommon(),
                    careTeamCard, aemDataAppointmentItems, selectedProxy, gender, age,
                    ptPrimaryFacilityData, logger
                )
                // No usable slots replaces the other clinician card, at index 1 after a PCP card
                // or at index 0 when alone, with the "no appointments" card.
                if (cliniciansModalityList.isEmpty()) {
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        val errorData = getAemErrorData()
                        val kpCareNumber = errorData?.kpCareNumber
                        val noAvailabilityText = FindDoctorUtils.replaceNumberInString(
                            careTeamCard.noAppointmentsForOtherClinicians, kpCareNumber
                        )
                        careTeamItems[if (careTeamItems.size > 1) 1 else 0] = HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState(
                            carteamAccordionItemState.careTeamCard,
                            noAvailabilityClinicianText = noAvailabilityText,
                            isPrimaryCareTeamAccordionOpen = true
                        )
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                } else {
                    // The replacement card shows provider details and carries the slot rows with
                    // isBookSoonestFlow true. Gender and age are left null, but the facility is
                    // kept.
                    val otherClinicianPCPStateItem = HowCanWeHelpYouAccordionCareTeamItemState(
                        careTeamCard,
                        carteamAccordionItemState.careTeamMembers,
                        getDefaultEnterpriseBookingCommon(),
                        "",
                        false,
                        emptyList(),
                        selectedProxy,
                        careTeamCard.viewAvailabilityWithOtherClinicians,
                        careTeamCard.viewAvailabilityWithOtherClinicians,
                        null,
                        null,
                        ptPrimaryFacilityData,
                        logger,
                        region = kpSessionManager.user.region,
                        providerDetailsVisible = true,
                        accordionTitle = careTeamCard.otherCliniciansHeader,
                        accordionTitleAda = careTeamCard.otherCliniciansAdaLabel,
                        accordionType = CareTeamAccordionItemStates.OTHER_CLINICIAN_ACCORDION.ordinal,
                        isPrimaryCareTeamAccordionOpen = false,
                        isOtherClinicianTab = false,
                        isBookSoonestFlow = true,
                        modalityItems = cliniciansModalityList
                    )
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[if (careTeamItems.size > 1) 1 else 0] = otherClinicianPCPStateItem
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                }
                // loading false clears the flag that fetchOtherClinicianSlots set on subscribe.
                mutableViewState.value = initialState.copy(
                    loading = false,
                    howCanWeHelpYouItems = existingItems
                )
            }
        } else {
            buildAndPublishSlotsState(
                emptyList(), selectedProxy, true,
                gender, age, medicareStatus, ptPrimaryFacilityData, otherCliniciansData
            )
        }
    }

    /**
     * Publishes the complete list once slot data is ready; nothing is published unless the card,
     * picker, page and common content are all present. The order is: the proxy picker first, then
     * the triage card when triaging is enabled, then either the standard-flow items or the
     * other-flow items. The published state also records gender, age and medicare status.
     */
    private fun buildAndPublishSlotsState(
        data: List<AppointmentData>,
        selectedProxy: Proxy?,
        isFhirEbWorkFlow: Boolean?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        otherCliniciansData: CareTeamMemberSlotsResponse? = null
    ) {
        val aemDataCareTeamCard = getDefaultCareTeamCard()
        val aemDataHowCanWeHelpYou = getHowCanWeHelpYouPage()
        val aemProxyPicker = getDefaultProxyPicker()
        val aemDataSchedule = getDefaultEnterpriseBookingCommon()
        if (aemDataCareTeamCard != null && aemProxyPicker != null && aemDataHowCanWeHelpYou != null && aemDataSchedule != null) {
            val items = ArrayList<ViewTypeItem>()
            items.clear()
            items.add(
                HowCanWeHelpYouChooseProxyItemState(
                    aemDataCareTeamCard, aemProxyPicker, selectedProxy,
                    hasMultipleProxies()
                )
            )
            if (isTriagingEnabled(selectedProxy?.relationshipId)) {
                // Without a PCP member in data, default appointment data stands in.
                val pcpInfo = data.firstOrNull { it.isPCPMember == true }
                    ?: getAppointmentData(enterpriseBookingCareTeamListUseCase.provideDefaultData())
                // The proxy's proxyId, not its relationshipId, is passed to the schedule card.
                val scheduleYourAppointmentItemState = HowCanWeHelpYouScheduleAnAppointmentItemState(
                    aemDataHowCanWeHelpYou, pcpInfo, selectedProxy?.proxyId, gender, age, ptPrimaryFacility, null
                )
                items.add(scheduleYourAppointmentItemState)
            }
            // The same feature check as in handleCareTeamResponse selects the layout, so both
            // stages agree on which flow is shown.
            if (isStandardFlowEnabled()) {
                items.addAll(
                    buildPcpWithOtherClinicianItems(
                        data, aemDataCareTeamCard,
                        aemDataSchedule, aemDataHowCanWeHelpYou, selectedProxy, gender,
                        age, medicareStatus, ptPrimaryFacility, isFhirEbWorkFlow, otherCliniciansData
                    )
                )
            } else {//non PCP data
                items.addAll(
                    buildNonPcpItems(
                        data, aemDataCareTeamCard,
                        aemDataSchedule, aemProxyPicker, aemDataHowCanWeHelpYou, selectedProxy,
                        gender, age,
                        medicareStatus, ptPrimaryFacility, isFhirEbWorkFlow
                    )
                )
            }
            mutableViewState.value = HowCanWeHelpYouViewState(
                false,
                aemDataHowCanWeHelpYou.title ?: "",
                aemDataSchedule.back ?: "",
                selectedProxy,
                false,
                gender,
                age,
                medicareStatus,
                items
            )
        }
    }

    /**
     * Records one screen view with fixed category and funnel values; it runs once per onCreate.
     */
    private fun recordCareTeamScreenView() {
        val trackingMap = mutableMapOf<String, String>()
        trackingMap["page_category_primaryCategory"] = "appointments-ent"
        trackingMap["funnel_name"] = "enterprise-appt"
        trackingMap["funnel_step"] = "next available"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:inner door-care team card",
            trackingMap
        )
    }

    /**
     * The legacy soonest click is recorded under one fixed link name, whatever card title was
     * tapped.
     */
    private fun trackLegacyScheduleSoonestClick() {
        val trackingMap = mutableMapOf<String, String>()
        val trackingValue =
            "appointments-ent:appointments-ent:inner door-care team card-v2:schedule soonest appointment:legacy"
        trackingMap["linkInfo_name"] = trackingValue
        trackingMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(trackingValue, trackingMap)
    }

    /**
     * The tapped title is matched against the Pediatrics, obgyn and primaryCarePhysician labels
     * from the common content. When nothing matches or the content is missing, the event is still
     * recorded, with an empty link name.
     */
    private fun trackScheduleSoonestClick(title: String?) {
        val aemSchedule = getDefaultEnterpriseBookingCommon()
        var trackingValue = ""
        if (aemSchedule != null) {
            when (title) {
                aemSchedule.Pediatrics -> trackingValue =
                    "appointments-ent:appointments-ent:inner door-care team card-v2:schedule soonest appointment:pediatrics"
                aemSchedule.obgyn -> trackingValue =
                    "appointments-ent:appointments-ent:inner door-care team card-v2:schedule soonest appointment:obgyn"
                aemSchedule.primaryCarePhysician -> trackingValue =
                    "appointments-ent:appointments-ent:inner door-care team card-v2:schedule soonest appointment:pcp"
            }
        }
        val trackingMap = mutableMapOf<String, String>()
        trackingMap["linkInfo_name"] = trackingValue
        trackingMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(trackingValue, trackingMap)
    }

    /**
     * Opens the slotting page for other clinicians without a selected member, with the proxy's id,
     * the applied clinicians and a confidential flag. The flag is true only when the confidential
     * booking feature is granted and isConfidentialEnabled accepts the age, region, proxy and self
     * proxy.
     */
    private fun navigateToOtherClinicianAvailability(
        proxy: Proxy,
        appliedClinicians: String,
        gender: String?,
        age: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ) {
        // first throws unless the sorted proxy list contains a self proxy, so a self proxy must be
        // present in the session.
        val selfProxyId = kpSessionManager.userSession.sortedProxyList.first { it.isSelf }.proxyId
        val isConfidential =
            featureAccessManager.getAccessLevel(Feature.CONFIDENTIAL_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED &&
                isConfidentialEnabled(age, kpSessionManager.user.region, proxy.proxyId, selfProxyId)
        analyticsManager.recordClickEvent("appointments-ent:slotting-<unpaneled|other>:tab-other clinician")
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchAppointmentSlottingPageFlow(
                null, true, proxy.proxyId, true, gender, age, appliedClinicians, ptPrimaryFacility, isConfidential
            )
        )
    }

    /**
     * Toggles the expanded flag of one card inside the care team accordion. The card is chosen by
     * an AccordionStates ordinal: PCP, PCP error and PCP slot unavailable cards sit at index 0,
     * and the two other clinician cards sit at index 1, or 0 when alone. Each cast requires the
     * card at that index to be of the expected type. For example, an open PCP card becomes closed
     * with its provider details hidden.
     */
    private fun updateAccordionState(carteamCardType: Int) {
        val initialState = mutableViewState.value as HowCanWeHelpYouViewState
        val existingItems = initialState.howCanWeHelpYouItems?.toMutableList()
        if (existingItems != null) {
            // The non-null cast expects a CARE_TEAM_ACCORDION item whenever the item list exists.
            val accordionItem = existingItems.firstOrNull {
                it.viewType == HowCanWeHelpYouViewType.CARE_TEAM_ACCORDION
            } as HowCanWeHelpYouCareTeamAccordionState
            val index = existingItems.indexOf(accordionItem)
            val carteamAccordionItemState =
                existingItems[index] as HowCanWeHelpYouCareTeamAccordionState
            if (carteamAccordionItemState.careTeamItems != null) {
                // carteamCardType is compared with AccordionStates ordinals, so callers must pass
                // an ordinal of that enum, not of CareTeamAccordionItemStates.
                if (carteamCardType == AccordionStates.SUCCESS.ordinal) { //PCP Card
                    val pcpItem =
                        carteamAccordionItemState.careTeamItems[0] as HowCanWeHelpYouAccordionCareTeamItemState
                    // Provider details follow the open flag, so both are true or both false after
                    // the click.
                    val updatedPFAState = !pcpItem.isPrimaryCareTeamAccordionOpen
                    val pcpState = pcpItem.copy(
                        providerDetailsVisible = updatedPFAState,
                        isPrimaryCareTeamAccordionOpen = updatedPFAState
                    )
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[0] = pcpState
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                } else if (carteamCardType == AccordionStates.ERROR.ordinal) { //PCP error card
                    val errorItem =
                        carteamAccordionItemState.careTeamItems[0] as HowCanWeHelpYouCareTeamErrorItemState
                    val updatedPFAState =
                        errorItem.copy(isPrimaryCareTeamAccordionOpen = !errorItem.isPrimaryCareTeamAccordionOpen)
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[0] = updatedPFAState
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                } else if (carteamCardType == AccordionStates.SLOTS_UNAVAILABLE.ordinal) { //PCP No availability card
                    val slotUnavailableItem =
                        carteamAccordionItemState.careTeamItems[0] as HowCanWeHelpYouSlotUnavailableItemState
                    val updatedSlotState = slotUnavailableItem.copy(
                        isPrimaryCareTeamAccordionOpen = !slotUnavailableItem.isPrimaryCareTeamAccordionOpen
                    )
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[0] = updatedSlotState
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                } else if (carteamCardType == AccordionStates.OTHER_CLINICIAN_ERROR.ordinal) {//Other clinician error card
                    // Index 1 is used when a PCP card precedes the other clinician card, and index
                    // 0 when it stands alone, as in the layouts built above.
                    val newIndex = if (carteamAccordionItemState.careTeamItems.size > 1) 1 else 0
                    val errorItem =
                        carteamAccordionItemState.careTeamItems[newIndex] as HowCanWeHelpYouOtherClinicianErrorItemState
                    val updatedPFAState =
                        errorItem.copy(isPrimaryCareTeamAccordionOpen = !errorItem.isPrimaryCareTeamAccordionOpen)
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[newIndex] = updatedPFAState
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                } else if (carteamCardType == AccordionStates.OTHER_CLINICIAN_SLOTS_UNAVAILABLE.ordinal) {//Other clinician no availability card
                    val newIndex = if (carteamAccordionItemState.careTeamItems.size > 1) 1 else 0
                    val slotUnavailableItem =
                        carteamAccordionItemState.careTeamItems[newIndex] as HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState
                    val updatedPFAState = slotUnavailableItem.copy(
                        isPrimaryCareTeamAccordionOpen = !slotUnavailableItem.isPrimaryCareTeamAccordionOpen
                    )
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[newIndex] = updatedPFAState
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                    }
                }
                // The state is published even when no branch matched, in which case the list is
                // only a copy.
                mutableViewState.value = initialState.copy(howCanWeHelpYouItems = existingItems)
            }
        }
    }

    /**
     * Fills the ADA template with the member's modality and next time. For example, "Next
     * {modality} visit {day of the week} at" with VIDEO and "Monday at 9 AM" gives "Next VIDEO
     * visit Monday at 9 AM". With a null card, toString on null returns "null". With a card
     * present, both member fields must be non-null because of the !!.
     */
    fun getAdaTextForCurrentAppointment(careTeamMembersItem: AppointmentData, careTeamCard: CareTeamCard?): String {
        return careTeamCard?.nextAvailableAppointmentADA
            ?.replace("{modality}", careTeamMembersItem.appointmentType!!)
            ?.replace("{day of the week} at", careTeamMembersItem.nextAvailableTime!!)
            .toString()
    }

    /**
     * An empty relationship id is never denied. Any other id is denied unless both the
     * selected-proxy feature and the HCO feature are enabled for it.
     */
    fun isProxyDeniedForBooking(relId: String): Boolean {
        if (relId.isEmpty()) {
            return false
        }
        return !(enterpriseBookingCareTeamListUseCase.isSelectedProxyFeatureEnabled(relId) &&
            enterpriseBookingCareTeamListUseCase.isHcoFeatureEnabled(relId))
    }

    /**
     * Click type 1 tracks the soonest click by title and opens other-clinician availability; type
     * 2 tracks the legacy click and goes through navigateToSchedule. Any other value does nothing.
     */
    fun onBookSoonestOrServiceClickHandling(
        clickType: Int,
        appliedClinicians: String,
        proxy: Proxy,
        gender: String?,
        age: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        title: String?
    ) {
        when (clickType) {
            1 -> {
                trackScheduleSoonestClick(title)
                navigateToOtherClinicianAvailability(proxy, appliedClinicians, gender, age, ptPrimaryFacility)
            }
            2 -> {
                trackLegacyScheduleSoonestClick()
                navigateToSchedule(proxy)
            }
        }
    }

    /**
     * The PCP error card sits at index 0 of the accordion, and this toggles it.
     */
    fun onCareTeamErrorAccordionClick() {
        updateAccordionState(AccordionStates.ERROR.ordinal)
    }

    /**
     * With the EB_NHA switch off the flow is closed; otherwise the health assessment web view
     * opens for the proxy's relationship, or an empty id when that is null.
     */
    fun onHealthAssessmentClick(proxy: Proxy) {
        if (!killSwitch.getFeatureEnabled("EB_NHA")) {
            mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.ClosedFlow)
        } else {
            mutableViewEvents.value =
                SingleEvent(CareTeamBookingFlow.LaunchHealthAssessmentWebView(proxy.relationshipId ?: ""))
        }
    }

    fun onOtherClinicianErrorAccordionClick() {
        updateAccordionState(AccordionStates.OTHER_CLINICIAN_ERROR.ordinal)
    }

    fun onOtherClinicianSlotsUnavailableAccordionClick() {
        updateAccordionState(AccordionStates.OTHER_CLINICIAN_SLOTS_UNAVAILABLE.ordinal)
    }

    /**
     * The PCP accordion only toggles its card. The other clinician accordion either requests slots
     * or flips providerDetailsVisible. Any other card type is ignored. isExpanded is the state the
     * view reports before the tap.
     */
    fun onPrimaryCareAccordionClick(
        careTeamCardType: Int,
        isExpanded: Boolean,
        proxy: Proxy?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        pcpInfo: String?,
        speciality: List<String>
    ) {
        if (careTeamCardType == CareTeamAccordionItemStates.PRIMARY_CARE_ACCORDION.ordinal) {
            updateAccordionState(AccordionStates.SUCCESS.ordinal)
        } else if (careTeamCardType == CareTeamAccordionItemStates.OTHER_CLINICIAN_ACCORDION.ordinal) {
            val initialState = mutableViewState.value as HowCanWeHelpYouViewState
            val existingItems = initialState.howCanWeHelpYouItems?.toMutableList()
            if (existingItems != null) {
                val accordionItem = existingItems.firstOrNull {
                    it.viewType == HowCanWeHelpYouViewType.CARE_TEAM_ACCORDION
                } as HowCanWeHelpYouCareTeamAccordionState
                val index = existingItems.indexOf(accordionItem)
                val carteamAccordionItemState = existingItems[index] as HowCanWeHelpYouCareTeamAccordionState
                if (carteamAccordionItemState.careTeamItems != null) {
                    val itemIndex = if (carteamAccordionItemState.careTeamItems.size > 1) 1 else 0
                    // The cast requires the other clinician card at index 1, or 0 when alone, to
                    // be an accordion card and not an error or unavailable card.
                    val otherClinicianItem =
                        carteamAccordionItemState.careTeamItems[itemIndex] as HowCanWeHelpYouAccordionCareTeamItemState
                    // Slots are loaded the first time the collapsed accordion is opened
                    if (otherClinicianItem.modalityItems.isNullOrEmpty() && !isExpanded) {
                        // Returning here leaves the card untouched until
                        // handleOtherClinicianSlotsResponse or showDefaultSlotsState replaces it.
                        fetchOtherClinicianSlots(proxy, gender, age, medicareStatus, ptPrimaryFacility, pcpInfo, speciality)
                        return
                    }
                    // When rows already exist, only providerDetailsVisible changes. It is set to the
                    // opposite of the view's reported state.
                    val updatedItem = otherClinicianItem.copy(providerDetailsVisible = !isExpanded)
                    val careTeamItems = carteamAccordionItemState.careTeamItems.toMutableList()
                    if (careTeamItems.isNotEmpty()) {
                        careTeamItems[itemIndex] = updatedItem
                        existingItems[index] = carteamAccordionItemState.copy(careTeamItems = careTeamItems)
                        mutableViewState.value = initialState.copy(howCanWeHelpYouItems = existingItems)
                    }
                }
            }
        }
    }

    fun onProxyNameClick(proxy: Proxy) {
        // Only an event is sent; the state changes later when the chosen proxy comes back through
        // updateProxy.
        mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.LaunchProxyPickerBottomSheet(proxy))
    }

    /**
     * With both features enabled for the proxy, the whole care team is fetched again. Otherwise
     * the list is cut down to the proxy picker plus the feature-not-available card, and the proxy
     * in the state is updated.
     */
    fun onRetry(proxy: Proxy) {
        if (enterpriseBookingCareTeamListUseCase.isSelectedProxyFeatureEnabled(proxy.relationshipId) &&
            enterpriseBookingCareTeamListUseCase.isHcoFeatureEnabled(proxy.relationshipId)
        ) {
            fetchCareTeam(proxy)
            return
        }
        val initialState = mutableViewState.value as HowCanWeHelpYouViewState
        val items = buildFeatureNotAvailableItems(initialState.howCanWeHelpYouItems, proxy)
        mutableViewState.value = initialState.copy(proxy = proxy, howCanWeHelpYouItems = items)
    }

    fun onRetryOtherClinician(
        proxy: Proxy?,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ) {
        // The retry sends no PCP id or speciality, so the provider list is empty, as for the first
        // load in handleCareTeamResponse.
        fetchOtherClinicianSlots(proxy, gender, age, medicareStatus, ptPrimaryFacility, null, null)
    }

    fun onScheduleAnAppointmentClick(
        appointmentData: AppointmentData?,
        proxyId: String?,
        gender: String?,
        age: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        description: String?
    ) {
        // With the EB_TRIAGING switch off the flow is closed instead of opening the schedule
        // screen.
        if (!killSwitch.getFeatureEnabled("EB_TRIAGING")) {
            mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.ClosedFlow)
        } else {
            mutableViewEvents.value = SingleEvent(
                CareTeamBookingFlow.LaunchScheduleAnAppointmentActivity(
                    appointmentData, proxyId, gender, age, ptPrimaryFacility, description
                )
            )
        }
    }

    fun onShowAllCareTeamClick(
        careTeamMembersList: List<AppointmentData>,
        proxyId: String,
        gender: String?,
        age: Int?,
        medicareStatus: Boolean,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ) {
        // The click is recorded before the event, and the member list is passed on as received.
        analyticsManager.recordClickEvent("appointments-ent:pcp-inner door-care team card:show all care team")
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchEnterPriseBookingCareTeam(
                careTeamMembersList, proxyId, gender, age, medicareStatus, ptPrimaryFacility
            )
        )
    }

    fun onSlotsUnavailableAccordionClick() {
        updateAccordionState(AccordionStates.SLOTS_UNAVAILABLE.ordinal)
    }

    /**
     * Opens booking for a tapped slot. Confidential booking applies when the feature is granted
     * and isConfidentialEnabled accepts the age, region and proxy. In that case the confidential
     * screen opens and no click is recorded. Otherwise the click is recorded with type, date and
     * time joined by "|", and the review screen opens.
     */
    fun onTapEnterpriseBookingCareTeamClicked(
        careTeam: AppointmentData,
        proxyId: String,
        age: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?
    ) {
        // This throws unless the sorted proxy list has a self proxy, as in
        // navigateToOtherClinicianAvailability.
        val selfProxyId = kpSessionManager.userSession.sortedProxyList.first { it.isSelf }.proxyId
        val isConfidential =
            featureAccessManager.getAccessLevel(Feature.CONFIDENTIAL_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED &&
                isConfidentialEnabled(age, kpSessionManager.user.region, proxyId, selfProxyId)
        if (isConfidential) {
            mutableViewEvents.value = SingleEvent(
                CareTeamBookingFlow.LaunchEnterPriseBookingConfidentialAppointments(careTeam, false, proxyId, age, ptPrimaryFacility)
            )
        } else {
            analyticsManager.recordClickEvent(
                "appointments-ent:pcp-inner door-care team card:next available appointment-" +
                    "${careTeam.appointmentType}|${careTeam.apptDate}|${careTeam.nextAvailableTime}"
            )
            mutableViewEvents.value = SingleEvent(
                CareTeamBookingFlow.LaunchEnterPriseBookingReviewAndBooking(careTeam, false, proxyId, age, ptPrimaryFacility)
            )
        }
    }

    fun onViewAllAvailabilityClick(
        careMembers: AppointmentData,
        proxyId: String,
        gender: String?,
        age: Int?,
        ptPrimaryFacility: PtPrimaryFacilityData?,
        showAllSlots: Boolean,
        isOtherClinician: Boolean
    ) {
        // Uses the same confidential rule and self proxy lookup as
        // onTapEnterpriseBookingCareTeamClicked. The click is always recorded here, confidential
        // or not.
        val selfProxyId = kpSessionManager.userSession.sortedProxyList.first { it.isSelf }.proxyId
        val isConfidential =
            featureAccessManager.getAccessLevel(Feature.CONFIDENTIAL_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED &&
                isConfidentialEnabled(age, kpSessionManager.user.region, proxyId, selfProxyId)
        analyticsManager.recordClickEvent("appointments-ent:pcp-inner door-care team card:view all availability")
        // No applied clinicians are sent here; isOtherClinician tells the slotting page which tab
        // to use.
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchAppointmentSlottingPageFlow(
                careMembers, true, proxyId, showAllSlots, gender, age, null, ptPrimaryFacility,
                isConfidential, isOtherClinician
            )
        )
    }

    /**
     * Applies a new proxy choice. When both features are enabled for it, the picker is updated in
     * place and the care team is fetched again only if the proxyId changed. Otherwise the list
     * becomes the picker plus the feature-not-available card and no request is made. For example,
     * picking the same proxy again only refreshes the picker card.
     */
    fun updateProxy(proxy: Proxy) {
        val initialState = mutableViewState.value as HowCanWeHelpYouViewState
        val items = if (enterpriseBookingCareTeamListUseCase.isSelectedProxyFeatureEnabled(proxy.relationshipId) &&
            enterpriseBookingCareTeamListUseCase.isHcoFeatureEnabled(proxy.relationshipId)
        ) {
            updateFirstItemProxy(initialState.howCanWeHelpYouItems, proxy)
        } else {
            buildFeatureNotAvailableItems(initialState.howCanWeHelpYouItems, proxy)
        }
        // An empty result comes from updateFirstItemProxy when the first card is not the picker,
        // and in that case the state is left as it is.
        if (items.isNotEmpty()) {
            mutableViewState.value = initialState.copy(proxy = proxy, howCanWeHelpYouItems = items)
        }
        // The same two checks as above decide the fetch, and initialState still holds the proxy
        // from before this call, so the comparison is against the previous choice.
        if (enterpriseBookingCareTeamListUseCase.isSelectedProxyFeatureEnabled(proxy.relationshipId) &&
            enterpriseBookingCareTeamListUseCase.isHcoFeatureEnabled(proxy.relationshipId)
        ) {
            // Reload the care team only when another member was picked
            if (initialState.proxy?.proxyId != proxy.proxyId) {
                fetchCareTeam(proxy)
            }
        }
    }
}
