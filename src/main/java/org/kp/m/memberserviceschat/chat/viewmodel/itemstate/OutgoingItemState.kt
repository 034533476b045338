/*
 * Holds one outgoing text message with its sender name and display flags.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * itemType defaults to OUTGOING, so callers pass only content and flags.
 */
data class OutgoingItemState(
    val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val senderName: String,
    val isLastMessage: Boolean,
    val isTimeStampVisible: Boolean,
    override val itemType: ItemStateType = ItemStateType.OUTGOING
) : ChatItemState
