/*
 * Kinds of target that the service names, decoded by Gson.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

enum class TargetType {
    @SerializedName("Web")
    WEB_VIEW,
    @SerializedName("Native")
    NATIVE,
    @SerializedName("FSSO")
    FSSO,
    @SerializedName("InAppWeb")
    IN_APP_WEB
}
