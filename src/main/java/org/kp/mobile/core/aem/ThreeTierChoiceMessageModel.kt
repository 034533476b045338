/*
 * A title and message pair, filled by Gson from JSON keys of the same name.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ThreeTierChoiceMessageModel(
    @SerializedName("title")
    val title: String,

    @SerializedName("message")
    val message: String
)
