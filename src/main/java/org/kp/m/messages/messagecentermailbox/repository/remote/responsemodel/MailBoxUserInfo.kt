/*
 * Gson model pairing the delegate, user and mailbox identifiers, each read from its own JSON key.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MailBoxUserInfo(
    @SerializedName(value = "delegateId") var mDelegateId: String,
    @SerializedName(value = "userId") var mUserId: String,
    @SerializedName(value = "mailboxId") var mMailboxId: String
)
