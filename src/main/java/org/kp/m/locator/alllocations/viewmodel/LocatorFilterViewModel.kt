/*
 * Holds the state of a location filter screen and turns user taps into new view states and
 * one-shot events. Each handler reads the current LocatorFilterViewState from viewState and builds
 * a changed copy. It writes that copy to mutableViewState, so the view always sees a whole
 * replaced state. Some handlers also post SingleEvent values to mutableViewEvents. Facility type
 * and health plan data arrive through updateFacilityType and updateHealthPlan, which build the
 * checkbox rows, and item taps flip one row and rebuild the matching selected-name list from all
 * rows.
 */
package org.kp.m.locator.alllocations.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.ClearAllFilters
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.FacilityTypeFilterCollapsed
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.FacilityTypeFilterExpanded
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.HandleAccessibilityEvent
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.HealthPlanFilterCollapsed
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.HealthPlanFilterExpanded
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterEvent.ScreenLoaded
import org.kp.m.locator.alllocations.viewmodel.itemstate.FacilityTypeFilterItemState
import org.kp.m.locator.alllocations.viewmodel.itemstate.HealthPlanFilterItemState
import org.kp.m.locator.usecase.model.FacilityTypeData
import org.kp.m.locator.usecase.model.HealthPlanData
import org.kp.mdk.log.KaiserDeviceLog

class LocatorFilterViewModel(private val kaiserDeviceLog: KaiserDeviceLog) : BaseViewModel2<Any, Any>() {

    init {
        // Seeds a default state so every later cast and copy finds a LocatorFilterViewState
        // instead of null.
        mutableViewState.value = LocatorFilterViewState()
    }

    /**
     * Falls back to false when no state is stored, which makes the first tap in
     * onFacilityTypeClicked expand.
     */
    fun isFacilityTypeExpanded(): Boolean {
        val viewState = viewState.value as LocatorFilterViewState?
        return viewState?.isFacilityTypeExpanded ?: false
    }

    /**
     * Builds one checkbox row per available facility type, checked when the name is in the
     * selected list. For example, [A, B, C] with selected [B] gives A unchecked, B checked and C
     * unchecked, with dividers on A and B only. A null available list gives no rows, and a null
     * selected list leaves every row unchecked.
     */
    fun buildFacilityTypeItems(facilityTypeData: FacilityTypeData): List<ViewTypeItem> {
        val selectedFacilityType = facilityTypeData.selectedFacilityTypeList
        val availableFacilities = facilityTypeData.facilityTypeList

        // Every item except the last one shows a separator
        return availableFacilities?.mapIndexed { index, facility ->
            val isChecked = selectedFacilityType?.contains(facility) ?: false
            FacilityTypeFilterItemState(
                facilityType = facility,
                checkboxState = isChecked,
                showDivider = index != availableFacilities.size - 1
            )
        } ?: emptyList()
    }

    /**
     * Flips the flag and then posts up to two events in a fixed order. Starting from false, the
     * state becomes true, FacilityTypeFilterCollapsed is posted, then
     * HandleAccessibilityEvent(true). Starting from true, only the log line and
     * HandleAccessibilityEvent(false) follow.
     */
    fun onDepartmentAndServicesClicked() {
        val viewState = viewState.value as LocatorFilterViewState?
        val isExpanded = viewState?.isDepartmentAndServicesExpanded ?: false

        var updatedViewState = viewState
        updatedViewState = updatedViewState?.copy(isDepartmentAndServicesExpanded = isExpanded.not())
        mutableViewState.value = updatedViewState

        if (!isExpanded) {
            mutableViewEvents.value = SingleEvent(FacilityTypeFilterCollapsed)
        } else {
            kaiserDeviceLog.i(TAG, "department list is already expended")
        }
        mutableViewEvents.value = SingleEvent(HandleAccessibilityEvent(isExpanded.not()))
    }

    /**
     * The two checks are independent, so when both flags are set ScreenLoaded is posted before
     * ClearAllFilters. Neither flag is cleared here.
     */
    fun onDialogPositiveButtonClicked() {
        val viewState = viewState.value as LocatorFilterViewState?
        viewState?.let {
            if (it.isResetButtonClicked) {
                mutableViewEvents.value = SingleEvent(ScreenLoaded)
            }
            if (it.isMpRadiusSeekBarChanged) {
                mutableViewEvents.value = SingleEvent(ClearAllFilters)
            }
        }
    }

    /**
     * Computes the toggled value once, so the stored flag and the posted event always agree.
     */
    fun onFacilityTypeClicked() {
        val isExpanded = !isFacilityTypeExpanded()
        val viewState = this.viewState.value as LocatorFilterViewState?
        mutableViewState.value = viewState?.copy(isFacilityTypeExpanded = isExpanded)
        mutableViewEvents.value = SingleEvent(FacilityTypeFilterExpanded(isExpanded))
    }

    /**
     * Finds the tapped row in filterSections by equality and swaps in a copy with the checkbox
     * flipped. It then recomputes selectedFacility from the whole list. For example, tapping
     * unchecked B when A is checked gives selectedFacility [A, B].
     */
    fun onFacilityTypeItemClicked(selectedItem: FacilityTypeFilterItemState) {
        val viewState = viewState.value as LocatorFilterViewState?
        viewState?.let { locatorFilterViewState ->
            val selectedItemIndex = viewState.filterSections.indexOf(selectedItem as ViewTypeItem)
            val updatedViewItems = viewState.filterSections.toMutableList().apply {
                this[selectedItemIndex] = selectedItem.copy(checkboxState = !selectedItem.checkboxState)
            }
            mutableViewState.value = locatorFilterViewState.copy(filterSections = updatedViewItems, selectedFacility = collectSelectedFacilityTypes(updatedViewItems))
        }
    }

    /**
     * Works like onFacilityTypeClicked, using the health plan flag and event.
     */
    fun onHealthPlanClicked() {
        val isExpanded = !isHealthPlanExpanded()
        val viewState = this.viewState.value as LocatorFilterViewState?
        mutableViewState.value = viewState?.copy(isHealthPlanExpanded = isExpanded)
        mutableViewEvents.value = SingleEvent(HealthPlanFilterExpanded(isExpanded))
    }

    /**
     * Works like onFacilityTypeItemClicked, but on healthPlanSection, and refreshes
     * selectedHealthPlan from the updated rows.
     */
    fun onHealthPlanItemClicked(selectedItem: HealthPlanFilterItemState) {
        val viewState = viewState.value as LocatorFilterViewState?
        viewState?.let { locatorFilterViewState ->
            val selectedItemIndex = viewState.healthPlanSection.indexOf(selectedItem as ViewTypeItem)
            val updatedViewItems = viewState.healthPlanSection.toMutableList().apply {
                this[selectedItemIndex] = selectedItem.copy(checkboxState = !selectedItem.checkboxState)
            }
            mutableViewState.value = locatorFilterViewState.copy(healthPlanSection = updatedViewItems, selectedHealthPlan = collectSelectedHealthPlans(updatedViewItems))
        }
    }

    /**
     * Only records the change; onDialogPositiveButtonClicked reads this flag later to decide on
     * ClearAllFilters.
     */
    fun onMapRadiusSeekBarChanged() {
        val viewState = viewState.value as LocatorFilterViewState?
        mutableViewState.value = viewState?.copy(isMpRadiusSeekBarChanged = true)
    }

    /**
     * Unchecks every row in both sections, empties both selected lists and sets
     * isResetButtonClicked, which a later dialog confirmation turns into ScreenLoaded. The
     * expansion flags stay as they were.
     */
    fun onResetButtonClicked() {
        val viewState = viewState.value as LocatorFilterViewState?
        viewState?.let { locatorFilterViewState ->
            val updatedHealthPlanList = emptyList<String>()
            val resetHealthPlanSection = viewState.healthPlanSection.map {
                (it as HealthPlanFilterItemState).copy(checkboxState = false)
            }
            val updatedFacilityTypeFilterSection = viewState.filterSections.map {
                (it as FacilityTypeFilterItemState).copy(checkboxState = false)
            }
            mutableViewState.value = locatorFilterViewState.copy(
                filterSections = updatedFacilityTypeFilterSection,
                healthPlanSection = resetHealthPlanSection,
                selectedFacility = emptyList(), selectedHealthPlan = updatedHealthPlanList,
                isResetButtonClicked = true
            )
        }
        // Posted even when no state is stored, because it sits outside the let block.
        mutableViewEvents.value = SingleEvent(HealthPlanFilterCollapsed)
    }

    fun onUrgentServicesUnAvailable(isAvailable: Boolean) {
        val viewState = viewState.value as LocatorFilterViewState?
        viewState?.let { mutableViewState.value = it.copy(isUrgentServicesAvailable = isAvailable) }
    }

    /**
     * Keeps only checked facility rows, in list order, and returns their names; rows of other
     * types are ignored.
     */
    private fun collectSelectedFacilityTypes(updatedViewItems: MutableList<ViewTypeItem>) =
        updatedViewItems.filterIsInstance<FacilityTypeFilterItemState>()
            .filter { it.checkboxState }
            .map {
                it.facilityType
            }

    private fun collectSelectedHealthPlans(updatedViewItems: MutableList<ViewTypeItem>) =
        updatedViewItems.filterIsInstance<HealthPlanFilterItemState>()
            .filter { it.checkboxState }
            .map {
                it.healthPlan
            }

    fun isHealthPlanExpanded(): Boolean {
        val viewState = this.viewState.value as LocatorFilterViewState?
        return viewState?.isHealthPlanExpanded ?: false
    }

    /**
     * Builds the health plan rows the same way as buildFacilityTypeItems, with a divider on every
     * row but the last.
     */
    fun buildHealthPlanItems(healthPlanData: HealthPlanData): List<ViewTypeItem> {
        val selectedHealthPlanType = healthPlanData.selectedHealthPlanList
        val availableHealthPlans = healthPlanData.healthPlanList

        // Every item except the last one shows a separator
        return availableHealthPlans?.mapIndexed { index, healthPlan ->
            val isChecked = selectedHealthPlanType?.contains(healthPlan) ?: false
            HealthPlanFilterItemState(
                healthPlan = healthPlan,
                checkboxState = isChecked,
                showDivider = index != availableHealthPlans.size - 1
            )
        } ?: emptyList()
    }

    /**
     * Non-null data rebuilds the rows and marks the section available. selectedFacility is taken
     * directly from the data, not from the rows, so selected names missing from facilityTypeList
     * still appear. Null data only clears isFacilityTypeAvailable and keeps the old rows.
     */
    fun updateFacilityType(facilityTypeData: FacilityTypeData?) {
        mutableViewState.value = if (facilityTypeData != null) {
            (viewState.value as LocatorFilterViewState?)?.let {
                val updatedViewItems = buildFacilityTypeItems(facilityTypeData)

                val selectedItems = facilityTypeData.selectedFacilityTypeList

                val updatedViewState = it.copy(
                    filterSections = updatedViewItems,
                    isFacilityTypeAvailable = true, selectedFacility = selectedItems ?: emptyList()
                )
                updatedViewState
            }
        } else {
            (viewState.value as LocatorFilterViewState?)?.copy(isFacilityTypeAvailable = false)
        }
    }

    /**
     * Behaves like updateFacilityType, but for health plans, and null data only clears
     * isHealthPlanAvailable.
     */
    fun updateHealthPlan(healthPlanData: HealthPlanData?) {
        mutableViewState.value = if (healthPlanData != null) {
            (viewState.value as LocatorFilterViewState?)?.let {
                val updatedViewItems = buildHealthPlanItems(healthPlanData)
                val selectedHealthPlans = healthPlanData.selectedHealthPlanList
                it.copy(healthPlanSection = updatedViewItems, isHealthPlanAvailable = true, selectedHealthPlan = selectedHealthPlans ?: emptyList())
            }
        } else {
            (viewState.value as LocatorFilterViewState?)?.copy(isHealthPlanAvailable = false)
        }
    }

    companion object {
        /**
         * Tag for the info log written in onDepartmentAndServicesClicked.
         */
        private const val TAG = "Locator:LocatorFilterViewModel"
    }
}
