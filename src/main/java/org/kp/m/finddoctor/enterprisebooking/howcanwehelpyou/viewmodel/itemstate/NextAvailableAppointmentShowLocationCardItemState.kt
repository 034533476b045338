/*
 * Holds the state for one card in the next-available-appointment list that shows a location, built
 * from one AppointmentData; the location flag defaults to false.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.NextAvailableAppointmentViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

data class NextAvailableAppointmentShowLocationCardItemState(
    val careTeamMembers: AppointmentData,
    val locationNextAvailableView: Boolean = false,
    override val viewType: NextAvailableAppointmentViewType = NextAvailableAppointmentViewType.NEXT_AVAILABLE_SHOW_LOCATION_CARD_ITEM_SECTION
) : ViewTypeItem
