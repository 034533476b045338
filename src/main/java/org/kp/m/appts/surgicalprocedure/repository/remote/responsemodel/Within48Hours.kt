/*
 * Holds the title, subtitle, description and arrival-time message text for the within-48-hours
 * case.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave these fields as empty strings.
 */
data class Within48Hours(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("subTitle")
    val subTitle: String = "",

    @SerializedName("desc")
    val desc: String = "",

    @SerializedName("arrivalTimeMessage")
    val arrivalTimeMessage: String = ""
)
