/*
 * Defines the closed set of events the slotting filter screen exchanges, as a sealed hierarchy
 * marked with ViewModelMarker. Actions without arguments are singleton objects, so each has one
 * shared instance. Events that carry selections, AEM page content or display text are data classes
 * that compare by value. Because the hierarchy is sealed, a when over it can cover every case
 * without an else branch.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel

import org.kp.mobile.core.aem.FilterAemPage
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState

sealed class SlottingFilterEvent : ViewModelMarker {
    object ShowFilterPage : SlottingFilterEvent()
    object ResetFilterClick : SlottingFilterEvent()
    object DoneClick : SlottingFilterEvent()
    object BackClick : SlottingFilterEvent()
    object FilterResetClick : SlottingFilterEvent()
    object FilterCancelClick : SlottingFilterEvent()

    data class TimeRangeAppointmentFilterViewEvent(val timeRangeType: Int) : SlottingFilterEvent()
    data class FilterApplyClick(
        val filterDataList: List<SelectedFilterState>?,
        val nameButtonSelected: Boolean,
        val genderButtonSelected: Boolean
    ) : SlottingFilterEvent()

    data class UpdateTimeRangeUI(
        val isStartTimeSelected: Boolean,
        val isEndTimeSelected: Boolean,
        val selectedGender: String?,
        val filterAemContent: FilterAemPage?
    ) : SlottingFilterEvent()

    data class UpdateGenderUI(
        val selectedGender: String?,
        val filterAemContent: FilterAemPage?
    ) : SlottingFilterEvent()

    /**
     * selectedVisitType is a nullable Boolean, so it has three states: true, false or absent.
     */
    data class VisitTypeClick(
        val visitType: VisitTypes,
        val selectedVisitType: Boolean?,
        val adaVisitTypeText: String?
    ) : SlottingFilterEvent()

    data class ClearFilterRefreshUI(val clearFiltersAdaNotification: String?) : SlottingFilterEvent()
    /**
     * All three texts are nullable, so a dialog built from them must allow for missing strings.
     */
    data class ShowErrorDialog(
        val invalidTimeHeader: String?,
        val invalidTimeText: String?,
        val okText: String?
    ) : SlottingFilterEvent()
}
