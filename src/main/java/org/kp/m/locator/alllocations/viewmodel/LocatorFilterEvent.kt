/*
 * Events the locator filter screen emits: screen load, clearing all filters, and expand or
 * collapse of the facility-type and health-plan sections, plus an accessibility event carrying the
 * expanded state.
 */
package org.kp.m.locator.alllocations.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class LocatorFilterEvent : ViewModelMarker {
    object FacilityTypeFilterCollapsed : LocatorFilterEvent()
    data class FacilityTypeFilterExpanded(val isExpanded: Boolean) : LocatorFilterEvent()
    data class HandleAccessibilityEvent(val isExpanded: Boolean) : LocatorFilterEvent()
    data class HealthPlanFilterExpanded(val isExpanded: Boolean) : LocatorFilterEvent()
    object HealthPlanFilterCollapsed : LocatorFilterEvent()
    object ScreenLoaded : LocatorFilterEvent()
    object ClearAllFilters : LocatorFilterEvent()
}
