/*
 * Holds what the chat list shows for one outgoing file attachment, with its nullable raw bytes.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * The generated equals compares fileByteArray by array reference, not by content.
 */
data class OutgoingFileChatItemState(
    private val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val fileByteArray: ByteArray?,
    val fileName: String,
    val isTimeStampVisible: Boolean,
    val isLoading: Boolean,
    override val itemType: ItemStateType = ItemStateType.OUTGOING_CHAT_FILE
) : ChatItemState
