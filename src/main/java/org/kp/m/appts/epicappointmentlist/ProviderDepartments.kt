/*
 * Pairs a provider with a department, each read from a nested JSON object.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class ProviderDepartments(
    @SerializedName("provider")
    val provider: Providers,
    @SerializedName("department")
    val department: Department2
)
