/*
 * Row state for the confirm and cancel buttons, with non-null labels and accessibility text and a
 * flag that decides whether confirm is enabled; its view type is always
 * AUTO_REFILL_CONFIRM_CANCEL_BUTTONS.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class SetupAutoRefillConfirmButtonState(
    val confirmButton: String,
    val confirmButtonAda: String,
    val isConfirmButtonEnabled: Boolean,
    val cancelButton: String,
    val cancelButtonAda: String
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.AUTO_REFILL_CONFIRM_CANCEL_BUTTONS
}
