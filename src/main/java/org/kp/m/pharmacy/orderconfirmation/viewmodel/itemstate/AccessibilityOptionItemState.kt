/*
 * Holds the text and accessibility labels for one accessibility-options row on the order
 * confirmation screen, with a flag for whether the row shows its expanded "more" state. The class
 * is plain rather than a data class, so the hand-written equals, hashCode and toString give it
 * value semantics over all nine constructor properties. Two instances built from the same strings
 * and flag compare equal.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType

/**
 * The viewType defaults to ACCESSIBILITY_OPTIONS, but it is a constructor property, so a caller
 * may pass another section type, and that type then takes part in equality.
 */
class AccessibilityOptionItemState(
    val accessibilityTitle: String,
    val accessibilityTitleAccessLabel: String,
    val accessibilityDescription: String,
    val moreButtonTitle: String,
    val moreButtonAccessLabel: String,
    val lessButtonTitle: String,
    val lessButtonAccessLabel: String,
    val hasToExpandMoreOption: Boolean,
    override val viewType: OrderConfirmationSectionType = OrderConfirmationSectionType.ACCESSIBILITY_OPTIONS
) : ViewTypeItem {
    /**
     * Compares every property, viewType included, so a list diff treats the item as changed when
     * any label or the expand flag differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityOptionItemState) return false

        if (accessibilityTitle != other.accessibilityTitle) return false
        if (accessibilityTitleAccessLabel != other.accessibilityTitleAccessLabel) return false
        if (accessibilityDescription != other.accessibilityDescription) return false
        if (moreButtonTitle != other.moreButtonTitle) return false
        if (moreButtonAccessLabel != other.moreButtonAccessLabel) return false
        if (lessButtonTitle != other.lessButtonTitle) return false
        if (lessButtonAccessLabel != other.lessButtonAccessLabel) return false
        if (hasToExpandMoreOption != other.hasToExpandMoreOption) return false
        if (viewType != other.viewType) return false

        return true
    }

    /**
     * Folds each field in the same order as equals with the multiplier 31, mapping the flag to 1
     * or 0, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = accessibilityTitle.hashCode()
        result = 31 * result + accessibilityTitleAccessLabel.hashCode()
        result = 31 * result + accessibilityDescription.hashCode()
        result = 31 * result + moreButtonTitle.hashCode()
        result = 31 * result + moreButtonAccessLabel.hashCode()
        result = 31 * result + lessButtonTitle.hashCode()
        result = 31 * result + lessButtonAccessLabel.hashCode()
        result = 31 * result + (if (hasToExpandMoreOption) 1 else 0)
        result = 31 * result + viewType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccessibilityOptionItemState(accessibilityTitle=$accessibilityTitle, accessibilityTitleAccessLabel=$accessibilityTitleAccessLabel, accessibilityDescription=$accessibilityDescription, moreButtonTitle=$moreButtonTitle, moreButtonAccessLabel=$moreButtonAccessLabel, lessButtonTitle=$lessButtonTitle, lessButtonAccessLabel=$lessButtonAccessLabel, hasToExpandMoreOption=$hasToExpandMoreOption, viewType=$viewType)"
    }
}
