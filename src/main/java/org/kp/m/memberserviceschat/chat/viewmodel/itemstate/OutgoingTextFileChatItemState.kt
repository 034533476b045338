/*
 * Holds what the chat list shows for one outgoing text file, whose contents may be null.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * messageText is private but still counts in equality and copy.
 */
data class OutgoingTextFileChatItemState(
    private val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val textFileString: String?,
    val fileName: String,
    val isTimeStampVisible: Boolean,
    val isLoading: Boolean,
    override val itemType: ItemStateType = ItemStateType.OUTGOING_CHAT_TEXT_FILE
) : ChatItemState
