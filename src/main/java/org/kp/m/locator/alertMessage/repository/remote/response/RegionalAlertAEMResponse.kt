/*
 * Regional alert heading, text and plus/minus icon accessibility labels as parsed from JSON; any
 * field may be absent.
 */
package org.kp.m.locator.alertMessage.repository.remote.response

import com.google.gson.annotations.SerializedName

data class RegionalAlertAEMResponse(
    @SerializedName("alertHeadingText") val alertHeadingText: String? = null,
    @SerializedName("alertText") val alertText: String? = null,
    @SerializedName("plusIconAda") val plusIconAda: String? = null,
    @SerializedName("minusIconAda") val minusIconAda: String? = null
)
