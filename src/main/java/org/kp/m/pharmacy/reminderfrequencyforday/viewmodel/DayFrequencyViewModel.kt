/*
 * Holds the state of the day-frequency screen: which weekdays are checked and the rows shown for
 * them. The constructor loads the screen content. initialize must then be called with the incoming
 * preferences to seed the selected days and build the rows. Each row tap goes through
 * setFrequencyDayModel, and onBackClicked hands the resulting preferences back as an event. Every
 * update replaces the state with a copy rather than changing lists in place.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.viewmodel

import kotlin.comparisons.compareValues
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.itemstate.DayFrequencyTypeItemState
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class DayFrequencyViewModel : BaseViewModel2<DayFrequencyViewState, DayFrequencyEvent>() {

    init {
        val dayFrequencyReminderScreen = ContentValuesUtil.getDayFrequencyReminderScreenResponse()
        mutableViewState.value = DayFrequencyViewState(content = dayFrequencyReminderScreen)
    }

    fun initialize(reminderFrequencyUserPreferences: ReminderFrequencyUserPreferences) {
        mutableViewState.value = mutableViewState.value?.copy(
            daysSelectedList = reminderFrequencyUserPreferences.selectedDays,
            reminderFrequencyUserPreferences = reminderFrequencyUserPreferences, dayFrequencySectionList = buildDayFrequencyItems(reminderFrequencyUserPreferences.selectedDays)
        )
    }

    private fun buildDayFrequencyItems(
        daySelectedFrequencyList: List<FrequencyDays>
    ) : List<DayFrequencyTypeItemState> {
        val frequencyDaysBuilder = ArrayList<DayFrequencyTypeItemState>()
        val dayFrequencyReminderScreen = ContentValuesUtil.getDayFrequencyReminderScreenResponse()
        // Builds one row per entry in daysArray, or an empty list if the array is missing. A row
        // starts checked only when a selected day has the same id. A missing or non-numeric id
        // makes toInt throw.
        dayFrequencyReminderScreen?.daysArray?.forEach { frequencyDay ->
            frequencyDaysBuilder.add(
                DayFrequencyTypeItemState(frequencyDay.id.orEmpty().toInt(), frequencyDay.name.orEmpty(),
                    (daySelectedFrequencyList.find { it.id == frequencyDay.id.orEmpty().toInt() })?.isChecked ?: false,
                    dayFrequencyReminderScreen.unSelectedADA
                )
            )
        }

        return frequencyDaysBuilder

    }

    fun onBackClicked() {
        // Sends the current preferences, which include any toggles made so far, or null if
        // initialize was never called.
        mutableViewEvents.value = SingleEvent(DayFrequencyEvent.NavigateToPreviousScreen(mutableViewState.value?.reminderFrequencyUserPreferences))
    }

    fun setFrequencyDayModel(id: Int, day: String, isChecked: Boolean) {
        val frequenceDayModel = FrequencyDays(id, day, isChecked)
        val currentState = mutableViewState.value
        currentState?.let {
            val daySelectedFrequencyList = it.daysSelectedList
            var currentDayFrequency: FrequencyDays? = null
            // Captures the existing entry for this id, or null. An existing entry gets its checked
            // flag replaced, and otherwise the day is appended, so unchecked days stay in
            // daysSelectedList.
            it.daysSelectedList.find { frequencyDays -> frequencyDays.id == frequenceDayModel.id}.apply {
                currentDayFrequency = this
            }
            val list = daySelectedFrequencyList.toMutableList()
            currentDayFrequency?.let {
                list[daySelectedFrequencyList.indexOf(it)] = it.copy(
                    isChecked = frequenceDayModel.isChecked
                )
            } ?: list.add(frequenceDayModel)

            // The id must match a listed row; if none does, the cast of null in findDayItemById
            // throws.
            val dayFrequencyTypeItemState = findDayItemById(id)

            val typeItemIndex = it.dayFrequencySectionList.indexOf(dayFrequencyTypeItemState)
            // If the row is not found, the whole update is dropped, including the new
            // daysSelectedList.
            if(typeItemIndex >= 0){
                val itemUpdate = dayFrequencyTypeItemState.copy(
                    checked = isChecked
                )
                val currentReminderFrequencyUserPreferenceModel = mutableViewState.value?.reminderFrequencyUserPreferences
                val updatedFrequencyUserPreferenceModel = currentReminderFrequencyUserPreferenceModel?.let {
                    // Keeps only checked days, ordered by id: entries 3 on, 1 on and 2 off give
                    // [1, 3]. Stays null if initialize never set preferences.
                    it.copy(
                        selectedDays = list.filter { frequencyDays -> frequencyDays.isChecked }.sortedWith(FrequencyDaysIdComparator())
                    )
                }
                // Copies into a new list so the previous state's list is not changed and observers
                // get a new instance.
                val typeItemClone = ArrayList<ViewTypeItem>().apply { addAll(it.dayFrequencySectionList) }.apply { set(typeItemIndex, itemUpdate) }
                mutableViewState.value = it.copy(daysSelectedList = list, dayFrequencySectionList = typeItemClone, reminderFrequencyUserPreferences = updatedFrequencyUserPreferenceModel)
            }

        }
    }

    private fun findDayItemById(id: Int): DayFrequencyTypeItemState {
        return viewState.value?.dayFrequencySectionList?.find { item ->
            item is DayFrequencyTypeItemState && item.id == id
        } as DayFrequencyTypeItemState
    }

    class FrequencyDaysIdComparator : Comparator<FrequencyDays> {
        override fun compare(o1: FrequencyDays, o2: FrequencyDays): Int {
            // Orders days by ascending id.
            return compareValues(o1.id, o2.id)
        }
    }

}
