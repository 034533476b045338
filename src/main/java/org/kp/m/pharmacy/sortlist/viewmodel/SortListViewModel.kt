/*
 * Holds the sort choice while the screen is open and rebuilds the row list on each change.
 * fetchSortData seeds the choice and must run first. Taps on options go through
 * onSortOptionSelected, and onApplyClicked sends the choice back and records analytics.
 */
package org.kp.m.pharmacy.sortlist.viewmodel

import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortByItemState
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortOptionsItemState
import org.kp.m.pharmacy.utils.ContentValuesUtil

class SortListViewModel(val analyticsManager: AnalyticsManager, val medicationListUseCase: MedicationListUseCase) : BaseViewModel2<SortListViewState, SortListNavigation>() {
    /**
     * Read while the rows are built, so reading it before fetchSortData or onSortOptionSelected
     * throws.
     */
    lateinit var intermediateSortTypeSelected: String

    init {
        mutableViewState.value = SortListViewState(ContentValuesUtil.getSortScreenContent())
    }

    fun fetchSortData(sortSavedState: String?) {
        // Normalises the saved value. Null gives "Fill Status", "Z to A" stays "Z to A", and
        // unmatched text such as "Price" falls back to "Fill Status".
        intermediateSortTypeSelected = sortSavedState?.let { SortType.getSortType(it).sortType } ?: SortType.FILL_STATUS.sortType
        mutableViewState.value = mutableViewState.value?.copy(sortScreenMedListSectionList = buildSortItemStates())
    }

    fun buildSortItemStates(): List<ViewTypeItem> {
        // If the content or its sort types are null, the list holds only the header, with an empty
        // label.
        val sortData = viewState.value?.content
        return mutableListOf<ViewTypeItem>().also { items ->
            items.add(SortByItemState(sortData?.sortByLabel.orEmpty()))
            sortData?.sortTypes?.map { sortOption ->
                val sortType = AemContentHelper.getValidAemContent(sortOption.sortType)
                SortOptionsItemState(
                    sortType,
                    sortOption.sortDisplayText,
                    sortOption.selectedADA,
                    sortOption.notSelectedADA,
                    sortOption.sortType == intermediateSortTypeSelected,
                    SortType.isLastSortType(sortType)
                )
            }?.let {
                items.addAll(it)
            }
        }
    }

    fun getProxyType(): String {
        // No proxy user gives null, which toString turns into "null". Otherwise the result is
        // "self" or "self to subject".
        return medicationListUseCase.selectedProxyUser?.let {
            if (it.isSelf) "self" else "self to subject"
        }.toString()
    }

    fun onApplyClicked() {
        // The event is emitted before analytics. For example, the choice "Fill Status" is logged
        // as "pharmacy:med list:sort:Fill Status".
        mutableViewEvents.value = SingleEvent(SortListNavigation.NavigateToPreviousScreen(intermediateSortTypeSelected))
        recordClickEvent("pharmacy:med list:sort:" + intermediateSortTypeSelected)
    }

    fun onSortOptionSelected(sortType: String) {
        // Only local state changes here; nothing reaches the previous screen until Apply is
        // tapped.
        intermediateSortTypeSelected = sortType
        mutableViewState.value = mutableViewState.value?.copy(sortScreenMedListSectionList = buildSortItemStates())
    }

    fun recordClickEvent(screenName: String) {
        analyticsManager.recordEvent(screenName, HashMap<String, String>().apply {
            put("linkInfo_name", screenName)
            put("linkInfo_tap", "1")
            put("proxyswitch", getProxyType())
        })
    }
}
