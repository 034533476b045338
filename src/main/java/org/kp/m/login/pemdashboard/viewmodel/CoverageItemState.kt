package org.kp.m.login.pemdashboard.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

/**
 * PEM Date Coverage item state
 */
data class CoverageItemState(
    val header: String,
    val date: String,
    override val viewType: PEMListViewType = PEMListViewType.DATE_COVERAGE
) : ViewTypeItem
