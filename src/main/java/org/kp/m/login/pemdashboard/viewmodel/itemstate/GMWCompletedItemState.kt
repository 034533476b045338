/*
 * Holds the description, button text, accessible button label and design flag for a row whose
 * viewType defaults to GMW_COMPLETED.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class GMWCompletedItemState(
    val description: String,
    val buttonText: String,
    val buttonContentDescription: String,
    val isNewGMWHubDesignActive: Boolean,
    override val viewType: PEMListViewType = PEMListViewType.GMW_COMPLETED
) : ViewTypeItem
