/*
 * Holds the text set for the two-or-more-weeks case, with separate title, subtitle and
 * access-label strings for one surgery and for several.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string when its key is absent.
 */
data class TwoOrMoreWeeks(
    @SerializedName("singleSurgeryTitle")
    val singleSurgeryTitle: String = "",

    @SerializedName("multiSurgeryTitle")
    val multiSurgeryTitle: String = "",

    @SerializedName("subTitle")
    val subTitle: String = "",

    @SerializedName("multiSurgerySubTitle")
    val multiSurgerySubTitle: String = "",

    @SerializedName("multiAccessLabel")
    val multiAccessLabel: String = "",

    @SerializedName("accessLabel")
    val accessLabel: String = "",

    )
