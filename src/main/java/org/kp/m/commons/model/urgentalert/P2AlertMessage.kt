/*
 * Gson model for one alert message: text, full-text URL, URL path type, title, target and
 * entitlement ID, all nullable and null by default. The private setters leave assignment to Gson's
 * reflection. Value equality covers all six fields, so two messages parsed from identical JSON
 * compare equal and hash alike.
 */
package org.kp.m.commons.model.urgentalert

import com.google.gson.annotations.SerializedName

class P2AlertMessage {

    @SerializedName("alertText")
    var alertText: String? = null
        private set

    @SerializedName("alertFullTextUrl")
    var alertFullTextUrl: String? = null
        private set

    @SerializedName("alertURLPathType")
    var alertURLPathType: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("target")
    var target: String? = null
        private set

    @SerializedName("entitlementID")
    var entitlementID: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is P2AlertMessage) return false

        // Kotlin's == is null-safe here: two nulls are equal, and null never equals a non-null
        // string.
        if (alertText != other.alertText) return false
        if (alertFullTextUrl != other.alertFullTextUrl) return false
        if (alertURLPathType != other.alertURLPathType) return false
        if (title != other.title) return false
        if (target != other.target) return false
        if (entitlementID != other.entitlementID) return false

        return true
    }

    override fun hashCode(): Int {
        // Any field may be null when an instance is hashed, for example as a
        // set element or map key. equals likewise accepts a null alertText.
        var result = alertText?.hashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order affects the result; Int overflow wraps silently.
        result = 31 * result + (alertFullTextUrl?.hashCode() ?: 0)
        result = 31 * result + (alertURLPathType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (entitlementID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "P2AlertMessage(alertText=$alertText, alertFullTextUrl=$alertFullTextUrl, alertURLPathType=$alertURLPathType, title=$title, target=$target, entitlementID=$entitlementID)"
    }


}
