/*
 * Describes the JSON body of the wait time request. Gson reads the private properties by
 * reflection, and each SerializedName fixes the JSON key even if a Kotlin property is renamed.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class WaitTimeRequestModel(

    @SerializedName("epicDepartmentIds")
    private val epicDepartmentIds: List<String>?,
    @SerializedName("fdlFacilityEbizId")
    private val fdlFacilityEbizId: String,
    @SerializedName("regionCode")
    private val regionCode: String,
    @SerializedName("waitTimeRequested")
    private val waitTimeRequested: Boolean,
    @SerializedName("epicDeptId")
    private val epicDeptId: String?
)
