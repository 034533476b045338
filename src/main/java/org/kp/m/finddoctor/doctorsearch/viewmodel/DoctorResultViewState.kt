/*
 * Holds the immutable state of the doctor search results screen. It covers the loading flag, the
 * result and filter rows, the search inputs, the header, the footer text and the doctor detail
 * content.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel

import android.location.Location
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState

/**
 * Only backADA and screenTitle have no default, so every construction must pass them, even as
 * null.
 */
data class DoctorResultViewState(
    val isLoading: Boolean = false,
    val list: List<ViewTypeItem> = emptyList(),
    val backADA: String?,
    val screenTitle: String?,
    val searchLocation: Location? = null,
    val searchKeyword: String? = null,
    val searchZip: String? = null,
    val isGeoLocationEnable: Boolean = false,
    val lastDoctorResourceId: String? = null,
    val header: DoctorSearchHeaderItemState? = null,
    val searchResultsFooterText: String? = null,
    val doctorDetailsAEMContent: DoctorDetailsAEMContent? = null,
    val filterList: List<ViewTypeItem> = emptyList()
)
