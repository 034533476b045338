/*
 * Holds five nullable strings that Gson reads for a landing banner, and compares instances by
 * value. accessLabel is private, and the other four are public read-only properties. Every field
 * may be null, so equals, hashCode and toString are each written to accept null in any position.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

class RemindersToTakeLandingBanner(
    @SerializedName("accessLabel") private val accessLabel: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("chevronAccessLabel") val chevronAccessLabel: String?,
    @SerializedName("buttonTitle") val buttonTitle: String?,
    @SerializedName("title") val title: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindersToTakeLandingBanner) return false

        // != on String? is null-aware, so two nulls count as equal and a null never equals a
        // non-null string.
        if (accessLabel != other.accessLabel) return false
        if (subTitle != other.subTitle) return false
        if (chevronAccessLabel != other.chevronAccessLabel) return false
        if (buttonTitle != other.buttonTitle) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 at its step. A banner with all five fields null therefore
        // hashes to 0, and one with only title set hashes to title.hashCode().
        var result = accessLabel?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (chevronAccessLabel?.hashCode() ?: 0)
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemindersToTakeLandingBanner(" +
                "accessLabel=$accessLabel, " +
                "subTitle=$subTitle, " +
                "chevronAccessLabel=$chevronAccessLabel, " +
                "buttonTitle=$buttonTitle, " +
                "title=$title)"
    }
}
