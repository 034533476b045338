/*
 * Holds the ids of one appointment contact, each read by Gson from a short JSON key such as "asn"
 * or "csn".
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class ContactIDs(
    @SerializedName("dat")
    val dat: String,
    @SerializedName("asn")
    val appointmentSerialNumber: String,
    @SerializedName("csn")
    val contactSerialNumber: String,
    @SerializedName("uci")
    val uniqueContactIdentifier: String
)
