/*
 * Gson model for an urgent-notice card: alert text, title, absolute and relative full-text URLs,
 * and the get-care button title and accessibility label. Six fields have public getters with
 * private setters. alertURLPathType and target are fully private, so they are used only by equals,
 * hashCode and toString. All fields start null and are filled from the matching JSON names by
 * Gson.
 */
package org.kp.m.commons.model.urgentalert

import com.google.gson.annotations.SerializedName

class UrgentNoticeCardAlert {
    @SerializedName("alertFullTextRelativeUrl")
    var alertFullTextRelativeUrl: String? = null
        private set
    @SerializedName("alertFullTextUrl")
    var alertFullTextUrl: String? = null
        private set
    @SerializedName("alertText")
    var alertText: String? = null
        private set
    @SerializedName("alertURLPathType")
    private var alertURLPathType: String? = null
    @SerializedName("getCareButtonAccessLabel")
    var getCareButtonAccessLabel: String? = null
        private set
    @SerializedName("getCareButtonTitle")
    var getCareButtonTitle: String? = null
        private set
    @SerializedName("target")
    private var target: String? = null
    @SerializedName("title")
    var title: String? = null
        private set



    /**
     * Two cards are equal only when all eight fields match, including the two private ones, so
     * cards that differ only in target are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrgentNoticeCardAlert) return false

        if (alertFullTextRelativeUrl != other.alertFullTextRelativeUrl) return false
        if (alertFullTextUrl != other.alertFullTextUrl) return false
        if (alertText != other.alertText) return false
        if (alertURLPathType != other.alertURLPathType) return false
        if (getCareButtonAccessLabel != other.getCareButtonAccessLabel) return false
        if (getCareButtonTitle != other.getCareButtonTitle) return false
        if (target != other.target) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Each later field multiplies the running value by 31 and adds its own hash; a null field
        // adds 0.
        var result = alertFullTextRelativeUrl?.hashCode() ?: 0
        result = 31 * result + (alertFullTextUrl?.hashCode() ?: 0)
        result = 31 * result + (alertText?.hashCode() ?: 0)
        result = 31 * result + (alertURLPathType?.hashCode() ?: 0)
        result = 31 * result + (getCareButtonAccessLabel?.hashCode() ?: 0)
        result = 31 * result + (getCareButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UrgentNoticeCardAlert(alertFullTextRelativeUrl=$alertFullTextRelativeUrl, alertFullTextUrl=$alertFullTextUrl, alertText=$alertText, alertURLPathType=$alertURLPathType, getCareButtonAccessLabel=$getCareButtonAccessLabel, getCareButtonTitle=$getCareButtonTitle, target=$target, title=$title)"
    }

}
