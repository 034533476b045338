/*
 * Screen state: flattened rows plus the proxy and relationship they belong to.
 */
package org.kp.m.mmr.romilist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class RomiItemsViewState(
    val romiItemStateList: List<ViewTypeItem>,
    val proxyName: String,
    val relationshipId: String
)
