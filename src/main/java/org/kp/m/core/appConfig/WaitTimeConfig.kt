/*
 * Maps wait-time settings from configuration JSON through @SerializedName: a department kill
 * switch, lists of eligible facility IDs, regions and specialties, and an enable flag.
 */
package org.kp.m.core.appConfig

import com.google.gson.annotations.SerializedName

/**
 * isWaitTimesEnabled is a String, not a Boolean, and the two Any fields take whatever JSON shape
 * Gson finds, such as a list or map, so callers must check types before using them.
 */
data class WaitTimeConfig(
    @SerializedName("departmentKillSwitch")
    private val departmentKillSwitch: DepartmentKillSwitch,
    @SerializedName("eligibleFacilityIds")
    val eligibleFacilityIds: List<String>,
    @SerializedName("eligibleRegions")
    val eligibleRegions: List<String>,
    @SerializedName("disabledDepartments")
    val disabledDepartments: Any,
    @SerializedName("ineligibleFacilityIds")
    val ineligibleFacilityIds: Any,
    @SerializedName("isWaitTimesEnabled")
    val isWaitTimesEnabled: String,
    @SerializedName("specialties")
    val specialties: List<String>
)
