/*
 * Pairs an ID with its type, read from the capitalized keys ID and Type.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class IdType(
    @SerializedName("ID")
    val id: String,
    @SerializedName("Type")
    val type: String
) {
    /**
     * Prints as IDType, not IdType.
     */
    override fun toString(): String = "IDType(id=$id, type=$type)"
}
