/*
 * Describes a header row whose type may be null; by default its text is an empty string and its
 * icon is hidden.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.HeaderType
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

/**
 * All fields have defaults, so HeaderItemState() builds a header with no type.
 */
data class HeaderItemState(
    val headerType: HeaderType? = null,
    val headerText: String? = "",
    val headerIconVisibility: Boolean = false,
    override val viewType: PEMListViewType = PEMListViewType.HEADER
) : ViewTypeItem
