/*
 * Groups the JSON sections for pop-up, end-navigation and bottom-drawer feedback, plus an arrival
 * popup that may be null; property names differ from their JSON keys.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WayfindingFeedbackContent(
    @SerializedName("feedbackPopUp") var feedbackContent: WayfindingFeedbackPopUpContent,
    @SerializedName("endNavigation") var endNavigationContent: WayfindingEndNavigationContent,
    @SerializedName("bottomDrawerFeedback") var bottomDrawerFeedback: WayfindingBottomDrawerFeedbackContent,
    @SerializedName("destinationArrivedPopup")
    var destinationArrivedPopupContent: DestinationArrivedFeedbackContent?
)
