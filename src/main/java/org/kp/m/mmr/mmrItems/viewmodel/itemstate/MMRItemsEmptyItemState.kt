/*
 * Describes a placeholder row of view type EMPTY_ITEM whose message is a string resource id,
 * defaulting to the common module's empty string.
 */
package org.kp.m.mmr.mmrItems.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.commons.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.mmrItems.view.viewholder.MMRItemsViewType

data class MMRItemsEmptyItemState(@StringRes val emptyMsg: Int = R.string.empty,
                                  override val viewType: MMRItemsViewType = MMRItemsViewType.EMPTY_ITEM) : ViewTypeItem
