/*
 * Holds one immutable snapshot of the pharmacy search screen: the loading flag, the full and
 * filtered facility lists, the rendered rows, and the labels and no-result text.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.data.model.aem.LocatorContent

/**
 * Every field has a default, so an empty state needs no arguments; searchText alone is a var and
 * can change afterwards.
 */
data class PharmacySearchViewState(
    val isLoading: Boolean = false,
    val departmentList: List<FacilityDetails> = ArrayList(),
    val filterDepartmentList: List<FacilityDetails> = ArrayList(),
    val sectionsList: List<ViewTypeItem> = emptyList(),
    val searchHint: String? = "",
    val searchEditTextAccessLabel: String? = "",
    val locatorAEMContent: LocatorContent? = null,
    val noResultFoundVisibility: Boolean = false,
    var searchText: String? = "",
    val noResultTitle: String?="",
    val noResultMsg: String?="",
    private val cancelLabel: String?="",
    private val cancelAccessLabel: String?="",
    val useCurrentLocationLabel: String?= ""
)
