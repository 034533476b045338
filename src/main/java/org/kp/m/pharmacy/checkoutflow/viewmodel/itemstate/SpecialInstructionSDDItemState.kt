/*
 * Holds the editable state of the SPECIAL_INSTRUCTION_SECTION_SDD row. Beside the instruction
 * notes and labels, it stores the chosen time-slot text and the chosen DeliveryWindow, which stays
 * null until one is set. It also carries error strings for when no delivery time is chosen.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SpecialInstructionSDDItemState(
    val title: String,
    var specialInstruction: String,
    var selectedTimeSlotText: String,
    var selectedDeliveryWindow: DeliveryWindow?,
    var buttonText: String,
    var deliveryDetailsLabel: String,
    var deliveryTimeLabel: String,
    var notesLabel: String,
    var selectDeliveryTimeError: String,
    var selectDeliveryTimeErrorADA: String
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.SPECIAL_INSTRUCTION_SECTION_SDD

    /**
     * Keeps only the text after the last comma, so "a,b,c" gives "c" and "x, y" keeps the leading
     * space in " y". With no comma, the whole string comes back.
     */
    fun getTimingSlotText(): String = selectedTimeSlotText.substringAfterLast(",")
}
