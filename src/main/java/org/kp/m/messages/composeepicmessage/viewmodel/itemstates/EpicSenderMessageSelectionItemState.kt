/*
 * Immutable row state for one selectable message sender, holding the display text, resource ids
 * for the icon, content description and text color, the selection flag and an optional
 * relationship id, with a fixed sender view type.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.view.viewholder.EpicSenderSelectionViewType

/**
 * Equality covers every field, so two items that differ only in isSelected are unequal.
 */
data class EpicSenderMessageSelectionItemState(val index: Int,
                                               val from: String,
                                               @DrawableRes val stateIcon: Int,
                                               @StringRes val contentDescription: Int,
                                               @ColorRes val textColor: Int,
                                               val isSelected: Boolean,
                                               val relationShipId: String?) : ViewTypeItem {
    override val viewType = EpicSenderSelectionViewType.SENDER_ITEM
}
