/*
 * Immutable row state for one confidential-item checkbox in a list, tagged with a fixed view type
 * so an adapter can choose its holder.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.view.viewholder.ConfidentialCheckboxSelectionViewType

/**
 * Although index and isSelected are private, they are still data class constructor properties, so
 * they count in equals, hashCode and copy.
 */
data class ConfidentialCheckboxSelectionItemState(private val index: Int,
                                                  val confidentialItem: String,
                                                  @StringRes val contentDescription: Int,
                                                  private val isSelected: Boolean) : ViewTypeItem {
    override val viewType = ConfidentialCheckboxSelectionViewType.CONFIDENTIAL_ITEM
}
