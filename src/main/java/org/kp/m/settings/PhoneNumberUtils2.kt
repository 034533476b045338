package org.kp.m.settings

import org.kp.m.commons.util.StringDelimiter
import org.kp.m.domain.isKpBlank
import org.kp.m.settings.contactinfo.PhoneNumberRegex
import org.kp.m.settings.contactinfo.PhoneNumberRegexReplacement

/**
 * Adds spaces between digits in a phone number.
 */
fun String.addSpaceBetweenDigitsOfPhoneNumber(): String {
    // Every non-digit, including a leading "+", is dropped before the pattern is applied.
    val onlyDigits = StringBuilder()
    //first we remove all the non-numeric characters from the message
    for (item in this) {
        if (item.isDigit()) onlyDigits.append(item)
    }
    // then we do the calculation
    val onlyDigitsAsString = onlyDigits.toString()
    // The spacing comes entirely from the regex pair, which sees digits only.
    return PhoneNumberRegex.REGEX_PATTERN_SEPARATION_BTW_DIGITS.regex.replace(onlyDigitsAsString, PhoneNumberRegexReplacement.REGEX_PATTERN_SEPARATION_BTW_DIGITS_REPLACEMENT.regex)
}

/**
 * Adds format to phone number in US.
 */
fun String.phoneNumberInUsFormat(): String {
    // Only the digits are formatted. If the pattern does not match, the bare digits are returned
    // unchanged.
    val matchRegex = PhoneNumberRegex.REGEX_PATTERN_ABOVE_SIX.regex
    val replaceRegex = PhoneNumberRegexReplacement.REGEX_PATTERN_ABOVE_SIX_REPLACEMENT.regex
    val onlyDigits = StringBuilder()
    for (item in this) {
        if (item.isDigit()) onlyDigits.append(item)
    }
    val onlyDigitsAsString = onlyDigits.toString()
    return onlyDigitsAsString.replace(matchRegex, replaceRegex)
}

/**
 * replaceDelimiter
 * This util method is used for replacing string delimiter from
 * one destination delimiter to other one
 * @param stringVal String
 * @param delimiter StringDelimiter, the delimiter to be replaced
 * @param delimiterToReplace StringDelimiter, this is destination delimiter pattern
 * @return String
 */
fun replaceDelimiter(
    stringVal: String?,
    delimiter: StringDelimiter,
    delimiterToReplace: StringDelimiter
): String {
    var validString = ""
    // Null and blank input both give "". Otherwise every occurrence of the delimiter is replaced,
    // with case respected.
    if (stringVal != null) {
        validString = if (stringVal.isKpBlank()) "" else stringVal.replace(
            delimiter.delimiter,
            delimiterToReplace.delimiter,
            false
        )
    }
    return validString
}

/**
 * stripOffAllFormatting
 * This util method is used for removing all the formatting from
 * sent string, it will strip off all the non numeric characters from string
 * @return String
 */
fun String.stripOffAllFormatting(): String {
    // For example, "(123) 456-7890" becomes "1234567890". Input with no digits gives "".
    val formattedPhone = StringBuilder()
    for (currentChar in this) {
        //first we remove all the non-numeric characters from the message
        if (currentChar.isDigit()) formattedPhone.append(currentChar)
    }
    return formattedPhone.toString()
}
