/*
 * Wraps one nullable header label for the top card of the auto-refill list, which reports HEADER
 * as its view type.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class SetUpAutoRefillHeaderCardItemState(
    val headerLabel: String?
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.HEADER
}
