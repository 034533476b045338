/*
 * Header row state pairing display text with a second string resource ID, headerTextADA, and
 * tagged with the HEADER section type. Equality, hashing and toString are written by hand over
 * both fields, giving it the value semantics of a data class.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.dashboard.notificationtakeover.view.viewholder.NotificationTakeOverSectionTypes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

class NotificationTakeOverHeaderItemState(
    val headerText: TextResource,
    @StringRes val headerTextADA: Int
) : ViewTypeItem {
    override val viewType = NotificationTakeOverSectionTypes.HEADER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTakeOverHeaderItemState) return false

        if (headerText != other.headerText) return false
        if (headerTextADA != other.headerTextADA) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so items that are equal by equals always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = headerText.hashCode()
        result = 31 * result + headerTextADA.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationTakeOverHeaderItemState(headerText=$headerText, headerTextADA=$headerTextADA)"
    }
}
