/*
 * Gson model holding optional tty and voice entries for out-of-network contact.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class OutOfNetwork(
    @SerializedName("tty")
    val tty: Tty? = null,
    @SerializedName("voice")
    val voice: Voice? = null
)
