package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

import android.graphics.Bitmap

/**
 * Class for incoming chat image item state
 *
 * @property messageText
 * @property sortOrder
 * @property timeStamp
 * @property imageBitmap
 * @property isTimeStampVisible
 * @property isImageLoaded
 */
data class IncomingChatImageItemState(
    private val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val imageBitmap: Bitmap?,
    val isTimeStampVisible: Boolean,
    val fileName: String,
    val isImageLoaded: Boolean,
    val imageCornerRadius: Float,
    val fileId: String?,
    override val itemType: ItemStateType = ItemStateType.INCOMING_CHAT_IMAGE
) : ChatItemState
