/*
 * Holds the optional label for the sort-by section and routes it to SORT_BY rows.
 */
package org.kp.m.pharmacy.sortlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.sortlist.view.SortListSectionType

data class SortByItemState(val sortByLabel: String?) : ViewTypeItem {
    override val viewType: SortListSectionType
        get() = SortListSectionType.SORT_BY
}
