/*
 * Holds one health-need list row's label and ada text; viewType defaults to GMW_HEALTH_NEEDS.
 */
package org.kp.m.gmw.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.gmw.view.HealthNeedsViewType

data class HealthNeedItemViewState(
    val label: String,
    val ada: String,
    override val viewType: HealthNeedsViewType = HealthNeedsViewType.GMW_HEALTH_NEEDS
) : ViewTypeItem
