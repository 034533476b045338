/*
 * Gson-mapped attribute carrying a single message string, which may be null.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicMessageAttribute(
        @SerializedName("message") val message: String?
)
