/*
 * Quick filter and sort bar row, pairing each visible text with an Ada string, plus flags for the
 * available-to-fill and view-all buttons.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

/**
 * Every parameter has a default, so QuickFilterItemState() gives empty strings and every flag
 * false.
 */
data class QuickFilterItemState(
    val filterText: String? = "",
    val filterAda: String? = "",
    val sortText: String? = "",
    val sortAda: String? = "",
    val availableToFillText: String? = "",
    val availableToFillAda: String? = "",
    val showOnlyAvailableToFill: Boolean = false,
    val showAvailableToFillButton: Boolean = false,
    private val showViewAll: Boolean = false,
    val viewAllText: String? = "",
    val viewAllAda: String? = "",
    val showViewAllButton: Boolean? = false
) : ViewTypeItem {
    override val viewType: MedicationSectionType
        get() = MedicationSectionType.QUICK_FILTER
}
