/*
 * The one-off events of the connect screen. Each is a stateless object except AnnounceText, which
 * carries the text to announce.
 */
package org.kp.m.memberserviceschat.connect.viewmodel

sealed class ConnectViewEvent {
    object ResetEvent : ConnectViewEvent()
    object CloseEvent : ConnectViewEvent()
    object BackEvent : ConnectViewEvent()
    object RefreshEvent : ConnectViewEvent()
    object DismissEvent : ConnectViewEvent()

    object RetryEvent : ConnectViewEvent()
    object SubmitEvent : ConnectViewEvent()

    data class AnnounceText(val announceText: String) : ConnectViewEvent()
}
