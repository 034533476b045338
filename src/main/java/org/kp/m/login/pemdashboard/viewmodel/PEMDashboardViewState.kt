package org.kp.m.login.pemdashboard.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 *  View state for PEM Dashboard Screen
 */
data class PEMDashboardViewState(
    val itemStates: List<ViewTypeItem>
)
