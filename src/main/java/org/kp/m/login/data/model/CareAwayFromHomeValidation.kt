/*
 * Returns true only when a care-away-from-home response is complete, checking the data block
 * first, then its top-level fields, then the continue button's title and target.
 */
package org.kp.m.login.data.model

fun CareAwayFromHomeAemResponse.isValidResponse(): Boolean {
    val data = this.cafhData ?: return false

    val hasRequiredFields = !data.title.isNullOrBlank() &&
            !data.description.isNullOrBlank() &&
            !data.signOffButton.isNullOrBlank() &&
            data.continueButton != null

    if (!hasRequiredFields) return false

    val continueButton = data.continueButton
    // Blank strings fail just like nulls, and type and meta must both be non-blank.
    val isContinueButtonValid = !continueButton?.title.isNullOrBlank() &&
            continueButton?.target != null &&
            !continueButton.target?.type.isNullOrBlank() &&
            !continueButton.target?.meta.isNullOrBlank()
    if (!isContinueButtonValid) return false
    return true
}
