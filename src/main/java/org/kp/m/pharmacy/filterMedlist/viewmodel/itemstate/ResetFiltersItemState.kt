/*
 * Holds the reset-filters label and its ADA text, and always reports RESET_FILTERS as its view
 * type.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.filterMedlist.view.FilterMedListSectionType

data class ResetFiltersItemState
    (
    val resetFiltersLabel: String?,
    val resetFiltersLabelADA: String?
) : ViewTypeItem {
    override val viewType: FilterMedListSectionType
        get() = FilterMedListSectionType.RESET_FILTERS
}
