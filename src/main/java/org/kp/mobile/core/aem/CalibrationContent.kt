/*
 * Gson model for a calibration title and message under prefixed JSON keys.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CalibrationContent(
    @SerializedName("calibrationTitle")
    var title: String,
    @SerializedName("calibrationMessage")
    var message: String
)
