/*
 * Gson fills the three nullable strings from the label, title and subText JSON keys.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class EVisitCard(
    @SerializedName("label")
    private val label: String?,

    @SerializedName("title")
    private val title: String?,

    @SerializedName("subText")
    private val subText: String?
)
