/*
 * Holds one time-frame choice read from JSON: a duration, its visible label and its accessibility
 * label.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName

data class RxTimeFrameOptions(
    @SerializedName("duration")
    val duration:String,

    @SerializedName("durationAccessLabel")
    val durationAccessLabel:String,

    @SerializedName("durationLabel")
    val durationLabel:String

)
