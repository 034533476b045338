/*
 * Carries the optional text for the row shown when no slots are available, with NO_SLOTS_ITEM as
 * its default view type.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType

data class SlotEmptyItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.NO_SLOTS_ITEM,
    val noAvailabilityText: String?
) : ViewTypeItem
