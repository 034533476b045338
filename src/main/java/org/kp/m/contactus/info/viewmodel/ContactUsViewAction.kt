/*
 * Sealed set of five contact us view actions: showing the kill switch or active chat session
 * dialog, refreshing member services chat, and launching member services chat with a destination
 * or the chat proxy picker with a title and entry type.
 */
package org.kp.m.contactus.info.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination

sealed class ContactUsViewAction : ViewModelMarker {
    object ShowKillSwitchDialog : ContactUsViewAction()
    object ShowChatSessionActiveDialog : ContactUsViewAction()
    object RefreshMemberServiceChat : ContactUsViewAction()
    data class LaunchChatWithMemberServices(val key: NavigationDestination) : ContactUsViewAction()
    data class LaunchChatProxyPicker(
        val screenTitle: String,
        val chatWithKPEntryTypes: ChatWithKPEntryTypes
    ) : ContactUsViewAction()
}
