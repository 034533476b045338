/*
 * Row state for the REMIND_ME section, shaped like the pharmacy row but with buttonText private,
 * so outside code can reach it only through equals, hashCode and toString. All three fields take
 * part in equality and hashing.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.dashboard.notificationtakeover.view.viewholder.NotificationTakeOverSectionTypes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

class NotificationTakeOverRemindMeItemState(
    @DrawableRes val background: Int,
    private val buttonText: TextResource,
    @StringRes val buttonTextADA: Int
) : ViewTypeItem {
    override val viewType = NotificationTakeOverSectionTypes.REMIND_ME

    /**
     * Compares the private buttonText too, so two rows that differ only in that text are unequal
     * even though callers cannot read it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTakeOverRemindMeItemState) return false

        if (background != other.background) return false
        if (buttonText != other.buttonText) return false
        if (buttonTextADA != other.buttonTextADA) return false

        return true
    }

    override fun hashCode(): Int {
        var result = background
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonTextADA
        return result
    }

    override fun toString(): String {
        return "NotificationTakeOverRemindMeItemState(background=$background, buttonText=$buttonText, buttonTextADA=$buttonTextADA)"
    }
}
