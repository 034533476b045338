/*
 * Maps the JSON keys mail, ndd and sdd onto three public read-only strings and compares instances
 * by those three values.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

class MailOrderTypes constructor(
    @SerializedName("mail") val mail: String,
    @SerializedName("ndd") val nextDayDelivery: String,
    @SerializedName("sdd") val sameDayDelivery: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailOrderTypes) return false

        if (mail != other.mail) return false
        if (nextDayDelivery != other.nextDayDelivery) return false
        if (sameDayDelivery != other.sameDayDelivery) return false

        return true
    }

    override fun hashCode(): Int {
        // With field hashes a, b and c, the result is 31*(31*a + b) + c, which is 961a + 31b + c,
        // wrapping silently on Int overflow.
        var result = mail.hashCode()
        result = 31 * result + nextDayDelivery.hashCode()
        result = 31 * result + sameDayDelivery.hashCode()
        return result
    }

    override fun toString(): String {
        return "MailOrderTypes(" +
                "mail=$mail, " +
                "nextDayDelivery=$nextDayDelivery, " +
                "sameDayDelivery=$sameDayDelivery)"
    }
}
