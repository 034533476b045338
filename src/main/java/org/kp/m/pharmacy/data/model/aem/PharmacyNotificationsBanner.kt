/*
 * Holds the title, subtitle, button texts and close-button label of a notifications banner, all as
 * lateinit Strings filled by Gson by reflection. A key that is missing or null in the payload
 * leaves its field unset, and equals, hashCode and toString then throw
 * UninitializedPropertyAccessException.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

class PharmacyNotificationsBanner {
    @SerializedName("noThanksButtonTitle")
    lateinit var noThanksButtonTitle: String
        private set
    @SerializedName("subTitle")
    lateinit var subTitle: String
        private set
    @SerializedName("closeAccessLabel")
    lateinit var closeAccessLabel: String
        private set
    @SerializedName("buttonTitle")
    lateinit var buttonTitle: String
        private set
    @SerializedName("title")
    lateinit var title: String
        private set

    /**
     * Compares all five fields after the reference and type checks, and returns false at the first
     * differing one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmacyNotificationsBanner) return false
        if (noThanksButtonTitle != other.noThanksButtonTitle) return false
        if (subTitle != other.subTitle) return false
        if (closeAccessLabel != other.closeAccessLabel) return false
        if (buttonTitle != other.buttonTitle) return false
        if (title != other.title) return false
        return true
    }

    /**
     * The same five fields in the same order as equals, combined as 31 * result + next hash, with
     * overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = noThanksButtonTitle.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + closeAccessLabel.hashCode()
        result = 31 * result + buttonTitle.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * Reads every field, so it throws on an instance whose keys were not all deserialized.
     */
    override fun toString(): String {
        return "PharmacyNotificationsBanner(" +
                "noThanksButtonTitle=$noThanksButtonTitle, subTitle=$subTitle, closeAccessLabel=$closeAccessLabel, " +
                "buttonTitle=$buttonTitle, title=$title" +
                ")"
    }
}
