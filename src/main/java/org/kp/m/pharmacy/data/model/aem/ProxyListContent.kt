/*
 * Holds four non-null, mutable strings for a proxy list screen, each bound by Gson to the JSON key
 * of the same name.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class ProxyListContent(
    @SerializedName("screenTitle")
    var screenTitle: String,

    @SerializedName("proxySelectedADA")
    var proxySelectedADA: String,

    @SerializedName("proxyUnselectedADA")
    var proxyUnselectedADA: String,

    @SerializedName("closeTitleADA")
    var closeTitleADA: String
)
