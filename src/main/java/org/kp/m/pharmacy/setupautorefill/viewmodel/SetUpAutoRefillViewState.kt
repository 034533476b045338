/*
 * Holds the screen's UI state as an immutable data class, so each update is a copy with changed
 * fields. Every field has a default, so the no-argument constructor gives a non-loading state with
 * no content or card and checkout enabled.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse

/**
 * copy() is shallow, so states copied without replacing prescriptionList share the same ArrayList
 * instance, while equality compares list contents.
 */
data class SetUpAutoRefillViewState(
    val setupAutoRefillAEM: SetupAutoRefillScreenResponse? = null,
    val isOrderConfirmationFlow: Boolean = false,
    val screenTitle: String? = null,
    val isLoading: Boolean = false,
    val confirmButton: String? = null,
    val cancelButton: String? = null,
    val hasCardOnFile: Boolean = false,
    val hasNoCardSelected: Boolean = false,
    val noCardAdded: Boolean = false,
    val isCardExpired: Boolean = false,
    val multipleCardAdded: Boolean = false,
    val isEntitledForTempusWebView: Boolean = false,
    val selectedCreditCardDetails: CreditCardDetails? = null,
    val checkOutButtonEnableStatus: Boolean = true,
    val isPaymentCallFailed: Boolean = false,
    val isCardExpiringSoon : Boolean = false,
    val prescriptionList: ArrayList<PrescriptionDetails> = arrayListOf(),
    val sectionsList: List<ViewTypeItem> = emptyList()
)
