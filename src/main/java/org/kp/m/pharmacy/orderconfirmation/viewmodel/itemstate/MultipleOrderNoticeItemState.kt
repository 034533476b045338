/*
 * Holds the title, subtitle and error icon with its accessibility label for a notice row shown
 * when several orders are involved. Hand-written equals and hashCode give value semantics over the
 * five constructor properties, viewType included. The class is internal, so only this module can
 * build it.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType

/**
 * The errorIcon is a drawable resource id, so two notices compare equal only when they reference
 * the same icon resource.
 */
internal class MultipleOrderNoticeItemState(
    val title: String,
    val subtitle: String,
    @DrawableRes val errorIcon: Int,
    val errorIconAda: String,
    override val viewType: OrderConfirmationSectionType = OrderConfirmationSectionType.MULTIPLE_ORDER_NOTICE
) :
    ViewTypeItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleOrderNoticeItemState) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (errorIcon != other.errorIcon) return false
        if (errorIconAda != other.errorIconAda) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + errorIcon.hashCode()
        result = 31 * result + errorIconAda.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultipleOrderNoticeItemState(title=$title, subtitle=$subtitle, errorIcon=$errorIcon, errorIconAda=$errorIconAda, viewType=$viewType)"
    }
}
