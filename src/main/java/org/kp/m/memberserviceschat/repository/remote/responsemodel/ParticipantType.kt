/*
 * Maps participant role strings in chat JSON to constants. @SerializedName gives the exact
 * spelling Gson matches.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

enum class ParticipantType {
    @SerializedName("Client")
    CLIENT,

    @SerializedName("External")
    EXTERNAL,

    @SerializedName("Agent")
    AGENT,

    @SerializedName("Supervisor")
    SUPERVISOR
}
