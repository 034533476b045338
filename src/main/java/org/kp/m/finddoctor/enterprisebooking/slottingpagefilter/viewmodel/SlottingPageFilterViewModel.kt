/*
 * Drives an appointment-slot filter screen. It builds a SlottingPageFilterViewState from the AEM
 * filter-page and common text, loads the medical-facility choices through the slotting use case,
 * and updates that state as the user taps days, visit types, time pickers, dropdowns, clear and
 * apply. Every handler replaces the state in mutableViewState with an edited copy. One-off
 * navigation and UI signals go out as SingleEvent values on mutableViewEvents. onCreate must run
 * first, because the other handlers read or cast the state it sets. Time picks set
 * validationError, and when that flag is set, apply shows an error dialog instead of emitting a
 * filter list.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatterBuilder
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase.AppointmentSlottingUseCase
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameItemState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageItemState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityItemState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterViewState
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.MedicalFacilitiesResponse
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getDaysOfTheWeek
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getFilterList
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

// Time picker ids: 104 is the start time picker, 105 the end time picker.
class SlottingPageFilterViewModel constructor(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val analyticsManager: AnalyticsManager2,
    private val getAppointmentSlotUseCase: AppointmentSlottingUseCase
) : BaseViewModel2<SlottingPageFilterViewState, SlottingFilterEvent>() {

    /**
     * Builds the initial state only when both the AEM filter page and the default common content
     * are available; otherwise the state becomes null and the option setters below do nothing.
     * Both times start at the page's selectTime prompt, which hasTimeChanged and
     * updateTimeSelectionEvent read as "not set". Visit types, days and selections start cleared,
     * and selectedGender starts at anyGenderText. The clinician-detail filter is enabled only when
     * the use case flag is on and the selected tab position is not 0.
     */
    fun onCreate(
        selectedTabPosition: Int,
        relId: String?,
        appointmentData: AppointmentData?,
        primaryFacility: PtPrimaryFacilityData?,
        specialityFilter: ArrayList<String>?,
        selectedItemLanguage: ArrayList<String>?,
        selectedItemClinicianName: ArrayList<String>?
    ) {
        val aemFilterPage = enterpriseBookingAemUseCase.getAemFilterPage()
        // The outer let yields null when getAemFilterPage returns null, and the inner let yields
        // null when the common content is missing, so either gap clears the view state.
        mutableViewState.value = aemFilterPage?.let {
            val defaultAemCommon = enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()
            defaultAemCommon?.let { defaultAemCommon ->
                SlottingPageFilterViewState(
                    medicalFacilityItems = null,
                    languageItems = null,
                    clinicianNames = null,
                    startTime = it.selectTime,
                    endTime = it.selectTime,
                    startDateTime = null,
                    endDateTime = null,
                    daysOfTheWeek = getDaysOfTheWeek(it),
                    isPhoneVisitTypeSelected = false,
                    isOfficeVisitTypeSelected = false,
                    isVideoVisitTypeSelected = false,
                    loading = false,
                    selectedAda = defaultAemCommon.selectedADA,
                    notSelectedAda = defaultAemCommon.notSelectedADA,
                    validationError = false,
                    closeAda = defaultAemCommon.close,
                    filtersPage = it,
                    selectedMedicalFacility = MedicalFacilityData(it.selectMedicalFacility, ""),
                    selectedLanguage = LanguageData(center = it.selectLanguageText, language = ""),
                    selectedClinicianName = ClinicianNameData(center = it.selectAClinicianText, clinicianName = ""),
                    selectedGender = it.anyGenderText,
                    isClinicianDetailsFilterEnabled = getAppointmentSlotUseCase.isClinicianDetailFilterEnabled() && selectedTabPosition != 0,
                    isNWUser = getAppointmentSlotUseCase.isNWUser(),
                )
            }
        }
        // These calls must follow the state assignment because each copies the current state. Each
        // list starts with a prompt item whose value is empty, followed by one item per passed
        // string. For example, a language list of two names produces three items.
        setLanguageOptions(selectedItemLanguage)
        setClinicianOptions(selectedItemClinicianName)
        // Runs last so the facility request sees a state to mark as loading; the result fills or
        // resets the facility dropdown asynchronously.
        fetchFacilities(
            relId,
            appointmentData,
            primaryFacility,
            specialityFilter
        )
    }

    /**
     * Only emits the cancel event and records the click; the edited state is not reset here.
     */
    fun onCloseIconClicked() {
        mutableViewEvents.value = SingleEvent(SlottingFilterEvent.FilterCancelClick)
        analyticsManager.recordClickEvent("appointments-ent:all filters:cancel")
    }

    /**
     * Toggles one day by locating the tapped item by equality in daysOfTheWeek and writing a
     * changed copy into a fresh list. The new list makes the copied state unequal to the old one,
     * so observers see an update. The analytics call sits outside the let and runs even when there
     * is no state.
     */
    fun onDaysClicked(state: SlottingPageFilterDaysViewState) {
        val currentState = mutableViewState.value
        val daysList = arrayListOf<SlottingPageFilterDaysViewState>()
        (currentState as? SlottingPageFilterViewState)?.let {
            // indexOf relies on the passed state being equal to an element of the current list, so
            // callers must pass the item as it sits in the current state.
            val index = it.daysOfTheWeek.indexOf(state)
            daysList.addAll(elements = it.daysOfTheWeek)
            // The new flag is the inverse of the passed item's flag. For example, an unselected
            // Monday becomes selected and a selected one becomes unselected.
            daysList[index] = it.daysOfTheWeek[index].copy(
                daysName = state.daysName,
                isSelected = !state.isSelected
            )
            mutableViewState.value = it.copy(daysOfTheWeek = daysList)
        }
        trackDaySelected(daysName = state.daysName)
    }

    /**
     * Three outcomes are possible. A pending time-validation error shows a dialog built from the
     * page's time-error label and text plus the common "ok" text. Otherwise, if any filter differs
     * from its default, a FilterApplyClick carries the built list. If none differs,
     * FilterApplyClick carries a null list. Both apply paths pass the name and gender button
     * flags, and analytics is recorded only for the active-filter path.
     */
    fun onFilterApplyBtnClicked() {
        val currentState = viewState.value as? SlottingPageFilterViewState
        currentState?.let {
            if (it.validationError) {
                val aemCommon = enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()
                val ok = aemCommon?.ok
                val filterPage = enterpriseBookingAemUseCase.getAemFilterPage()
                // When the filter page is missing, no event is emitted at all, so the tap has no
                // visible effect.
                filterPage?.let {
                    mutableViewEvents.value = SingleEvent(
                        SlottingFilterEvent.ShowErrorDialog(
                            it.timeErrorLabel,
                            it.timeErrorText,
                            ok
                        )
                    )
                }
            } else {
                // hasActiveFilters combines the time, visit type, day, facility, clinician,
                // language and gender checks at the end of the class.
                if (currentState.hasActiveFilters()) {
                    mutableViewEvents.value = SingleEvent(
                        SlottingFilterEvent.FilterApplyClick(
                            currentState.buildFilterList(),
                            currentState.isNameButtonSelected,
                            currentState.isGenderButtonSelected
                        )
                    )
                    trackApplyFilters(currentState)
                } else {
                    mutableViewEvents.value = SingleEvent(
                        SlottingFilterEvent.FilterApplyClick(
                            null,
                            currentState.isNameButtonSelected,
                            currentState.isGenderButtonSelected
                        )
                    )
                }
            }
        }
    }

    /**
     * Hands every filter field of this state to getFilterList together with freshly fetched
     * slotting and filter AEM pages. The argument order passes phone, video, office, which differs
     * from the field order used elsewhere, so keep the positions aligned with getFilterList.
     */
    private fun SlottingPageFilterViewState.buildFilterList(): List<SelectedFilterState> {
        val slottingAemPage = enterpriseBookingAemUseCase.getDefaultSlottingPage()
        val filterAemPage = enterpriseBookingAemUseCase.getAemFilterPage()
        return getFilterList(
            startTime,
            endTime,
            startDateTime,
            endDateTime,
            daysOfTheWeek,
            isPhoneVisitTypeSelected,
            isVideoVisitTypeSelected,
            isOfficeVisitTypeSelected,
            slottingAemPage,
            filterAemPage,
            selectedMedicalFacility,
            selectedClinicianName,
            selectedGender,
            selectedLanguage
        )
    }

    /**
     * If the current state is not a SlottingPageFilterViewState, the safe cast gives null and the
     * state is set to null.
     */
    private fun setLoading(loading: Boolean) {
        mutableViewState.value =
            (viewState.value as? SlottingPageFilterViewState)?.copy(loading = loading)
    }

    /**
     * Subscribes to the facilities request, with iOSubscribeMainThreadObserve handling threads so
     * results arrive on the main thread. The subscription is tracked in disposables. Loading turns
     * on at subscription. Success fills the dropdown and clears loading, and Error goes through
     * setErrorEvent. Any other result kind, and any error on the stream itself, clears loading and
     * leaves only the prompt item.
     */
    private fun fetchFacilities(
        relId: String?,
        appointmentData: AppointmentData?,
        primaryFacility: PtPrimaryFacilityData?,
        specialityFilter: ArrayList<String>?
    ) {
        disposables.add(
            getAppointmentSlotUseCase.getFacilitiesApi(
                relId,
                appointmentData,
                primaryFacility,
                specialityFilter
            )
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { setLoading(true) }.subscribe(
                    { result ->
                        when (result) {
                            is DataResult.Success -> {
                                // A null data payload still works here and produces a list holding
                                // only the prompt item.
                                setMedicalFacilityOptions(result.data)
                            }
                            is DataResult.Error -> {
                                // setErrorEvent also clears loading and resets the facility list,
                                // so this branch needs no extra calls.
                                setErrorEvent(result.exception)
                            }
                            else -> {
                                setLoading(false)
                                resetMedicalFacilityOptions()
                            }
                        }
                    },
                    {
                        setLoading(false)
                        resetMedicalFacilityOptions()
                    }
                )
        )
    }

    /**
     * The list starts with the prompt item, whose facilityID is empty, followed by one item per
     * returned facility carrying its center and id. A null response or null facility list leaves
     * just the prompt. Unlike the reset path, this keeps selectedMedicalFacility as it is, so a
     * restored selection survives the reload. It also clears loading.
     */
    private fun setMedicalFacilityOptions(medicalFacilities: MedicalFacilitiesResponse?) {
        (viewState.value as? SlottingPageFilterViewState)?.let { state ->
            val medicalFacilityItems = ArrayList<MedicalFacilityItemState>().apply {
                add(MedicalFacilityItemState(center = state.filtersPage.selectMedicalFacility, facilityID = ""))
                medicalFacilities?.facilities?.forEach {
                    add(
                        MedicalFacilityItemState(
                            center = it.center,
                            facilityID = it.facilityID
                        )
                    )
                }
            }
            // Re-reads the live state rather than the captured one, then copies it with the new
            // items.
            mutableViewState.value = mutableViewState.value
                ?.let { it as SlottingPageFilterViewState }
                ?.copy(medicalFacilityItems = medicalFacilityItems, loading = false)
        }
    }

    /**
     * Replaces the dropdown with only the prompt item and also resets the selected facility to the
     * prompt with an empty id. That makes hasMedicalFacilityChosen false until the user picks
     * again.
     */
    private fun resetMedicalFacilityOptions() {
        (viewState.value as? SlottingPageFilterViewState)?.let { state ->
            val medicalFacilityItems = ArrayList<MedicalFacilityItemState>().apply {
                add(MedicalFacilityItemState(center = state.filtersPage.selectMedicalFacility, facilityID = ""))
            }
            mutableViewState.value = state.copy(
                medicalFacilityItems = medicalFacilityItems,
                selectedMedicalFacility = MedicalFacilityData(
                    state.filtersPage.selectMedicalFacility,
                    ""
                )
            )
        }
    }

    /**
     * Only a RemoteApiException whose error is NO_INTERNET emits DoneClick. Every throwable,
     * including null, then clears loading and falls back to the prompt-only facility list.
     */
    fun setErrorEvent(throwable: Throwable?) {
        if (throwable != null && throwable is RemoteApiException) {
            if (throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
                mutableViewEvents.value = SingleEvent(SlottingFilterEvent.DoneClick)
            }
        }
        setLoading(false)
        resetMedicalFacilityOptions()
    }

    /**
     * isSelected is the item's state before the tap, so each stored flag becomes its inverse.
     * Analytics reads the updated state. The emitted event carries the new selection and an
     * accessibility label. The label is built from the pre-tap state, which is fine because it
     * only reads page text and the ADA strings, and those do not change.
     */
    fun onVisitTypeClicked(visitType: VisitTypes, isSelected: Boolean) {
        (mutableViewState.value as? SlottingPageFilterViewState)?.let { currentState ->
            mutableViewState.value = when (visitType) {
                VisitTypes.PHONE_VISIT -> {
                    currentState.copy(isPhoneVisitTypeSelected = !isSelected)
                }
                VisitTypes.VIDEO_VISIT -> {
                    currentState.copy(isVideoVisitTypeSelected = !isSelected)
                }
                VisitTypes.OFFICE_VISIT -> {
                    currentState.copy(isOfficeVisitTypeSelected = !isSelected)
                }
            }
            // Reads mutableViewState after the assignment above so the tracked state includes the
            // toggle.
            trackVisitTypeSelected(mutableViewState.value as? SlottingPageFilterViewState, visitType)
            mutableViewEvents.value = SingleEvent(
                SlottingFilterEvent.VisitTypeClick(
                    visitType,
                    !isSelected,
                    getVisitTypeLabel(
                        visitType,
                        !isSelected,
                        currentState
                    )
                )
            )
        }
    }

    /**
     * Joins the visit type's page text, a space, and either selectedAda or notSelectedAda. For
     * example, a phone text "Phone" with a selected text "selected" gives "Phone selected".
     * getExhaustive makes the when an expression that must cover every VisitTypes value.
     */
    private fun getVisitTypeLabel(
        visitType: VisitTypes,
        isSelected: Boolean,
        viewState: SlottingPageFilterViewState
    ): String = when (visitType) {
        VisitTypes.PHONE_VISIT -> {
            viewState.filtersPage.phone + " " +
                    if (isSelected) viewState.selectedAda else viewState.notSelectedAda
        }
        VisitTypes.VIDEO_VISIT -> {
            viewState.filtersPage.video + " " +
                    if (isSelected) viewState.selectedAda else viewState.notSelectedAda
        }
        VisitTypes.OFFICE_VISIT -> {
            viewState.filtersPage.office + " " +
                    if (isSelected) viewState.selectedAda else viewState.notSelectedAda
        }
    }.getExhaustive

    /**
     * Emits the event only; the facility choices are already in state from fetchFacilities.
     */
    fun onMedicalFacilityCLick() {
        mutableViewEvents.value = SingleEvent(SlottingFilterEvent.ResetFilterClick)
    }

    /**
     * Stores the picked center and id, then emits BackClick to leave the picker. Picking the
     * prompt item stores an empty id, which hasMedicalFacilityChosen reads as no facility. The
     * null check guards the non-null cast that follows.
     */
    fun onMedicalFacilitySelected(medicalFacilityItemState: MedicalFacilityItemState) {
        if (viewState.value != null) {
            mutableViewState.value = (viewState.value as SlottingPageFilterViewState).copy(
                selectedMedicalFacility = MedicalFacilityData(
                    medicalFacilityItemState.center,
                    medicalFacilityItemState.facilityID
                )
            )
            mutableViewEvents.value = SingleEvent(SlottingFilterEvent.BackClick)
        }
    }

    /**
     * Builds the language dropdown as a prompt item followed by one item per passed name, with
     * center and value both set to the name. A null list leaves only the prompt. It also clears
     * loading.
     */
    private fun setLanguageOptions(selectedItemLanguage: ArrayList<String>?) {
        (viewState.value as? SlottingPageFilterViewState)?.let { state ->
            val languageItems = ArrayList<LanguageItemState>().apply {
                add(LanguageItemState(center = state.filtersPage.selectLanguageText, language = ""))
                selectedItemLanguage?.forEach { language ->
                    add(LanguageItemState(center = language, language = language))
                }
            }
            mutableViewState.value = mutableViewState.value
                ?.let { it as SlottingPageFilterViewState }?.copy(
                    languageItems = languageItems,
                    loading = false
                )
        }
    }

    /**
     * Same shape as the language options: a prompt item with an empty name, then one item per
     * passed clinician name.
     */
    private fun setClinicianOptions(selectedItemClinicianName: ArrayList<String>?) {
        (viewState.value as? SlottingPageFilterViewState)?.let { state ->
            val clinicianNames = ArrayList<ClinicianNameItemState>().apply {
                add(ClinicianNameItemState(center = state.filtersPage.selectAClinicianText, clinicianName = ""))
                selectedItemClinicianName?.forEach { clinicianName ->
                    add(
                        ClinicianNameItemState(
                            center = clinicianName,
                            clinicianName = clinicianName
                        )
                    )
                }
            }
            mutableViewState.value = mutableViewState.value
                ?.let { it as SlottingPageFilterViewState }?.copy(
                    clinicianNames = clinicianNames,
                    loading = false
                )
        }
    }

    /**
     * Only emits the event that opens the picker; the choices come from state.
     */
    fun onLanguageDropdownClick() {
        mutableViewEvents.value = SingleEvent(SlottingFilterEvent.ShowFilterPage)
    }

    /**
     * Stores the picked center and value, then emits BackClick. Picking the prompt item restores
     * the center to selectLanguageText, which hasLanguageChanged reads as no change.
     */
    fun onLanguageSelected(languageItemState: LanguageItemState) {
        if (viewState.value != null) {
            mutableViewState.value = (viewState.value as SlottingPageFilterViewState).copy(
                selectedLanguage = LanguageData(languageItemState.center, languageItemState.language)
            )
            mutableViewEvents.value = SingleEvent(SlottingFilterEvent.BackClick)
        }
    }

    /**
     * Emits the event only; the clinician choices come from state.
     */
    fun onClinicianNameDropdownClick() {
        mutableViewEvents.value = SingleEvent(SlottingFilterEvent.FilterResetClick)
    }

    /**
     * Stores the picked center and name, then emits BackClick. The prompt item's center equals
     * selectAClinicianText, which hasClinicianChanged reads as no change.
     */
    fun onClinicianNameSelection(clinicianItemState: ClinicianNameItemState) {
        if (viewState.value != null) {
            mutableViewState.value = (viewState.value as SlottingPageFilterViewState).copy(
                selectedClinicianName = ClinicianNameData(
                    clinicianItemState.center,
                    clinicianItemState.clinicianName
                )
            )
            mutableViewEvents.value = SingleEvent(SlottingFilterEvent.BackClick)
        }
    }

    fun onAppointmentStartTimeClick() {
        // The id comes back as filterWhichTimeSelected in checkTimeValidation, which routes 104 to
        // the start update.
        mutableViewEvents.value = SingleEvent(SlottingFilterEvent.TimeRangeAppointmentFilterViewEvent(104))
    }

    fun onAppointmentEndTimeClick() {
        mutableViewEvents.value = SingleEvent(SlottingFilterEvent.TimeRangeAppointmentFilterViewEvent(105))
    }

    /**
     * Turns the picked Date into a full timestamp string, used for validation and the filter list,
     * and a time-only string, used for display. Any id other than 104 is treated as the end time.
     * After the state update, it emits UpdateTimeRangeUI so the view can mark which pickers are
     * set.
     */
    fun checkTimeValidation(filterWhichTimeSelected: Int, selectedDate: Date) {
        val selectedTimestamp = FindDoctorUtils.getStringFromDate(selectedDate)
        val time = FindDoctorUtils.getTimeStringFromDate(selectedDate)

        (viewState.value as? SlottingPageFilterViewState)?.let { slottingPageFilterViewState ->
            if (filterWhichTimeSelected == 104) {
                updateStartTime(slottingPageFilterViewState, time, selectedTimestamp)
            } else {
                updateEndTime(slottingPageFilterViewState, time, selectedTimestamp)
            }
            updateTimeSelectionEvent()
        }
    }

    /**
     * Returns null when the string cannot be parsed, and a null makes the ordering checks in
     * updateStartTime and updateEndTime fail, marking the pick invalid.
     */
    private fun getTimestampInEpochMillis(timestamp: String): Long? {
        val date =
            FindDoctorUtils.getDateFromString(timestamp, kaiserDeviceLog)
        return date?.time
    }

    // Start times are allowed between 6:00 AM and 6:30 PM of the day.
    private fun isWithinStandardHours(timestamp: String): Boolean {
        // Both window boundaries are built on today's year, month and day, so the timestamp's own
        // date also counts. A timestamp dated on another day falls outside the window whatever its
        // time.
        val todayDate = ZonedDateTime.now()

        // Case-insensitive parsing with Locale.US keeps month names and AM/PM markers in English
        // regardless of device locale. The boundaries are formatted with this same pattern and
        // parsed back, so all three values are compared on equal terms. LocalDateTime.parse throws
        // if a string does not match the pattern.
        val formatter =
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern(DateTimeFormats.MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text)
                .toFormatter(Locale.US)

        val startTime = ZonedDateTimeUtil.new(
            todayDate.year,
            todayDate.monthValue,
            todayDate.dayOfMonth,
            6
        ).format(formatter)

        val endTime = ZonedDateTimeUtil.new(
            todayDate.year,
            todayDate.monthValue,
            todayDate.dayOfMonth,
            18, 30
        ).format(formatter)

        // Each string is read as a local date-time in the system zone and turned into a Date, so
        // the comparison is on epoch milliseconds.
        val date = Date.from(
            LocalDateTime.parse(timestamp, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )

        val start = Date.from(
            LocalDateTime.parse(startTime, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )

        val end = Date.from(
            LocalDateTime.parse(endTime, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )

        // Both ends are inclusive, so a timestamp at exactly 6:00 AM or 6:30 PM of today passes.
        return date.time >= start.time && date.time <= end.time
    }

    // End times are allowed between 6:30 AM and 7:00 PM of the day.
    private fun isWithinExtendedHours(timestamp: String): Boolean {
        // Mirrors isWithinStandardHours with both boundaries thirty minutes later. For example,
        // 6:45 PM of today passes here but fails the standard window, and 6:15 AM passes the
        // standard window but fails this one.
        val todayDate = ZonedDateTime.now()

        val formatter =
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern(DateTimeFormats.MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text)
                .toFormatter(Locale.US)

        val startTime = ZonedDateTimeUtil.new(
            todayDate.year,
            todayDate.monthValue,
            todayDate.dayOfMonth,
            6,
            30
        ).format(formatter)

        val endTime = ZonedDateTimeUtil.new(
            todayDate.year,
            todayDate.monthValue,
            todayDate.dayOfMonth,
            19
        ).format(formatter)

        val date = Date.from(
            LocalDateTime.parse(timestamp, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )

        val start = Date.from(
            LocalDateTime.parse(startTime, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )

        val end = Date.from(
            LocalDateTime.parse(endTime, formatter)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )

        return date.time >= start.time && date.time <= end.time
    }

    /**
     * With an end time already set, the new start is valid only when both strings parse, the end
     * is strictly later, the start lies in the standard window and the existing end lies in the
     * extended window. Without an end time, only the standard-window check applies. For example,
     * with the end at 10:00 AM, a start of 10:00 AM is not strictly earlier and sets
     * validationError. The picked time is stored even when invalid, so the user sees it and apply
     * shows the error dialog.
     */
    private fun updateStartTime(
        currentState: SlottingPageFilterViewState,
        time: String,
        selectedTimestamp: String
    ) {
        // The let runs only when endDateTime is non-null; the elvis branch covers the first pick
        // of a range.
        val isWithinTime = currentState.endDateTime?.let { endDateTime ->
            val endTimeMillis = getTimestampInEpochMillis(endDateTime)
            val startTimeMillis = getTimestampInEpochMillis(selectedTimestamp)
            endTimeMillis != null && startTimeMillis != null
                    && endTimeMillis > startTimeMillis && isWithinStandardHours(
                selectedTimestamp
            )
                    && isWithinExtendedHours(endDateTime)
        } ?: isWithinStandardHours(selectedTimestamp)

        mutableViewState.value = currentState.copy(
            startTime = time,
            startDateTime = selectedTimestamp,
            validationError = !isWithinTime
        )
        trackTimeSelected(time, 104)

    }

    /**
     * Mirror of updateStartTime for the end pick. For example, with a start of 7:00 AM, an end of
     * 6:45 PM passes and an end of 7:15 PM fails the extended window. Re-picking either end
     * recomputes validationError from both values, so a later valid pick clears an earlier error.
     */
    private fun updateEndTime(
        currentState: SlottingPageFilterViewState,
        time: String,
        selectedTimestamp: String
    ) {
        val isWithinTime = currentState.startDateTime?.let { startDateTime ->
            val startTimeMillis = getTimestampInEpochMillis(startDateTime)
            val endTimeMillis = getTimestampInEpochMillis(selectedTimestamp)
            startTimeMillis != null && endTimeMillis != null
                    && startTimeMillis < endTimeMillis && isWithinExtendedHours(
                selectedTimestamp
            )
                    && isWithinStandardHours(startDateTime)
        } ?: isWithinExtendedHours(selectedTimestamp)

        mutableViewState.value = currentState.copy(
            endTime = time,
            endDateTime = selectedTimestamp,
            validationError = !isWithinTime
        )

        trackTimeSelected(time, 105)
    }

    /**
     * Maps the picker id to its analytics event name, with any other id producing an empty name.
     * The name, displayed time and a tap count of "1" are sent as parameters.
     */
    private fun trackTimeSelected(time: String, flag: Int) {
        val eventName =
            when (flag) {
                104 -> "appointments-ent:all filters:select from time"
                105 -> "appointments-ent:all filters:select to time"
                else -> ""
            }
        val params: LinkedHashMap<String, String> = LinkedHashMap()
        params["linkInfo_name"] = eventName
        params["linkInfo_time"] = time
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(eventName, params)
    }

    private fun trackDaySelected(daysName: String?) {
        val params: LinkedHashMap<String, String> = LinkedHashMap()
        params["linkInfo_name"] = "appointments-ent:all filters:select day of the week"
        // toString turns a null day name into the text "null" rather than failing.
        params["linkInfo_day"] = daysName.toString()
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("appointments-ent:all filters:select day of the week", params)
    }

    private fun trackVisitTypeSelected(
        currentState: SlottingPageFilterViewState?,
        visitTypes: VisitTypes
    ) {
        // Does nothing when the state is null. The visit-type label is the page text for the
        // tapped type, and a null text is sent as "null".
        currentState?.let {
            val visitType = when (visitTypes) {
                VisitTypes.PHONE_VISIT -> it.filtersPage.phone.toString()
                VisitTypes.VIDEO_VISIT -> it.filtersPage.video.toString()
                VisitTypes.OFFICE_VISIT -> it.filtersPage.office.toString()
            }

            val params: LinkedHashMap<String, String> = LinkedHashMap()
            params["linkInfo_name"] = "appointments-ent:all filters:select visit type"
            params["linkInfo_visitType"] = visitType
            params["linkInfo_tap"] = "1"

            analyticsManager.recordEvent("appointments-ent:all filters:select visit type", params)
        }
    }

    /**
     * Builds comma-joined lists of the selected visit types, in phone, office, video order, and of
     * the selected day names, trimming the trailing comma from each. For example, phone and video
     * selected gives "Phone,Video" when those are the page texts, and Monday and Wednesday give
     * their two names joined by a comma. The from and to times are the display strings, which are
     * the selectTime prompt when unset.
     */
    private fun trackApplyFilters(currentState: SlottingPageFilterViewState?) {
        var visitType = ""
        var days = ""
        currentState?.let {
            // The first step assigns rather than appends, so the list restarts from empty when
            // phone is not selected.
            visitType = if (it.isPhoneVisitTypeSelected) {
                visitType.plus(it.filtersPage.phone).plus(",")
            } else ""

            if (it.isOfficeVisitTypeSelected) {
                visitType = visitType.plus(it.filtersPage.office).plus(",")
            }

            if (it.isVideoVisitTypeSelected) {
                visitType = visitType.plus(it.filtersPage.video).plus(",")
            }

            // Drops the last character only when something was appended, so an empty selection
            // stays empty.
            if (visitType.contains(",")) {
                visitType = visitType.substring(0, visitType.length - 1)
            }

            it.daysOfTheWeek.forEach {
                if (it.isSelected)
                    days = days.plus(it.daysName + ",")
            }

            if (days.contains(",")) {
                days = days.substring(0, days.length - 1)
            }

            val params: LinkedHashMap<String, String> = LinkedHashMap()
            params["linkInfo_name"] = "appointments-ent:all filters:apply"
            params["linkInfo_fromTime"] = it.startTime.toString()
            params["linkInfo_toTime"] = it.endTime.toString()
            params["linkInfo_day"] = days
            params["linkInfo_visitType"] = visitType
            params["linkInfo_tap"] = "1"

            analyticsManager.recordEvent("appointments-ent:all filters:apply", params)
        }
    }

    /**
     * Returns every filter to its page default: days unselected, times at the prompt with no
     * timestamps, visit types off, no validation error, facility, language and clinician at their
     * prompts, both button flags off, and gender at anyGenderText. It then emits
     * ClearFilterRefreshUI with the page's clear-filters accessibility notification.
     */
    fun onClearAllClicked() {
        (mutableViewState.value as? SlottingPageFilterViewState)?.let { currentState ->
            val daysList = ArrayList<SlottingPageFilterDaysViewState>(currentState.daysOfTheWeek.size)
            // Copies each day with isSelected false into a new list of the same size, keeping the
            // day names and order.
            currentState.daysOfTheWeek.forEach { day ->
                daysList.add(day.copy(isSelected = false))
            }
            resetMedicalFacilityOptions()
            mutableViewState.value = currentState.copy(
                startTime = currentState.filtersPage.selectTime,
                endTime = currentState.filtersPage.selectTime,
                startDateTime = null,
                endDateTime = null,
                daysOfTheWeek = daysList,
                isPhoneVisitTypeSelected = false,
                isOfficeVisitTypeSelected = false,
                isVideoVisitTypeSelected = false,
                validationError = false,
                selectedMedicalFacility = MedicalFacilityData(
                    currentState.filtersPage.selectMedicalFacility,
                    ""
                ),
                selectedLanguage = LanguageData(center = currentState.filtersPage.selectLanguageText, language = ""),
                selectedClinicianName = ClinicianNameData(center = currentState.filtersPage.selectAClinicianText, clinicianName = ""),
                isNameButtonSelected = false,
                isGenderButtonSelected = false,
                selectedGender = currentState.filtersPage.anyGenderText
            )
            mutableViewEvents.value = SingleEvent(
                SlottingFilterEvent.ClearFilterRefreshUI(currentState.filtersPage.clearFiltersAdaNotification)
            )
        }
    }

    /**
     * Stores any value, including null, which hasGenderChanged reads as unchanged. A null state
     * stays null.
     */
    fun onGenderChange(gender: String?) {
        mutableViewState.value = viewState.value?.let {
            it as SlottingPageFilterViewState
            it.copy(selectedGender = gender)
        }
    }

    /**
     * Each flag is true when its time no longer equals the selectTime prompt. The event also
     * carries the gender and page text so the view can refresh both rows. The non-null cast
     * requires a state to exist.
     */
    private fun updateTimeSelectionEvent() {
        val currentState = mutableViewState.value as SlottingPageFilterViewState
        val isStartTimeChecked = currentState.startTime != currentState.filtersPage.selectTime
        val isEndTimeChecked = currentState.endTime != currentState.filtersPage.selectTime
        mutableViewEvents.value = SingleEvent(
            SlottingFilterEvent.UpdateTimeRangeUI(
                isStartTimeChecked, isEndTimeChecked, currentState.selectedGender, currentState.filtersPage
            )
        )
    }

    /**
     * With no state, the event still goes out, carrying null gender and page.
     */
    private fun showGenderPicker() {
        val currentState = viewState.value as? SlottingPageFilterViewState
        mutableViewEvents.value = SingleEvent(
            SlottingFilterEvent.UpdateGenderUI(currentState?.selectedGender, currentState?.filtersPage)
        )
    }

    /**
     * Name mode takes precedence over gender mode. In name mode, the language resets to its prompt
     * and the gender to anyGenderText. In gender mode, the clinician name resets to its prompt.
     * When neither is set, both button flags clear and the selections stay. The texts come from a
     * fresh page fetch. If that page is null, the centers become null, which hasLanguageChanged
     * and hasClinicianChanged read as no change.
     */
    fun updateStateBasedOnClinicianDetailSelection(isGenderSelected: Boolean, isNamePersonSelected: Boolean) {
        val filterPage = enterpriseBookingAemUseCase.getAemFilterPage()
        mutableViewState.value = if (isNamePersonSelected) {
            (viewState.value as SlottingPageFilterViewState?)?.copy(
                selectedLanguage = LanguageData(center = filterPage?.selectLanguageText, language = ""),
                isNameButtonSelected = isNamePersonSelected,
                isGenderButtonSelected = isGenderSelected,
                selectedGender = filterPage?.anyGenderText
            )
        } else if (isGenderSelected) {

            (viewState.value as SlottingPageFilterViewState?)?.copy(
                selectedClinicianName = ClinicianNameData(
                    center = filterPage?.selectAClinicianText,
                    clinicianName = ""
                ),
                isNameButtonSelected = isNamePersonSelected,
                isGenderButtonSelected = isGenderSelected
            )
        } else (viewState.value as SlottingPageFilterViewState?)?.copy(
            isNameButtonSelected = false,
            isGenderButtonSelected = false
        )
    }
    /**
     * Restores a previously applied filter list into the state. A null or empty list changes
     * nothing and emits nothing. Each field starts from the current state or a page prompt and is
     * overridden by list entries whose id matches a SlottingFilterItemIndex ordinal, while
     * unmatched ids are ignored. Days are only ever marked selected, so days already selected stay
     * so. validationError is left as it is. The gender UI and time range events follow the write.
     */
    fun setPreviousSelectedData(selectedFilterStates: List<SelectedFilterState>?,nameButtonSelected: Boolean,genderButtonSelected: Boolean) {

        selectedFilterStates?.let { filterList ->
            if (filterList.isNotEmpty()) {
                (mutableViewState.value as SlottingPageFilterViewState).apply {
                    var startTime = startTime
                    var endTime = endTime
                    var startDateTime = startDateTime
                    var endDateTime = endDateTime
                    // A mutable copy, so marking days does not touch the list held by the current
                    // state.
                    val daysList = daysOfTheWeek.toMutableList()
                    // The facility name starts at the prompt and its id at empty, so a list
                    // without facility entries restores the "no facility" selection.
                    var selectedMedicalFacilityName = filtersPage.selectMedicalFacility
                    var selectedClinicianName = selectedClinicianName?.clinicianName
                    var selectedLanguage = filtersPage.selectLanguageText
                    var selectedGender = selectedGender
                    var selectedMedicalFacilityId = ""
                    var phoneVisitTypeSelected = isPhoneVisitTypeSelected
                    var videoVisitTypeSelected = isVideoVisitTypeSelected
                    var officeVisitTypeSelected = isOfficeVisitTypeSelected
                    // Entries are applied in list order, so a repeated id keeps the last one. For
                    // example, two CLINICIAN_NAME entries leave the second name.
                    filterList.forEach { filterItem ->
                        when (filterItem.id) {
                            SlottingFilterItemIndex.START_TIME.ordinal -> {
                                // The display time is derived from the stored full timestamp, and
                                // the full string is also kept as startDateTime so later picks can
                                // validate against it.
                                startTime = FindDoctorUtils.getTimeFromDateTimeString(filterItem.name, kaiserDeviceLog)
                                startDateTime = filterItem.name
                            }

                            SlottingFilterItemIndex.END_TIME.ordinal -> {
                                endTime = FindDoctorUtils.getTimeFromDateTimeString(filterItem.name, kaiserDeviceLog)
                                endDateTime = filterItem.name
                            }

                            // Each day id selects its position in daysOfTheWeek through
                            // DaysOfTheWeekIndex, so the list must be ordered by that enum.
                            SlottingFilterItemIndex.SUN.ordinal -> daysList[DaysOfTheWeekIndex.SUN.ordinal] =
                                daysList[DaysOfTheWeekIndex.SUN.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.MON.ordinal -> daysList[DaysOfTheWeekIndex.MON.ordinal] =
                                daysList[DaysOfTheWeekIndex.MON.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.TUE.ordinal -> daysList[DaysOfTheWeekIndex.TUE.ordinal] =
                                daysList[DaysOfTheWeekIndex.TUE.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.WED.ordinal -> daysList[DaysOfTheWeekIndex.WED.ordinal] =
                                daysList[DaysOfTheWeekIndex.WED.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.THU.ordinal -> daysList[DaysOfTheWeekIndex.THU.ordinal] =
                                daysList[DaysOfTheWeekIndex.THU.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.FRI.ordinal -> daysList[DaysOfTheWeekIndex.FRI.ordinal] =
                                daysList[DaysOfTheWeekIndex.FRI.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.SAT.ordinal -> daysList[DaysOfTheWeekIndex.SAT.ordinal] =
                                daysList[DaysOfTheWeekIndex.SAT.ordinal].copy(
                                    isSelected = true
                                )

                            SlottingFilterItemIndex.MEDICAL_FACILITY_CENTER.ordinal -> selectedMedicalFacilityName =
                                filterItem.name

                            // orEmpty keeps a null id as empty, which hasMedicalFacilityChosen
                            // reads as no facility.
                            SlottingFilterItemIndex.MEDICAL_FACILITY_FACILITY_ID.ordinal -> selectedMedicalFacilityId =
                                filterItem.name.orEmpty()

                            SlottingFilterItemIndex.PHONE.ordinal -> phoneVisitTypeSelected = true
                            SlottingFilterItemIndex.VIDEO.ordinal -> videoVisitTypeSelected = true
                            SlottingFilterItemIndex.OFFICE.ordinal -> officeVisitTypeSelected = true
                            SlottingFilterItemIndex.CLINICIAN_NAME.ordinal -> selectedClinicianName =
                                filterItem.name

                            SlottingFilterItemIndex.GENDER.ordinal -> selectedGender = filterItem.name
                            SlottingFilterItemIndex.LANGUAGE.ordinal -> selectedLanguage = filterItem.name
                        }
                    }

                    // Language and clinician are restored with center equal to the value, except
                    // that an empty clinician name keeps selectAClinicianText as center. A list
                    // without a language entry leaves center as selectLanguageText, so
                    // hasLanguageChanged still reports no change.
                    mutableViewState.value = if (mutableViewState.value == null) null else {
                        (mutableViewState.value as SlottingPageFilterViewState).copy(
                            startTime = startTime,
                            endTime = endTime,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime,
                            daysOfTheWeek = daysList,
                            isPhoneVisitTypeSelected = phoneVisitTypeSelected,
                            isOfficeVisitTypeSelected = officeVisitTypeSelected,
                            isVideoVisitTypeSelected = videoVisitTypeSelected,
                            selectedMedicalFacility = MedicalFacilityData(
                                selectedMedicalFacilityName,
                                selectedMedicalFacilityId
                            ),
                            selectedLanguage = LanguageData(
                                language = selectedLanguage,
                                center = selectedLanguage,
                            ),
                            selectedClinicianName = ClinicianNameData(
                                clinicianName = selectedClinicianName,
                                center = if (selectedClinicianName.isNullOrEmpty()) filtersPage.selectAClinicianText else selectedClinicianName,
                            ),
                            isNameButtonSelected = nameButtonSelected,
                            isGenderButtonSelected = genderButtonSelected,
                            selectedGender = selectedGender,
                        )
                    }
                    // Both events read the state written just above, so they must follow that
                    // write.
                    showGenderPicker()
                    updateTimeSelectionEvent()
                }
            }
        }
    }

    /**
     * True when any single check finds a non-default value. The page is fetched fresh. If it is
     * null, hasTimeChanged compares against null, so any non-null time counts as changed.
     */
    private fun SlottingPageFilterViewState.hasActiveFilters(): Boolean {
        val filterPage = enterpriseBookingAemUseCase.getAemFilterPage()
        return hasTimeChanged(filterPage) || hasVisitTypeSelected() || hasSelectedDay() ||
              hasMedicalFacilityChosen() || hasClinicianChanged(filterPage)
               || hasLanguageChanged(filterPage) || hasGenderChanged(filterPage)
    }

    private fun SlottingPageFilterViewState.hasTimeChanged(filterPage: FilterAemPage?): Boolean {
        // Either end differing from the prompt counts. For example, a set start with an unset end
        // is active.
        return startTime != filterPage?.selectTime || endTime != filterPage?.selectTime
    }

    private fun SlottingPageFilterViewState.hasVisitTypeSelected(): Boolean {
        return isPhoneVisitTypeSelected || isVideoVisitTypeSelected || isOfficeVisitTypeSelected
    }

    private fun SlottingPageFilterViewState.hasSelectedDay(): Boolean {
        // Returns at the first selected day; an empty list gives false.
        daysOfTheWeek.forEach {
            if (it.isSelected) {
                return true
            }
        }
        return false
    }

    private fun SlottingPageFilterViewState.hasMedicalFacilityChosen(): Boolean {
        // The prompt item carries an empty id, so only a real facility pick, or a restored
        // non-empty id, counts.
        return this.selectedMedicalFacility != null && this.selectedMedicalFacility.facilityID != ""
    }

    private fun SlottingPageFilterViewState.hasClinicianChanged(filterPage: FilterAemPage?): Boolean {
        // Counts only when the name and center are both non-null and the center differs from the
        // page prompt. For example, choosing the prompt item leaves the center at
        // selectAClinicianText and returns false.
        return this.selectedClinicianName != null && this.selectedClinicianName.clinicianName != null && this.selectedClinicianName.center != null && this.selectedClinicianName.center != filterPage?.selectAClinicianText
    }

    private fun SlottingPageFilterViewState.hasLanguageChanged(filterPage: FilterAemPage?): Boolean {
        // Same rule as the clinician check, applied to the language center against
        // selectLanguageText.
        return this.selectedLanguage != null && this.selectedLanguage.language != null && this.selectedLanguage.center != null && this.selectedLanguage.center != filterPage?.selectLanguageText
    }

    private fun SlottingPageFilterViewState.hasGenderChanged(filterPage: FilterAemPage?): Boolean {
        // A null gender or one equal to anyGenderText counts as no gender filter.
        return this.selectedGender != null && this.selectedGender != filterPage?.anyGenderText
    }
}
