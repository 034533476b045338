/*
 * Immutable list row state for a sub-header in the PEM list; both fields may be absent, and the
 * view type defaults to SUB_HEADER.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType
import org.kp.m.login.pemdashboard.view.viewholders.SubHeaderType

data class SubHeaderItemState(
    val subHeaderType: SubHeaderType? = null,
    val subHeaderText: String? = "",
    override val viewType: PEMListViewType = PEMListViewType.SUB_HEADER
) : ViewTypeItem
