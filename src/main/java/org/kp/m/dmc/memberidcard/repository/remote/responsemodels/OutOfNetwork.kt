package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * tty and voice may each be absent on their own.
 */
data class OutOfNetwork(
    @SerializedName("tty")
    val tty: TtyNumbers? = null,
    @SerializedName("voice")
    val voice: VoiceNumbers? = null
)
