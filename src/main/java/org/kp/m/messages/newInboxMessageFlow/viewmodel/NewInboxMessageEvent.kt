/*
 * Lists the actions the inbox screen sends to its view model. Each is a singleton object except
 * item selection, which carries data.
 */
package org.kp.m.messages.newInboxMessageFlow.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NewInboxMessageEvent : ViewModelMarker {
    object OnRetryEvent : NewInboxMessageEvent()
    object OnBackPressedEvent : NewInboxMessageEvent()
    object OnRefreshEvent : NewInboxMessageEvent()
    /**
     * The only event with a payload: the index of the chosen message.
     */
    data class OnInboxMessageItemSelectedEvent(val selectedIndex: Int) : NewInboxMessageEvent()
    object OnCloseEvent : NewInboxMessageEvent()
    object OnLoadMoreEvent : NewInboxMessageEvent()
    object OnNotificationDismissedEvent : NewInboxMessageEvent()
    object OnGotoMessageMyChartEvent : NewInboxMessageEvent()
}
