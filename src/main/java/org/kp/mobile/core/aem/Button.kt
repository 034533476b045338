/*
 * Wraps one string read from the JSON key "android", empty by default.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Button(
        @SerializedName("android")
        var android: String = ""
)
