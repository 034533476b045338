/*
 * Parses a reply with a public code and private message and system fields.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MyChartContextResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    private val message: String,
    @SerializedName("system")
    private val system: String
) {
    /**
     * The companion is empty, so other code can attach extensions to it.
     */
    companion object
}
