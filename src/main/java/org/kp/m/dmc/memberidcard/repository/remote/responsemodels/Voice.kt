/*
 * Voice toll-free and toll numbers as public nullable strings, unlike the private fields in Tty.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Voice(
    @SerializedName("tollFreeNumber")
    val tollFreeNumber: String?,
    @SerializedName("tollNumber")
    val tollNumber: String?
)
