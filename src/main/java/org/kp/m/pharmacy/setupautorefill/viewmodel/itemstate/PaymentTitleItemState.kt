/*
 * Carries the single title string for the payment section header row, which always reports
 * PAYMENT_HEADER as its view type.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class PaymentTitleItemState(
    val title: String
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.PAYMENT_HEADER
}
