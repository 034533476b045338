/*
 * Regexes for grouping phone digits by length, matched index for index with the entries of
 * PhoneNumberRegexReplacement.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook

enum class PhoneNumberRegex(val regex: Regex) {
    REGEX_PATTERN_ABOVE_SIX(Regex("(\\d{3})(\\d{3})(\\d+)")),
    REGEX_PATTERN_EQE_SIX(Regex("(\\d{3})(\\d{3})")),
    REGEX_PATTERN_ABOVE_THREE(Regex("(\\d{3})(\\d+)")),
    REGEX_PATTERN_EQE_THREE(Regex("(\\d{3})")),
    REGEX_PATTERN_SEPARATION_BTW_DIGITS(Regex("."))
}
