/*
 * Gson wrapper whose JSON key cafhError maps to the nullable cafhData property.
 */
package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

data class CareAwayFromHomeAemResponse(
    @SerializedName("cafhError") val cafhData: CareAwayFromHomeData?
)
