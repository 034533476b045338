/*
 * Holds one health condition row with a name and learn-more value, typed HEALTH_CONDITION by
 * default, for the item list.
 */
package org.kp.m.mmr.mmrItems.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.mmrItems.view.viewholder.MMRItemsViewType

data class MMRItemsHealthConditionItemState(val name: String, val learnMore: String,
                                            override val viewType: MMRItemsViewType = MMRItemsViewType.HEALTH_CONDITION): ViewTypeItem
