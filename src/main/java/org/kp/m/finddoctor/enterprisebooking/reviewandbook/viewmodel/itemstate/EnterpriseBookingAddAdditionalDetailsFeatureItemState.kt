/*
 * Holds the state of the additional details row: by default a 200 character count, empty text, no
 * focus request, and routing to the add-additional-details section.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class EnterpriseBookingAddAdditionalDetailsFeatureItemState(
   val charCount: Int = 200,
   val additionalDetailsText: String = "",
   val additionalTextAda: String = "",
   val requestFocus: Boolean = false,
   override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.APPOINTMENT_ADD_ADDITIONAL_ITEM_SECTION
) : ViewTypeItem
