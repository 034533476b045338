/*
 * Screen state: the sort content and the rows built from it.
 */
package org.kp.m.pharmacy.sortlist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.SortScreen

data class SortListViewState(
    val content: SortScreen? = null,
    val sortScreenMedListSectionList: List<ViewTypeItem> = emptyList()
)
