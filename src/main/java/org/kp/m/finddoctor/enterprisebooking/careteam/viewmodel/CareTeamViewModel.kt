/*
 * Drives a care-team booking screen. Content is loaded first, and care-team members are then
 * either rendered as passed in or fetched, together with appointment slots when there are PCP
 * members in the workflow. They become a list of ViewTypeItem states held in
 * EnterpriseBookingCareTeamViewState. User actions do not navigate directly; each one is sent as a
 * SingleEvent of CareTeamBookingFlow on mutableViewEvents. Several methods cast the current state
 * and copy it, so onCreate must have produced a state first. Rx results go through
 * iOSubscribeMainThreadObserve into disposables, and unexpected results or stream errors fall back
 * to showErrorState.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import android.location.Location
import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.CareTeamForMemberPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCase
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamDeniedItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.CareTeamErrorItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNonPcpCareTeamFeatureItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.addSlotsToCareTeamMembers
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getAdaTextForNextAvailableAppointment
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getCareTeamMemberData
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.isConfidentialEnabled
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.util.getDistanceText
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentListData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getPtPrimaryFacility
import org.kp.m.sharedfeatures.enterprisebooking.utils.getScheduleSoonestAppointment
import org.kp.mdk.log.KaiserDeviceLog

/**
 * State is EnterpriseBookingCareTeamViewState and events are CareTeamBookingFlow. Content comes
 * from enterpriseBookingAemUseCase, care teams and slots from
 * enterpriseBookingCareTeamListUseCase, and feature gates from featureAccessManager and
 * killSwitch.
 */
class CareTeamViewModel(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val enterpriseBookingCareTeamListUseCase: CareTeamUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val featureAccessManager: AccessLevelProvider
) : BaseViewModel2<EnterpriseBookingCareTeamViewState, CareTeamBookingFlow>() {

    /**
     * Needs an existing view state, because the cast of a null value fails. The choose-member item
     * is updated when present. The broadcast event is always emitted, and data is refetched only
     * for a different proxy.
     */
    fun updateProxy(proxy: Proxy) {
        val currentState =
            mutableViewState.value as EnterpriseBookingCareTeamViewState
        val updatedCareTeamMemberState = updateChooseMemberProxy(
            currentState.careTeamMemberItems, proxy
        )

        // An empty result means the first item was not a choose-member item; the state, including
        // proxyId, is then left as it was.
        if (updatedCareTeamMemberState.isNotEmpty()) {
            mutableViewState.value = currentState.copy(
                careTeamMemberItems = updatedCareTeamMemberState,
                proxyId = proxy.proxyId
            )
        }
        mutableViewEvents.value =
            SingleEvent(CareTeamBookingFlow.SendUpdatedProxyBroadCast(proxy))
        // Compares against the id read before the update above, so switching from proxy A to B
        // still calls onRetry("B") even though the state already shows B.
        if (currentState.proxyId != proxy.proxyId) {
            onRetry(proxy.proxyId)
        }
    }

    /**
     * Returns a new list and never mutates the one passed in. A null or empty input, or a first
     * item that is not a EnterpriseBookingChooseMemberFeatureItemState, yields an empty list.
     */
    fun updateChooseMemberProxy(careTeamMemberState: List<ViewTypeItem>?, proxy: Proxy): List<ViewTypeItem> {
        val items = ArrayList<ViewTypeItem>()
        careTeamMemberState?.let { items.addAll(it) }
        val firstItem = items.firstOrNull()
        return if (firstItem != null && firstItem is EnterpriseBookingChooseMemberFeatureItemState) {
            // Only index 0 is replaced. For example, [chooseMember(A), pcpCard] with proxy B
            // becomes [chooseMember(B), pcpCard].
            items[0] = firstItem.copy(proxy = proxy)
            items
        } else {
            emptyList()
        }
    }

    /**
     * Only emits an event; the picker's result returns later through updateProxy.
     */
    fun onProxyNameClick(proxy: Proxy) {
        mutableViewEvents.value =
            SingleEvent(CareTeamBookingFlow.LaunchProxyPickerBottomSheet(proxy))
    }

    /**
     * These getters are nullable, and showErrorState and showCareTeamItems render nothing when any
     * piece they need is null.
     */
    fun getDefaultCareTeamCard(): CareTeamCard? = enterpriseBookingAemUseCase.defaultAemCareTeamCard
    fun getDefaultCareTeamForMemberPage() =
        enterpriseBookingAemUseCase.defaultCareTeamForMemberCommonContent

    fun getDefaultProxyPicker(): ProxyPicker? = enterpriseBookingAemUseCase.defaultProxyPicker
    fun getDefaultSlottingPage(): SlottingPage? = enterpriseBookingAemUseCase.defaultSlottingPage

    /**
     * Emits the slotting-page event for the tapped member and records a click event first. The
     * confidential flag needs both the feature access and isConfidentialEnabled.
     */
    fun onViewAllAvailabilityClick(
        careMembers: AppointmentData,
        proxyId: String,
        patientGender: String?,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) {
        // Requires a self entry in sortedProxyList; Kotlin's first throws NoSuchElementException
        // when none matches.
        val proxy: Proxy =
            kpSessionManager.userSession.sortedProxyList.first {
                it.isSelf()
            }
        // The && short-circuits, so isConfidentialEnabled is only evaluated when the access level
        // is GRANTED. It compares the selected proxyId with the self proxy id, along with age and
        // region.
        val isConfidentialFlow =
            featureAccessManager.getAccessLevel(Feature.CONFIDENTIAL_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED
                    && isConfidentialEnabled(
                patientAge,
                kpSessionManager.user.region,
                proxyId,
                proxy.proxyId
            )
        analyticsManager.recordClickEvent("appointments-ent:pcp-inner door-care team card:view all availability")
        // The positional flags and the null argument are fixed for this entry point; only the
        // member data, ids, patient fields and facility vary.
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchAppointmentSlottingPageFlow(
                careMembers,
                true,
                proxyId,
                false, patientGender, patientAge, null, ptPrimaryFacilityData,
                isConfidentialFlow = isConfidentialFlow
            )
        )
    }

    /**
     * Only emits DefaultFlow; no state changes here.
     */
    fun onTapOfFindDistance() {
        mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.DefaultFlow)
    }

    /**
     * Searches proxyList values for an exact proxyId match. A null result makes callers skip the
     * choose-member item and pass a null or empty relationship id.
     */
    @VisibleForTesting
    fun getActiveLoginMember(proxyId: String): Proxy? =
        kpSessionManager.userSession.proxyList.values.firstOrNull {
            it.proxyId == proxyId
        }


    /**
     * Content must load before anything else. Only a successful load seeds the state, and the
     * later builders read that content back through getCurrentAemData.
     */
    fun onCreate(
        proxyId: String, careTeamMembers: List<AppointmentData>?, gender: String?,
        age: Int?, ptPrimaryFacility: PtPrimaryFacilityData?, medicareStatus: Boolean,
    ) {
        enterpriseBookingAemUseCase.getAemEnterpriseBooking().iOSubscribeMainThreadObserve().subscribe(
            { dataResult ->
                when (dataResult) {
                    is DataResult.Success -> {
                        // This seed is needed before fetchAllCareTeams or showCareTeamItems run.
                        // Those replace the whole state and copy enterPriseAemData from whatever
                        // state is current, so without it the content would be lost.
                        mutableViewState.value = EnterpriseBookingCareTeamViewState(
                            careTeamMemberItems = null,
                            careTeamForMemberPageCard = null,
                            appointmentData = null,
                            enterPriseAemData = dataResult.data,
                            loading = true,
                            isLocationPermissionProvided = false,
                            headerName = "",
                            backAccessLabel = "",
                            proxyId = "",
                            patientGender = gender,
                            patientAge = age,
                            medicareStatus = medicareStatus,
                            ptPrimaryFacility = ptPrimaryFacility
                        )
                        // A null or empty list triggers a network fetch. A non-empty list is
                        // rendered at once, with isEBWorkflow forced to true.
                        if (careTeamMembers.isNullOrEmpty()) {
                            fetchAllCareTeams(proxyId)
                        } else {
                            showCareTeamItems(
                                careTeamMembers, proxyId, gender,
                                age, ptPrimaryFacility, medicareStatus, true
                            )
                        }
                        logger.d("data", "$ptPrimaryFacility")
                        // The screen view is recorded only after content loads successfully,
                        // whichever branch ran above.
                        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                            "appointments-ent:inner door-care team card", mapOf(
                                "page_category_primaryCategory" to "appointments-ent",
                                "funnel_name" to "enterprise-appt",
                                "funnel_step" to "next available",
                            )
                        )
                    }

                    is DataResult.Error -> {
                        // Error results go through setErrorEvent so a no-internet error can also
                        // dismiss the screen.
                        setErrorEvent(dataResult.exception, proxyId)
                    }

                    else -> showErrorState(proxyId)
                }
            }, {
                // A stream error shows the error state without the dismiss event.
                showErrorState(proxyId)
            }
        ).let(disposables::add)
    }

    /**
     * Builds an optional choose-member item followed by one error item. If the card, picker or
     * error data is null, nothing is set and the previous state, such as a loading one, remains.
     */
    private fun showErrorState(proxyId: String) {
        // Captured before the state is replaced, so the back label comes from the content that was
        // already loaded.
        val currentAemData = getCurrentAemData()
        val defaultCareTeamCard = getDefaultCareTeamCard()
        val proxyPicker = getDefaultProxyPicker()
        val errorData = getErrorData()
        val careTeamMemberState = ArrayList<ViewTypeItem>()
        if (defaultCareTeamCard != null && proxyPicker != null && errorData != null) {
            // A proxyId that matches no proxy leaves the list with only the error item.
            getActiveLoginMember(proxyId)?.let { proxy ->
                careTeamMemberState.add(
                    EnterpriseBookingChooseMemberFeatureItemState(
                        defaultCareTeamCard,
                        proxyPicker,
                        proxy,
                        hasMultipleProxies()
                    )
                )
            }
            val title = getRefreshTitle(
                errorData,
                defaultCareTeamCard
            )
            // The proxy lookup runs again here, and an empty relationship id is passed when it
            // fails. "{number}" in the sub text is replaced case-sensitively with kpCareNumber, or
            // removed when that is null; for example "Call {number}" with number X becomes "Call
            // X".
            careTeamMemberState.add(
                CareTeamErrorItemState(
                    proxyId = proxyId,
                    isProxyDenied = isProxyDeniedForBooking(
                        getActiveLoginMember(proxyId)?.relationshipId ?: ""
                    ),
                    featureNotAvailableSubTextForProxy = errorData.featureNotAvailableSubText?.replace(
                        "{number}", errorData.kpCareNumber ?: "", false
                    ),
                    errorData = errorData,
                    refreshTitle = title
                )
            )
            // The error state clears the patient fields, medicareStatus and facility, but keeps
            // proxyId and the loaded content, so onRetry can start again from it.
            mutableViewState.value = EnterpriseBookingCareTeamViewState(
                careTeamMemberItems = careTeamMemberState,
                loading = false,
                isLocationPermissionProvided = false,
                careTeamForMemberPageCard = enterpriseBookingAemUseCase.getCareTeamForMemberPage(),
                headerName = defaultCareTeamCard.bookWithCareTeamTitle ?: "",
                appointmentData = null,
                patientGender = null,
                patientAge = null,
                medicareStatus = false,
                ptPrimaryFacility = null,
                proxyId = proxyId,
                enterPriseAemData = getCurrentAemData(),
                backAccessLabel = currentAemData?.enterpriseBookingCommon?.back,
            )
        }
    }

    /**
     * True only for two or more proxies; the choose-member item uses it.
     */
    @VisibleForTesting
    fun hasMultipleProxies() = kpSessionManager.userSession.proxyList.values.size > 1

    /**
     * Null until onCreate has stored content in the state.
     */
    private fun getCurrentAemData() = viewState.value?.enterPriseAemData

    private fun getErrorData() =
        enterpriseBookingAemUseCase.getAemErrorData()

    /**
     * Joins the two texts with one space; for example refresh "Refresh" and title "Care team" give
     * "Refresh Care team".
     */
    private fun getRefreshTitle(
        errorData: ErrorData,
        aemCareTeamCard: CareTeamCard
    ) =
        "${errorData.refresh} ${aemCareTeamCard.title}"

    /**
     * Every branch shows the error state. Only RemoteApiError.NO_INTERNET also emits
     * DismissedFlow, and it does so after the state is set.
     */
    @VisibleForTesting
    fun setErrorEvent(exception: Throwable?, proxyId: String) {
        if (exception is RemoteApiException) {
            when (exception.remoteApiError) {
                RemoteApiError.NO_INTERNET -> {
                    showErrorState(proxyId)
                    mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.DismissedFlow)
                }

                else -> showErrorState(proxyId)
            }
        } else {
            showErrorState(proxyId)
        }
    }

    /**
     * A denied proxy never reaches the network and goes straight to the error state. A proxyId
     * with no match is checked with an empty relationship id.
     */
    fun onRetry(proxyId: String) {
        if (isProxyDeniedForBooking(getActiveLoginMember(proxyId)?.relationshipId ?: "")) {
            showErrorState(proxyId)
        } else {
            fetchAllCareTeams(proxyId)
        }
    }

    /**
     * A confidential booking goes to the confidential-appointments flow without analytics.
     * Otherwise a click event is recorded and the review-and-book flow starts.
     */
    fun onTapEnterpriseBookingCareTeamClicked(
        careTeam: AppointmentData,
        proxyId: String,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) {
        val proxy: Proxy = kpSessionManager.userSession.sortedProxyList.first {
            it.isSelf()
        }
        // This is the same gate as in the other booking entry points, written as if/else; without
        // access GRANTED it is always false.
        val isConfidentialForReasonCodes =
            if (featureAccessManager.getAccessLevel(Feature.CONFIDENTIAL_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED) {
                isConfidentialEnabled(
                    patientAge,
                    kpSessionManager.user.region,
                    proxyId,
                    proxy.proxyId
                )
            } else {
                false
            }

        if (isConfidentialForReasonCodes) {
            mutableViewEvents.value = SingleEvent(
                CareTeamBookingFlow.LaunchEnterPriseBookingConfidentialAppointments(
                    careTeam, false, proxyId, patientAge, ptPrimaryFacilityData
                )
            )
        } else {
            // The event name ends with type, date and start time joined by "|". For example type
            // T, date D and time S give "...next available appointment-T|D|S".
            analyticsManager.recordClickEvent(
                "appointments-ent:pcp-inner door-care team card" +
                        ":next available appointment-" +
                        "${careTeam.appointmentType}|${careTeam.apptDate}|${careTeam.appointmentStartTime}"
            )

            mutableViewEvents.value = SingleEvent(
                CareTeamBookingFlow.LaunchEnterPriseBookingReviewAndBooking(
                    careTeam, false, proxyId, patientAge, ptPrimaryFacilityData
                )
            )
        }
    }

    /**
     * Renders only when the card, picker, member page and common content are all present.
     * Otherwise no state is set and the earlier state, for example the loading one, stays.
     */
    private fun showCareTeamItems(
        careTeamMembers: List<AppointmentData>, proxyId: String,
        patientGender: String?, patientAge: Int?, ptPrimaryFacilityData: PtPrimaryFacilityData?,
        medicareStatus: Boolean, isEBWorkflow: Boolean?,
    ) {
        // Content getters are read fresh on each render rather than taken from the state.
        val careTeamCard = getDefaultCareTeamCard()
        val proxyPicker = getDefaultProxyPicker()
        val enterpriseBookingCommon = enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()
        val careTeamForMemberPage = getDefaultCareTeamForMemberPage()
        if (careTeamCard != null && proxyPicker != null && careTeamForMemberPage != null
            && enterpriseBookingCommon != null
        ) {
            mutableViewState.value = EnterpriseBookingCareTeamViewState(
                buildCareTeamItems(
                    careTeamMembers, careTeamCard, proxyPicker, careTeamForMemberPage,
                    enterpriseBookingCommon, proxyId, patientGender, patientAge,
                    ptPrimaryFacilityData, isEBWorkflow
                ),
                loading = false,
                isLocationPermissionProvided = false,
                appointmentData = careTeamMembers,
                careTeamForMemberPageCard = enterpriseBookingAemUseCase.getCareTeamForMemberPage(),
                headerName = careTeamCard.bookWithCareTeamTitle ?: "",
                patientGender = patientGender,
                patientAge = patientAge,
                backAccessLabel = enterpriseBookingCommon.back,
                enterPriseAemData = getCurrentAemData(),
                proxyId = proxyId,
                medicareStatus = medicareStatus,
                ptPrimaryFacility = ptPrimaryFacilityData
            )
        }
    }

    /**
     * Builds the list in a fixed order. An optional choose-member header comes first, then exactly
     * one of three branches. Former members get a denied item per member. The EB workflow with
     * PCPs gets PCP sections and optional specialty sections. Otherwise, when isEBWorkflow is null
     * or there are no PCPs, generic soonest-appointment items are added. With isEBWorkflow ==
     * false and a current member, only the header, if any, is returned.
     */
    private fun buildCareTeamItems(
        careTeamMembers: List<AppointmentData>,
        careTeamCard: CareTeamCard,
        proxyPicker: ProxyPicker,
        careTeamForMemberPage: CareTeamForMemberPage,
        enterpriseBookingCommon: EnterpriseBookingCommon,
        proxyId: String,
        patientGender: String?,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        isEBWorkflow: Boolean?
    ): List<ViewTypeItem> {
        return ArrayList<ViewTypeItem>().apply {
            clear()
            getActiveLoginMember(proxyId)?.let { proxy ->
                add(
                    EnterpriseBookingChooseMemberFeatureItemState(
                        careTeamCard,
                        proxyPicker,
                        proxy = proxy,
                        hasMultipleProxies()
                    )
                )
            }
            // The former-member check wins over the workflow flag and PCP data.
            if (isUserFormerMember()) {
                careTeamMembers.forEach { items ->
                    add(
                        EnterpriseBookingCareTeamDeniedItemState(
                            items, enterpriseBookingCommon
                        )
                    )
                }
            } else if (isEBWorkflow == true && hasPcpMembers(careTeamMembers)) {
                // Index 0 exists because hasPcpMembers found a PCP. It is the first member of the
                // list, which need not be the PCP. The header is skipped when primaryCare is null.
                val defaultCareTeamCard = getDefaultCareTeamCard()
                defaultCareTeamCard?.primaryCare?.let {
                    add(
                        BookSoonestAvailableAppointmentItemState(
                            it, "", careTeamMembers[0], false, proxyId, patientGender,
                            patientAge, ptPrimaryFacilityData = ptPrimaryFacilityData
                        )
                    )
                }
                addAll(
                    buildPcpItems(
                        careTeamMembers, careTeamCard, enterpriseBookingCommon, proxyId,
                        patientGender, patientAge, ptPrimaryFacilityData
                    )
                )
                // This list is used only to decide whether the specialty header and non-PCP cards
                // appear; with no non-PCP members the section is omitted.
                val items = buildNonPcpItems(
                    careTeamMembers, careTeamForMemberPage, enterpriseBookingCommon, proxyId
                )
                if (items.isNotEmpty()) {
                    val defaultCareTeamCard = getDefaultCareTeamCard()
                    defaultCareTeamCard?.specialtyCare?.let {
                        add(
                            BookSoonestAvailableAppointmentItemState(
                                it, "", careTeamMembers[0], false, proxyId, patientGender,
                                patientAge, ptPrimaryFacilityData = ptPrimaryFacilityData
                            )
                        )
                    }
                    addAll(
                        buildNonPcpItems(
                            careTeamMembers, careTeamForMemberPage, enterpriseBookingCommon,
                            proxyId
                        )
                    )
                }
            } else if (isEBWorkflow != false) {
                // no EB workflow flag or no PCP members: offer the soonest available appointment options
                val scheduleSoonestAvailableAppointment =
                    enterpriseBookingCommon.scheduleSoonestAvailableAppointment ?: ""
                // These items take their appointment data from getCareTeamMemberData, not from
                // careTeamMembers. The header text falls back to "" when the content has none.
                add(
                    BookSoonestAvailableAppointmentItemState(
                        scheduleSoonestAvailableAppointment, "",
                        getAppointmentData(getCareTeamMemberData()),
                        false, proxyId, patientGender, patientAge,
                        ptPrimaryFacilityData = ptPrimaryFacilityData
                    )
                )
                // One extra item is added per entry returned for this gender, age and region; null
                // or empty adds nothing.
                val scheduleSoonestAppointment = getScheduleSoonestAppointment(
                    patientGender,
                    patientAge,
                    enterpriseBookingCommon,
                    kpSessionManager.user.region,
                    logger
                )
                if (!scheduleSoonestAppointment.isNullOrEmpty()) {
                    scheduleSoonestAppointment.forEach { model ->
                        add(
                            createScheduleSoonestItem(
                                getAppointmentData(getCareTeamMemberData()),
                                proxyId, model.title, patientGender, patientAge,
                                model.accessLabel, model.appliedClinicians,
                                ptPrimaryFacilityData = ptPrimaryFacilityData
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the header items, the header text is "" and the title goes in the second slot, with
     * the flag set to true. Null title, access label and clinicians become "".
     */
    private fun createScheduleSoonestItem(
        data: AppointmentData, proxyId: String,
        title: String?,
        patientGender: String?,
        patientAge: Int?,
        accessLabel: String?,
        appliedClinicians: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ): BookSoonestAvailableAppointmentItemState {
        return BookSoonestAvailableAppointmentItemState(
            "", title ?: "", data, true, proxyId, patientGender, patientAge,
            accessLabel ?: "", appliedClinicians.orEmpty(),
            ptPrimaryFacilityData = ptPrimaryFacilityData
        )
    }

    /* checks is PCP in the AppointmentData list */
    @VisibleForTesting
    fun hasPcpMembers(careTeamMembers: List<AppointmentData>) =
        careTeamMembers.filter { it.isPCPMember == true }.isNotEmpty()

    /**
     * isPCPMember != true also takes null, so each member lands in exactly one of the PCP or
     * non-PCP lists. For example flags [true, false, null] give 1 PCP item and 2 non-PCP items.
     */
    private fun buildNonPcpItems(
        careTeamMembers: List<AppointmentData>,
        careTeamForMemberPage: CareTeamForMemberPage,
        enterpriseBookingCommon: EnterpriseBookingCommon,
        proxyId: String
    ): List<ViewTypeItem> {
        return careTeamMembers.filter { it.isPCPMember != true }.map {
            EnterpriseBookingNonPcpCareTeamFeatureItemState(
                it,
                careTeamCard = careTeamForMemberPage,
                enterpriseBookingCommon = enterpriseBookingCommon,
                getActiveLoginMember(proxyId),
                scheduleAppointmentText = it.getScheduleAppointmentClinicianTxt(careTeamForMemberPage
                )
            )
        }
    }

    /**
     * Each PCP member becomes either a no-appointments item, when noAvailabilityClinicianEdgeCase
     * is true, or a full care-team card.
     */
    private fun buildPcpItems(
        careTeamMembers: List<AppointmentData>,
        careTeamCard: CareTeamCard,
        enterpriseBookingCommon: EnterpriseBookingCommon,
        proxyId: String,
        patientGender: String?,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ): List<ViewTypeItem> {
        // Read once outside the loop and shared by every card for its today label.
        val slottingPage =
            getDefaultSlottingPage()
        return careTeamMembers.filter { it.isPCPMember == true }.map {
            when {
                it.noAvailabilityClinicianEdgeCase == true -> {
                    EnterpriseBookingNoAppointmentsFeatureItemState(
                        careTeamCard,
                        enterpriseBookingCommon,
                        it,
                        it.getNoAvailabilityClinicianTxt(careTeamCard
                        ),
                        isClinicianInfoEnabled()
                    )
                }

                else -> {
                    // Distance and permission come from the state current at build time. Later
                    // location updates reach these cards only through setCurrentLocation's copy.
                    EnterpriseBookingCareTeamFeatureItemState(
                        careTeamMembers = it,
                        careTeamCard = careTeamCard,
                        enterpriseBookingCommon = enterpriseBookingCommon,
                        distanceText = getDistanceText(
                            (mutableViewState.value as EnterpriseBookingCareTeamViewState?)?.location,
                            it.address,
                            logger
                        ),
                        isLocationPermissionProvided =
                        (viewState.value as EnterpriseBookingCareTeamViewState?)?.isLocationPermissionProvided
                            ?: false,
                        adaTextForCurrentAppointment =
                        getAdaTextForCurrentAppointment(
                            it,
                            careTeamCard,
                            enterpriseBookingCommon
                        ).orEmpty(),
                        appointmentLabelWithTime = it.getAppointmentLabelWithTime(enterpriseBookingCommon, slottingPage?.todayLabel, logger
                        ),
                        viewAllAvailabilityText = it.getViewAllAvailabilityButtonTitle(careTeamCard
                        ),
                        viewAllAvailabilityAdaText = it.getViewAllAvailabilityButtonADATitle(careTeamCard
                        ),
                        showLocationCard = it.showLocationCard(),
                        clinicianInfoEnabled = isClinicianInfoEnabled(),
                        proxyId = proxyId,
                        patientGender = patientGender,
                        patientAge = patientAge,
                        ptPrimaryFacilityData = ptPrimaryFacilityData
                    )
                }
            }
        }
    }

    /**
     * Needs access GRANTED and a region exactly equal to "MID" or "KNW"; the comparison is
     * case-sensitive.
     */
    fun isClinicianInfoEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.EB_CLINICIAN_INFO) == FeatureAccessLevel.GRANTED && (kpSessionManager.user.region == "MID" || kpSessionManager.user.region == "KNW")


    fun isUserFormerMember() =
        enterpriseBookingAemUseCase.isUserFormerMemberOrNonFormerMember()


    /**
     * Builds the ADA text from the slotting page's today label, the card and the member; a null
     * slotting page passes a null label.
     */
    fun getAdaTextForCurrentAppointment(
        careTeamMembersItem: AppointmentData,
        careTeamCard: CareTeamCard,
        enterpriseBookingCommon: EnterpriseBookingCommon
    ): String? {
        return getAdaTextForNextAvailableAppointment(
            getDefaultSlottingPage()?.todayLabel,
            careTeamCard,
            careTeamMembersItem,
            logger
        )
    }

    /**
     * Denied when either use-case check fails for the id. An empty id is what callers pass when
     * the proxy lookup finds nothing.
     */
    fun isProxyDeniedForBooking(prefId: String): Boolean {
        return !enterpriseBookingCareTeamListUseCase.isSelectedProxyFeatureEnabled(prefId) ||
                !enterpriseBookingCareTeamListUseCase.isHcoFeatureEnabled(prefId)
    }


    /**
     * The cast requires an existing state. Only EnterpriseBookingCareTeamFeatureItemState items get a new distance,
     * and all other items are kept as they are.
     */
    fun setCurrentLocation(location: Location) {
        // Besides the distances, the state-level and per-item permission flags are all set to
        // true. The Location is used only for these texts, and the copy does not store it in the
        // state.
        val currentState =
            mutableViewState.value as EnterpriseBookingCareTeamViewState

        // update location in care team items by creating a new list of item.
        val updatedItems =
            currentState.careTeamMemberItems?.map { viewTypeItem ->
                (viewTypeItem as? EnterpriseBookingCareTeamFeatureItemState)?.let {
                    it.copy(
                        distanceText = getDistanceText(
                            location,
                            it.careTeamMembers.address,
                            logger
                        ),
                        isLocationPermissionProvided = true
                    )
                } ?: viewTypeItem
            }

        val updatedState = currentState.copy(
            careTeamMemberItems = updatedItems,
            isLocationPermissionProvided = true
        )
        mutableViewState.value = updatedState
    }

    /**
     * Changes only the state-level flag; existing items keep their own flag and distance text
     * until the next rebuild or setCurrentLocation.
     */
    fun updateLocationPermissionStatus(isPermissionGranted: Boolean) {
        val currentState =
            mutableViewState.value as EnterpriseBookingCareTeamViewState
        val updatedState = currentState.copy(
            isLocationPermissionProvided = isPermissionGranted
        )
        mutableViewState.value = updatedState
    }

    /**
     * Both kill-switch keys must be enabled.
     */
    fun getSpecialityCareFeatureEnabled(): Boolean {
        return killSwitch.getFeatureEnabled("HCO") &&
                killSwitch.getFeatureEnabled("EB_SPECAPP")
    }

    /**
     * When disabled, ClosedFlow is emitted. Otherwise the web view event carries the proxy's
     * relationshipId, or null for a null proxy. The analytics event is recorded in both cases.
     */
    fun onTapScheduleAppointmentLink(proxy: Proxy?) {
        if (!getSpecialityCareFeatureEnabled()) {
            mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.ClosedFlow)
        } else {
            mutableViewEvents.value =
                SingleEvent(CareTeamBookingFlow.LaunchScheduleAppointmentWebView(proxy?.relationshipId))
        }
        FindDoctorAnalytics.recordEvent("speciality_care_schedule")
    }

    /**
     * Fetches the care team by the proxy's relationshipId, which is null when no proxy matches. A
     * loading state is shown on subscribe, and it replaces all items until a result arrives.
     */
    private fun fetchAllCareTeams(proxyId: String) {
        enterpriseBookingCareTeamListUseCase.getMyCareTeam(
            getActiveLoginMember(
                proxyId
            )?.relationshipId
        )
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { showLoading(true, proxyId) }.subscribe(
                {
                    if (it is DataResult.Success) {
                        val careTeamMembersResponse = it.data
                        // A null member list is treated as empty, which leads to the no-PCP
                        // branch.
                        val careTeamMembers = careTeamMembersResponse.careTeamMembers ?: listOf()
                        val hasPcpMembers = hasPcpMembers(getAppointmentListData(careTeamMembers))
                        val patientGender = careTeamMembersResponse.patientGender
                        val patientAge = careTeamMembersResponse.patientAge
                        val medicareStatus = careTeamMembersResponse.medicareStatus
                        val isEBWorkflow = careTeamMembersResponse.isEBWorkflow
                        val ptPrimaryFacilityData = getPtPrimaryFacility(careTeamMembersResponse.ptPrimaryFacility)
                        // Only PCP members in the EB workflow trigger a second request for slots.
                        // All other cases render at once with no slot data added.
                        if (hasPcpMembers && isEBWorkflow == true) {
                            fetchSlotsForCareTeam(
                                proxyId, careTeamMembers, patientGender,
                                patientAge, ptPrimaryFacilityData, medicareStatus
                            )
                        } else {
                            val updatedCareTeamList = addSlotsToCareTeamMembers(
                                careTeamMembers, null, null, logger
                            )
                            showCareTeamItems(
                                getAppointmentListData(updatedCareTeamList, careTeamMembers),
                                proxyId, patientGender, patientAge, ptPrimaryFacilityData,
                                medicareStatus, isEBWorkflow
                            )
                        }
                    } else if (it is DataResult.Error) {
                        // Error results go through setErrorEvent, so no internet here also
                        // dismisses the screen.
                        setErrorEvent(it.exception, proxyId)
                    } else {
                        showErrorState(proxyId)
                    }
                }, {
                    showErrorState(proxyId)
                }
            ).let {
                disposables.add(it)
            }
    }

    /**
     * Second step after fetchAllCareTeams. It fetches slots, merges them into the members and
     * renders with isEBWorkflow true. Any non-success result, including an error, shows only the
     * error state, so no DismissedFlow is emitted from here.
     */
    private fun fetchSlotsForCareTeam(
        proxyId: String,
        careTeamMembers: List<CareTeamMembersItem>,
        patientGender: String?,
        patientAge: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        medicareStatus: Boolean
    ) {
        // Read before subscribing; the same slotting page is used to merge the slots into the
        // members.
        val slotPage = getDefaultSlottingPage()
        enterpriseBookingCareTeamListUseCase.getSlotsForCareTeamMembers(
            getActiveLoginMember(proxyId)?.relationshipId, true, true,
            careTeamMembers, patientAge, ptPrimaryFacilityData
        ).iOSubscribeMainThreadObserve()
            .doOnSubscribe { showLoading(true, proxyId) }
            .subscribe(
                {
                    if (it is DataResult.Success) {
                        val updatedCareTeamList = addSlotsToCareTeamMembers(
                            careTeamMembers, it.data, slotPage, logger
                        )
                        showCareTeamItems(
                            getAppointmentListData(
                                updatedCareTeamList,
                                careTeamMembers
                            ),
                            proxyId, patientGender, patientAge,
                            ptPrimaryFacilityData, medicareStatus, true
                        )
                    } else {
                        showErrorState(proxyId)
                    }
                }, {
                    showErrorState(proxyId)
                }
            ).let {
                disposables.add(it)
            }
    }

    /**
     * Replaces the whole state rather than copying it. Items, patient fields, facility, back label
     * and permission are reset, while the header and loaded content are kept, so the location
     * permission flag returns to false on each reload.
     */
    fun showLoading(isLoading: Boolean, proxyId: String) {
        val defaultCareTeamCard = getDefaultCareTeamCard()
        mutableViewState.value = EnterpriseBookingCareTeamViewState(
            loading = isLoading,
            isLocationPermissionProvided = false,
            headerName = defaultCareTeamCard?.bookWithCareTeamTitle ?: "",
            backAccessLabel = "",
            proxyId = proxyId,
            enterPriseAemData = getCurrentAemData(),
            medicareStatus = false,
            careTeamMemberItems = null,
            careTeamForMemberPageCard = null,
            appointmentData = null,
            patientGender = null,
            patientAge = null,
            ptPrimaryFacility = null
        )
    }

    /**
     * Only emits an event with the tapped appointment data.
     */
    fun onClinicianInfoClick(appointmentData: AppointmentData) {
        mutableViewEvents.value = SingleEvent(CareTeamBookingFlow.ShowClinicianInfo(appointmentData))
    }

    /**
     * Gender and age are non-null here, and the event carries no appointment data. As elsewhere, a
     * self proxy must exist, and the confidential flag needs access GRANTED before
     * isConfidentialEnabled runs.
     */
    fun onBookSoonestAvailableAppointment(
        careTeamMembers: AppointmentData, proxyId: String, appliedClinicians: String?,
        patientGender: String, patientAge: Int, ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) {
        val proxy = kpSessionManager.userSession.sortedProxyList.first { it.isSelf() }
        mutableViewEvents.value = SingleEvent(
            CareTeamBookingFlow.LaunchAppointmentSlottingPageForBookSoonestFlow(
                null,
                showSlottingPage = true, proxyId = proxyId, patientGender = patientGender,
                patientAge = patientAge, appliedClinicians = appliedClinicians, ptPrimaryFacilityData =
                ptPrimaryFacilityData, isConfidentialFlow = featureAccessManager.getAccessLevel(Feature.CONFIDENTIAL_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED
                        && isConfidentialEnabled(
                    patientAge,
                    kpSessionManager.user.region,
                    proxyId,
                    proxy.proxyId
                )
            )
        )
    }

    companion object
}
