/*
 * Replacement templates for PhoneNumberRegex, where $1 to $3 insert captured groups and $0 the
 * whole match.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook

enum class PhoneNumberRegexReplacement(val regex: String) {
    REGEX_PATTERN_ABOVE_SIX_REPLACEMENT("($1) $2-$3"),
    REGEX_PATTERN_EQE_SIX_REPLACEMENT("($1) $2 - "),
    REGEX_PATTERN_ABOVE_THREE_REPLACEMENT("($1) $2"),
    REGEX_PATTERN_EQE_THREE_REPLACEMENT("($1) "),
    REGEX_PATTERN_SEPARATION_BTW_DIGITS_REPLACEMENT("$0 ")
}
