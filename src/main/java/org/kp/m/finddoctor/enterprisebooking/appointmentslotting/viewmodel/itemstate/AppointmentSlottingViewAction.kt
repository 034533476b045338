/*
 * Defines the closed set of actions the appointment slotting screen can emit. Because the class is
 * sealed, a when expression over it can cover every case without an else branch. Actions with no
 * payload are singleton objects, and data classes carry the values the receiver needs, such as
 * filters, dates or appointment data for navigation.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * These are user or other triggered actions for the appointment slotting screen
 */
sealed class AppointmentSlottingViewAction : ViewModelMarker {
    object DefaultAction : AppointmentSlottingViewAction()
    object OpenFilterSheet : AppointmentSlottingViewAction()
    object CloseFilterSheet : AppointmentSlottingViewAction()
    object ClearAllFilters : AppointmentSlottingViewAction()

    /**
     * Carries the filter list, which may be null, together with separate flags for name and gender
     * selection.
     */
    data class RemoveFilter(
        val filterDataList: List<SelectedFilterState>?,
        val nameSelected: Boolean,
        val genderSelected: Boolean
    ) : AppointmentSlottingViewAction()

    /**
     * The start date arrives as a nullable list of strings rather than a single value.
     */
    data class UpdateStartDate(val startDate: List<String>?) : AppointmentSlottingViewAction()

    data class UpdateNotificationClearFilters(val clearFiltersText: String?) : AppointmentSlottingViewAction()

    /**
     * This action has the same two fields as NavigateToConfidentialAppointmentScreen, so only the
     * action type tells the receiver which screen to open.
     */
    data class NavigateToReviewAndBookScreen(
        val appointmentData: AppointmentData,
        val patientAge: Int?
    ) :
        AppointmentSlottingViewAction()

    data class NavigateToConfidentialAppointmentScreen(
        val appointmentData: AppointmentData,
        val patientAge: Int?
    ) :
        AppointmentSlottingViewAction()

    /**
     * Bundles the values passed to the filter screen: tabPosition and both selection flags are
     * required, and every other field may be null.
     */
    data class NavigateToAppointmentSlottingPageFilter(

        val tabPosition: Int,
        val filterDataList: List<SelectedFilterState>?,
        val proxyId: String?,
        val appointmentData: AppointmentData?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?,
        val speciality: List<String>?,
        val language: List<String>?,
        val clinicianNames: List<String>?,
        val nameSelected: Boolean,
        val genderSelected: Boolean
    ) :
        AppointmentSlottingViewAction()
}
