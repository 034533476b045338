/*
 * Maps auth-library types to app types. A P1Alert becomes an Alert only when its full-text URL is
 * non-blank, and a User is copied field by field into UserProfile2.
 */
package org.kp.m.login.ciam

import androidx.core.text.HtmlCompat
import java.net.URL
import org.kp.m.commons.model.urgentalert.P1Alert
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.User

// Splits "title: message" alert text; without a separator the whole text is used as the title
private fun parseAlert(htmlText: String, url: String): Alert {
    try {
        // Markup is stripped to plain text before the text is split.
        val htmlTextString = HtmlCompat.fromHtml(htmlText, 2).toString()
        // limit = 2 keeps later colons in the message, e.g. "Outage: see 10:30 update" gives title
        // "Outage" and message "see 10:30 update".
        val alertTextList: List<String> = htmlTextString.split(":", limit = 2)
        val alertTitle = alertTextList[0].trim()
        val alertMessage = alertTextList[1].trim()
        // The colon removed by the split is put back on the end of the title.
        return Alert(alertMessage, URL(url), null, null, "$alertTitle:", null)
    } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
        // The fallback keeps the raw HTML, not the stripped text, as the title.
        return Alert(null, URL(url), null, null, htmlText, null)
    }
}

fun P1Alert.getCiamAlert(): Alert? {
    return alertFullTextUrl.takeIf { !it.isNullOrBlank() }?.let { parseAlert(alertText, it) }
}

fun User.getFlagshipUser(): UserProfile2 {
    // Arguments are positional, so their order must match the order of UserProfile2's constructor
    // parameters.
    return UserProfile2(
            guid,
            firstName,
            lastName,
            region,
            age,
            email,
            epicEmail,
            preferredName,
            activationStatusCode,
            disabledReasonCode,
            termsAndCondAccepted,
            serviceArea,
            newMemberEffectiveDate,
            memberShipPlanPurchaseId,
            ebizAccountRoles,
            userTypes
    )
}
