/*
 * Null-tolerant string helpers in which null, whitespace or a literal "null" in any case all count
 * as blank; several helpers build on isKpBlank, and URL extraction chains into trailing-period
 * trimming.
 */
@file:JvmName("TextUtils2")

package org.kp.m.domain

import java.util.Locale

fun String?.isKpBlank() = this == null || isBlank() || this.equals("null",ignoreCase = true)

fun String?.isNotKpBlank() = !isKpBlank()

fun convertToBoolean(valueToConvert: String?): Boolean {
    // Only blank-like input or exactly "0" gives false; any other text, even "false", gives true.
    val isItZeroOrNull = valueToConvert.isKpBlank() || valueToConvert == "0"
    return !isItZeroOrNull
}

fun String?.takeIfNotKpBlank() = if (this.isNotKpBlank()) this else null

fun String?.nonNullValueOrDefault(): String {
    return if (isNotKpBlank() && this != null) this else ""
}

fun removeSpecialCharacter(stringBeforeRemovingSpecialChar: String?): String? {
    val REGEX = "[^0-9a-zA-Z]"
    // Keeps only ASCII letters and digits, so "(555) 123-4567" becomes "5551234567"; null stays
    // null.
    return stringBeforeRemovingSpecialChar?.replace(REGEX.toRegex(), "")
}

fun String?.isNullText() = this == null || this.equals("null", ignoreCase = true)

/**
 * Finds only https links, and no match can end in a period; results then pass through
 * trimEmptyStringsAndTrailingPeriod.
 */
fun String.getUrlsFromString(): List<String> =
    Regex("(https)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", RegexOption.IGNORE_CASE)
        .findAll(this)
        .map(MatchResult::value)
        .toList()
        .trimEmptyStringsAndTrailingPeriod()

/**
 * Blank input, including whitespace-only text, yields "" instead of losing one character.
 */
fun String.removeLastCharacter() =
    this.takeIf { isNotBlank() }?.substring(0, length - 1) ?: ""

fun List<String>.trimEmptyStringsAndTrailingPeriod(): List<String> {
    return this.filter { it.isNotBlank() }.map {
        if (it.endsWith(".")) it.removeLastCharacter() else it
    }
}

/**
 * Replaces each braced word placeholder, so "{amount} due" becomes "%s due".
 */
fun replaceAmountsWithFormatSpecifier(string: String?): String? {
    val pattern = Regex("\\{\\w+\\}")
    return string?.replace(pattern, "%s")
}

/**
 * Lowercases each space-separated word, then titlecases its first letter, so "hELLO wORLD" becomes
 * "Hello World".
 */
fun String.toCapitalWord() = if (isNotBlank()) {
    this.split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.getDefault())
            } else {
                firstChar.toString()
            }
        }
    }
} else {
    this
}
