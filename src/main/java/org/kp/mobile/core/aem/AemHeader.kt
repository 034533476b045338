/*
 * Gson fills the header and subheader strings of this class from JSON.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

class AemHeader(
    @SerializedName("header")
    val header: String,
    @SerializedName("subheader")
    val subheader: String
)
