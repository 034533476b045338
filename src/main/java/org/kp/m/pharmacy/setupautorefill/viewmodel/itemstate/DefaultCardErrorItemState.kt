/*
 * Row state for a default-card error: the message, its accessibility alert text and the payment
 * button label, always typed DEFAULT_CARD_ERROR.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class DefaultCardErrorItemState(
    val errorMessage: String,
    val alertADA: String,
    val defaultPaymentButton: String
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.DEFAULT_CARD_ERROR
}
