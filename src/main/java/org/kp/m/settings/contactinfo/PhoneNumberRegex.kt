/*
 * Regexes that split a digit string into groups of three, three and the rest, chosen by length,
 * plus a pattern that matches any single character.
 */
package org.kp.m.settings.contactinfo

enum class PhoneNumberRegex(val regex: Regex) {
    REGEX_PATTERN_ABOVE_SIX(Regex("(\\d{3})(\\d{3})(\\d+)")),
    REGEX_PATTERN_EQE_SIX(Regex("(\\d{3})(\\d{3})")),
    REGEX_PATTERN_ABOVE_THREE(Regex("(\\d{3})(\\d+)")),
    REGEX_PATTERN_EQE_THREE(Regex("(\\d{3})")),
    REGEX_PATTERN_SEPARATION_BTW_DIGITS(Regex("."))
}
