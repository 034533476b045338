/*
 * Lists the one-shot actions the sent-messages screen can receive from its view model: navigation,
 * compose, refresh and paging, error and offline notices, and a row selection.
 */
package org.kp.m.messages.newSendMessageFlow.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NewSendMessageEvent : ViewModelMarker {
    object GotoMyChartEvent : NewSendMessageEvent()
    object ComposeMyChartEvent : NewSendMessageEvent()
    object ComposeMessageEvent : NewSendMessageEvent()

    object PullToRefreshEvent : NewSendMessageEvent()
    object LoadMoreEvent : NewSendMessageEvent()
    object ShowErrorEvent : NewSendMessageEvent()
    object NoInternetEvent : NewSendMessageEvent()

    data class OnSendMessageItemSelectedEvent(val selectedIndex: Int) : NewSendMessageEvent()
}
