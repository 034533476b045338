/*
 * Gson-mapped attribute carrying a single URL scheme string, which may be null.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicNativeAttribute(
        @SerializedName("urlScheme") val urlScheme: String?
)
