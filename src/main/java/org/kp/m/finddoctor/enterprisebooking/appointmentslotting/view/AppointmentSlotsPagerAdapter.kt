/*
 * Gives a ViewPager2 two AppointmentSlotListFragment pages, built from identical constructor
 * arguments except the leading index. The adapter only passes its fields to the fragment factory.
 * Both pages get the same appointment data, provider and facility ids, filter flags, listener and
 * selected date.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterListener
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

class AppointmentSlotsPagerAdapter(
    val activity: FragmentActivity,
    fm: FragmentManager,
    val appointmentData: AppointmentData?,
    val facilityId: String?,
    val providerId: String?,
    val departmentName: String?,
    val gender: String?,
    val isClinicianFlow: Boolean,
    val isNewUser: Boolean,
    val isFilterEnabled: Boolean,
    val applyFilterClickListener: SlottingPageFilterListener,
    val selectedDate: String?,
    val appointmentTypeId: Int?,
    val isPrimaryFacility: Boolean,
    val oldAppointmentData: OldAppointmentData?,
    val primaryFacilityData: PtPrimaryFacilityData?,
    val isEnterpriseBooking: Boolean
) : FragmentStateAdapter(activity) {

    companion object {}

    /**
     * The first argument is the tab position, so pages 0 and 1 differ only by that value. Any
     * other position throws IllegalStateException, and getItemCount keeps the pager from asking
     * for one.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AppointmentSlotListFragment.Factory.newInstance(
                0, appointmentData, facilityId, providerId, departmentName, gender,
                isClinicianFlow, isNewUser, isFilterEnabled, applyFilterClickListener, selectedDate, appointmentTypeId, isPrimaryFacility, oldAppointmentData, primaryFacilityData, isEnterpriseBooking
            )
            1 -> AppointmentSlotListFragment.Factory.newInstance(
                1, appointmentData, facilityId, providerId, departmentName, gender,
                isClinicianFlow, isNewUser, isFilterEnabled, applyFilterClickListener, selectedDate, appointmentTypeId, isPrimaryFacility, oldAppointmentData, primaryFacilityData, isEnterpriseBooking
            )
            else -> throw IllegalStateException("Unknown tab position $position")
        }
    }

    /**
     * Set to two to match the two branches in createFragment; raising it without adding a branch
     * would reach the exception.
     */
    override fun getItemCount() = 2
}
