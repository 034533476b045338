/*
 * Holds the reminder-frequency editing screen's state and turns user edits into new immutable view
 * states. The constructor seeds the state with screen content, and initialize then fills in
 * selections from incoming preferences plus the current day from the use case. After that, setters
 * for start date, end date, frequency, spinner type and days each copy the section list and
 * replace the relevant item. Every setter is a no-op while the view state is null, so initialize
 * must complete first. buildUserPreferences converts the state back to preferences for the
 * navigation events, which carry them to the previous screen or the day-frequency screen.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel

import androidx.annotation.VisibleForTesting
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.data.model.aem.EditReminderFrequencyScreen
import org.kp.m.pharmacy.reminderfrequency.usecase.DayFrequencyUseCase
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyAction.LaunchDayFrequencyActivity
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyAction.NavigateToPreviousScreen
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.EndDateItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.StartDateItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getCurrentDayAsPerLanguage
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getDateFromMillis
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getInitialSelectedDays
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getListContent
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getSelectedDaysList
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getTimeInMillis
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.pharmacy.utils.ContentValuesUtil

@Suppress("UNCHECKED_CAST")
class ReminderFrequencyViewModel(private val reminderFrequencyUseCase: DayFrequencyUseCase) : BaseViewModel2<SetReminderFrequencyViewState, ReminderFrequencyAction>() {

    companion object {
        /**
         * Fallback used when the incoming frequency is null or 0, and the value the frequency
         * resets to when the spinner changes the frequency type.
         */
        const val DEFAULT_FREQUENCY_VALUE = 1
    }

    /**
     * Seeds a non-null view state right away, because initialize builds its result by copying the
     * existing state and would otherwise store null.
     */
    init {
        val editReminderPageContent = loadEditReminderResponse()
        val viewState = SetReminderFrequencyViewState(isLoading = false, content = editReminderPageContent)
        mutableViewState.value = viewState
    }

    /**
     * Maps 0 to the default so the field never shows zero: 0 gives "1" and 3 gives "3"; any other
     * value, including a negative one, is shown unchanged.
     */
    fun setFrequencyEdittextText(selectedFrequency: Int): String {
        return if (selectedFrequency == 0) "$DEFAULT_FREQUENCY_VALUE" else selectedFrequency.toString()
    }

    /**
     * Returns null for a missing end date so it stays unset in the built preferences, unlike
     * getStartFormattedDate, which substitutes the current time.
     */
    fun formatDateMillis(dateMillis: Long?): String? {
        if (dateMillis != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dateMillis
            val mSimpleDateFormat = SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, Locale.getDefault())
            return mSimpleDateFormat.format(calendar.time)
        }
        return null
    }

    /**
     * Falls back to a one-item list of the current day only when no days are selected and a
     * current day is known. For example, empty selections with current day X give [X]. When
     * currentDay is null, the original null or empty value is returned as is.
     */
    fun getSelectedDaysOrDefault(frequencyUserPreferences: ReminderFrequencyUserPreferences, currentDay: FrequencyDays?): List<FrequencyDays>? {

        return if ((frequencyUserPreferences.selectedDays == null || frequencyUserPreferences.selectedDays?.isEmpty() == true) && currentDay != null) {
            listOf(currentDay)
        } else
            frequencyUserPreferences.selectedDays
    }

    /**
     * Builds the end-date row text. With no end date it returns the plain endDateLabel. A positive
     * end date that is not earlier than the start date is formatted and inserted into endsOnLabel.
     * Any other end date is reset through setEndDate(0), so calling this getter can also publish a
     * new view state.
     */
    fun getEndDateItemStateLabel(itemState: EndDateItemState): String {
        val calendar = Calendar.getInstance()
        itemState.selectedEndDate?.let { selectedEndDate ->
            calendar.timeInMillis = selectedEndDate

            // With no start chosen, the end date is compared against the current time.
            val startDate = itemState.selectedStartDate ?: Calendar.getInstance().timeInMillis

            // Zero, the reset value written by setEndDate(0), and negative values skip formatting
            // and fall through to the reset.
            if (selectedEndDate > 0) {
                val currentDate = getDateFromMillis(selectedEndDate, Calendar.getInstance().time)
                val startSelectedDate = getDateFromMillis(startDate, Calendar.getInstance().time)

                // An end date on the same day as the start passes, because the comparison is
                // inclusive.
                if (currentDate >= startSelectedDate) {
                    val mSimpleDateFormat = SimpleDateFormat(DateTimeFormats.MonthDayYear.MMM_DD_YYYY_SPACE.text, Locale.getDefault())
                    var endDate = mSimpleDateFormat.format(calendar.time)

                    // get endDate as per current language
                    endDate = AemContentHelper.getAemFormatData(itemState.endsOnLabel, listOf(endDate))

                    // return formatted endDate
                    return endDate
                }
            }

            // set endDate to default
            setEndDate(0)
            // Label for an end date that was just cleared because it was zero or earlier than the
            // start.
            return itemState.endDateLabel
        }
        // No end date selected, so the default label is returned without touching the state.
        return itemState.endDateLabel
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getStartFormattedDate(startDate: Long?): String {
        val calendar: Calendar = Calendar.getInstance()

        val format = SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, Locale.getDefault())
        if (startDate != null) {
            calendar.timeInMillis = startDate
            return format.format(calendar.time)
        } else
            return format.format(calendar.time)
    }

    /**
     * Loads the current frequency day and builds the view state
     * from the given preferences.
     */
    fun initialize(frequencyUserPreferences: ReminderFrequencyUserPreferences) {
        // The day computed here is passed to the use case, whose emitted result becomes
        // currentFrequencyDay and feeds the initial day selection.
        val currentDay = getCurrentDayAsPerLanguage()

        // The subscription is kept in disposables, and the state update runs in the subscribe
        // callback rather than synchronously inside initialize.
        disposables.add(
            reminderFrequencyUseCase.getDayFrequency(currentDay).iOSubscribeMainThreadObserve().subscribe { result ->
                val currentViewState = mutableViewState.value

                // If no view state exists, newViewState is null and null is written to the state.
                val newViewState = currentViewState?.let {
                    val frequencyList = getListContent(frequencyUserPreferences)
                    val selectedStartDate = getTimeInMillis(frequencyUserPreferences.startDate)
                    val selectedEndDate = getTimeInMillis(frequencyUserPreferences.endDate)
                    // A missing frequency type defaults to 1 and a missing frequency defaults to
                    // DEFAULT_FREQUENCY_VALUE.
                    val selectedFrequencyType = frequencyUserPreferences.frequencyType ?: 1
                    val selectedFrequency = frequencyUserPreferences.frequency ?: DEFAULT_FREQUENCY_VALUE
                    // The use-case result is stored as currentFrequencyDay, which setFrequencyDays
                    // later uses as the fallback day.
                    val selectedDays = getInitialSelectedDays(frequencyUserPreferences, result)

                    currentViewState.copy(selectedStartDate = selectedStartDate, selectedEndDate = selectedEndDate,
                            selectedFrequencyType = selectedFrequencyType, selectedFrequency = selectedFrequency,
                            selectedDays = selectedDays, currentFrequencyDay = result,
                            setReminderFrequencySectionList = frequencyList)
                }

                mutableViewState.value = newViewState
            }
        )
    }

    /**
     * Wraps the current view state in user preferences.
     *
     * @return A [ReminderFrequencyUserPreferences] object representing the users selections
     */
    fun buildUserPreferences(): ReminderFrequencyUserPreferences {
        // Reads the latest state so the navigation events carry every edit made so far.
        val currentViewState = mutableViewState.value

        return if (currentViewState != null) {
            val startDate = getStartFormattedDate(currentViewState.selectedStartDate)
            val endDate = formatDateMillis(currentViewState.selectedEndDate)
            val selectedFrequency = currentViewState.selectedFrequency
            val selectedFrequencyType = currentViewState.selectedFrequencyType
            val selectedDays = currentViewState.selectedDays

            // The constructor arguments are positional: start, end, type, frequency, days.
            // Reordering the state fields here would silently swap values.
            ReminderFrequencyUserPreferences(startDate, endDate, selectedFrequencyType, selectedFrequency, selectedDays)
        } else {
            // With no state, preferences built from the constructor defaults are returned.
            ReminderFrequencyUserPreferences()
        }
    }

    /**
     * The list must contain a HeaderItemState. With a null state or no header, the cast of the
     * null result throws.
     */
    fun getHeaderItemState(): HeaderItemState {
        val currentViewState = viewState.value

        return currentViewState?.setReminderFrequencySectionList?.find {
            it is HeaderItemState
        } as HeaderItemState
    }

    fun onBackClick() {
        // Wraps the preferences snapshot in a SingleEvent so the back navigation is delivered as a
        // single event.
        mutableViewEvents.value = (SingleEvent(NavigateToPreviousScreen(buildUserPreferences())))
    }

    /**
     * item selected listener for Spinner
     */
    fun onItemSelectedListenerForSpinner(selectedFrequencyType: Int, itemState: HeaderItemState) {
        val currentUiState = mutableViewState.value

        currentUiState?.let {
            // Switching to a different type resets the frequency to 1, while reselecting the same
            // type keeps it. For example, moving from type 1 to type 2 with frequency 3 results in
            // frequency 1.
            val selectedFrequency = if (selectedFrequencyType != it.selectedFrequencyType) DEFAULT_FREQUENCY_VALUE else it.selectedFrequency
            // The title is rebuilt from the possibly reset frequency, with the flag set only for
            // type 0.
            val frequencyTitle = itemState.getTitle("$selectedFrequency", selectedFrequencyType == 0)

            (it.setReminderFrequencySectionList)?.let { frequencyListItems ->
                if (frequencyListItems.isNotEmpty()) {
                    val headerFrequencyItem = getHeaderItemState()
                    // indexOf finds the header by equality, so it locates the first item equal to
                    // the header returned by getHeaderItemState.
                    val headerFrequencyItemPosition = frequencyListItems.indexOf(headerFrequencyItem)

                    if (headerFrequencyItemPosition >= 0) {
                        // create new HeaderItemState object
                        val newHeaderFrequencyItemState = headerFrequencyItem.copy(selectedFrequencyType = selectedFrequencyType, difference = selectedFrequency, titleText = frequencyTitle)

                        // update setReminderFrequencySectionList with latest data
                        val finalFrequencyListItems = arrayListOf<ViewTypeItem>().also { finalList ->
                            finalList.addAll(frequencyListItems)
                            // The replacement goes into a fresh list, so the list held by the
                            // previous state is left unchanged.
                            finalList.set(headerFrequencyItemPosition, newHeaderFrequencyItemState)
                        }

                        // finally update viewModel with newly generated data
                        mutableViewState.value = (it.copy(selectedFrequencyType = selectedFrequencyType, selectedFrequency = selectedFrequency,
                                selectedDays = it.selectedDays, setReminderFrequencySectionList = finalFrequencyListItems))
                    }
                }
            }
        }
    }

    /**
     * Snapshots the current selections as preferences for the day-frequency screen.
     */
    fun openDayFrequencyTypeScreen() {
        mutableViewEvents.value = SingleEvent(LaunchDayFrequencyActivity(buildUserPreferences()))
    }

    /**
     * Called from init to supply the screen content that the first view state carries.
     */
    fun loadEditReminderResponse(): EditReminderFrequencyScreen {
        return ContentValuesUtil.getPharmacyEditReminderScreenResponse()
    }

    /**
     * Both the start-date and end-date items receive the new end date, so each row can compare
     * itself with the other. A value of 0 is the reset used by getEndDateItemStateLabel. Both
     * items must be present, because a missing one makes its cast throw.
     */
    fun setEndDate(selectedEndDate: Long) {
        val currentViewState = mutableViewState.value

        currentViewState?.let {
            // find EndDateItemState from setReminderFrequencySectionList
            val endDateItemState = it.setReminderFrequencySectionList.find { item -> item is EndDateItemState } as EndDateItemState
            // find StartDateItemState from setReminderFrequencySectionList
            val startDateItemState = it.setReminderFrequencySectionList.find { item -> item is StartDateItemState } as StartDateItemState

            val endDateItemPosition = it.setReminderFrequencySectionList.indexOf(endDateItemState)
            val startDateItemPosition = it.setReminderFrequencySectionList.indexOf(startDateItemState)

            // Leaves the state untouched if either row cannot be located in the list.
            if (endDateItemPosition < 0 || startDateItemPosition < 0) {
                return
            }

            // create new StartDate & EndDate object
            val newStartDateItemState = startDateItemState.copy(selectedEndDate = selectedEndDate)
            val newEndDateItemState = endDateItemState.copy(selectedEndDate = selectedEndDate)

            // update setReminderFrequencySectionList with latest data
            val frequencyListItems = arrayListOf<ViewTypeItem>().also { finalList ->
                finalList.addAll(it.setReminderFrequencySectionList)
                // Two separate positions are replaced in one copied list, so both rows change
                // within a single state emission.
                finalList.set(endDateItemPosition, newEndDateItemState)
                finalList.set(startDateItemPosition, newStartDateItemState)
            }

            // finally update viewModel with newly generated data
            mutableViewState.value = (it.copy(selectedEndDate = selectedEndDate, setReminderFrequencySectionList = frequencyListItems))
        }
    }

    /**
     * Unlike the spinner handler, the caller supplies both the title and the frequency, and no
     * reset to the default is applied.
     */
    fun setFrequency(selectedFrequency: Int, selectedFrequencyType: Int, title: String) {
        val currentViewState = mutableViewState.value
        var frequencyListItems = currentViewState?.setReminderFrequencySectionList
        currentViewState?.let {
            // An empty or missing section list makes this a no-op, so getHeaderItemState is not
            // reached on an empty list.
            if (frequencyListItems.isNullOrEmpty())
                return

            val headerFrequencyItem = getHeaderItemState()
            val headerFrequencyItemPosition = frequencyListItems.indexOf(headerFrequencyItem)
            if (headerFrequencyItemPosition >= 0) {

                // copy header object
                val newHeaderFrequencyItemState = headerFrequencyItem.copy(selectedFrequencyType = selectedFrequencyType,
                        difference = selectedFrequency, titleText = title)

                // replace old header object with new header object
                frequencyListItems = ArrayList<ViewTypeItem>(frequencyListItems)
                // The list is copied before the header is replaced, so the previous state's list
                // is not modified.
                frequencyListItems[headerFrequencyItemPosition] = newHeaderFrequencyItemState

                // finally update CurrentViewState instance
                mutableViewState.value = (it.copy(selectedFrequencyType = selectedFrequencyType, selectedFrequency = selectedFrequency,
                        selectedDays = it.selectedDays, setReminderFrequencySectionList = frequencyListItems))
            }
        }

    }

    /**
     * Mirrors setEndDate for the start date. The end-date item also receives the new start, which
     * getEndDateItemStateLabel compares the end date against.
     */
    fun setStartDate(selectedStartDate: Long) {
        val currentViewState = mutableViewState.value

        currentViewState?.let {
            val frequencyListItems = it.setReminderFrequencySectionList
            // An empty or missing list returns early, before the casts below could throw.
            if (frequencyListItems.isNullOrEmpty())
                return

            // find StartDateItemState from setReminderFrequencySectionList
            val startDateItemState = frequencyListItems.find { item -> item is StartDateItemState } as StartDateItemState
            // find EndDateItemState from setReminderFrequencySectionList
            val endDateItemState = frequencyListItems.find { item -> item is EndDateItemState } as EndDateItemState

            val startDateItemPosition = frequencyListItems.indexOf(startDateItemState)
            val endDateItemPosition = frequencyListItems.indexOf(endDateItemState)

            // Skips the update if either date row cannot be found in the list.
            if (startDateItemPosition < 0 || endDateItemPosition < 0) {
                return
            }

            // create new StartDate & EndDate object
            val newStartDateItemState = startDateItemState.copy(selectedStartDate = selectedStartDate)
            val newEndDateItemState = endDateItemState.copy(selectedStartDate = selectedStartDate)

            // update setReminderFrequencySectionList with latest data
            val finalFrequencyListItems = arrayListOf<ViewTypeItem>().also { finalList ->
                finalList.addAll(it.setReminderFrequencySectionList)
                // Both rows are replaced in the same copied list and published together in one
                // state update.
                finalList.set(startDateItemPosition, newStartDateItemState)
                finalList.set(endDateItemPosition, newEndDateItemState)
            }

            // finally update viewModel with newly generated data
            mutableViewState.value = (it.copy(selectedStartDate = selectedStartDate, setReminderFrequencySectionList = finalFrequencyListItems))
        }

    }

    /**
     * Applies the days chosen on the day-frequency screen to the header item and to the view
     * state's selectedDays.
     */
    fun setFrequencyDays(frequencyUserPreferences: ReminderFrequencyUserPreferences) {

        val currentViewState = mutableViewState.value

        currentViewState?.let {

            // Only HeaderItemState entries are rebuilt, with the chosen days and the current
            // frequency type. All other rows pass through unchanged.
            val finalFrequencyList = it.setReminderFrequencySectionList.map { item ->
                if (item is HeaderItemState) {
                    // get List for selected days
                    val selectedDaysList = getSelectedDaysList(frequencyUserPreferences.selectedDays)
                    // finally copy headerItemState object for Days & Frequency Type
                    item.copy(selectedFrequencyType = it.selectedFrequencyType, selectedDays = selectedDaysList)
                } else {
                    item
                }
            }

            // The state's selectedDays falls back first to the current day and then to an empty
            // list. For example, empty selections with currentFrequencyDay X store [X], while the
            // header receives the list built from the original, empty selection.
            mutableViewState.value = currentViewState.copy(selectedDays = getSelectedDaysOrDefault(frequencyUserPreferences,
                    it.currentFrequencyDay).orEmpty(), setReminderFrequencySectionList = finalFrequencyList)
        }
    }


}
