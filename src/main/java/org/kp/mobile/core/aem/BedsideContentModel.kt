/*
 * Pairs the member header and the proxy header, each read from its own JSON key.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class BedsideContentModel(
    @SerializedName("member")
    val member: AemHeader,

    @SerializedName("proxy")
    val proxy: AemHeader
)
