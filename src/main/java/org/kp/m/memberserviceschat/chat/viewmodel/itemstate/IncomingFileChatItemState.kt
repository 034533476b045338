package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * Class for incoming chat item state
 *
 * @property messageText
 * @property sortOrder
 * @property timeStamp
 * @property fileByteArray
 * @property fileName
 * @property isTimeStampVisible
 */
data class IncomingFileChatItemState(
    private val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val fileByteArray: ByteArray?,
    val fileName: String,
    val isTimeStampVisible: Boolean,
    val isLoading: Boolean,
    override val itemType: ItemStateType = ItemStateType.INCOMING_CHAT_FILE
) : ChatItemState
