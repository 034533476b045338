/*
 * Marks the LOADING state; with no fields, any two default instances compare equal.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class PEMDashboardLoadingState(
    override val viewType: PEMListViewType = PEMListViewType.LOADING
) : ViewTypeItem
