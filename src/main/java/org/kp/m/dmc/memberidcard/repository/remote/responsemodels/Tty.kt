/*
 * TTY toll-free and toll numbers; both are private, so only this class can read them.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Tty(
    @SerializedName("tollFreeNumber")
    private val tollFreeNumber: String?,
    @SerializedName("tollNumber")
    private val tollNumber: String?
)
