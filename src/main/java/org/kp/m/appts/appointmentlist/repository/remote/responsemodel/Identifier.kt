/*
 * Holds one id and type pair from an identifier list; system is private and cannot be read outside
 * the class, and any value may be null.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Identifier(
    @SerializedName("id")
    val id: String?,
    @SerializedName("system")
    private val system: String?,
    @SerializedName("type")
    val type: String?
)
