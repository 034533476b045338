/*
 * Carries the Context object's Token and Name.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class Session2(
    @SerializedName("Token")
    val token: String,
    @SerializedName("Name")
    val name: String
) {
    /**
     * Prints as Session rather than Session2.
     */
    override fun toString(): String = "Session(token=$token, name=$name)"
}
