package com.brivitra.patientengagement.happeningsoon.models;

import com.google.gson.annotations.SerializedName;

/**
 * How precisely an event's time is known, and so how it is shown: at the exact time, as "in about
 * N minutes/hours", as a part of the day, or as the day only. Gson maps the JSON strings "1"
 * through "4" to these constants.
 */
public enum TimeDisplayStyle {
    @SerializedName("1")
    EXACT,
    @SerializedName("2")
    NEARBY,
    @SerializedName("3")
    TIME_OF_DAY,
    @SerializedName("4")
    DAY_ONLY
}
