package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType

/**
 * The review screen's appointment-reminder row. Written from its holder, which binds it to the
 * reminder row and reads no fields of it.
 */
data class AppointmentReminderItemState(
    override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.APPOINTMENT_REMINDER_ITEM_SECTION
) : ViewTypeItem
