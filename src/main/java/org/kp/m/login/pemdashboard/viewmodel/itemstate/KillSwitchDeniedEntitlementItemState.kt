/*
 * Wraps a KillSwitchOrDeniedEntitlement value as a list item whose viewType defaults to
 * KILL_SWITCH_DENIED_ENTITLEMENT, so only that value tells such rows apart.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.KillSwitchOrDeniedEntitlement
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class KillSwitchDeniedEntitlementItemState(
    val killSwitchType: KillSwitchOrDeniedEntitlement,
    override val viewType: PEMListViewType = PEMListViewType.KILL_SWITCH_DENIED_ENTITLEMENT
) :
    ViewTypeItem
