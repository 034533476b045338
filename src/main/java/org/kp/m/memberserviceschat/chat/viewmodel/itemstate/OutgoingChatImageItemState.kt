/*
 * Holds what the chat list shows for one outgoing image message, as an immutable value
 * implementing ChatItemState.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

import android.graphics.Bitmap

/**
 * messageText is private, yet it still counts in the generated equals, hashCode and copy;
 * imageBitmap may be null.
 */
data class OutgoingChatImageItemState(
    private val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    val imageBitmap: Bitmap?,
    val isTimeStampVisible: Boolean,
    val fileName: String,
    val isImageLoaded: Boolean,
    val imageCornerRadius:Float,
    override val itemType: ItemStateType = ItemStateType.OUTGOING_CHAT_IMAGE
) : ChatItemState
