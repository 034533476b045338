/*
 * Holds a fixed title plus editable instruction and button text for the row typed
 * SPECIAL_INSTRUCTION_SECTION_NDD.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SpecialInstructionItemState(
    val title: String,
    var specialInstruction: String,
    var buttonText: String
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.SPECIAL_INSTRUCTION_SECTION_NDD
}
