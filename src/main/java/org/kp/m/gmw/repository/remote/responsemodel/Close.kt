/*
 * Gson model for a close control's title and access text, nested in SurveyDetails.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Close(
    @SerializedName("access") val access: String,
    @SerializedName("title") val title: String
)
