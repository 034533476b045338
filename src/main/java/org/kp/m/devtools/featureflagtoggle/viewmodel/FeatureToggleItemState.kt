/*
 * Holds one feature toggle's row data: the toggle, the toggle's own isEnabled value and the value
 * the override store currently reports, plus display fields copied from the toggle. Equality and
 * hashing use only the four constructor values. The copied fields come from featureToggle, so they
 * always agree for equal rows.
 */
package org.kp.m.devtools.featureflagtoggle.viewmodel

import org.kp.m.core.access.FeatureToggle
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.featureflagtoggle.view.FeatureToggleViewType

class FeatureToggleItemState(
    private val internalHardcodedEnabled: Boolean,
    val featureToggle: FeatureToggle,
    val toggleEnabled: Boolean,
    override val viewType: FeatureToggleViewType = FeatureToggleViewType.FEATURE_FLAG
) : ViewTypeItem {
    val title = featureToggle.name
    val versionAdded = featureToggle.versionAdded
    val versionToEnable = featureToggle.targetVersionForEnable
    val versionToDelete = featureToggle.targetVersionForDelete

    /**
     * Boolean.toString gives the text "true" or "false".
     */
    val hardcodedEnabled: String
        get() = internalHardcodedEnabled.toString()

    // True when the stored value differs from the toggle's built-in default
    fun isOverriden() = toggleEnabled != internalHardcodedEnabled

    override fun toString(): String {
        return "FeatureFlagToggleItemState(internalHardcodedEnabled=$internalHardcodedEnabled, featureToggle=$featureToggle, toggleEnabled=$toggleEnabled, viewType=$viewType)"
    }

    /**
     * Compares the same four values that hashCode mixes, which keeps equal rows hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureToggleItemState) return false

        if (internalHardcodedEnabled != other.internalHardcodedEnabled) return false
        if (featureToggle != other.featureToggle) return false
        if (toggleEnabled != other.toggleEnabled) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0, and each later value is added after multiplying by 31. For
        // example, false then a toggle hash h then true gives 31*(31*0+h)+1, and viewType is mixed
        // in last.
        var result = if (internalHardcodedEnabled) 1 else 0
        result = 31 * result + featureToggle.hashCode()
        result = 31 * result + if (toggleEnabled) 1 else 0
        result = 31 * result + viewType.hashCode()
        return result
    }
}
