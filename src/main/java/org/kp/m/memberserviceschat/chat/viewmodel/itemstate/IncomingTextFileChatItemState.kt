package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * Class for incoming chat item state
 *
 * @property messageText
 * @property sortOrder
 * @property timeStamp
 * @property textFileString
 * @property fileName
 * @property isTimeStampVisible
 * @property isLoading
 */
data class IncomingTextFileChatItemState(
    private val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val textFileString: String?,
    val fileName: String,
    val isTimeStampVisible: Boolean,
    val isLoading: Boolean,
    override val itemType: ItemStateType = ItemStateType.INCOMING_CHAT_TEXT_FILE
) : ChatItemState
