/*
 * Builds the state for a department or service detail screen and sends its analytics events.
 * initialise picks a description, either the one already on the list item or the one from the
 * facility's department list with the same id, and publishes it as a DepartmentDetailsViewState.
 * The two record methods only format event names and pass them to the analytics manager. Instances
 * come only from Factory.create, since the constructor is private.
 */
package org.kp.m.locator.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList
import org.kp.m.locator.usecase.LocatorDetailsUseCase
import org.kp.m.core.viewmodel.BaseViewModel2

class DepartmentDetailsViewModel private constructor(
    private val analyticsManager: AnalyticsManager2,
    private val locatorFacilityDetailsUseCase: LocatorDetailsUseCase
) : BaseViewModel2<Any, Any>() {

    /**
     * The description stays null when either argument is null, or when no department of the
     * facility has the item's id.
     */
    fun initialise(departmentAndSpecialtyList: DepartmentAndSpecialtyList?, facilityIdFromDO: Int?) {
        var departmentDescription: String? = null
        if (departmentAndSpecialtyList != null) {
            if (facilityIdFromDO != null) {
                // The use case is called only when the item has no description. Example: with a
                // null description and facility 5, the departments of facility 5 are searched for
                // the item's id.
                departmentDescription = departmentAndSpecialtyList.departmentDescription.takeIf { it != null }
                    ?: locatorFacilityDetailsUseCase.getDepartmentBasedOnFacilityId(facilityIdFromDO)
                        .find { it.id == departmentAndSpecialtyList.id }?.description
            }
        }
        // The state is replaced on each call, and the phone number list is always left null here.
        mutableViewState.value = DepartmentDetailsViewState(departmentDescription = departmentDescription)
    }

    fun recordFavoriteClickEvent(isDepartment: Boolean, add: Boolean) {

        // isDepartment picks department or service, and add picks add or remove. For example,
        // (false, true) records "fdl:service:add favorite".
        val analyticsName = when {
            //department
            (isDepartment && add) -> "fdl:department:add favorite"
            (isDepartment && !add) -> "fdl:department:remove favorite"
            //service
            (!isDepartment && add) -> "fdl:service:add favorite"
            (!isDepartment && !add) -> "fdl:service:remove favorite"
            else -> null
        }
        analyticsName?.let {
            analyticsManager.recordClickEvent(it)
        }
    }

    fun recordScreenLoad(screenTitle: String) {
        // The screen title is appended as the last segment of the page name.
        val analyticsName = "fdl:facility locator:details:services:$screenTitle"
        val contextData = HashMap<String, String>()
        contextData["page_category_primaryCategory"] = "Facility Locator"

        analyticsManager.recordScreenView(analyticsName, contextData)
    }

    companion object Factory {
        fun create(
            analyticsManager: AnalyticsManager2,
            locatorFacilityDetailsUseCase: LocatorDetailsUseCase
        ): DepartmentDetailsViewModel {
            return DepartmentDetailsViewModel(analyticsManager, locatorFacilityDetailsUseCase)
        }
    }
}
