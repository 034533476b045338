/*
 * Describes a row of the SHIMMER view type, with the required ShimmerType telling its variants
 * apart, so no default instance exists.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType
import org.kp.m.login.pemdashboard.view.viewholders.ShimmerType

data class ShimmerItemState(
    val shimmerType: ShimmerType,
    override val viewType: PEMListViewType = PEMListViewType.SHIMMER
) : ViewTypeItem
