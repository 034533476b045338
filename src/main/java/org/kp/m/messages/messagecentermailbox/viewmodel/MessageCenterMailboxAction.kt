/*
 * Defines the actions the mailbox screen can send to its view model as a sealed hierarchy, so a
 * when over them can be exhaustive. Actions without data are singleton objects. The others carry
 * what the view model needs, such as the message store, the proxy index or the tapped row's type,
 * name and relationship id.
 */
package org.kp.m.messages.messagecentermailbox.viewmodel

import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.app.messages.MessageStore

sealed class MessageCenterMailboxAction : ViewModelMarker {
    object OnComposeClicked : MessageCenterMailboxAction()
    object OnFooterClicked : MessageCenterMailboxAction()
    object OnLoadingDismissed : MessageCenterMailboxAction()
    object OnBackClicked : MessageCenterMailboxAction()
    object OnCloseClicked : MessageCenterMailboxAction()
    object OnRefreshed : MessageCenterMailboxAction()
    object OnRetryClicked : MessageCenterMailboxAction()
    /**
     * Carries the proxy index that was selected when the dropdown was tapped.
     */
    data class OnProxyDropdownClicked(val currentSelectedProxyIndex: Int) : MessageCenterMailboxAction()
    data class OnSearchDoctorClicked(val messagesSingleton: MessageStore, val dualChoiceMessageModel: DualChoiceMessageModel) : MessageCenterMailboxAction()
    data class OnInfoClicked(val messagesSingleton: MessageStore) : MessageCenterMailboxAction()
    /**
     * The send, inbox and draft actions have the same three fields, so only the subclass tells
     * which list the tap came from.
     */
    data class OnSendItemClicked(
        val messageType: TextResource,
        val name: String,
        val relationshipId: String
    ) : MessageCenterMailboxAction()

    data class OnInboxItemClicked(
        val messageType: TextResource,
        val name: String,
        val relationshipId: String
    ) : MessageCenterMailboxAction()

    data class OnDraftItemClicked(
        val messageType: TextResource,
        val name: String,
        val relationshipId: String
    ) : MessageCenterMailboxAction()
}
