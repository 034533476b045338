/*
 * Defines the closed set of events sent to the appointment slotting view model, so a when over
 * them can cover every case without an else branch. Object events carry no data, while data-class
 * events carry the values their handler needs.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel

import org.kp.mobile.core.aem.CancelPopup
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState

sealed class AppointmentSlottingEvent : ViewModelMarker {
    object ScreenLoadEvent : AppointmentSlottingEvent()
    object ScreenResumeEvent : AppointmentSlottingEvent()

    data class CalenderViewAppointmentSlottingEvent(val year: Int, val month: Int, val dayOfMonth: Int) :
        AppointmentSlottingEvent()

    data class HitSelectedFragmentApiEvent(val tabPosition: Int, val startDate: String, val endDate: String) :
        AppointmentSlottingEvent()

    /**
     * One Boolean tells left from right here, while the two chevron events below express the
     * direction by type.
     */
    data class CalenderViewSlottingEvent(
        val isLeftChavronSelected: Boolean,
        val dateRange: String,
        val selectedAda: String?
    ) : AppointmentSlottingEvent()

    data class CancelAppointmentSlottingEvent(val cancelPopup: CancelPopup?) : AppointmentSlottingEvent()

    data class LeftChavronClickedEvent(val dateRange: String) : AppointmentSlottingEvent()

    data class RightChavronClickedEvent(val dateRange: String) : AppointmentSlottingEvent()

    /**
     * filterDataList may be null, and the two flags feed isNameSelected and isGenderSelected in
     * the view state.
     */
    data class FilterAppliedEvent(val filterDataList: List<SelectedFilterState>?,
                                  val nameButtonSelected:Boolean,val genderButtonSelected:Boolean) : AppointmentSlottingEvent()
}
