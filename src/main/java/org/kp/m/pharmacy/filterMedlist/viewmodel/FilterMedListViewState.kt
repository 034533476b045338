/*
 * Holds the filter screen's render state. The view model shown sets only button, filterContent and
 * filterMedListSectionList, and its copies keep the other fields at their defaults.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel

import org.kp.m.pharmacy.data.model.aem.FilterMedListScreenData
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState
import org.kp.m.core.view.itemstate.ViewTypeItem

data class FilterMedListViewState(
    val isApplyButtonDisable: Boolean = true,
    val instructions: String? = null,
    val instructionLimit: Int = 0,
    val isLoading: Boolean = false,
    val button: ApplyButtonItemState?,
    val filterContent: FilterMedListScreenData?,
    val filterMedListSectionList: List<ViewTypeItem>? = null
)
