/*
 * Carries the header, subheader and button text for the PAP section, all read by Gson.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PAPContentModel(
    @SerializedName("header") val header: String,
    @SerializedName("subheader") val subHeader: String,
    @SerializedName("buttonText") val buttonText: String
)
