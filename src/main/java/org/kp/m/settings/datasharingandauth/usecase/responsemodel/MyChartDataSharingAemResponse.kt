/*
 * Top-level Gson model whose myChartDataSharing key holds the list of sections.
 */
package org.kp.m.settings.datasharingandauth.usecase.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartDataSharingAemResponse(
        @SerializedName("myChartDataSharing")
        val myChartDataSharing: List<MyChartDataSharing>
)
