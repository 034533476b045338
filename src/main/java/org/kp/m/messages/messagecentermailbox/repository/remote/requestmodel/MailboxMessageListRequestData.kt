/*
 * Inputs for the message-list request: the member for X-relId, the folder, and an optional search
 * ID.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel

import org.kp.m.commons.model.Message

data class MailboxMessageListRequestData(
    val mMember: String,
    val mFolder: Message.SearchTargetType,
    val mSearchId: String?
)
