/*
 * Carries the earlier appointment's data for the review-and-book row that shows old appointment
 * details, along with an optional content page and an optional header title.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData

/**
 * viewType comes first and has a default, so a positional call must pass it; other callers name
 * oldAppointmentData, the only property without a default, which may be null.
 */
data class OldAppointmentDetailsItemState(
    override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.OLD_APPOINTMENT_DETAILS_ITEM_SECTION,
    val oldAppointmentData: OldAppointmentData?,
    val reviewPage: EnterpriseAemPage? = null,
    val oldAppointmentDetailsHeaderTitle: String? = null
) : ViewTypeItem
