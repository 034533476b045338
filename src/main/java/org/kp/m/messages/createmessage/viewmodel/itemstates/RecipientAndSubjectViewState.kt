/*
 * Holds the recipient and subject lists for the create-message screen, plus loading flags.
 */
package org.kp.m.messages.createmessage.viewmodel.itemstates

import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient
import org.kp.m.messages.replymessage.repository.responsemodel.MessageSubject

/**
 * The defaults give the starting state: empty lists, recipients still loading, and subjects not
 * yet loaded for self.
 */
data class RecipientAndSubjectViewState(
    val messageRecipientsList: List<MessageRecipient>? = emptyList(),
    val subjectsList: List<MessageSubject>? = emptyList(),
    val isRecipientLoading: Boolean? = true,
    val isSubjectLoadedForSelf: Boolean? = false
)
