/*
 * Wraps a dual-choice message model as one list row, with seen and design flags that default to
 * false and true.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class DualChoiceItemState(
    val dualChoiceMessageModel: DualChoiceMessageModel,
    val isDualChoiceViewSeen: Boolean = false,
    val isNewDesign: Boolean = true,
    var collapseView: Boolean = false
) : ViewTypeItem {
    override val viewType get() = MedicationSectionType.DUAL_CHOICE
}
