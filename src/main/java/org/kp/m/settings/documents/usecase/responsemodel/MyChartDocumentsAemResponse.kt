/*
 * Top-level Gson model; the JSON key myChartDocument fills the list of groups.
 */
package org.kp.m.settings.documents.usecase.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartDocumentsAemResponse(
    @SerializedName("myChartDocument")
    val myChartDocuments: List<MyChartDocuments>
)
