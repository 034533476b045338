/*
 * Caches recipient responses in memory, keyed by relId, in a singleton object that lives as long
 * as the process does.
 */
package org.kp.m.messages.createmessage.repository.local

import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse

object MessageRecipientsLocalDataSource : CreateMessageLocalDataSource {
    private val recipientsByRelId = hashMapOf<String, MessageRecipientsResponse>()

    /**
     * Returns null when nothing has been saved yet for this relId.
     */
    override fun getMessageRecipients(relId: String): MessageRecipientsResponse? =
        recipientsByRelId[relId]

    override fun saveRecipients(relId: String, messageRecipientList: MessageRecipientsResponse) {
        // A second save for the same relId replaces the earlier response.
        recipientsByRelId[relId] = messageRecipientList
    }
}
