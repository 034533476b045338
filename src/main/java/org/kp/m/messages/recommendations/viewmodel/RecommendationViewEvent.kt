/*
 * Lists the one-time navigation requests RecommendationsViewModel sends to the screen: objects
 * stand for actions that need no data, while data classes carry what the destination needs, such
 * as the FAQ URL and title or the pharmacy launch options.
 */
package org.kp.m.messages.recommendations.viewmodel

import android.os.Parcelable
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RecommendationViewEvent : ViewModelMarker {
    data class OnAppointmentsClicked(val isNCalUser: Boolean) : RecommendationViewEvent()
    object CloseClicked : RecommendationViewEvent()
    data class OnCovid19FaqsClicked(val covidFaqUrl: String, val webViewTitle: String) : RecommendationViewEvent()
    data class OnEvisitClicked(val appointmentType: String, val isFromGetCare: Boolean) : RecommendationViewEvent()
    object GcnClicked : RecommendationViewEvent()
    object MmrClicked : RecommendationViewEvent()
    data class OnPharmacyClicked(
        val skipLandingScreen: Boolean,
        val refillablePrescriptionsCount: Int,
        val navigationFlow: Parcelable?,
        val rxNumber: String?
    ) :
        RecommendationViewEvent()

    object SkipAndContinueClicked : RecommendationViewEvent()
}
