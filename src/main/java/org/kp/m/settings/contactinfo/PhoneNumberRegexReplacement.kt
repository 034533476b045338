/*
 * Replacement templates that pair by name with PhoneNumberRegex; for example, "5551234567" with
 * the above-six pattern gives "(555) 123 - 4567".
 */
package org.kp.m.settings.contactinfo

enum class PhoneNumberRegexReplacement(val regex: String) {
    REGEX_PATTERN_ABOVE_SIX_REPLACEMENT("($1) $2 - $3"),
    REGEX_PATTERN_EQE_SIX_REPLACEMENT("($1) $2 - "),
    REGEX_PATTERN_ABOVE_THREE_REPLACEMENT("($1) $2"),
    REGEX_PATTERN_EQE_THREE_REPLACEMENT("($1) "),
    REGEX_PATTERN_SEPARATION_BTW_DIGITS_REPLACEMENT("$0 ")
}
