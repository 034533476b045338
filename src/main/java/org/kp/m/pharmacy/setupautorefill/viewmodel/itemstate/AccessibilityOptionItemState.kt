/*
 * Row state for the auto-refill setup list: accessibility text that can expand or collapse, with
 * labels for its more and less buttons.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class AccessibilityOptionItemState(
    val title: String?,
    val moreButton: String,
    val lessButton: String,
    val accessibilityContent: String,
    val shouldExpandContent: Boolean = false,
    val isUnderlineRequired: Boolean = true
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.ACCESSIBILITY_OPTION
}
