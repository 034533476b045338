/*
 * Gson model for the continue button, holding a nullable title and a nullable target.
 */
package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

data class ContinueButtonData(
    @SerializedName("title") val title: String?,
    @SerializedName("target") val target: Target?
)
