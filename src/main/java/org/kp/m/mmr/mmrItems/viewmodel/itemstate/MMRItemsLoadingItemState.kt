/*
 * Marks a loading row in the item list, carrying only its LOADING view type.
 */
package org.kp.m.mmr.mmrItems.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.mmrItems.view.viewholder.MMRItemsViewType

data class MMRItemsLoadingItemState(override val viewType: MMRItemsViewType = MMRItemsViewType.LOADING) : ViewTypeItem
