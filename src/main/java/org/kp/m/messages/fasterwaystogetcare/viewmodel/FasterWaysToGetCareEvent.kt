/*
 * Lists the navigation events the faster-ways view model emits for its screen to act on. Object
 * cases carry no data, while data-class cases carry what the destination needs, filled in at click
 * time.
 */
package org.kp.m.messages.fasterwaystogetcare.viewmodel

import android.os.Parcelable
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class FasterWaysToGetCareEvent : ViewModelMarker {
    object OnBackClicked : FasterWaysToGetCareEvent()
    object OnMmrClicked : FasterWaysToGetCareEvent()
    object OnGcnClicked : FasterWaysToGetCareEvent()
    /**
     * The view model builds this with fixed defaults: no landing skip, a refill count of zero, and
     * null flow and prescription number.
     */
    data class OnPharmacyClicked(
        val skipLandingScreen: Boolean,
        val refillablePrescriptionsCount: Int,
        val navigationFlow: Parcelable?,
        val rxNumber: String?
    ) : FasterWaysToGetCareEvent()

    data class OnCovid19FaqsClicked(val covidFaqUrl: String, val webViewTitle: String) : FasterWaysToGetCareEvent()
    data class OnEvisitClicked(
        val appointmentType: String,
        val isFromGetCare: Boolean
    ) : FasterWaysToGetCareEvent()

    data class OnAppointmentsClicked(val isNCalUser: Boolean) : FasterWaysToGetCareEvent()
}
