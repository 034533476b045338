/*
 * Holds the submit and cancel button texts, their accessibility texts, and the estimate disclaimer
 * for the estimated-total section's button row.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class EstimatedTotalSubmitButtonState(
    val submitButton: String,
    val submitButtonAda: String,
    val isSubmitButtonEnabled: Boolean?,
    val cancelButton: String,
    val cancelButtonAda: String,
    val estimateDisclaimer: String
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.ESTIMATED_TOTAL_SUBMIT_CANCEL_BUTTONS
}
