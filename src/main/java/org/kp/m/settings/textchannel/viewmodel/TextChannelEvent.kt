/*
 * Defines the navigation and error events for the text channel screens, plus a selected text
 * category carrying its name.
 */
package org.kp.m.settings.textchannel.viewmodel

sealed class TextChannelEvent {
    object GoBack : TextChannelEvent()
    object Dismiss : TextChannelEvent()
    object ShowError : TextChannelEvent()
    object NoInternetError : TextChannelEvent()
    data class TextCategorySelected(val category: String) : TextChannelEvent()
}
