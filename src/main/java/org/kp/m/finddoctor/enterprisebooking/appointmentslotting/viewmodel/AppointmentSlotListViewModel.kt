/*
 * View model for one slot tab. initAppointmentList seeds the whole state and fetches the booking
 * content; only when that succeeds does it store the content and load the first page of slots.
 * Every later load goes through loadSlots, which returns silently until both the state and the
 * booking content exist. loadSlots picks the your-clinician or other-clinician request by
 * tabPosition, replaces the rows for a first page or appends them for a further page, and replaces
 * them with one error row on failure. Filter edits update the state and reload, while taps become
 * single navigation events.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase.AppointmentSlottingUseCase
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.AppointmentSlottingViewAction
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.FooterItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ShowMoreAppointmentsItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingFilterItemIndex
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The slot list of one slotting tab (0: your clinician, else other clinicians). Written from its
 * callers: the list fragment, the row holders and bindings, the filter chips' binding adapters and
 * the Dagger module that builds it. It loads the booking content, then the slots of the date range
 * through the slotting use case, and turns taps into the fragment's navigation actions.
 */
class AppointmentSlotListViewModel(
    private val appointmentSlotUseCase: AppointmentSlottingUseCase,
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val sessionManager: UserSessionManager,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val analyticsManager: AnalyticsManager2,
    private val featureAccessManager: AccessLevelProvider
) : BaseViewModel2<AppointmentSlotListViewState, AppointmentSlottingViewAction>() {

    /**
     * Set by initAppointmentList and updateDates. A value of 0 selects the your-clinician request
     * and any other value the other-clinician request; it is also passed to the filter screen.
     */
    private var tabPosition = 0
    /**
     * Kept outside the view state and read only by bookSlot to choose the booking destination.
     */
    private var isConfidentialFlow = false

    fun initAppointmentList(
        selectedTabPosition: Int,
        careTeamInfo: AppointmentData?,
        startDate: String?,
        endDate: String?,
        proxyId: String?,
        isBookSoonestAvailApt: Boolean,
        gender: String?,
        age: Int?,
        availableClinicians: String?,
        isRescheduleFlow: Boolean?,
        visitType: String?,
        primaryFacility: PtPrimaryFacilityData?,
        isFromHomePage: Boolean?,
        isConfidentialFlow: Boolean?
    ) {
        tabPosition = selectedTabPosition
        // A null flag counts as not confidential here, while the view state below still receives
        // the raw nullable value.
        this.isConfidentialFlow = isConfidentialFlow == true
        // Replaces any earlier state outright, so the rows, filters and booking content of a
        // previous call are dropped. enterpriseAemData starts null, which keeps loadSlots from
        // doing anything until the fetch below succeeds.
        mutableViewState.value = AppointmentSlotListViewState(
            appointmentItems = null,
            appointmentData = careTeamInfo,
            filterList = null,
            isFilterSelected = false,
            startDate = startDate,
            endDate = endDate,
            proxyId = proxyId,
            enterpriseAemData = null,
            nextSlotPage = null,
            speciality = careTeamInfo?.speciality,
            patientGender = gender,
            patientAge = age,
            providerId = availableClinicians,
            isBookSoonestAvailable = isBookSoonestAvailApt,
            kaiserDeviceLog = kaiserDeviceLog,
            isFiveDaysMsgVisible = false,
            fiveDaysMsg = null,
            isRescheduleFlow = isRescheduleFlow,
            ptPrimaryFacilityData = primaryFacility,
            visitTypeCIDForEB = visitType,
            isFromHomePage = isFromHomePage,
            isConfidentialFlow = isConfidentialFlow
        )
        disposables.add(
            enterpriseBookingAemUseCase.getAemEnterpriseBooking().iOSubscribeMainThreadObserve().subscribe(
                { result ->
                    if (result is DataResult.Success) {
                        // The content must be stored before loadSlots runs, since loadSlots reads
                        // it from the state and returns when it is null.
                        updateState { it.copy(enterpriseAemData = result.data) }
                        loadSlots(null)
                    } else {
                        // A non-success result carries no throwable, so the logged message is
                        // null.
                        showError(null)
                    }
                },
                { showError(it) }
            )
        )
    }

    fun updateDates(startDate: String?, endDate: String?, selectedTabPosition: Int, filterDataList: List<SelectedFilterState>?) {
        tabPosition = selectedTabPosition
        // The passed list replaces the stored filters, and isFilterSelected is recomputed from it
        // before the first page is reloaded.
        updateState { it.copy(startDate = startDate, endDate = endDate, filterList = filterDataList, isFilterSelected = hasFilters(filterDataList)) }
        loadSlots(null)
    }

    fun checkIsFilterApplied(filterDataList: List<SelectedFilterState>?, nameSelected: Boolean, genderSelected: Boolean) {
        updateState {
            // The name and gender flags are stored so that navigateToFilterScreen can hand them
            // back to the filter screen.
            it.copy(filterList = filterDataList, isFilterSelected = hasFilters(filterDataList), isNameSelected = nameSelected, isGenderSelected = genderSelected)
        }
        loadSlots(null)
    }

    /**
     * Reloads from the first page, so the full-screen loading state is shown rather than the
     * show-more loader.
     */
    fun onPullToRefresh() = loadSlots(null)

    fun onRetry(proxyId: String?, appointmentData: AppointmentData?, startDate: String?, endDate: String?) {
        // Overwrites these four state values with the given ones and then reloads the first page.
        updateState { it.copy(proxyId = proxyId, appointmentData = appointmentData, startDate = startDate, endDate = endDate) }
        loadSlots(null)
    }

    fun showMoreSlots(nextSlotPage: NextSlotPage?) {
        // The show-more loader is turned on here, and loadSlots keeps loading false because the
        // page is not null.
        updateState { it.copy(showMoreLoader = true) }
        loadSlots(nextSlotPage)
    }

    fun onTapOfViewOtherClinician() {
        // Emits an event only and leaves the state unchanged.
        mutableViewEvents.value = SingleEvent(AppointmentSlottingViewAction.OpenFilterSheet)
    }

    fun tapOnAppointmentFilters() = navigateToFilterScreen()

    fun navigateToFilterScreen() {
        // Returns without emitting when no state exists. Null specialty or language lists become
        // empty ArrayLists, and the provider name becomes a one-element list, or an empty list
        // when it is null.
        val state = mutableViewState.value ?: return
        mutableViewEvents.value = SingleEvent(
            AppointmentSlottingViewAction.NavigateToAppointmentSlottingPageFilter(
                tabPosition, state.filterList, state.proxyId, state.appointmentData, state.ptPrimaryFacilityData,
                ArrayList(state.speciality.orEmpty()), ArrayList(state.appointmentData?.providerLanguage.orEmpty()),
                ArrayList(listOfNotNull(state.appointmentData?.providerName)),
                state.isNameSelected, state.isGenderSelected
            )
        )
    }

    /** Removes the chip at [index] and reloads with the filters that remain. */
    fun removeItemFromFilter(index: Int) {
        val state = mutableViewState.value ?: return
        val filters = state.filterList?.toMutableList() ?: return
        // An index outside the list is ignored.
        if (index !in filters.indices) return
        filters.removeAt(index)
        // The state is not changed here; the shortened list and the current name and gender flags
        // travel in the event.
        mutableViewEvents.value = SingleEvent(
            AppointmentSlottingViewAction.RemoveFilter(filters, state.isNameSelected, state.isGenderSelected)
        )
    }

    /** Drops the clear-all chip at [index] from the kept list (its view is already removed). */
    fun removeClearFiltersFromList(index: Int) {
        val filters = mutableViewState.value?.filterList?.toMutableList() ?: return
        // Removes the item only when the entry at that index has the CLEAR_FILTERS ordinal as its
        // id. Otherwise nothing changes, and no reload happens in either case.
        if (index in filters.indices && filters[index].id == SlottingFilterItemIndex.CLEAR_FILTERS.ordinal) {
            filters.removeAt(index)
            updateState { it.copy(filterList = filters) }
        }
    }

    fun clearFilterList() {
        // May be null when the booking content or its filter page is missing; that value is passed
        // on in the notification event.
        val clearText = mutableViewState.value?.enterpriseAemData?.filterPage?.clearFiltersAdaNotification
        // Keeps the rows and booking content and resets only the filter state. No reload happens
        // here.
        updateState { it.copy(filterList = null, isFilterSelected = false, isNameSelected = false, isGenderSelected = false) }
        // Three events are emitted in this order, ending with DefaultAction.
        mutableViewEvents.value = SingleEvent(AppointmentSlottingViewAction.ClearAllFilters)
        mutableViewEvents.value = SingleEvent(AppointmentSlottingViewAction.UpdateNotificationClearFilters(clearText))
        mutableViewEvents.value = SingleEvent(AppointmentSlottingViewAction.DefaultAction)
    }

    /**
     * Passes no other-clinician state, so every clinician detail comes from the stored appointment
     * data.
     */
    fun tapOnYourClinicianSlot(state: SlotDetailItemState) =
        bookSlot(state.slotItem, state.date, state.appointmentAddress, state.costEstimateItem, null)

    fun tapOnOtherClinicianSlot(state: OtherClinicianSlotDetailItemState) =
        bookSlot(state.slotItem, state.date, state.appointmentAddress, state.costEstimateItemResponse, state)

    /** The chosen slot joined into the appointment being booked, for review-and-book. */
    private fun bookSlot(
        slot: CareTeamMemberSlots,
        date: String?,
        location: String?,
        costEstimate: CostEstimateItemResponse?,
        otherClinician: OtherClinicianSlotDetailItemState?
    ) {
        val viewState = mutableViewState.value ?: return
        val selected = viewState.appointmentData
        // The slot supplies modality, department, visit type, start time and duration, and its
        // provider id wins when set. For example, an other-clinician slot whose clinicianName is
        // non-null overrides the stored providerName, and a null photoUrl falls back to the stored
        // imageUrl. The location goes into a copy of the stored address, and the address stays
        // null if none is stored.
        val appointmentData = AppointmentData(
            appointmentType = slot.modality,
            address = selected?.address?.copy(appointmentLocation = location),
            nextAvailableTime = selected?.nextAvailableTime,
            imageUrl = otherClinician?.photoUrl ?: selected?.imageUrl,
            associatedSpecialty = selected?.associatedSpecialty,
            providerName = otherClinician?.clinicianName ?: selected?.providerName,
            providerId = slot.providerId ?: selected?.providerId,
            isPCPMember = selected?.isPCPMember,
            noAvailabilityClinicianEdgeCase = selected?.noAvailabilityClinicianEdgeCase,
            departmentId = slot.departmentId,
            visitTypeId = slot.visitTypeId,
            appointmentStartTime = slot.appointmentStartTime,
            duration = slot.duration,
            apptDate = date,
            department = selected?.department,
            homeDeploymentId = otherClinician?.homeDeploymentId ?: selected?.homeDeploymentId,
            homeDeploymentURI = otherClinician?.homeDeploymentURI ?: selected?.homeDeploymentURI,
            providerIdType = otherClinician?.providerIdType ?: selected?.providerIdType,
            speciality = otherClinician?.speciality ?: selected?.speciality,
            slots = selected?.slots,
            costEstimateItemData = costEstimate,
            careTeamMemberData = selected?.careTeamMemberData
        )
        // The confidential flag captured by initAppointmentList decides which screen receives the
        // booking.
        mutableViewEvents.value = SingleEvent(
            if (isConfidentialFlow) {
                AppointmentSlottingViewAction.NavigateToConfidentialAppointmentScreen(appointmentData, viewState.patientAge)
            } else {
                AppointmentSlottingViewAction.NavigateToReviewAndBookScreen(appointmentData, viewState.patientAge)
            }
        )
    }

    private fun loadSlots(nextSlotPage: NextSlotPage?) {
        val state = mutableViewState.value ?: return
        val aem: EnterpriseBookingAemResponse = state.enterpriseAemData ?: return
        // Only a first-page load, where the page is null, shows the full loading state.
        updateState { it.copy(loading = nextSlotPage == null) }
        // Positional, in the order the slots request takes them (visit type, the clinician, the
        // date range, the page to continue from, the chosen filters).
        val request = if (tabPosition == 0) {
            appointmentSlotUseCase.getYourClinicianAppointmentViewTypes(
                state.visitTypeCIDForEB, state.appointmentData, state.startDate, aem, nextSlotPage,
                state.filterList, null, listOfNotNull(state.endDate), null, null, state.ptPrimaryFacilityData,
                aem.filterPage
            )
        } else {
            appointmentSlotUseCase.getOtherClinicianAppointmentViewTypes(
                state.visitTypeCIDForEB, state.appointmentData, state.startDate, aem, listOfNotNull(state.endDate),
                nextSlotPage, state.filterList, null, null, state.isBookSoonestAvailable, null, null,
                state.ptPrimaryFacilityData, state.speciality.orEmpty(), aem.filterPage
            )
        }
        disposables.add(
            request.iOSubscribeMainThreadObserve().subscribe(
                { result ->
                    when (result) {
                        is DataResult.Success<*> -> {
                            // A non-list result yields no rows, and any element that is not a
                            // ViewTypeItem is dropped.
                            val rows = (result.data as? List<*>)?.filterIsInstance<ViewTypeItem>().orEmpty()
                            updateState {
                                it.copy(
                                    loading = false,
                                    showMoreLoader = false,
                                    // Another page adds to the rows shown, without the earlier
                                    // show-more row and footer.
                                    appointmentItems = if (nextSlotPage == null) rows else
                                        it.appointmentItems.orEmpty().filter { row -> row !is ShowMoreAppointmentsItemState && row !is FooterItemState } + rows,
                                    nextSlotPage = nextSlotPage
                                )
                            }
                        }
                        else -> showError((result as? DataResult.Error)?.exception)
                    }
                },
                { showError(it) }
            )
        )
    }

    /**
     * Logs first, then turns off both loaders and replaces every row with one error row built from
     * the current proxy, appointment data, dates and slotting content.
     */
    private fun showError(error: Throwable?) {
        kaiserDeviceLog.e(TAG, error?.message)
        updateState { state ->
            state.copy(
                loading = false,
                showMoreLoader = false,
                appointmentItems = listOf(
                    ApiErrorItemState(
                        proxyId = state.proxyId,
                        appointmentData = state.appointmentData,
                        errorData = enterpriseBookingAemUseCase.getAemErrorData(),
                        slottingPage = state.enterpriseAemData?.slottingPage,
                        startDate = state.startDate,
                        endDate = state.endDate
                    )
                )
            )
        }
    }

    /**
     * Null, empty or EDIT_FILTERS-only lists give false, and any other id gives true.
     */
    private fun hasFilters(filters: List<SelectedFilterState>?) =
        filters.orEmpty().any { it.id != SlottingFilterItemIndex.EDIT_FILTERS.ordinal }

    /**
     * Does nothing while the state is null, so every update made before initAppointmentList is
     * dropped.
     */
    private fun updateState(change: (AppointmentSlotListViewState) -> AppointmentSlotListViewState) {
        mutableViewState.value?.let { mutableViewState.value = change(it) }
    }

    companion object {
        private const val TAG = "AppointmentSlotListViewModel"
    }
}
