/*
 * Holds one hub list row's display data; viewType defaults to GMW_HUB for ViewTypeItem-based
 * rendering.
 */
package org.kp.m.gmw.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.gmw.view.ViewType

data class GmwHubViewState(
    val title: String,
    val gmwTask: GMWTask,
    val status: Boolean,
    val icon: Int,
    val access: String,
    override val viewType: ViewType = ViewType.GMW_HUB
) : ViewTypeItem
