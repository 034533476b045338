/*
 * Row state for the SUB_HEADER section: optional sub-header text, two bullet texts with their ADA
 * string resource IDs, and a visibility flag. All six fields, the flag included, take part in the
 * hand-written equals, hashCode and toString.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.dashboard.notificationtakeover.view.viewholder.NotificationTakeOverSectionTypes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

class NotificationTakeOverSubHeaderItemState(
    val subHeaderText: TextResource?,
    val subHeaderFirstBulletPointText: TextResource,
    val subHeaderSecondBulletPointText: TextResource,
    @StringRes val subHeaderFirstBulletPointTextAda: Int,
    @StringRes val subHeaderSecondBulletPointTextAda: Int,
    val subHeaderVisibility: Boolean
) : ViewTypeItem {
    override val viewType = NotificationTakeOverSectionTypes.SUB_HEADER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTakeOverSubHeaderItemState) return false

        if (subHeaderText != other.subHeaderText) return false
        if (subHeaderFirstBulletPointText != other.subHeaderFirstBulletPointText) return false
        if (subHeaderSecondBulletPointText != other.subHeaderSecondBulletPointText) return false
        if (subHeaderFirstBulletPointTextAda != other.subHeaderFirstBulletPointTextAda) return false
        if (subHeaderSecondBulletPointTextAda != other.subHeaderSecondBulletPointTextAda) return false
        // Visibility is compared like content, so the same texts in a shown item and a hidden item
        // make two unequal items.
        if (subHeaderVisibility != other.subHeaderVisibility) return false

        return true
    }

    override fun hashCode(): Int {
        // A null subHeaderText seeds the hash with 0, which matches equals treating two nulls as
        // equal.
        var result = subHeaderText?.hashCode() ?: 0
        result = 31 * result + subHeaderFirstBulletPointText.hashCode()
        result = 31 * result + subHeaderSecondBulletPointText.hashCode()
        // The resource IDs are plain Ints, so hashCode() on them returns the ID itself.
        result = 31 * result + subHeaderFirstBulletPointTextAda.hashCode()
        result = 31 * result + subHeaderSecondBulletPointTextAda.hashCode()
        // The flag adds 1 when true and 0 when false; for example, if the running result is 10
        // before this step, a visible item gives 311 and a hidden one gives 310.
        result = 31 * result + if (subHeaderVisibility) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NotificationTakeOverSubHeaderItemState(subHeaderText=$subHeaderText, " +
                "subHeaderFirstBulletPointText=$subHeaderFirstBulletPointText, " +
                "subHeaderSecondBulletPointText=$subHeaderSecondBulletPointText, " +
                "subHeaderFirstBulletPointTextAda=$subHeaderFirstBulletPointTextAda, " +
                "subHeaderSecondBulletPointTextAda=$subHeaderSecondBulletPointTextAda, " +
                "subHeaderVisibility=$subHeaderVisibility)"
    }

}
