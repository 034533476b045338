/*
 * Mutable screen state for the special instructions editor: the entered text, display strings,
 * fetched checkout content, and the validation and submit button flags. Every text field starts
 * empty.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent

data class SpecialInstructionNDDViewState(
    var specialInstructions: String? = "",
    var titleText: String? = "",
    var hintText: String? = "",
    var buttonText: String? = "",
    var textCountValue: String? = "",
    var contentResponse : CheckoutRapidDeliveryContent? = null,
    var isValidationError: Boolean = false,
    var submitButtonEnabled: Boolean = false
)
