/*
 * Header row state for the estimated section, whose title may be null, always typed
 * ESTIMATED_HEADER.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class EstimatedTitleItemState(val title: String?) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.ESTIMATED_HEADER
}
