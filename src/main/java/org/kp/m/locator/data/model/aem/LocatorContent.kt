package org.kp.m.locator.data.model.aem

import com.google.gson.annotations.SerializedName

/** Models the content required for pharmacy locator feature. */
data class LocatorContent(
    @SerializedName("landingScreen") val landingScreen: LocatorLandingAemContent,
    @SerializedName("searchScreen") val searchScreen: PharmacyLocatorSearchScreenContent,
    @SerializedName("detailsScreen") val detailScreen: LocatorDetailAemContent
)
