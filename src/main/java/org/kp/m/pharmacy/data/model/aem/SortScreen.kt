/*
 * Holds the text and sort options of a sort screen, filled by Gson from JSON keyed by each
 * SerializedName annotation. All seven properties are lateinit, so every key must be present: a
 * missing one makes the first read throw, and equals, hashCode and toString read them all.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

class SortScreen {
    @SerializedName("screenTitle")
    lateinit var screenTitle: String
        private set

    /**
     * Private with no getter, but still counted in equals, hashCode and toString.
     */
    @SerializedName("closeButtonLabel")
    private lateinit var closeButtonLabel: String

    @SerializedName("closeButtonADA")
    lateinit var closeButtonADA: String
        private set

    @SerializedName("applyButtonLabel")
    lateinit var applyButtonLabel: String
        private set

    @SerializedName("applyButtonADA")
    lateinit var applyButtonADA: String
        private set

    /**
     * Gson keeps the JSON array order; list equality in equals compares elements pairwise in that
     * order.
     */
    @SerializedName("sortTypes")
    lateinit var sortTypes: List<SortType>
        private set

    @SerializedName("sortByLabel")
    lateinit var sortByLabel: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortScreen) return false
        if (screenTitle != other.screenTitle) return false
        if (closeButtonLabel != other.closeButtonLabel) return false
        if (closeButtonADA != other.closeButtonADA) return false
        if (applyButtonLabel != other.applyButtonLabel) return false
        if (applyButtonADA != other.applyButtonADA) return false
        if (sortTypes != other.sortTypes) return false
        return sortByLabel == other.sortByLabel
    }

    /**
     * Same 31-multiplier fold in equals' field order; for example hashes 2 and 3 give 31 * 2 + 3 =
     * 65.
     */
    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + closeButtonLabel.hashCode()
        result = 31 * result + closeButtonADA.hashCode()
        result = 31 * result + applyButtonLabel.hashCode()
        result = 31 * result + applyButtonADA.hashCode()
        result = 31 * result + sortTypes.hashCode()
        result = 31 * result + sortByLabel.hashCode()
        return result
    }

    override fun toString(): String =
        "SortScreen(screenTitle=$screenTitle, closeButtonLabel=$closeButtonLabel, closeButtonADA=$closeButtonADA, " +
            "applyButtonLabel=$applyButtonLabel, applyButtonADA=$applyButtonADA, sortTypes=$sortTypes, " +
            "sortByLabel=$sortByLabel)"
}
