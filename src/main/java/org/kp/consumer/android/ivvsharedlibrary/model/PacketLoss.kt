/*
 * Holds the incoming and outgoing packet-loss limits as integer percentages, along with
 * alertDisaplyDuration and a flag for whether other users are notified.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class PacketLoss(@SerializedName("incomingLossLimitPercent") val incomingLossLimitPercent: Int,
    @SerializedName("outgoingLossLimitPercent") val outgoingLossLimitPercent: Int,
    @SerializedName("alertDisaplyDuration") val alertDisaplyDuration: Int,
    @SerializedName("enableNotifyOtherUsers") val enableNotifyOtherUsers: Boolean)
