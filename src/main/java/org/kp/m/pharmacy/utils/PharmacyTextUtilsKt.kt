/*
 * Validates and formats phone numbers, and swaps the two halves of an expiry string around a
 * slash.
 */
package org.kp.m.pharmacy.utils

fun String.getFormattedPhoneNo(): String {
    if(this.isValidPhoneNo()){
        return PharmacyValidationUtils.getFormattedContactNo(this)
    }else return ""
}

fun String.isValidPhoneNo(): Boolean {
    val sb = StringBuilder()

    for (currentChar in this) {
        if (currentChar.isDigit()) {
            sb.append(currentChar)
        }
    }
    // Only digits are counted, so "(555) 123-4567" passes; ten zeros are rejected.
    return ((sb.toString().length == 10) && (sb.toString() != "0000000000"))
}

fun splitExpiryDate(expiryDateInput: String): String {
    //expiry Date format: 1219 changed to 19/12
    return if (expiryDateInput.length > 3 && !expiryDateInput.contains("/")) {
        // The split is at length/2, so an odd-length "12345" gives "345/12".
        val inputTrimmed = expiryDateInput.trim()
        "${inputTrimmed.substring(inputTrimmed.length/2, inputTrimmed.length)}/${inputTrimmed.substring(0, inputTrimmed.length/2)}"
    } else {
        expiryDateInput
    }
}
