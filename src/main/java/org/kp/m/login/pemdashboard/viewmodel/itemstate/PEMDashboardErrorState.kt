/*
 * Marks the ERROR state with no data, unlike ErrorItemState, which carries an ErrorType under
 * ERROR_BODY.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class PEMDashboardErrorState(
    override val viewType: PEMListViewType = PEMListViewType.ERROR
) : ViewTypeItem
