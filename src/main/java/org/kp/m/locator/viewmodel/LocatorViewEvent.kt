/*
 * Declares the one-shot events that locator screens emit, covering back, retry, dismiss, map and
 * search navigation, contact actions, alerts and additional cost display. Objects carry no data,
 * while data classes carry the values the handler needs. Because the class is sealed, a when over
 * it can cover every case without an else branch.
 */
package org.kp.m.locator.viewmodel

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class LocatorViewEvent : ViewModelMarker {
    object OnBackPressed : LocatorViewEvent()
    object OnRetry : LocatorViewEvent()
    object OnDismiss : LocatorViewEvent()
    /**
     * The details may be null, so handlers must cope with a missing facility.
     */
    data class FacilityDetailsData(val facilityDetails: FacilitiesDetails?) : LocatorViewEvent()
    object OnMapView : LocatorViewEvent()
    object NavigateToSearchEvent : LocatorViewEvent()
    data class OnPhoneNumberClick(val callingNumber: String) : LocatorViewEvent()
    /**
     * Carries the center point and distance used for a new search.
     */
    data class PerformSearch(val centerLatLong: LatLng, val distance: Int) : LocatorViewEvent()
    object OnSearchClick : LocatorViewEvent()
    /**
     * type is a string resource id, checked by the StringRes annotation, and SendSms below has the
     * same shape.
     */
    data class SendEmail(val facilityDetails: FacilitiesDetails?, @StringRes val type: Int, val phoneNumberString: String) : LocatorViewEvent()
    data class SendSms(val facilityDetails: FacilitiesDetails?, @StringRes val type: Int, val phoneNumberString: String) : LocatorViewEvent()
    data class ShowOrHideAlert(val announceContentDescription: String?) : LocatorViewEvent()
    data class ShowOrHideAppBar(val shouldShowAppbar: Boolean) : LocatorViewEvent()
    object OnClearSearch : LocatorViewEvent()
    object ShowNoResultsEvent : LocatorViewEvent()
    object ShowServiceAtGlance : LocatorViewEvent()
    object ClearAdditionalCosts : LocatorViewEvent()
    object ResetAdditionalCosts : LocatorViewEvent()
    object HospitalAdditionalCosts : LocatorViewEvent()
    object AffiliatedAdditionalCosts : LocatorViewEvent()
    object ShowProgressIndicator : LocatorViewEvent()
    object RequestContactPermission : LocatorViewEvent()
    /**
     * The region code may be null when no region applies.
     */
    data class UpdateSearchText(val text: String, val regionCode: String?) : LocatorViewEvent()
}
