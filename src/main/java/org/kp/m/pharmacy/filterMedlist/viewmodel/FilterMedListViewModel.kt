/*
 * Drives the medication-list filter screen, and initializeFilterData must run first. It stores the
 * incoming preferences and refill flag, then publishes a view state whose section list
 * prepareFilterData builds from the screen content. Row callbacks replace that state with copies
 * holding rebuilt lists. onApplyClicked and openPrescribedByDoctors read the current sections back
 * and emit single events. Each user action also logs an analytics event tagged with the
 * proxy-switch label.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel

import org.kp.m.analytics.AnalyticsManager
import org.kp.m.pharmacy.data.model.aem.FilterMedListScreenData
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.PrescribedByFilterItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.getFillStatusItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.getPrescribedByFilItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.getResetFiltersItemState
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListFilterAndSortTypes.PrescribedByDoctors
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListFilterAndSortTypes.RefillablePrescriptionsFilter
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class FilterMedListViewModel(
    private val analyticsManager: AnalyticsManager,
    private val medicationListUseCase: MedicationListUseCase
) : BaseViewModel2<Any, Any>() {
    /**
     * Holds the preferences as set by initializeFilterData or resetFilters. Row selections live
     * only in the section list, and onApplyClicked merges them into a copy of this value when it
     * emits.
     */
    private var userPreferences: MedicationListUserPreferences? = null
    /**
     * Decides whether prepareFilterData includes the fill-status row. It is kept so that
     * resetFilters can rebuild the same set of rows.
     */
    private var refillOnly: Boolean = false

    fun initializeFilterData(
        userPreference: MedicationListUserPreferences?, refillOnly: Boolean
    ) {
        this.userPreferences = userPreference
        this.refillOnly = refillOnly
        val filterMedListScreen = getFilterMedListScreen()

        val applyButtonItemState = ApplyButtonItemState(
            buttonValue = filterMedListScreen?.apply, buttonADAValue = filterMedListScreen?.applyADA
        )

        val filterMedListSectionList =
            prepareFilterData(filterMedListScreen, userPreference, refillOnly)

        mutableViewState.value = FilterMedListViewState(
            button = applyButtonItemState, filterContent = filterMedListScreen, filterMedListSectionList = filterMedListSectionList
        )
    }

    fun getFilterMedListScreen(): FilterMedListScreenData? {
        return ContentValuesUtil.getFilterMedListScreen()
    }

    fun recordFillStatusEvent(availableToFill: Boolean) {
        // The same label serves as both the event name and linkInfo_name.
        val fillStatusAnalyticsValue = if (availableToFill) {
            "pharmacy:med list:filter:available to fill"
        } else {
            "pharmacy:med list:filter:all prescriptions"
        }
        val analyticsMap: HashMap<String, String> = hashMapOf(
            "linkInfo_name" to fillStatusAnalyticsValue,
            "linkInfo_tap" to "1",
            "proxyswitch" to getProxySwitchLabel()
        )
        analyticsManager.recordEvent(fillStatusAnalyticsValue, analyticsMap)
    }

    fun onApplyClicked() {
        // Falls back to false when no state exists yet, or when the fill-status row was left out
        // because refillOnly was false.
        val showAvailableToFill = (viewState.value as FilterMedListViewState?)?.filterMedListSectionList?.filterIsInstance<FillStatusItemState>()
                ?.firstOrNull()?.showAvailableToFill ?: false

        if (showAvailableToFill) recordClickEvent("pharmacy:med list:filter:available to fill")
        else recordClickEvent("pharmacy:med list:filter:all prescriptions")

        val prescribedBySectionItem = ((viewState.value as FilterMedListViewState?)?.filterMedListSectionList?.filterIsInstance<PrescribedByFilterItemState>()
            ?.firstOrNull()?.selectedDoctors)
        // If userPreferences is null, the event carries null. An empty or missing doctor selection
        // becomes a null prescribedByDoctors rather than an empty list.
        val updatedPreferences = userPreferences?.copy(
            refillablePrescriptionsFilter = RefillablePrescriptionsFilter(
                showOnlyAvailableToFillPrescriptions = showAvailableToFill
            ), prescribedByDoctors = if (!prescribedBySectionItem.isNullOrEmpty()) PrescribedByDoctors(
                doctors = prescribedBySectionItem
            ) else null
        )
        mutableViewEvents.value = SingleEvent(FilterMedListEvent.FilterResult(updatedPreferences))
    }

    fun onSelectionChangeForFillStatus(availableToFill: Boolean) {
        // Each early return covers a call made before initializeFilterData or a list with no
        // fill-status row; nothing is logged in either case.
        val viewState = (viewState.value as FilterMedListViewState?) ?: return
        val sectionItems = viewState.filterMedListSectionList ?: return
        val fillStatusItemState = sectionItems.filterIsInstance<FillStatusItemState>().firstOrNull() ?: return
        // Only a real change logs analytics and emits new state, so reselecting the current option
        // does nothing.
        if (fillStatusItemState.showAvailableToFill != availableToFill) {
            val indexToUpdate = sectionItems.indexOf(fillStatusItemState)
            // Copying leaves the current state's list untouched, so the new state holds a separate
            // list.
            val filterMedListListUpdated = sectionItems.toMutableList()
            recordFillStatusEvent(availableToFill)
            filterMedListListUpdated[indexToUpdate] =
                fillStatusItemState.copy(showAvailableToFill = availableToFill)
            mutableViewState.value = viewState.copy(filterMedListSectionList = filterMedListListUpdated)
        }
    }

    fun openPrescribedByDoctors() {
        recordClickEvent("pharmacy:med list:filter:prescribed by")
        // Passes the current selection, which is not yet applied, so the picker opens with it.
        val selectedDoctors = ((viewState.value as FilterMedListViewState?)?.filterMedListSectionList?.filterIsInstance<PrescribedByFilterItemState>()
            ?.firstOrNull()?.selectedDoctors) ?: emptyList()
        mutableViewEvents.value = SingleEvent(FilterMedListEvent.LaunchMedListPrescribedByActivity(selectedDoctors))
    }

    fun getProxySwitchLabel(): String {
        // Reads the proxy user on every call, so the label matches the user selected when the
        // event fires.
        return if (medicationListUseCase.selectedProxyUser.isSelf) "self" else "self to subject"
    }

    fun prepareFilterData(
        filterMedListScreen: FilterMedListScreenData?,
        userPreference: MedicationListUserPreferences?,
        refillOnly: Boolean
    ): MutableList<ViewTypeItem> {
        // Rows go in the order prescribed-by, fill status, reset. When refillOnly is false the
        // fill-status row is omitted, and a null screen gives an empty list.
        val filterList = mutableListOf<ViewTypeItem>()
        // Doctors ["A", "B"] give "A, B", while an empty or missing list gives null.
        val prescribedByDoctors = userPreference?.prescribedByDoctors?.doctors?.takeIf { doctorNames -> doctorNames.isNotEmpty() }?.joinToString()

        filterMedListScreen?.getPrescribedByFilItemState(
            selectedDoctor = prescribedByDoctors,
            medListPreferences = userPreference
        )?.let { filterList.add(it) }

        if (refillOnly) {
            // Missing preferences make the fill-status row default to false.
            val showOnlyAvailableToFillPrescriptions = userPreference?.refillablePrescriptionsFilter?.showOnlyAvailableToFillPrescriptions
                ?: false
            filterMedListScreen?.getFillStatusItemState(showOnlyAvailableToFillPrescriptions)
                ?.let { filterList.add(it) }
        }

        filterMedListScreen?.getResetFiltersItemState()?.let { filterList.add(it) }

        return filterList
    }

    fun recordClickEvent(event: String) {
        val analyticsMap: HashMap<String, String> = hashMapOf(
            "linkInfo_name" to event,
            "linkInfo_tap" to "1",
            "proxyswitch" to getProxySwitchLabel()
        )
        analyticsManager.recordEvent(event, analyticsMap)
    }

    fun resetFilters() {
        recordClickEvent("pharmacy:med list:filter:reset filter")

        // Clears both filters in the stored preferences first, because prepareFilterData below
        // reads them. Null preferences stay null.
        this.userPreferences = userPreferences?.copy(
            refillablePrescriptionsFilter = RefillablePrescriptionsFilter(
                showOnlyAvailableToFillPrescriptions = false
            ), prescribedByDoctors = null
        )
        // Copying the existing state keeps the button and content. If no state has been published
        // yet, the value stays null.
        mutableViewState.value = (viewState.value as FilterMedListViewState?)?.copy(
            filterMedListSectionList = prepareFilterData(getFilterMedListScreen(), userPreferences, refillOnly)
        )
    }

    // Rebuilds the prescribed-by section from the newly selected doctors and keeps the other sections
    fun updateDoctors(selectedDoctors: Array<String>?) {
        val viewState = (viewState.value as FilterMedListViewState?) ?: return
        val sectionItems = viewState.filterMedListSectionList ?: return
        // Removes only the prescribed-by row. The rebuilt row is placed at the front, followed by
        // the other rows in their original order.
        val filterMedListListUpdated = sectionItems.filter { it !is PrescribedByFilterItemState }
        val filterList = mutableListOf<ViewTypeItem>()
        // The item state receives a temporary copy of the preferences, with fill status false and
        // the new doctors, and userPreferences itself does not change. A null array gives null
        // selection text and an empty doctor list.
        getFilterMedListScreen()?.getPrescribedByFilItemState(selectedDoctor = selectedDoctors?.joinToString(),
            medListPreferences = userPreferences?.copy(
            refillablePrescriptionsFilter = RefillablePrescriptionsFilter(showOnlyAvailableToFillPrescriptions = false),
            prescribedByDoctors = PrescribedByDoctors(selectedDoctors?.toList() ?: emptyList())
        ))?.let { filterList.add(it) }
        filterList.addAll(filterMedListListUpdated)
        mutableViewState.value = viewState.copy(filterMedListSectionList = filterList)
    }
}
