package org.kp.m.login.pemdashboard.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

/**
 * PEM Greeting item state
 */
data class GreetingItemState(
    val greetingPrefix: String? = "",
    val greeting: String,
    override val viewType: PEMListViewType = PEMListViewType.GREETING
) : ViewTypeItem
