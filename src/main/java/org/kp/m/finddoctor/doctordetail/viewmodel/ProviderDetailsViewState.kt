/*
 * Immutable snapshot of everything the provider detail screen renders; a change is made by copying
 * it with new field values.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse

data class ProviderDetailsViewState(
    val providerId: String?,
    val isLoading: Boolean = false,
    val docBFFInfo: DoctorDetailsResponse?,
    val showNavigationBar: Boolean = true,
    val showNoData: Boolean = true,
    val paginationText: String?,
    val showPreviousButton: Boolean = true,
    val showNextButton: Boolean = true,
    val isSignedIn: Boolean = false,
    val providerDetailsUIElementList: List<ViewTypeItem> = emptyList(),
    val isAffiliated: Boolean = false,
    val locationName: String? = null,
    val facilityName: String? = null,
    val specialties: String? = null,
    val isNoError: Boolean = true,
    val fromViewLocations: Boolean = false,
    val specialtyLabel: String? = null
)
