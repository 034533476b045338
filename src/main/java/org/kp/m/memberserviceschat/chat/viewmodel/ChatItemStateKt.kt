/*
 * Turns chat `Message` objects into `ChatItemState` values for display, with `getChatViewState` as
 * the one factory that picks a concrete item state for each `ItemStateType`. For file attachments,
 * `processFileUploadEvent` chooses a builder by file extension (image group, then "txt", then any
 * other) and by direction. Each of the six `update*` builders fills in the file name, the loaded
 * content and a loading flag, then delegates to `getChatViewState`. The small helpers at the top
 * supply the text, time string, typing wording and null checks that these builders share.
 */
package org.kp.m.memberserviceschat.chat.viewmodel

import android.graphics.Bitmap
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.exhaustive
import org.kp.m.memberserviceschat.chat.repository.remote.GenesysFileExtension
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingChatImageItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ItemStateType
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantEventItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantTypingChangeItemState
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message

/**
 * Blank text such as "   " is treated like null, so both give "" rather than whitespace; otherwise
 * the text is returned unchanged.
 */
internal fun getTextOrEmpty(message: Message): String = if (message.text.isNullOrBlank()) "" else message.text.orEmpty()

internal fun formatTime(utcTime: Long): String {
    // Throws IllegalStateException with this message when the shared time formatter yields null,
    // so every item-state build that formats a time fails in that case.
    val format = checkNotNull(DateFormatters.getTimeFormatter().get()) { "Date time formatter is null" }
    return format.format(utcTime)
}

/**
 * Only `TYPING_STARTED` selects the started wording; every other event type, including unrelated
 * ones, falls through to the stopped wording.
 */
internal fun selectTypingText(message: Message, liveChatTypingStarted: String, liveChatTypingStopped: String): String {
    return if (message.eventType == EventType.TYPING_STARTED) liveChatTypingStarted else liveChatTypingStopped
}

/**
 * This helper and the two below feed the `isStatus` flag in `processFileUploadEvent`, which is
 * true exactly when the loaded content is still null.
 */
internal fun isBytesNull(fileBytes: ByteArray?): Boolean {
    return fileBytes == null
}

internal fun isBitmapNull(bitmap: Bitmap?): Boolean {
    return bitmap == null
}

internal fun isStringNull(textFileString: String?): Boolean {
    return textFileString == null
}

/**
 * Each branch reads only the arguments that its item type uses, and the rest keep their defaults
 * and are ignored. For example, `bitmap` matters only for the two image types, and
 * `liveChatTypingStarted` only for typing events.
 */
fun getChatViewState(
    itemStateType: ItemStateType,
    message: Message,
    isTimeStampVisible: Boolean = false,
    isAgentNameVisible: Boolean = false,
    messageText: String = "",
    bitmap: Bitmap? = null,
    fileName: String = "",
    isLoadingStatus: Boolean = false,
    imageCornerRadius: Float = 0f,
    fileBytes: ByteArray? = null,
    textFileString: String? = null,
    liveChatTypingStarted: String = "",
    liveChatTypingStopped: String = "",
    fileId: String? = null
): ChatItemState = when (itemStateType) {
    // In the two text-message branches, `isLastMessage` is given the same value as
    // `isTimeStampVisible`, so a caller cannot set them apart.
    ItemStateType.OUTGOING -> OutgoingItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        message.from.nickname,
        isTimeStampVisible = isTimeStampVisible,
        isLastMessage = isTimeStampVisible
    )

    ItemStateType.INCOMING -> IncomingItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        message.from.nickname,
        isTimeStampVisible = isTimeStampVisible,
        isLastMessage = isTimeStampVisible,
        isAgentNameVisible = isAgentNameVisible
    )

    // Participant events show the caller-supplied `messageText`, not `message.text`, so the caller
    // must pass it or the item shows "".
    ItemStateType.PARTICIPANT_EVENT -> ParticipantEventItemState(
        messageText,
        message.index,
        formatTime(message.utcTime)
    )

    ItemStateType.PARTICIPANT_TYPE_CHANGE_EVENT -> {
        val typingText = selectTypingText(message, liveChatTypingStarted, liveChatTypingStopped)
        // For a nickname "Sam" and started wording "is", this produces "Participant Sam is
        // typing".
        ParticipantTypingChangeItemState(
            "${"Participant"} ${message.from.nickname} $typingText typing",
            message.index,
            formatTime(message.utcTime)
        )
    }

    ItemStateType.OUTGOING_CHAT_IMAGE -> OutgoingChatImageItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        imageBitmap = bitmap,
        isTimeStampVisible = isTimeStampVisible,
        fileName = fileName,
        isImageLoaded = isLoadingStatus,
        imageCornerRadius = imageCornerRadius
    )

    // Only the incoming image state receives a `fileId`. The outgoing image branch above leaves it
    // out.
    ItemStateType.INCOMING_CHAT_IMAGE -> IncomingChatImageItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        imageBitmap = bitmap,
        isTimeStampVisible = isTimeStampVisible,
        fileName = fileName,
        isImageLoaded = isLoadingStatus,
        imageCornerRadius = imageCornerRadius,
        fileId = fileId
    )

    ItemStateType.OUTGOING_CHAT_FILE -> OutgoingFileChatItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        fileByteArray = fileBytes,
        fileName = fileName,
        isTimeStampVisible = isTimeStampVisible,
        isLoading = isLoadingStatus
    )

    ItemStateType.INCOMING_CHAT_FILE -> IncomingFileChatItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        fileByteArray = fileBytes,
        fileName = fileName,
        isTimeStampVisible = isTimeStampVisible,
        isLoading = isLoadingStatus
    )

    ItemStateType.OUTGOING_CHAT_TEXT_FILE -> OutgoingTextFileChatItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        textFileString = textFileString,
        fileName = fileName,
        isTimeStampVisible = isTimeStampVisible,
        isLoading = isLoadingStatus
    )

    ItemStateType.INCOMING_CHAT_TEXT_FILE -> IncomingTextFileChatItemState(
        getTextOrEmpty(message),
        message.index,
        formatTime(message.utcTime),
        textFileString = textFileString,
        fileName = fileName,
        isTimeStampVisible = isTimeStampVisible,
        isLoading = isLoadingStatus
    )
}.exhaustive

/**
 * Returns null when the message has no `userData`, so no item is built for such a message.
 * Otherwise the extension and direction select one of six builders, and the nullness of the
 * matching content argument sets the loading flag.
 */
fun processFileUploadEvent(
    it: Message,
    fileExtension: String?,
    isTimeStampVisible: Boolean,
    isOutgoing: Boolean,
    bitmap: Bitmap?,
    textFileString: String?,
    fileBytes: ByteArray?
): ChatItemState? {
    return it.userData?.let { userData ->
        if (fileExtension != null && GenesysFileExtension.isFileFromImageGroup(fileExtension)) {
            val isStatus = isBitmapNull(bitmap)
            if (isOutgoing) {
                updateChatOutgoingImageItemState(
                    userData,
                    it,
                    isTimeStampVisible,
                    bitmap,
                    isStatus
                )
            } else {
                updateChatIncomingImageItemState(
                    userData,
                    it,
                    isTimeStampVisible,
                    bitmap,
                    isStatus,
                    userData.fileId
                )
            }
        } else if ("txt".equals(fileExtension, ignoreCase = true)) {
            // Only `textFileString` is checked here; `bitmap` and `fileBytes` are ignored on this
            // path, even if they are set.
            val isStatus = isStringNull(textFileString)
            if (isOutgoing) {
                updateOutgoingTextFileItemState(
                    userData,
                    it,
                    isTimeStampVisible,
                    textFileString,
                    isStatus
                )
            } else {
                updateIncomingTextFileItemState(
                    userData,
                    it,
                    isTimeStampVisible,
                    textFileString,
                    isStatus
                )
            }
        } else {
            // Every extension that is neither an image nor "txt", and also a null extension, is
            // handled as a raw-bytes file.
            val isStatus = isBytesNull(fileBytes)

            if (isOutgoing) {
                updateOutgoingFileItemState(userData, it, isTimeStampVisible, fileBytes, isStatus)
            } else {
                updateIncomingFileItemState(userData, it, isTimeStampVisible, fileBytes, isStatus)
            }
        }.exhaustive
    }
}

/**
 * The `fileId` is passed through unchanged to the incoming image state. A null file name in
 * `userData` becomes "", and the 16f corner radius is fixed here rather than taken from the
 * caller.
 */
fun updateChatIncomingImageItemState(
    userData: MessageUserData,
    message: Message,
    isTimeStampVisible: Boolean,
    bitmap: Bitmap?,
    isStatus: Boolean,
    fileId: String?
) = getChatViewState(
    ItemStateType.INCOMING_CHAT_IMAGE,
    message,
    isTimeStampVisible = isTimeStampVisible,
    bitmap = bitmap,
    fileName = userData.fileName.orEmpty(),
    isLoadingStatus = isStatus,
    imageCornerRadius = 16f,
    fileId = fileId
)

/**
 * Builds the same state as the incoming image builder, with the same 16f radius and "" for a null
 * file name, but with no `fileId`, which therefore stays null.
 */
fun updateChatOutgoingImageItemState(
    userData: MessageUserData,
    message: Message,
    isTimeStampVisible: Boolean,
    bitmap: Bitmap?,
    isStatus: Boolean
) = getChatViewState(
    ItemStateType.OUTGOING_CHAT_IMAGE,
    message,
    isTimeStampVisible = isTimeStampVisible,
    bitmap = bitmap,
    fileName = userData.fileName.orEmpty(),
    isLoadingStatus = isStatus,
    imageCornerRadius = 16f
)

/**
 * Byte-array attachments get no corner radius or bitmap. The loading flag is passed through as the
 * caller computed it from `fileBytes`.
 */
fun updateIncomingFileItemState(
    userData: MessageUserData,
    message: Message,
    isTimeStampVisible: Boolean,
    fileBytes: ByteArray?,
    isStatus: Boolean
) = getChatViewState(
    ItemStateType.INCOMING_CHAT_FILE,
    message,
    isTimeStampVisible = isTimeStampVisible,
    fileName = userData.fileName.orEmpty(),
    isLoadingStatus = isStatus,
    fileBytes = fileBytes
)

/**
 * The text of the file travels as `textFileString`, separate from the message's own text, which
 * `getChatViewState` still fills from `getTextOrEmpty`.
 */
fun updateIncomingTextFileItemState(
    userData: MessageUserData,
    message: Message,
    isTimeStampVisible: Boolean,
    textFileString: String?,
    isStatus: Boolean
) = getChatViewState(
    ItemStateType.INCOMING_CHAT_TEXT_FILE,
    message,
    isTimeStampVisible = isTimeStampVisible,
    fileName = userData.fileName.orEmpty(),
    isLoadingStatus = isStatus,
    textFileString = textFileString
)

/**
 * Outgoing counterpart of the incoming file builder, with the same arguments and the same "" for a
 * null file name, but producing `OUTGOING_CHAT_FILE`.
 */
fun updateOutgoingFileItemState(
    userData: MessageUserData,
    message: Message,
    isTimeStampVisible: Boolean,
    fileBytes: ByteArray?,
    isStatus: Boolean
) = getChatViewState(
    ItemStateType.OUTGOING_CHAT_FILE,
    message,
    isTimeStampVisible = isTimeStampVisible,
    fileName = userData.fileName.orEmpty(),
    isLoadingStatus = isStatus,
    fileBytes = fileBytes
)

/**
 * Outgoing counterpart of the incoming text-file builder. A null `textFileString` is passed on as
 * null, not replaced by "".
 */
fun updateOutgoingTextFileItemState(
    userData: MessageUserData,
    message: Message,
    isTimeStampVisible: Boolean,
    textFileString: String?,
    isStatus: Boolean
) = getChatViewState(
    ItemStateType.OUTGOING_CHAT_TEXT_FILE,
    message,
    isTimeStampVisible = isTimeStampVisible,
    fileName = userData.fileName.orEmpty(),
    isLoadingStatus = isStatus,
    textFileString = textFileString
)
