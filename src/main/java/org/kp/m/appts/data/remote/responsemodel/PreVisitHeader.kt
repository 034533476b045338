/*
 * Carries the single title string read from the preVisitHeaderTitle JSON key.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreVisitHeader(
        @SerializedName("preVisitHeaderTitle") val preVisitHeaderTitle: String
)
