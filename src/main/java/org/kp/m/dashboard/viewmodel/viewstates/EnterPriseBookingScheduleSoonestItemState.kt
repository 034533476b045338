/*
 * Holds the data for one "schedule soonest available appointment" list item: button title,
 * accessibility label, patient gender and age, applied clinicians and primary facility data.
 */
package org.kp.m.dashboard.viewmodel.viewstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.enterprisebookingcareteam.view.ScheduleSoonestAvailableAppointmentViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * accessLabel and appliedClinicians default to empty strings. viewType defaults to
 * SCHEDULE_SOONEST_ITEM_SECTION, so callers building this section's item can leave it out while
 * still satisfying ViewTypeItem.
 */
data class EnterPriseBookingScheduleSoonestItemState(
    val bookSoonestAvailableBtnTitle: String?,
    val accessLabel: String? = "",
    val patientGender: String?,
    val patientAge: Int?,
    val appliedClinicians: String = "",
    val ptPrimaryFacilityData: PtPrimaryFacilityData?,
    override val viewType: ScheduleSoonestAvailableAppointmentViewType =
        ScheduleSoonestAvailableAppointmentViewType.SCHEDULE_SOONEST_ITEM_SECTION
) :
    ViewTypeItem
