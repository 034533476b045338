/*
 * Separator strings for joining text, each kept in delimiter.
 */
package org.kp.m.commons.util

enum class StringDelimiter(val delimiter: String) {
    SPACE(" "),
    DOUBLE_SPACE("  "),
    EMPTY(""),
    HYPHEN_WITH_SPACE(" - "),
    HYPHEN("-"),
    PIPELINE(" | ")
}
