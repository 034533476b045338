/*
 * Holds the one-shot commands the picker view model emits: open chat at a destination, or show the
 * disclaimer.
 */
package org.kp.m.memberserviceschat.chatproxypicker.viewmodel

import org.kp.app.navigation.NavigationDestination

sealed class ChatProxyAction {
    data class LaunchChatWithKp(val key: NavigationDestination) : ChatProxyAction()
    object ShowDisclaimer : ChatProxyAction()
}
