/*
 * Gson model holding one non-null string under the "android" key.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Url(
        @SerializedName("android")
        val android: String)
