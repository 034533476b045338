/*
 * Holds everything the screen renders: instruction text, counter, validation flag, list rows,
 * chosen window, submit enablement and rapid-delivery content. The view model replaces it through
 * copy on each change.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SpecialInstructionSDDViewState(
    var specialInstructions: String? = "",
    var titleText: String? = "",
    var hintText: String? = "",
    var buttonText: String? = "",
    var textCountValue: String? = "",
    var isValidationError: Boolean = false,
    var headerList: List<ViewTypeItem>,
    var deliveryWindow: DeliveryWindow?,
    var submitButtonEnabled: Boolean = false,
    var contentResponse: CheckoutRapidDeliveryContent? = null
)
