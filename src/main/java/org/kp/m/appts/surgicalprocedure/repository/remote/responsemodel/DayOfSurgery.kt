/*
 * Gson model with single- and multi-surgery titles, subtitles and access labels, where absent
 * nullable keys stay null.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DayOfSurgery(
    @SerializedName("singleSurgeryTitle")
    val singleSurgeryTitle: String? = null,
    @SerializedName("multiSurgeryTitle")
    val multiSurgeryTitle: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("multiSurgerySubTitle")
    val multiSurgerySubTitle: String = "",
    @SerializedName("multiAccessLabel")
    val multiAccessLabel: String = "",
    @SerializedName("accessLabel")
    val accessLabel: String? = null,
)
