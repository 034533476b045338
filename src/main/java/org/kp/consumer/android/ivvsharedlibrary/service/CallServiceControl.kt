/*
 * Contract of a call service: it exposes its state and handles muting, unmuting, stopping itself
 * and sending bandwidth, private chat and pause messages.
 */
package org.kp.consumer.android.ivvsharedlibrary.service

interface CallServiceControl {

    val state: Int

    fun sendMuteMessage()

    fun sendUnMuteMessage()

    fun stopSelfWithId()

    fun sendBandwidthMessage(bandWidthMessage: String)

    fun sendPrivateChatMessage(recipient: String, metaData: String)

    fun sendPauseMessage(pauseMessage: String)
}
