/*
 * Row state for a section footer: a label and its accessibility text, both nullable, always shown
 * as the SECTION_TITLE_FOOTER view type.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class SetUpAutoRefillSectionFooterItemState constructor(
    val footerLabel: String?,
    val footerLabelADA: String?
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.SECTION_TITLE_FOOTER
}
