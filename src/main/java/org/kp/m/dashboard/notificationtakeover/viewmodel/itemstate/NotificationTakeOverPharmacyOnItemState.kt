/*
 * Row state for the TURN_ON_PHARMACY section: a background drawable ID, button text and a
 * buttonTextADA string resource ID. Equality, hashing and toString are written by hand over all
 * three fields, matching what a data class would generate.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.dashboard.notificationtakeover.view.viewholder.NotificationTakeOverSectionTypes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

class NotificationTakeOverPharmacyOnItemState(
    @DrawableRes val background: Int,
    val buttonText: TextResource,
    @StringRes val buttonTextADA: Int
) : ViewTypeItem {
    override val viewType = NotificationTakeOverSectionTypes.TURN_ON_PHARMACY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTakeOverPharmacyOnItemState) return false

        if (background != other.background) return false
        if (buttonText != other.buttonText) return false
        if (buttonTextADA != other.buttonTextADA) return false

        return true
    }

    /**
     * Starts from the raw drawable ID and folds in each later field with multiplier 31; for
     * example, background 5, buttonText hash 2 and buttonTextADA 7 give (5*31+2)*31+7 = 4874.
     */
    override fun hashCode(): Int {
        var result = background
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonTextADA
        return result
    }

    override fun toString(): String {
        return "NotificationTakeOverPharmacyOnItemState(background=$background, buttonText=$buttonText, buttonTextADA=$buttonTextADA)"
    }
}
