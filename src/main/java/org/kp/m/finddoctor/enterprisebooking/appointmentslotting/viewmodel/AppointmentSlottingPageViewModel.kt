/*
 * Drives the appointment slot screen: it loads page text and default filters, keeps a visible date
 * window, switches between two clinician tabs, and records analytics clicks. initData must succeed
 * first, because it creates the view state that most other methods read with a non-null cast. The
 * shared calendar field is the cursor behind every date shown. The chevron, calendar picker and
 * today-reset methods move it and copy it into state as MM-dd-yyyy strings. Tab changes and filter
 * changes compare the current date and filters with the saved previous ones, and only then emit
 * events that ask the selected tab to fetch again.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.EnumSlotsVIewTabs
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.CalenderViewAppointmentSlottingEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.CalenderViewSlottingEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.CancelAppointmentSlottingEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.FilterAppliedEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.HitSelectedFragmentApiEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.LeftChavronClickedEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.RightChavronClickedEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.ScreenLoadEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent.ScreenResumeEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityData
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getDaysOfTheWeek
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getFilterList
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * View model for the slot screen. Each user action replaces the whole view state with a copy and
 * may emit a one-shot event for the view.
 */
class AppointmentSlottingPageViewModel constructor(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: UserSessionManager,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<AppointmentSlottingPageViewState, AppointmentSlottingEvent>() {
    companion object {
        private const val tag = "AppointmentSlottingPageViewModel"
        /**
         * Tab index of the first tab. onTabChangeImplementation, processStartDate and the
         * analytics helpers compare tabPosition against it.
         */
        private const val yourClinician: Int = 0
        /**
         * Number of days onLeftChevronClicked moves the calendar back in one step.
         */
        private const val defaultSixDays = 13
        /**
         * Doubles as the second tab's index and as the tabChangeCount value that forces a fetch on
         * the first tab change.
         */
        private const val singular = 1
    }

    /**
     * Cursor for the visible date window, starting at the current moment. It is mutated in place
     * by the chevrons and replaced outright by the today-reset, the left clamp and
     * chavronsEnableOrDisable.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Builds the first view state from content fetched by the use case. Until the success branch
     * runs, view state is unset and the cast-based methods below throw.
     */
    fun initData(
        isBookSoonestFlow: Boolean,
        tabPosition: Int,
        isRescheduleFlow: Boolean?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) {
        // The subscription is stored in disposables so it can be disposed with the view model.
        disposables.add(
            enterpriseBookingAemUseCase.getAemEnterpriseBooking().iOSubscribeMainThreadObserve().subscribe(
                {
                    // Only a Success result builds state. Any other DataResult is logged, and the
                    // screen keeps no state.
                    when (it) {
                        is DataResult.Success -> {
                            // A null isRescheduleFlow counts as false, here and in getTitleText.
                            if (isRescheduleFlow == true) {
                                trackRescheduleScreenView()
                            }
                            val slottingPage = it.data.slottingPage
                            val filterPage = it.data.filterPage
                            val enterpriseBookingCommon = it.data.enterpriseBookingCommon
                            var filterList = mutableListOf<SelectedFilterState>()
                            // Default filters are built only for the "KNW" region when the content
                            // has a filter page. Every other case starts with an empty filter
                            // list.
                            if (isKnownRegion() && filterPage != null) {
                                val api = filterPage.let { selectTime ->
                                    getDaysOfTheWeek(
                                        filterPage
                                    )
                                }
                                // The clinician and language entries start with empty second
                                // fields. The facility entry takes the patient's primary facility
                                // center and ID, which are null when ptPrimaryFacilityData is
                                // null.
                                filterList = getFilterList(
                                    filterPage.selectTime,
                                    filterPage.selectTime,
                                    null,
                                    null,
                                    api,
                                    false,
                                    false,
                                    false,
                                    slottingPage,
                                    filterPage,
                                    MedicalFacilityData(
                                        ptPrimaryFacilityData?.center,
                                        ptPrimaryFacilityData?.facilityID
                                    ),
                                    ClinicianNameData(filterPage.selectAClinicianText, ""),
                                    filterPage.anyGenderText,
                                    LanguageData(filterPage.selectLanguageText, "")
                                ).toMutableList()
                                // update date range in state.
                            }
                            // date and startEndDate are both the calendar's current day in
                            // MM-dd-yyyy, so startDate and endDate start equal.
                            val date = getStartEndDate(calendar)
                            val dateRange = FindDoctorUtils.getCurrentDate(calendar)
                            val startEndDate = getStartEndDate(calendar)
                            val headerTitle = getTitleText(isRescheduleFlow)
                            // Each tab keeps its own saved range so that onTabChangeImplementation
                            // can restore it. Both start at the same value as dateRange.
                            val yourClinicianDateRange =
                                FindDoctorUtils.getCurrentDate(calendar)
                            val otherClinicianDateRange =
                                FindDoctorUtils.getCurrentDate(calendar)
                            // A full state is built rather than a copy, because no earlier state
                            // exists. tabChangeCount 0 makes the first tab change hit the singular
                            // check and fetch. The left chevron starts disabled because the window
                            // begins today.
                            mutableViewState.value =
                                AppointmentSlottingPageViewState(
                                    startDate = date,
                                    dateRange = dateRange,
                                    endDate = startEndDate,
                                    loading = false,
                                    aemSlottingPageData = slottingPage,
                                    aemCommonContent = enterpriseBookingCommon,
                                    filterList = filterList,
                                    isBookSoonestFlow = isBookSoonestFlow,
                                    tabPosition = tabPosition,
                                    oldStartDate = null,
                                    oldFilterList = null,
                                    region = null,
                                    tabChangeCount = 0,
                                    isLeftChevronEnable = false,
                                    headerTitle = headerTitle,
                                    yourClinicianDataRange = yourClinicianDateRange,
                                    otherClinicianDataRange = otherClinicianDateRange
                                )
                            mutableViewEvents.value = SingleEvent(ScreenResumeEvent)
                        }
                        else -> {
                            kaiserDeviceLog.e(tag, it.toString())
                        }
                    }
                },
                {
                    kaiserDeviceLog.e(tag, it.message)
                }
            )
        )
    }

    /**
     * Picks the reschedule label or the normal title from the default slotting page. Either can be
     * null if that page is absent.
     */
    private fun getTitleText(isReschedule: Boolean?): String? {
        return when (isReschedule == true) {
            true -> {
                enterpriseBookingAemUseCase.getDefaultSlottingPage()?.rescheduleLabel
            }
            else -> {
                enterpriseBookingAemUseCase.getDefaultSlottingPage()?.title
            }
        }
    }

    fun onBackTextClicked() {
        mutableViewEvents.value = SingleEvent(ScreenLoadEvent)
    }

    /**
     * Analytics is recorded before the event, reading the current flow and tab, so this needs
     * state to exist.
     */
    fun onCancelTextClicked() {
        trackCancelClick()
        val cancelPopupMessage = enterpriseBookingAemUseCase.getCancelPopup()
        mutableViewEvents.value =
            SingleEvent(CancelAppointmentSlottingEvent(cancelPopupMessage))
    }

    /**
     * Moves the window forward one day and always enables the left chevron. The previous startDate
     * is saved as oldStartDate so that hasFilterOrDateChanged sees a change on the next tab
     * switch.
     */
    fun onRightChevronClicked() {
        trackDateScrollClick()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val getStartEndDate = getStartEndDate(calendar)
        val dateRange = FindDoctorUtils.getCurrentDate(calendar)
        val endDate = getStartEndDate(calendar)
        val appointmentSlotState = mutableViewState.value as AppointmentSlottingPageViewState
        val oldStartDate = appointmentSlotState.startDate
        mutableViewState.value = appointmentSlotState.copy(
            startDate = getStartEndDate,
            dateRange = dateRange,
            endDate = endDate,
            oldStartDate = oldStartDate,
            isLeftChevronEnable = true
        )
        mutableViewEvents.value =
            SingleEvent(RightChavronClickedEvent(dateRange))
    }

    /**
     * Moves the window back 13 days but never before the current moment. Example: a window 5 days
     * ahead would land 8 days in the past, so it is clamped to now and the left chevron is
     * disabled. A window 20 days ahead lands 7 days ahead and keeps the chevron as it was.
     */
    fun onLeftChevronClicked() {
        trackDateScrollClick()
        val yourLocal = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -defaultSixDays)
        // A fresh Calendar is taken each call, so the comparison uses the current time-of-day as
        // well as the date.
        if (calendar.timeInMillis - yourLocal.timeInMillis < 0) {
            calendar = yourLocal
            // updateDateAndNotify runs after calendar is replaced, so it formats the clamped
            // value. The chevron flag is cleared afterwards on top of that new state.
            updateDateAndNotify()
            val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
            mutableViewState.value =
                appointmentSlottingPageViewState.copy(isLeftChevronEnable = false)
        } else {
            updateDateAndNotify()
        }
    }

    /**
     * Builds a fresh Calendar with the cursor's year, month and day for the date picker. The month
     * stays zero-based as Calendar gives it. Time-of-day comes from the moment of the call.
     */
    fun onCalenderViewClicked() {
        trackDatePickClick()
        val c = Calendar.getInstance()
        c.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
        mutableViewEvents.value =
            SingleEvent(
                CalenderViewAppointmentSlottingEvent(
                    c[Calendar.YEAR],
                    c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
                )
            )
    }

    /**
     * Applies filters returned from the filter screen. It does nothing when state is missing or
     * the list equals the current one, which compares entries, since these are Lists. The
     * oldStartDate passed as null keeps the saved previous date unchanged.
     */
    fun processFilterListData(
        filterList: List<SelectedFilterState>?,
        isAnyClinicianButtonSelected: Boolean,
        physicianGenderFilterSelected: Boolean
    ) {
        val appointmentSlottingPageViewState = viewState.value as AppointmentSlottingPageViewState?
        if (appointmentSlottingPageViewState != null && appointmentSlottingPageViewState.filterList != filterList) {
            setFilterListInState(
                oldList = appointmentSlottingPageViewState.filterList,
                newList = filterList,
                oldStartDate = null
            )
            mutableViewEvents.value =
                SingleEvent(FilterAppliedEvent(filterList, isAnyClinicianButtonSelected, physicianGenderFilterSelected))
        }
    }

    /**
     * Uses the picked date only when exactly one date is given. An empty, null or multi-date list
     * leaves state as it was.
     */
    fun processStartDate(dateList: List<String>?) {
        val date = dateList?.firstOrNull().orEmpty()
        if (dateList?.size == 1) {
            val yourLocal = Calendar.getInstance()
            // Expects MM-dd-yyyy: parts[2] is the year, parts[0] the month, and parts[1] the day.
            // The month has 1 subtracted because Calendar months are zero-based, so month 3
            // becomes index 2. A string with fewer than three parts or non-numeric parts throws
            // here.
            val currentDate: List<String> = date.split("-")
            yourLocal.set(
                currentDate[2].toInt(),
                currentDate[0].toInt() - 1,
                currentDate[1].toInt()
            )
            val dateRange = FindDoctorUtils.getCurrentDate(yourLocal)
            val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
            // Besides the shown range, the range is saved for the active tab only, so a later tab
            // switch restores it for that tab.
            when (appointmentSlottingPageViewState.tabPosition == AppointmentSlottingPageViewModel.yourClinician) {
                true -> {
                    mutableViewState.value =
                        appointmentSlottingPageViewState.copy(
                            dateRange = dateRange,
                            yourClinicianDataRange = dateRange
                        )
                }
                else -> {
                    mutableViewState.value =
                        appointmentSlottingPageViewState.copy(
                            dateRange = dateRange,
                            otherClinicianDataRange = dateRange
                        )
                }
            }
        }
    }

    /**
     * Switching tabs follows a fixed order. First restore the tab's saved range and count the
     * switch. Then reset region to AllRegion before checkForMIDRegion may set MIDAtlantic, since
     * the reverse order would overwrite it. Then store the tab and decide whether to fetch.
     */
    fun onTabChangeImplementation(tabPosition: Int) {
        // Captured once at the start. The start and end dates sent in the fetch event and saved as
        // oldStartDate below come from this snapshot, not from any reset made by
        // checkForMIDRegion.
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        val tabChangeCount = appointmentSlottingPageViewState.tabChangeCount + 1
        if (tabPosition == AppointmentSlottingPageViewModel.yourClinician) {
            mutableViewState.value = appointmentSlottingPageViewState.copy(
                dateRange = appointmentSlottingPageViewState.yourClinicianDataRange,
                tabChangeCount = tabChangeCount
            )
        } else {
            mutableViewState.value = appointmentSlottingPageViewState.copy(
                dateRange = appointmentSlottingPageViewState.otherClinicianDataRange,
                tabChangeCount = tabChangeCount
            )
        }
        setDateRangeUI(isMidAtlantic = false)
        checkForMIDRegion(tabPosition)
        updateTabPosition(tabPosition)
        // Fetches when dates or filters differ from their saved previous values, or on the first
        // tab switch of the screen (count 0 becomes 1). Otherwise nothing more happens.
        when (hasFilterOrDateChanged() || tabChangeCount == AppointmentSlottingPageViewModel.singular) {
            true -> {
                // clean up filter, date state.
                resetDateState()
                // Saves the current filters as both new and old, and the snapshot's start date as
                // oldStartDate, so identical inputs on the next switch count as unchanged.
                setFilterListInState(
                    oldList = appointmentSlottingPageViewState.filterList,
                    newList = appointmentSlottingPageViewState.filterList,
                    oldStartDate = appointmentSlottingPageViewState.startDate
                )
                mutableViewEvents.value =
                    SingleEvent(
                        HitSelectedFragmentApiEvent(
                            tabPosition,
                            appointmentSlottingPageViewState.startDate,
                            appointmentSlottingPageViewState.endDate
                        )
                    )
            }
            else -> {
            }
        }
    }

    /**
     * Re-derives the shown range from the cursor, replacing the tab's saved range that was
     * restored earlier in the switch.
     */
    private fun resetDateState() {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        mutableViewState.value = appointmentSlottingPageViewState.copy(
            dateRange = FindDoctorUtils.getCurrentDate(calendar)
        )
    }

    /**
     * Returns true in three cases. The first is a startDate that differs from oldStartDate. The
     * second is a non-null old filter list that differs from the current one. The third is an
     * unchanged date where filters appeared for the first time, with the old list null and the
     * current list non-null. Example: both dates equal, old list null and current list empty
     * returns true. Both dates equal and both lists null returns false.
     */
    private fun hasFilterOrDateChanged(): Boolean {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        val oldDate = appointmentSlottingPageViewState.oldStartDate
        val startDate = appointmentSlottingPageViewState.startDate
        val oldFilterList = appointmentSlottingPageViewState.oldFilterList
        val filterList = appointmentSlottingPageViewState.filterList
        var isChanged = startDate != oldDate && oldFilterList == null && filterList == null
        if (startDate != oldDate || oldFilterList != null && (oldFilterList == filterList).not()) {
            isChanged = true
        }
        if (startDate == oldDate && (oldFilterList == null && filterList != null)) {
            isChanged = true
        }
        return isChanged
    }

    fun updateTabPosition(tabPosition: Int?) {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        mutableViewState.value =
            appointmentSlottingPageViewState.copy(tabPosition = tabPosition)
    }

    /**
     * A null oldStartDate leaves the stored oldStartDate untouched. Only the filter lists are
     * replaced then.
     */
    fun setFilterListInState(
        oldList: List<SelectedFilterState>?,
        newList: List<SelectedFilterState>?,
        oldStartDate: String?
    ) {
        val currentState = mutableViewState.value as AppointmentSlottingPageViewState
        mutableViewState.value = when (oldStartDate != null) {
            true -> {
                currentState.copy(
                    filterList = newList,
                    oldStartDate = oldStartDate,
                    oldFilterList = oldList
                )
            }
            else -> {
                currentState.copy(filterList = newList, oldFilterList = oldList)
            }
        }
    }

    fun getYourClinicianAemText(): String? {
        return enterpriseBookingAemUseCase.getDefaultSlottingPage()?.clinicianTabTitle
    }

    fun getOtherClinicianAemText(): String? {
        return enterpriseBookingAemUseCase.getDefaultSlottingPage()?.otherTabTitle
    }

    /**
     * Maps the flag to the region tab style: MIDAtlantic when true and AllRegion otherwise.
     */
    fun setDateRangeUI(isMidAtlantic: Boolean) {
        val currentState = mutableViewState.value as AppointmentSlottingPageViewState
        mutableViewState.value = currentState.copy(
            region = when (isMidAtlantic) {
                true -> EnumSlotsVIewTabs.MIDAtlantic
                else -> EnumSlotsVIewTabs.AllRegion
            }
        )
    }

    /**
     * Decides whether initData builds default filters, comparing the session user's region code
     * with "KNW".
     */
    private fun isKnownRegion() = sessionManager.user.region == "KNW"

    /**
     * Shared by the left chevron paths. Start and end are both the cursor's day. Unlike the right
     * chevron, it keeps the existing oldStartDate.
     */
    private fun updateDateAndNotify() {
        val startDate = getStartEndDate(calendar)
        val dateRange = FindDoctorUtils.getCurrentDate(calendar)
        val endDate = getStartEndDate(calendar)
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        val oldStartDate = appointmentSlottingPageViewState.oldStartDate
        mutableViewState.value = appointmentSlottingPageViewState.copy(
            startDate = startDate,
            dateRange = dateRange,
            endDate = endDate,
            oldStartDate = oldStartDate
        )
        mutableViewEvents.value =
            SingleEvent(LeftChavronClickedEvent(dateRange))
    }

    fun updateNavigateToOtherClinicianFromBottom(isNavigateToOtherClinicianFromBottom: Boolean) {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        mutableViewState.value = appointmentSlottingPageViewState.copy(
            isNavigateToOtherClinicianFromBottom = isNavigateToOtherClinicianFromBottom
        )
    }

    /**
     * Resets the cursor to the current moment and disables the left chevron. The previous
     * startDate is saved as oldStartDate so the next hasFilterOrDateChanged sees any difference.
     */
    fun updateCalenderToTodayDate() {
        val today = Calendar.getInstance()
        val getStartEndDate = getStartEndDate(today)
        val dateRange = FindDoctorUtils.getCurrentDate(calendar)
        val endDate = getStartEndDate(today)
        calendar = today
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        mutableViewState.value =
            appointmentSlottingPageViewState.copy(
                startDate = getStartEndDate,
                dateRange = dateRange,
                endDate = endDate,
                oldStartDate = appointmentSlottingPageViewState.startDate,
                isLeftChevronEnable = false
            )
    }

    /**
     * A new formatter is created on each call. Locale.US keeps the digits and order fixed whatever
     * the device locale. Both start and end dates use this output.
     */
    fun getStartEndDate(calendar: Calendar): String {
        return SimpleDateFormat("MM-dd-yyyy", Locale.US).format(calendar.time)
    }

    /**
     * Only for the second tab and a session region of "MID": the window snaps to today and the
     * Mid-Atlantic layout is selected. Other tabs and regions leave state unchanged.
     */
    fun checkForMIDRegion(tabPosition: Int?) {
        if (tabPosition == AppointmentSlottingPageViewModel.singular) {
            when {
                sessionManager.user.region == "MID" -> {
                    // update date range.
                    updateCalenderToTodayDate()
                    setDateRangeUI(isMidAtlantic = true)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Takes a date from the calendar picker. After this, the cursor refers to the caller's
     * Calendar object, so later chevron adds change that object too.
     */
    fun chavronsEnableOrDisable(cal: Calendar) {
        val c = Calendar.getInstance()
        with(cal) {
            calendar = this
            // The left chevron is enabled only when the picked moment is strictly after now. A
            // pick at or before now disables it.
            val isLeftChavronEnable = c.timeInMillis < cal.timeInMillis
            val startDate = getStartEndDate(calendar)
            val dateRange = FindDoctorUtils.getCurrentDate(calendar)
            val endDate = getStartEndDate(calendar)
            val appointmentSlottingPageViewState =
                mutableViewState.value as AppointmentSlottingPageViewState
            mutableViewState.value =
                appointmentSlottingPageViewState.copy(
                    startDate = startDate,
                    dateRange = dateRange,
                    endDate = endDate,
                    oldStartDate = appointmentSlottingPageViewState.startDate,
                    isLeftChevronEnable = isLeftChavronEnable
                )
            // The event carries the chevron flag, the new range and the common content's
            // selectedADA text, which is null when that content is absent.
            mutableViewEvents.value =
                SingleEvent(
                    CalenderViewSlottingEvent(
                        isLeftChavronEnable,
                        dateRange,
                        enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()?.selectedADA
                    )
                )
        }
    }

    /**
     * Records a screen view with fixed page, funnel and step names. It runs only on a successful
     * load in the reschedule flow.
     */
    private fun trackRescheduleScreenView() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:reschedule-appointment",
            mapOf(
                "page_category_primaryCategory" to "appointments-ent",
                "funnel_name" to "enterprise-appt",
                "funnel_step" to "reschedule-appointment"
            )
        )
    }

    /**
     * The book-soonest flow wins over the tab. Otherwise tab 0 and tab 1 each have their own
     * label, and any other tabPosition, including null, records nothing. trackCancelClick and
     * trackDateScrollClick follow the same choice.
     */
    private fun trackDatePickClick() {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        when (appointmentSlottingPageViewState.isBookSoonestFlow) {
            true -> {
                analyticsManager.recordClickEvent("appointments-ent:slotting-unpaneled:date pick")
            }
            else -> {
                when (appointmentSlottingPageViewState.tabPosition) {
                    AppointmentSlottingPageViewModel.yourClinician -> {
                        analyticsManager.recordClickEvent("appointments-ent:slotting-pcp:date pick")
                    }
                    AppointmentSlottingPageViewModel.singular -> {
                        analyticsManager.recordClickEvent("appointments-ent:slotting-other:date pick")
                    }
                }
            }
        }
    }

    private fun trackCancelClick() {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        when (appointmentSlottingPageViewState.isBookSoonestFlow) {
            true -> {
                analyticsManager.recordClickEvent("appointments-ent:slotting-unpaneled:cancel")
            }
            else -> {
                when (appointmentSlottingPageViewState.tabPosition) {
                    AppointmentSlottingPageViewModel.yourClinician -> {
                        analyticsManager.recordClickEvent("appointments-ent:slotting-pcp:cancel")
                    }
                    AppointmentSlottingPageViewModel.singular -> {
                        analyticsManager.recordClickEvent("appointments-ent:slotting-other:cancel")
                    }
                }
            }
        }
    }

    /**
     * Called before the chevron methods change the date, so it reports the flow and tab as they
     * were when the user clicked.
     */
    private fun trackDateScrollClick() {
        val appointmentSlottingPageViewState = mutableViewState.value as AppointmentSlottingPageViewState
        when (appointmentSlottingPageViewState.isBookSoonestFlow) {
            true -> {
                analyticsManager.recordClickEvent("appointments-ent:slotting-unpaneled:date scroll")
            }
            else -> {
                when (appointmentSlottingPageViewState.tabPosition) {
                    AppointmentSlottingPageViewModel.yourClinician -> {
                        analyticsManager.recordClickEvent("appointments-ent:slotting-pcp:date scroll")
                    }
                    AppointmentSlottingPageViewModel.singular -> {
                        analyticsManager.recordClickEvent("appointments-ent:slotting-other:date scroll")
                    }
                }
            }
        }
    }
}
