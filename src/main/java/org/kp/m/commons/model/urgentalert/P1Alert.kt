/*
 * Immutable Gson model pairing a non-null alert text with an optional full-text URL.
 */
package org.kp.m.commons.model.urgentalert

import com.google.gson.annotations.SerializedName

data class P1Alert(
    @SerializedName("alertText")
    val alertText: String,
    @SerializedName("alertFullTextUrl")
    val alertFullTextUrl: String?
)
