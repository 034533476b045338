package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * Class for incoming chat item state
 *
 * @property messageText
 * @property sortOrder
 * @property timeStamp
 * @property senderName
 * @property isTimeStampVisible
 * @property isAgentNameVisible
 */
data class IncomingItemState(
    val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val senderName: String,
    val isLastMessage: Boolean,
    val isTimeStampVisible: Boolean,
    val isAgentNameVisible: Boolean,
    override val itemType: ItemStateType = ItemStateType.INCOMING
) : ChatItemState
