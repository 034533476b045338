package org.kp.m.settings.emailchannel.viewmodel

/**

EmailChannelViewEvent represents different view events related to email channel
 */
sealed class EmailChannelViewEvent {


    /**
     * Success view event related to the email channel.
     */
    object SuccessEvent : EmailChannelViewEvent()

    /**
     * Failure view event related to the email channel.
     */
    object FailureEvent : EmailChannelViewEvent()

    /**
     * No internet view event related to the email channel.
     */
    object NoInternetEvent : EmailChannelViewEvent()
}
