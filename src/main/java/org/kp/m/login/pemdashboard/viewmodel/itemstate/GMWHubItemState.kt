/*
 * Holds a GMW hub row's header texts, progress counts, and close-button and design flags, under
 * the GMW_HUB viewType.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class GMWHubItemState(
    val headerText: String? = "",
    val progressDetail: String,
    val subHeaderText: String? = "",
    val currentProgress: Int,
    val closeButtonVisibility: Boolean,
    val isNewGMWHubDesignActive: Boolean,
    val maxProgress: Int = 1,
    override val viewType: PEMListViewType = PEMListViewType.GMW_HUB
) : ViewTypeItem {
    /**
     * Built fresh on each read as [currentProgress, maxProgress], so 2 with the default max gives
     * [2, 1]; being a body property, it is left out of equals and hashCode.
     */
    val progressText: Array<Int>
        get() = arrayOf(currentProgress, maxProgress)
}
