/*
 * Groups four time-window sections under their own JSON keys, and Gson deserializes each section
 * into its own model.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each section defaults to a no-argument instance of its model rather than null.
 */
data class RcBlueCard(
    @SerializedName("twoOrMoreWeeks")
    val twoOrMoreWeeks: TwoOrMoreWeeks? = TwoOrMoreWeeks(),
    @SerializedName("lessThanOneWeek")
    val lessThanOneWeek: LessThanOneWeek? = LessThanOneWeek(),
    @SerializedName("nextDay")
    val nextDay: NextDay? = NextDay(),
    @SerializedName("dayOfSurgery")
    val dayOfSurgery: DayOfSurgery? = DayOfSurgery()
)
