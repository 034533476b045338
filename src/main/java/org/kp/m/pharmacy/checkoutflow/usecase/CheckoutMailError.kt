/*
 * Holds which delivery options (mail, SDD, NDD) checkout may show, their info and fee texts, and
 * optional special instructions.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

data class CheckoutMailError(
    val canShowMail: Boolean,
    val canShowSDD: Boolean,
    val canShowNDD: Boolean,
    val sddInfoText: String,
    val nddInfoText: String,
    val nddFeeText: String,
    val sddFeeText: String,
    var specialInstructions: String? = null,
    var specialInstructionsForSDD: String? = null
)
