/*
 * Filters and categorises locator facilities using the facility-type switches and department
 * filters held in a DepartmentCache. findSelectedFacilityType turns the selected switch names into
 * a FacilityPreferences of four flags. The is... predicates each match one exact combination of
 * those flags. That combination decides which item builders findFilteredFacilities applies to each
 * Facility2, and which bucket lists findFacilityCategoriesList keeps. Department filters are
 * checked on their own path, where hasFacilityAnySelectedDepartment and shouldShowFacility treat
 * emergency and urgent care filters apart from the other department filters.
 * getFilteredFacilityList splits a FacilityData's rows into preferred, affiliate and other buckets
 * sorted by distance, which getFacilityList and setAllCategoriesListOrEmptyView then consume.
 */
@file:JvmName("LocatorFacilityFilterKt")
package org.kp.m.locator.usecase

import android.view.View
import android.widget.ListView
import androidx.annotation.VisibleForTesting
import org.kp.m.commons.model.Department2
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.Facility2
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.locator.R
import org.kp.m.locator.data.model.FacilityData
import org.kp.m.locator.usecase.model.FacilityPreferences
import org.kp.m.locator.usecase.model.FilterFacilityData
import org.kp.m.locator.utils.LocatorConstants
import org.kp.m.locator.view.LocatorNoResultFilterData
import org.kp.m.locator.view.setEmptyListView

/**
 * Each predicate here destructures FacilityPreferences by position as KP, preferred, affiliate,
 * hospital, so the order of its component functions matters. Each one needs exactly the named
 * switches on and all others off; this one is true only for (true, false, true, false).
 */
private fun isKpAndAffiliateOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && !isPreferredLocationSelected && isAffiliateLocationSelected && !isHospitalSelected
}

private fun isKpAndHospitalOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && !isPreferredLocationSelected && !isAffiliateLocationSelected && isHospitalSelected
}

private fun isKpAndPreferredOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && isPreferredLocationSelected && !isAffiliateLocationSelected && !isHospitalSelected
}

private fun isKpOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return !isHospitalSelected && !isPreferredLocationSelected && !isAffiliateLocationSelected && isKpLocationSelected
}

private fun isKpPreferredAffiliate(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && isPreferredLocationSelected && isAffiliateLocationSelected && !isHospitalSelected
}

private fun isKpPreferredHospital(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && isPreferredLocationSelected && !isAffiliateLocationSelected && isHospitalSelected
}

private fun isPreferredAffiliateHospital(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return !isKpLocationSelected && isPreferredLocationSelected && isAffiliateLocationSelected && isHospitalSelected
}

private fun isPreferredAffiliateOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return !isHospitalSelected && isPreferredLocationSelected && isAffiliateLocationSelected && !isKpLocationSelected
}

private fun isPreferredHospitalOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return !isKpLocationSelected && isPreferredLocationSelected && !isAffiliateLocationSelected && isHospitalSelected
}

private fun isPreferredOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return !isHospitalSelected && !isKpLocationSelected && !isAffiliateLocationSelected && isPreferredLocationSelected
}

/**
 * Returns the result of addAll, which no caller here reads; it only copies a bucket into a local
 * result list.
 */
private fun addAllInto(source: List<Facility2>, target: MutableList<Facility2>): Boolean =
    target.addAll(source)

@Suppress("DuplicatedCode")
private fun MutableList<FilterFacilityData>.addIfNotNull(filterData: FilterFacilityData?): Boolean? {
    return if (filterData != null) {
        this.add(filterData)
    } else {
        null
    }
}

/**
 * With no selected filters every facility passes, and a facility with no department data fails
 * once any filter is selected. If both emergency and urgent care are selected and the open switch
 * is off, the facility needs both categories plus a match for at least one other filter, if any
 * remain. For example, filters [Emergency Services, Cardiology] with the open switch off pass a
 * facility that has category 1 and a department in Cardiology's category.
 */
fun hasFacilityAnySelectedDepartment(departmentHelper: DepartmentCache, facility: Facility2): Boolean {
    val selectedFilters = departmentHelper.getColoradoSelectedFilters()
    if (selectedFilters.isNullOrEmpty()) return true

    val facilityDepartments = departmentHelper.getColoradoSelectedData(facility.id)
    if (facilityDepartments.isNullOrEmpty()) return false

    // Detection uses substring matching, but the removals below drop only entries that equal the
    // exact names.
    val emergencyFilters = selectedFilters.filter { it.contains("Emergency Services") }
    val urgentFilters = selectedFilters.filter { it.contains("Urgent Care") }

    // category 1 marks emergency departments, category 10 urgent care
    val hasEmergencyCategory = facilityDepartments.any { it.categoryId == 1 }
    val hasUrgentCareCategory = facilityDepartments.any { it.categoryId == 10 }

    val isOpenSwitchSelected = departmentHelper.getColoradoOpenSwitchSelected()

    return when {
        // The open switch being off is needed for all three special branches; when it is on,
        // control always goes to the else branch.
        emergencyFilters.isNotEmpty() && urgentFilters.isNotEmpty() && !isOpenSwitchSelected -> {
            val urgentAndEmergencyCategory = hasEmergencyCategory && hasUrgentCareCategory
            // apply returns its receiver, so otherfilters is the same list object obtained from
            // getColoradoSelectedFilters, with the exact entries removed.
            val otherfilters = selectedFilters.apply {
                remove("Emergency Services")
                remove("Urgent Care")
            }
            departmentHelper.allFiltersMatchDepartments(otherfilters, urgentAndEmergencyCategory, facilityDepartments)
        }
        emergencyFilters.isNotEmpty() && !isOpenSwitchSelected -> {
            val otherfilters = selectedFilters.apply { remove("Emergency Services") }
            // Only emergency is selected here, so the emergency category must be present, combined
            // with an any-match over the remaining filters.
            departmentHelper.allFiltersMatchDepartments(otherfilters, hasEmergencyCategory, facilityDepartments)
        }
        urgentFilters.isNotEmpty() && !isOpenSwitchSelected -> {
            val otherfilters = selectedFilters.apply { remove("Urgent Care") }
            departmentHelper.allFiltersMatchDepartments(otherfilters, hasUrgentCareCategory, facilityDepartments)
        }
        else -> {
            // With the open switch on, emergency and urgent care names are looked up by category
            // id like any other filter, and one matching filter is enough.
            if (isOpenSwitchSelected) {
                val remainingFilters = selectedFilters.filter {
                    !(isEmergency(it) && isUrgentCare(it))
                }
                val isMatchFound = remainingFilters.any { filter ->
                    departmentHelper.hasMatchingCategory(filter, facilityDepartments)
                }
                isMatchFound
            } else {
                // Reached when neither emergency nor urgent care is selected and the open switch
                // is off; a single filter whose category the facility has is enough.
                selectedFilters.any { filter ->
                    departmentHelper.hasMatchingCategory(filter, facilityDepartments)
                }
            }

        }
    }
}

@VisibleForTesting
fun isEmergency(filterName: String?) =
    filterName.equals("Emergency Services") || filterName.equals("Emergency")

@VisibleForTesting
fun isUrgentCare(filterName: String?) =
    filterName.equals("Urgent") || filterName.equals("Urgent Care")

/**
 * Any selected filter containing "Emergency" counts, which also covers every name containing
 * "Emergency Services".
 */
fun getSelectedEmergencyServiceFromFilter(coloradoFilterHelper: DepartmentCache): Boolean {
    val selectedFilters = coloradoFilterHelper.getColoradoSelectedFilters()
    val isEmergencyFilterSelected = selectedFilters.any {
        it.contains("Emergency Services") ||
                it.contains("Emergency")
    }

    return isEmergencyFilterSelected
}

/**
 * Substring test, so any filter containing "Urgent" counts; an empty selection gives false.
 */
fun getSelectedUrgentCareFromFilter(coloradoFilterHelper: DepartmentCache): Boolean {
    val selectedFilters = coloradoFilterHelper.getColoradoSelectedFilters()

    val isUrgentCareServiceFilterSelected = selectedFilters.any {
        it.contains("Urgent Care") || it.contains("Urgent")
    }

    return isUrgentCareServiceFilterSelected
}

/**
 * Looks up the category id defined for the filter name. A null id matches no department, and an
 * empty department list gives false before any comparison.
 */
private fun DepartmentCache.hasMatchingCategory(
    filterName: String,
    facilityDepartments: List<Department2>
): Boolean {
    val categoryId = getColoradoDefinitionCategoryIdForDepartmentName(filterName)

    if (facilityDepartments.isEmpty()) return false

    val isCategoryIdSelected = facilityDepartments.any { department ->
         categoryId != null && department.categoryId == categoryId
    }
    return isCategoryIdSelected
}

/**
 * Returns previousCondition alone when no filters remain; otherwise it also needs at least one
 * filter to match. For example, previousCondition true with filters [A, B], where only B's
 * category is present, gives true.
 */
private fun DepartmentCache.allFiltersMatchDepartments(
    filters: List<String>,
    previousCondition: Boolean,
    facilityDepartments: List<Department2>
): Boolean {
    return if (filters.isEmpty()) {
        previousCondition // If there are no remaining filters, return the previous condition
    } else {
        previousCondition && filters.any { filterName ->
            hasMatchingCategory(filterName, facilityDepartments)
        }
    }
}

/**
 * True only for affiliate plus hospital, with KP and preferred off.
 */
fun isAffiliateHospitalOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    val isKpLocationNotSelected = !isKpLocationSelected
    val isPreferredLocationNotSelected = !isPreferredLocationSelected
    return isKpLocationNotSelected && isPreferredLocationNotSelected && isAffiliateLocationSelected && isHospitalSelected
}

/**
 * True only when affiliate is the sole switch on.
 */
fun isAffiliateOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    val isHospitalNotSelected = !isHospitalSelected
    val isKpLocationNotSelected = !isKpLocationSelected
    val isPreferredLocationNotSelected = !isPreferredLocationSelected
    return isHospitalNotSelected && isKpLocationNotSelected && isPreferredLocationNotSelected && isAffiliateLocationSelected
}

/**
 * True only when all four switches are on; findFilteredFacilities then labels every facility
 * through createFacilityItem.
 */
fun isAllSelected(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && isPreferredLocationSelected && isAffiliateLocationSelected && isHospitalSelected
}

/**
 * Compares the facility id with the first element of each pair and stops at the first match. An
 * empty list gives false, which is why getFacilityListFiltered skips this call when no plan is
 * selected.
 */
fun hasHealthPlan(currentFacility: Facility2, healthPlans: List<Pair<Int, String>>): Boolean {
    var isAllowed = false
    for (healthPlan in healthPlans) {
        val healthplanId = healthPlan.first
        if (currentFacility.id == healthplanId) {
            isAllowed = true
            break
        }
    }
    return isAllowed
}

/**
 * True only when hospital is the sole switch on; both findFilteredFacilities and
 * findFacilityCategoriesList then add nothing.
 */
fun isHospitalOnly(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    val isKpLocationNotSelected = !isKpLocationSelected
    val isPreferredLocationNotSelected = !isPreferredLocationSelected
    val isAffiliateLocationNotSelected = !isAffiliateLocationSelected
    return isKpLocationNotSelected && isPreferredLocationNotSelected && isAffiliateLocationNotSelected && isHospitalSelected
}

private fun isKpAffiliateHospital(facilityPreferences: FacilityPreferences): Boolean {
    val (isKpLocationSelected, isPreferredLocationSelected, isAffiliateLocationSelected, isHospitalSelected) = facilityPreferences
    return isKpLocationSelected && !isPreferredLocationSelected && isAffiliateLocationSelected && isHospitalSelected
}

/**
 * Returns (has urgent care, has emergency) in that order, and shouldShowFacility reads first as
 * urgent and second as emergency. A null or empty list gives (false, false).
 */
@VisibleForTesting
fun findDepartment(departments: List<Department2>?): Pair<Boolean, Boolean> {
    if (departments.isNullOrEmpty()) return Pair(false, false)
    // category 10 marks urgent care departments, category 1 emergency
    val selectedDep = departments.any { it.categoryId == 10 }
    val emergency = departments.any { it.categoryId == 1 }
    return Pair(selectedDep, emergency)
}

fun shouldShowFacility(
    facility: Facility2,
    departmentHelper: DepartmentCache
): Boolean {
    val depPair = findDepartment(departmentHelper.getColoradoSelectedData(facility.id))
    val selectedUrgentCareService = getSelectedUrgentCareFromFilter(departmentHelper)
    val selectedEmergencyService = getSelectedEmergencyServiceFromFilter(departmentHelper)

    // The first clause makes the result true whenever emergency or urgent care is not selected.
    // Only when both are selected must the facility have an emergency (second) or urgent care
    // (first) department, and either one suffices. For example, both selected with pair (true,
    // false) gives true, and (false, false) gives false.
    return (
            (!selectedEmergencyService || !selectedUrgentCareService) ||
                    (selectedEmergencyService && depPair.second) ||
                    (selectedUrgentCareService && depPair.first) ||
                    (selectedEmergencyService && depPair.second && selectedUrgentCareService && depPair.first)
            )
}

/**
 * Keeps the facilities that pass shouldShowFacility, then distinctBy keeps the first facility for
 * each id while preserving input order.
 */
fun List<Facility2>.filterFacilities(departmentHelper: DepartmentCache): List<Facility2> {
    return when {
        isEmpty() -> emptyList()
        else -> {
            this
                .filter { facility ->
                    shouldShowFacility(facility, departmentHelper)
                }
                .distinctBy { it.id }
        }
    }
}

fun findSelectedFacilityType(filterHelper: DepartmentCache): FacilityPreferences {
    var isKpLocationSelected = false
    var isPreferredLocationSelected = false
    var isAffiliateLocationSelected = false
    var isHospitalSelected = false
    // Sets a flag for each exact switch name. Null entries and unknown names are ignored, and
    // duplicates just set the flag again. For example, ["Hospital", null, "KP Location"] yields KP
    // and hospital true.
    filterHelper.getColoradoSwitchSelected().forEach { it ->
        it?.apply {
            when (this) {
                "KP Location" -> isKpLocationSelected = true
                "Preferred Location" -> isPreferredLocationSelected = true
                "Affiliate Location" -> isAffiliateLocationSelected = true
                "Hospital" -> isHospitalSelected = true
            }

        }
    }
    // The constructor arguments are positional and must stay in the same order the predicates
    // destructure.
    val facilityTypes = FacilityPreferences(
        isKpLocationSelected, isPreferredLocationSelected,
        isAffiliateLocationSelected, isHospitalSelected
    )

    return facilityTypes
}

/**
 * Lists the same four names that findSelectedFacilityType recognises, in FacilityPreferences field
 * order.
 */
fun getAllFacilityNames(): Array<String> {
    val names = mutableListOf(
        "KP Location",
        "Preferred Location",
        "Affiliate Location",
        "Hospital"
    )

    return names.toTypedArray()
}

/**
 * For each facility, the first predicate matching the switch combination picks which ...OrNull
 * builders run. Their conditions are mutually exclusive, so each facility yields at most one item.
 * For example, with KP and hospital on, a facility with isHospital true and affiliateIndicator
 * false becomes a "Preferred KP Hospital" item, while an affiliate facility yields nothing. The
 * fifteen predicates cover every combination except all switches off, which falls to else.
 */
@VisibleForTesting
fun List<Facility2>.findFilteredFacilities(
    facilityPreferences: FacilityPreferences
): List<FilterFacilityData> {
    val finalList: ArrayList<FilterFacilityData> = arrayListOf()
    for (facilityData in this) {
        when {
            // Hospital-only selection deliberately adds no items for any facility.
            isHospitalOnly(facilityPreferences) -> {
                Unit
            }

            isAllSelected(facilityPreferences) -> {
                // Extra parentheses aside, this labels each facility by its own flags without any
                // switch limiting it.
                finalList.addIfNotNull((createFacilityItem(facilityData)))
            }

            isKpOnly(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
            }

            isPreferredOnly(facilityPreferences) -> {
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
            }

            isAffiliateOnly(facilityPreferences) -> {
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
            }

            isKpAndPreferredOnly(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
            }

            isKpPreferredAffiliate(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
            }

            isKpAndHospitalOnly(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
                // Hospital rows for this combination come only from non-affiliate hospitals;
                // affiliate hospitals are not added.
                finalList.addIfNotNull(preferredKpHospitalItemOrNull(facilityData))
            }

            isPreferredHospitalOnly(facilityPreferences) -> {
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
                finalList.addIfNotNull(preferredHospitalItemOrNull(facilityData))
            }

            isAffiliateHospitalOnly(facilityPreferences) -> {
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
                finalList.addIfNotNull(hospitalItemOrNull(facilityData))
            }

            isKpPreferredHospital(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
                finalList.addIfNotNull(preferredHospitalItemOrNull(facilityData))
                // Adds both preferred hospital kinds, affiliate and non-affiliate, but not plain
                // affiliate hospitals.
                finalList.addIfNotNull(preferredKpHospitalItemOrNull(facilityData))
            }
            isPreferredAffiliateHospital(facilityPreferences) -> {
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
                finalList.addIfNotNull(hospitalItemOrNull(facilityData))
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
                finalList.addIfNotNull(preferredHospitalItemOrNull(facilityData))
            }
            isKpAffiliateHospital(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
                finalList.addIfNotNull(hospitalItemOrNull(facilityData))
                finalList.addIfNotNull(preferredKpHospitalItemOrNull(facilityData))
            }
            isKpAndAffiliateOnly(facilityPreferences) -> {
                finalList.addIfNotNull(kpItemOrNull(facilityData))
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
            }
            isPreferredAffiliateOnly(facilityPreferences) -> {
                finalList.addIfNotNull(preferredItemOrNull(facilityData))
                finalList.addIfNotNull(affiliateItemOrNull(facilityData))
            }
            else -> Unit
        }.exhaustive
    }
    return finalList
}

/**
 * Copies the buckets of an already split FilterFacilityData into new lists. The preferred bucket
 * is kept when the preferred switch is on, the affiliate bucket when affiliate is on, and the
 * other bucket when KP is on. The hospital switch changes nothing except on its own, where nothing
 * is kept. isFilterDataAvailable ends up true for every combination except hospital only and none
 * selected.
 */
@VisibleForTesting
fun FacilityPreferences.findFacilityCategoriesList(
    filteredFacilityList: FilterFacilityData
): FilterFacilityData {

    val kpPreferredHospitalList: ArrayList<Facility2> = arrayListOf()
    val affiliateFacilityList: ArrayList<Facility2> = arrayListOf()
    val otherFacilityList: ArrayList<Facility2> = arrayListOf()
    var isFilterDataAvailable = false
    when {
        // Hospital-only leaves all three lists empty and the availability flag false.
        isHospitalOnly(this) -> {

        }

        isAllSelected(this) || isKpPreferredAffiliate(this) -> {
            addAllInto(filteredFacilityList.affiliateFacilitiesList, affiliateFacilityList)
            addAllInto(filteredFacilityList.preferredFacilitiesList, kpPreferredHospitalList)
            addAllInto(filteredFacilityList.otherFacilitiesList, otherFacilityList)
            isFilterDataAvailable = true
        }

        isKpOnly(this) || isKpAndHospitalOnly(this) -> {
            addAllInto(filteredFacilityList.otherFacilitiesList, otherFacilityList)
            isFilterDataAvailable = true
        }

        isPreferredOnly(this) || isPreferredHospitalOnly(this) -> {
            addAllInto(filteredFacilityList.preferredFacilitiesList, kpPreferredHospitalList)
            isFilterDataAvailable = true
        }

        isAffiliateOnly(this) || isAffiliateHospitalOnly(this) -> {
            addAllInto(filteredFacilityList.affiliateFacilitiesList, affiliateFacilityList)
            isFilterDataAvailable = true
        }

        isKpAndPreferredOnly(this) || isKpPreferredHospital(this) -> {
            addAllInto(filteredFacilityList.otherFacilitiesList, otherFacilityList)
            addAllInto(filteredFacilityList.preferredFacilitiesList, kpPreferredHospitalList)
            isFilterDataAvailable = true
        }

        isPreferredAffiliateOnly(this) || isPreferredAffiliateHospital(this) -> {
            addAllInto(filteredFacilityList.affiliateFacilitiesList, affiliateFacilityList)
            addAllInto(filteredFacilityList.preferredFacilitiesList, kpPreferredHospitalList)
            isFilterDataAvailable = true
        }

        isKpAndAffiliateOnly(this) || isKpAffiliateHospital(this) -> {
            addAllInto(filteredFacilityList.otherFacilitiesList, otherFacilityList)
            addAllInto(filteredFacilityList.affiliateFacilitiesList, affiliateFacilityList)
            isFilterDataAvailable = true
        }

        else -> Unit
    }.exhaustive

    return FilterFacilityData(
        preferredFacilitiesList = kpPreferredHospitalList,
        affiliateFacilitiesList = affiliateFacilityList,
        otherFacilitiesList = otherFacilityList,
        isFilterDataAvailable = isFilterDataAvailable
    )
}

/**
 * Emits one copy of an existing row, carrying the updated facility, for each pair of updated
 * facility and row that share an id. The pair is skipped when the updated facilityType is rejected
 * by isNotKpBlank or contains "(2)". Output follows updatedList order, rows with no updated match
 * are dropped, duplicate ids yield one entry per pair, and a null list on either side gives an
 * empty result.
 */
fun updateFacilityRows(
    updatedList: List<Facility2>?,
    finalList: List<FilterFacilityData>?
): List<FilterFacilityData> {

    val updatedFinalList: ArrayList<FilterFacilityData> = arrayListOf()
    updatedList?.forEach { updatedModel ->
        finalList?.forEach { finalModel ->
            if (finalModel.facilityRow != null) {
                if (updatedModel.id == finalModel.facilityRow?.id) {
                    if (updatedModel.facilityType.isNotKpBlank() && !updatedModel.facilityType.contains(
                            "(2)"
                        )
                    ) {
                        val updatedData = finalModel.copy(facilityRow = updatedModel)
                        updatedFinalList.add(updatedData)
                    }
                }
            }
        }
    }
    return updatedFinalList
}

fun getLocatorNoResultFilterData(
    currentRegion: String?,
    currentPlan: String?,
    searchDistance: Int?,
    departmentColoradoFilterHelper: DepartmentCache,
    isSearchAcrossAllKPRegions: Boolean,
    searchedRegionCode: String?
): LocatorNoResultFilterData {
    // Snapshots the current filter state. Selected filters are split into urgent services and
    // departments by complementary substring tests, so each filter lands in exactly one of the two
    // lists; searchText is always null.
    return LocatorNoResultFilterData(
        region = currentRegion,
        distance = searchDistance,
        searchText = null,
        openNow = departmentColoradoFilterHelper.getColoradoOpenSwitchSelected(),
        urgentServices = getListFacilityHasUrgentServicesFiltered(
            departmentColoradoFilterHelper
        ),
        departmentAndService = departmentColoradoFilterHelper.getListFacilityHasDepartmentFiltered(),
        facilityAffiliation = departmentColoradoFilterHelper.getColoradoSwitchSelected().filter {
            // Affiliation keeps every switch name except Hospital and Preferred Location.
            it != "Hospital" && it != "Preferred Location"
        },
        facilityType = departmentColoradoFilterHelper.facilityTypeList,
        healthPlan = departmentColoradoFilterHelper.healthPlanList,
        isKPRegion =  isSearchAcrossAllKPRegions,
        searchedRegionCode = searchedRegionCode
        )
}

fun getSelectedFilters(coloradoFilterHelper: DepartmentCache): List<String> {
    // Returns the selected list itself unless it is empty, in which case a new empty list is
    // returned.
    return coloradoFilterHelper.getColoradoSelectedFilters().ifEmpty {
        emptyList()
    }
}

fun getTemporarilyClosedDepartmentName(departName: String): String {
    // Case-insensitive substring check; for example, "Lab - closed" returns itself, and any name
    // without "closed" returns an empty string.
    return if (departName.contains("Closed", ignoreCase = true)) {
        departName
    } else {
        ""
    }
}

fun getTemporarilyClosedDepName(departName: String): String {
    // Narrower than the check above, since the phrase "Temporarily Closed" must appear in any
    // letter case.
    return if (departName.contains("Temporarily Closed", ignoreCase = true)) {
        departName
    } else {
        ""
    }
}

@VisibleForTesting
fun getListFacilityHasUrgentServicesFiltered(coloradoFilterHelper: DepartmentCache): List<String> {
    val listFacilityHasUrgentServicesFiltered: ArrayList<String> = arrayListOf()

    val selectedFilters = coloradoFilterHelper.getColoradoSelectedFilters()
    selectedFilters.forEach { filter ->
        if (filter.contains("Emergency Services") || filter.contains(
                "Urgent Care"
            )
        ) {
            listFacilityHasUrgentServicesFiltered.add(filter)
        }
    }
    return listFacilityHasUrgentServicesFiltered
}

/**
 * The complement of getListFacilityHasUrgentServicesFiltered: it keeps filters containing neither
 * name.
 */
fun DepartmentCache.getListFacilityHasDepartmentFiltered(): List<String> {
    val listFacilityHasDepartmentFiltered: ArrayList<String> = arrayListOf()

    val selectedFilters = getColoradoSelectedFilters()

    selectedFilters.forEach { filter ->
        if (!filter.contains("Emergency Services") &&
            !filter.contains("Urgent Care")
        ) {
            listFacilityHasDepartmentFiltered.add(filter)
        }
    }
    return listFacilityHasDepartmentFiltered
}

/**
 * Reads the switch state from the cache on every call; an empty receiver gives an empty list.
 */
fun List<Facility2>.getFilteredList(departmentColoradoFilterHelper: DepartmentCache): List<FilterFacilityData> {

    val facilityPreferences: FacilityPreferences =
        findSelectedFacilityType(departmentColoradoFilterHelper)

    return if (isNotEmpty())
        findFilteredFacilities(facilityPreferences) else emptyList()
}

/**
 * Flattens the buckets in the order other, preferred, affiliate. The result is empty when no cache
 * is attached or when isFilteredDataAvailable is false.
 */
fun FacilityData.getFacilityList(): List<Facility2> {
    val filterFacilityData = getFilterFacilityData()
    val facilityList: ArrayList<Facility2> = arrayListOf()
    if (filterFacilityData != null && filterFacilityData.isFilteredDataAvailable()) {
        facilityList.addAll(filterFacilityData.otherFacilitiesList)
        facilityList.addAll(filterFacilityData.preferredFacilitiesList)
        facilityList.addAll(filterFacilityData.affiliateFacilitiesList)
    }
    return facilityList
}

/**
 * Keeps a facility when its health plan matches, or no plan is selected. If any department filter
 * is selected, isColoradoFaciltiyAllowed must also accept it. Input order is kept. For example,
 * with no department filters and plans [(12, "A")], only the facility with id 12 survives.
 */
fun getFacilityListFiltered(
    tempList: List<Facility2>,
    departmentColoradoFilterHelper: DepartmentCache
): List<Facility2> {

    val facilityList: ArrayList<Facility2> = arrayListOf()
    val listFacilityHasAnyDepartmentFiltered: List<String> =
        departmentColoradoFilterHelper.getListFacilityHasDepartmentFiltered()
    val healthPlanFilter = departmentColoradoFilterHelper.getSelectedHealthPlanList()

    tempList.indices.map { i ->
        val isDepartmentFilterEmpty = listFacilityHasAnyDepartmentFiltered.isEmpty()
        val isFacilityAllowed = departmentColoradoFilterHelper.isColoradoFaciltiyAllowed(
            tempList[i],
            listFacilityHasAnyDepartmentFiltered
        )
        //if healthPlanFilter empty then true
        val isHealthPlanMatched =
            if (healthPlanFilter.isNotEmpty()) hasHealthPlan(tempList[i], healthPlanFilter) else true
        // The two accepting branches differ only in whether isColoradoFaciltiyAllowed is required.
        when {
            !isDepartmentFilterEmpty && isFacilityAllowed && isHealthPlanMatched -> facilityList.add(tempList[i])
            isDepartmentFilterEmpty && isHealthPlanMatched -> facilityList.add(tempList[i])
            else -> Unit
        }.exhaustive
    }
    return facilityList
}

/**
 * Returns null when the FacilityData has no coloradoDepartmentFilterHelper. Otherwise it first
 * splits the rows into buckets and then trims them to the selected switches.
 */
@VisibleForTesting
fun FacilityData.getFilterFacilityData(): FilterFacilityData? {
    return coloradoDepartmentFilterHelper?.let { departmentColoradoFilterHelper ->
        findSelectedFacilityType(departmentColoradoFilterHelper).findFacilityCategoriesList(
            getFilteredFacilityList()
        )
    }
}

/**
 * Entries with a null facilityRow are skipped. A row that is both affiliate and preferred goes to
 * the preferred bucket, any other affiliate row to the affiliate bucket, and everything else,
 * including non-affiliate hospitals, to the other bucket.
 */
fun FacilityData.getFilteredFacilityList(): FilterFacilityData {
    val preferredHospitalList: ArrayList<Facility2> = arrayListOf()
    val affiliateList: ArrayList<Facility2> = arrayListOf()
    val otherFacilityList: ArrayList<Facility2> = arrayListOf()
    if (filteredFacilities != null && filteredFacilities.isNotEmpty()) {

        filteredFacilities.sortedWith { data1, data2 ->
            compareValues(
                data1.facilityRow?.distanceToCurrentLocation,
                data2.facilityRow?.distanceToCurrentLocation
            )
        }

        filteredFacilities.forEach { item ->
            item.facilityRow?.let { content ->
                when {
                    content.affiliateIndicator && content.isPreferedFacility -> {
                        preferredHospitalList.add(content)
                    }

                    content.affiliateIndicator -> affiliateList.add(content)
                    else -> otherFacilityList.add(content)
                }.exhaustive
            }
        }
    }

    // compareValues orders null distances before non-null ones, and sortedWith is stable, so equal
    // distances keep input order.
    val preferredHospitalSortedList = preferredHospitalList.sortedWith { data1, data2 ->
        compareValues(data1.distanceToCurrentLocation, data2.distanceToCurrentLocation)
    }
    val affiliateSortedList = affiliateList.sortedWith { data1, data2 ->
        compareValues(data1.distanceToCurrentLocation, data2.distanceToCurrentLocation)
    }
    val otherSortedList = otherFacilityList.sortedWith { data1, data2 ->
        compareValues(data1.distanceToCurrentLocation, data2.distanceToCurrentLocation)
    }
    return FilterFacilityData(
        preferredFacilitiesList = preferredHospitalSortedList,
        affiliateFacilitiesList = affiliateSortedList,
        otherFacilitiesList = otherSortedList
    )
}

/**
 * Maps each item to its row while keeping null rows in place; a null receiver gives null.
 */
fun List<FilterFacilityData>?.toFacilityRow(): List<Facility2?>? = this?.map {
    it.facilityRow
}

/**
 * Needs the flag set by findFacilityCategoriesList plus at least one non-empty bucket. For
 * example, KP only with an empty other bucket gives false.
 */
@VisibleForTesting
fun FilterFacilityData.isFilteredDataAvailable(): Boolean =
    if (isFilterDataAvailable) {
        this.preferredFacilitiesList.isNotEmpty() ||
                this.affiliateFacilitiesList.isNotEmpty() || this.otherFacilitiesList.isNotEmpty()
    } else {
        false
    }

/**
 * Appends to the caller's lists rather than replacing their contents. The empty view is set only
 * when there is no usable data and view is non-null; otherwise the lists are left unchanged.
 */
fun FacilityData.setAllCategoriesListOrEmptyView(
    view: View?,
    facilityListView: ListView,
    kpPreferredHospitalList: MutableList<Facility2>,
    affiliateFacilityList: MutableList<Facility2>,
    otherFacilityList: MutableList<Facility2>
) {
    val listData = getFilterFacilityData()
    if (listData != null && listData.isFilteredDataAvailable()) {
        kpPreferredHospitalList.addAll(listData.preferredFacilitiesList)
        affiliateFacilityList.addAll(listData.affiliateFacilitiesList)
        otherFacilityList.addAll(listData.otherFacilitiesList)
    }
    else if (view != null) {
        facilityListView.setEmptyListView(view)
    }
}

/**
 * Null or blank codes give false without consulting LocatorConstants.kpRegionsForRegionalNotice.
 */
fun isKPRegion(currentRegion: String?): Boolean {
    return if (currentRegion.isNullOrBlank()) {
        false
    } else {
        LocatorConstants.kpRegionsForRegionalNotice.contains(currentRegion)
    }
}

/**
 * Returns the name of the first pair whose code equals currentRegionCode. Because the pairs hold
 * non-null codes, a null code finds nothing and gives null.
 */
fun getRegionName(currentRegionCode: String?, regionList: List<Pair<String, String>>): String? =
    regionList.find { pair -> pair.first == currentRegionCode }?.second

/**
 * The six ...OrNull builders test disjoint combinations of isHospital, affiliateIndicator and
 * isPreferedFacility, so at most one of them returns an item for a given facility.
 */
private fun kpItemOrNull(facilityData: Facility2): FilterFacilityData? {
    return if (!facilityData.isHospital && !facilityData.affiliateIndicator) {
        createKpItem(facilityData)
    } else null
}

private fun preferredItemOrNull(facilityData: Facility2): FilterFacilityData? {
    return if (facilityData.isPreferedFacility && !facilityData.isHospital && facilityData.affiliateIndicator) {
        createPreferredItem(facilityData)
    } else null
}

private fun affiliateItemOrNull(facilityData: Facility2): FilterFacilityData? {
    return if (facilityData.affiliateIndicator && !facilityData.isHospital && !facilityData.isPreferedFacility) {
        createAffiliateItem(facilityData)
    } else null
}

private fun hospitalItemOrNull(facilityData: Facility2): FilterFacilityData? {
    return if (facilityData.affiliateIndicator && facilityData.isHospital && !facilityData.isPreferedFacility) {
        createHospitalItem(facilityData)
    } else null
}

private fun preferredHospitalItemOrNull(facilityData: Facility2): FilterFacilityData? {
    return if (facilityData.isPreferedFacility && facilityData.isHospital && facilityData.affiliateIndicator) {
        createPreferredHospitalItem(facilityData)
    } else null
}

/**
 * Accepts any non-affiliate hospital, whatever its preferred flag.
 */
private fun preferredKpHospitalItemOrNull(facilityData: Facility2): FilterFacilityData? {
    return if (facilityData.isHospital && !facilityData.affiliateIndicator) {
        createPreferredKpHospitalItem(facilityData)
    } else null
}

private fun createPreferredItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData,
        mapPinIcon = R.drawable.ic_prefered_affliate,
        facilityType = "Preferred Location"
    )
}

private fun createHospitalItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData, mapPinIcon = R.drawable.ic_hospital_black, facilityType = "Hospital"
    )
}

private fun createAffiliateItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData,
        mapPinIcon = R.drawable.ic_affliate,
        facilityType = "Affiliate Location"
    )
}

private fun createKpItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData,
        mapPinIcon = R.drawable.ic_kp_location,
        facilityType = "KP Location"
    )
}

private fun createPreferredHospitalItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData,
        mapPinIcon = R.drawable.ic_hospital_white_with_circle,
        facilityType = "Preferred Hospital"
    )
}

private fun createPreferredKpHospitalItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData,
        mapPinIcon = R.drawable.ic_hospital_white,
        facilityType = "Preferred KP Hospital"
    )
}

private fun createOtherItem(facilityData: Facility2): FilterFacilityData {
    return FilterFacilityData(
        facilityRow = facilityData, mapPinIcon = R.drawable.ic_kp_location, facilityType = "Other"
    )
}

/**
 * Tests the same conditions, in the same order, as the ...OrNull builders, so an all-selected list
 * labels each facility just as the narrower switch combinations do.
 */
private fun createFacilityItem(facilityData: Facility2): FilterFacilityData {
    return when {
        !facilityData.isHospital && !facilityData.affiliateIndicator -> {
            createKpItem(facilityData)
        }

        facilityData.isPreferedFacility && !facilityData.isHospital && facilityData.affiliateIndicator -> {
            createPreferredItem(facilityData)
        }

        facilityData.affiliateIndicator && !facilityData.isHospital && !facilityData.isPreferedFacility -> {
            createAffiliateItem(facilityData)
        }

        facilityData.isPreferedFacility && facilityData.isHospital && facilityData.affiliateIndicator -> {
            createPreferredHospitalItem(facilityData)
        }

        facilityData.affiliateIndicator && facilityData.isHospital && !facilityData.isPreferedFacility -> {
            createHospitalItem(facilityData)
        }

        facilityData.isHospital && !facilityData.affiliateIndicator -> {
            createPreferredKpHospitalItem(facilityData)
        }

        else -> {
            createOtherItem(facilityData)
        }
    }.exhaustive
}

/**
 * Stops at the first facility with a department of either urgent type. An empty list, or
 * facilities without department data, give false.
 */
fun hasFacilityUrgentServices(
    facilityList: List<Facility2>,
    departmentColoradoFilterHelper: DepartmentCache
): Boolean {
    var hasUrgentService = false
    if (facilityList.isNotEmpty()) {
        for (dataItem in facilityList) {
            val departList = departmentColoradoFilterHelper.getColoradoSelectedData(dataItem.id)
            if (!departList.isNullOrEmpty()) {
                // department types 69 and 7 offer urgent services
                val urgentCareAvailable = departList.any { it.typeId == 69 || it.typeId == 7 }
                if (urgentCareAvailable) {
                    hasUrgentService = true
                    break
                }
            }
        }
    }
    return hasUrgentService
}
