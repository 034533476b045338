/*
 * Immutable row state for one selectable message recipient. It bundles the display text, resource
 * ids for the icon, content description and text color, the selection flag and out-of-office data,
 * and every instance reports the same receiver view type.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.view.viewholder.EpicReceiverSelectionViewType

/**
 * The annotated fields hold Android resource ids, not resolved values, and outOfContactEndDate is
 * a non-null String even when isOoo is false.
 */
data class EpicReceiverMessageSelectionItemState(val index: Int,
                                                 val recipient: String,
                                                 val recipientName: String,
                                                 @DrawableRes val stateIcon: Int,
                                                 @StringRes val contentDescription: Int,
                                                 @ColorRes val textColor: Int,
                                                 val isSelected: Boolean,
                                                 val isOoo: Boolean,
                                                 val outOfContactEndDate: String) : ViewTypeItem {
    override val viewType = EpicReceiverSelectionViewType.RECEIVER_ITEM
}
