/*
 * Holds the optional confidential-appointment AEM content and its accessibility label for the
 * confidential appointment row, routed by default to that section.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.mobile.core.aem.ConfidentialAppointments
import org.kp.m.core.view.itemstate.ViewTypeItem

data class EnterpriseBookingConfidentialItemState(
   val confidentialAppointments: ConfidentialAppointments?,
   val confidentialAppointmentAdaLabel: String?,
   override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.CONFIDENTIAL_APPOINTMENT_ITEM_SECTION
) : ViewTypeItem
