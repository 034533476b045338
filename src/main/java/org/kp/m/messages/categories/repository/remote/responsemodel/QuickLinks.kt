/*
 * Gson model pairing a recommendation label with a routingName; either may be null.
 */
package org.kp.m.messages.categories.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class QuickLinks (
    @SerializedName("recommendation") val recommendation: String?,
    @SerializedName("routingName") val routingName: String?
    )
