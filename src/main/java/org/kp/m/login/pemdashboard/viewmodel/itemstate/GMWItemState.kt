/*
 * Holds a GMW row's progress, button texts and design flag; unlike GMWHubItemState, it has no
 * header or close-button fields.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class GMWItemState(
    val progressDetail: String,
    val currentProgress: Int,
    val maxProgress: Int = 1,
    val buttonText: String,
    val buttonContentDescription: String,
    val isNewGMWHubDesignActive: Boolean,
    override val viewType: PEMListViewType = PEMListViewType.GMW
) : ViewTypeItem {
    /**
     * A new array on each read, for example [3, 5] for progress 3 of 5; it is not part of equals
     * or hashCode.
     */
    val progressText: Array<Int>
        get() = arrayOf(currentProgress, maxProgress)
}
