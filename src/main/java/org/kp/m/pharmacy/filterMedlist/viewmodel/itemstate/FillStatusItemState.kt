/*
 * Holds the fill-status section's label, both option texts with their ADA texts, and whether
 * available-to-fill is the chosen option.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.filterMedlist.view.FilterMedListSectionType

data class FillStatusItemState
    (
    val fillStatusLabel: String?,
    val fillStatusLabelADA: String?,
    val availableToFill: String?,
    val availableToFillADA: String?,
    val allPrescriptions: String?,
    val allPrescriptionsADA: String?,
    val showAvailableToFill: Boolean
) :
    ViewTypeItem {
    // Constant: every instance reports FILL_STATUS whatever its field values.
    override val viewType: FilterMedListSectionType
        get() = FilterMedListSectionType.FILL_STATUS
}
