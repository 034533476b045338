/*
 * In-network phone numbers; tty is private, so only voice is readable outside the class.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class InNetwork(
    @SerializedName("tty")
    private val tty: Tty?,
    @SerializedName("voice")
    val voice: Voice?
)
