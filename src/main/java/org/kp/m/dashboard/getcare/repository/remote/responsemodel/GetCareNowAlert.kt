/*
 * Gson model for the text of one get-care-now alert, including two call-to-action labels. Every
 * field is nullable and defaults to null when the JSON leaves it out.
 */
package org.kp.m.dashboard.getcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GetCareNowAlert(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("primaryCTA")
    val primaryCTA: String? = null,

    @SerializedName("secondaryCTA")
    val secondaryCTA: String? = null,
)
