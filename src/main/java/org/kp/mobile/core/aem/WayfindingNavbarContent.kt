/*
 * Holds the navigation bar title and back button label that Gson reads from JSON.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WayfindingNavbarContent(
    @SerializedName("navBarTitle") var navBarTitle: String,
    @SerializedName("backButtonText") var backButtonText: String
)
