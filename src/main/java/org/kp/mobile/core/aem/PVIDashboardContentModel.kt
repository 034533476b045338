/*
 * Gson reads a header string plus nested message and toolTip objects, each of which may be null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PVIDashboardContentModel(

    @SerializedName("header")
    val header: String?,

    @SerializedName("message")
    val message: Message2?,

    @SerializedName("toolTip")
    val toolTip: ToolTip?
)
