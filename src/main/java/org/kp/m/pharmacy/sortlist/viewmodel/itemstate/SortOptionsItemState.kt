/*
 * Describes one selectable sort option row with its type key, display text, checked flag and a
 * last-item flag. It exposes the accessibility text picked from the selected or not-selected
 * string by isChecked, and routes itself to SORT_OPTIONS rows.
 */
package org.kp.m.pharmacy.sortlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.sortlist.view.SortListSectionType

/**
 * Because sortTypeAda is computed once at construction, changing the checked state means building
 * a new instance, for example with copy; equality also compares the private accessibility strings.
 */
data class SortOptionsItemState(val sortType: String?,
                                val sortDisplayText: String?,
                                private val sortOptionSelectedADA: String?,
                                private val sortOptionNotSelectedADA: String?,
                                val isChecked: Boolean,
                                val lastSortType: Boolean) : ViewTypeItem {
    // Accessibility text matching the current checked state
    val sortTypeAda = if (!isChecked) sortOptionNotSelectedADA else sortOptionSelectedADA
    override val viewType: SortListSectionType
        get() = SortListSectionType.SORT_OPTIONS
}
