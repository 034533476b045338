/*
 * Holds what the pharmacy list screen renders as one snapshot. It covers the loading flag, full
 * and filtered pharmacy lists, list rows, texts for titles, hints, empty, location and error
 * states, paging and search input, and content models.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel

import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.locator.data.model.aem.LocatorLandingAemContent

/**
 * Every property has a default, so PharmacyLocatorListViewState() is a valid starting state with
 * loading off and both location flags on. pageNumber is the only var, so it can change on an
 * instance without copy(), and that change also alters the instance's equals and hashCode.
 */
data class PharmacyLocatorListViewState(
    val isLoading: Boolean = false,
    val departmentList: List<FacilityDetails> = mutableListOf(),
    val filterDepartmentList: List<FacilityDetails> = mutableListOf(),
    val sectionsList: List<ViewTypeItem> = emptyList(),
    val screenTitle: String? = null,
    val pharmacySearchHint: String? = null,
    val availablePharmacyCount: String? = null,
    val isLocationServiceAvailable: Boolean = true,
    val isLocationResultAvailable: Boolean = true,
    val isSinglePharmacyLocationAvailable: Boolean = false,
    val enableLocationTitle: String? = null,
    val enableLocationMessage: String? = null,
    val enableServiceButtonText: String? = null,
    val noResultTitle: String? = null,
    val noResultDescription: String? = null,
    val title: String? = null,
    val errorADA: String? = null,
    val errorContent: String? = null,
    val linkContent: String? = null,
    val pharmacyAddress: String? = null,
    val defaultPharmacy: FacilityIdentifiers? = null,
    var pageNumber: Int = 1,
    val searchText: String? = "",
    val dualChoiceMessageModel: DualChoiceMessageModel? = null,
    val isDualChoiceFeatureEnabled: Boolean = false,
    val landingAemContent: LocatorLandingAemContent? = null,
    val searchOnly: Boolean = false
)
