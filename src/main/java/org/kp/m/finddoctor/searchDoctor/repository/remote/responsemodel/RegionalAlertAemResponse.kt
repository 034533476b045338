/*
 * Holds the alert heading, the alert text and the plus and minus icon labels, read by Gson under
 * the same JSON names. Equality and hash use all four nullable fields, so two responses with
 * identical text compare equal.
 */
package org.kp.m.finddoctor.searchDoctor.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class RegionalAlertAemResponse {

    @SerializedName("alertHeadingText")
    val alertHeadingText: String? = null

    @SerializedName("alertText")
    val alertText: String? = null

    @SerializedName("plusIconAda")
    val plusIconAda: String? = null

    @SerializedName("minusIconAda")
    val minusIconAda: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionalAlertAemResponse) return false

        if (alertHeadingText != other.alertHeadingText) return false
        if (alertText != other.alertText) return false
        if (plusIconAda != other.plusIconAda) return false
        if (minusIconAda != other.minusIconAda) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so a response with every field null hashes to 0. Each later
        // field is added after multiplying by 31.
        var result = alertHeadingText?.hashCode() ?: 0
        result = 31 * result + (alertText?.hashCode() ?: 0)
        result = 31 * result + (plusIconAda?.hashCode() ?: 0)
        result = 31 * result + (minusIconAda?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegionalAlertAEMResponse(alertHeadingText=$alertHeadingText, alertText=$alertText, plusIconAda=$plusIconAda, minusIconAda=$minusIconAda)"
    }


}
