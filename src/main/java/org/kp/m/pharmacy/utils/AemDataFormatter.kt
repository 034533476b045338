/*
 * Fills text templates by swapping "%@" markers for arguments in order, and rearranges a
 * four-character card expiry into slash form; both are stateless functions on a singleton.
 */
package org.kp.m.pharmacy.utils

import org.kp.m.domain.isNullText
import org.kp.m.domain.isKpBlank
import java.util.regex.Matcher

object AemDataFormatter {

    // Replaces each "%@" placeholder in turn with the next argument
    fun getAemFormatData(dataCollection: String?, arguments: List<String>?): String {
        var dataCollection = dataCollection
        if (dataCollection.isKpBlank() || arguments == null) {
            return ""
        }
        for (argument in arguments) {
            // A null-text argument empties the text, so later replacements find no marker and the
            // result is "".
            if (argument.isNullText()) {
                dataCollection = ""
                continue
            }
            dataCollection = dataCollection?.replaceFirst(Regex("%@"), Matcher.quoteReplacement(argument))
        }
        return dataCollection ?: ""
    }

    fun getFormattedExpiryDate(cardExpiry: String?): String? {
        if (cardExpiry == null || cardExpiry.length == 0 || cardExpiry.length != 4) {
            return cardExpiry
        }
        // For example "0425" yields "25/04"; null or any other length passes through unchanged.
        var month = cardExpiry.subSequence(0, 2)
        val year = cardExpiry.substring(month.toString().length, cardExpiry.length)
        month = "$year/$month"
        return month
    }
}
