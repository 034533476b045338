/*
 * Holds proxy header text read from JSON; Gson maps the lowercase subheader key onto subHeader.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PVIProxyContentModel(

    @SerializedName("header")
    val header: String,

    @SerializedName("subheader")
    val subHeader: String,

    @SerializedName("accessLabel")
    val accessLabel: String
)
