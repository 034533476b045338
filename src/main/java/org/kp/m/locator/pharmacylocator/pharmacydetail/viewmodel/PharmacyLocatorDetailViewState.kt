/*
 * Holds the pharmacy detail screen state as one immutable value: loading flag, facility, ordered
 * section items, and title, button and disclaimer text.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel

import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.data.model.aem.LocatorDetailAemContent
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Text fields default to empty strings rather than null, and sectionList starts empty.
 */
data class PharmacyLocatorDetailViewState(
    val isLoading: Boolean = false,
    val pharmacyDetails: FacilityDetails? = null,
    val sectionList: List<ViewTypeItem> = ArrayList(),
    val screenTitle: String? = "",
    val locatorDetailsAemContent: LocatorDetailAemContent? = null,
    val selectPharmacyButton: String? = "",
    val selectPharmacyButtonADA: String? = "",
    val selectPharmacyButtonVisibility: Boolean = false,
    val disclaimerMessage: String? = ""
)
