/*
 * Immutable snapshot of the filter screen that the view model replaces through copy() on every
 * change. Two helpers combine availability and expansion to pick which health plan panel the view
 * shows.
 */
package org.kp.m.locator.alllocations.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class LocatorFilterViewState(
    val filterSections: List<ViewTypeItem> = emptyList(),
    val healthPlanSection: List<ViewTypeItem> = emptyList(),
    val isFacilityTypeExpanded: Boolean = false,
    val isHealthPlanExpanded: Boolean = false,
    val isFacilityTypeAvailable: Boolean = false,
    val isHealthPlanAvailable: Boolean = false,
    val selectedFacility: List<String> = emptyList(),
    val selectedHealthPlan: List<String> = emptyList(),
    val isDepartmentAndServicesExpanded: Boolean = false,
    val isResetButtonClicked: Boolean = false,
    val isUrgentServicesAvailable: Boolean = true,
    val isMpRadiusSeekBarChanged: Boolean = false

) {
    /**
     * With the section expanded, no data gives true here, while data gives true from
     * showPlansList; when collapsed, both return false.
     */
    fun showNoPlansAvailable(): Boolean {
        return !isHealthPlanAvailable && isHealthPlanExpanded
    }

    fun showPlansList(): Boolean {
        return isHealthPlanAvailable && isHealthPlanExpanded
    }
}
