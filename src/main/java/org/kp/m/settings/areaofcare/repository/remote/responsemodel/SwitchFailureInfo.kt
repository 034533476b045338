/*
 * Gson model of the failure details that a region-switch reply may carry. Every field is nullable,
 * so missing keys become null.
 */
package org.kp.m.settings.areaofcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SwitchFailureInfo (
    @SerializedName("errorMsg") val errorMsg: String?,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("accountLocked") val accountLocked: Boolean?,
    @SerializedName("authenticationFailed") val authenticationFailed: Boolean?,
    @SerializedName("unauthorized") val unauthorized: Boolean?)
