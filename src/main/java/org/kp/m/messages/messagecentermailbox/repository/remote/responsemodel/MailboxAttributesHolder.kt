/*
 * Holds a message's ID, system and folder, plus extra attributes that are empty by default.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel

data class MailboxAttributesHolder(
    val attrsMap: Map<String, String> = HashMap(),
    val mMessageId: String,
    val mSystem: String,
    val mFolder: String
)
