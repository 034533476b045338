/*
 * Holds the row that loads more slots. It carries the next slot page to request and the title
 * shown on the row.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage

/**
 * The view type defaults to SHOW_MORE_SLOTS_ITEM. The next page is nullable, so the row's handler
 * must deal with a missing page.
 */
data class ShowMoreAppointmentsItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.SHOW_MORE_SLOTS_ITEM,
    val nextSlotPage: NextSlotPage?,
    val showMoreTitle: String?
) : ViewTypeItem {
    /**
     * Prints the page and the title together with the view type.
     */
    override fun toString(): String {
        return "ShowMoreAppointmentsItemState(viewType=$viewType, " + "nextSlotPage=$nextSlotPage, " +
            "showMoreTitle=$showMoreTitle)"
    }
}
