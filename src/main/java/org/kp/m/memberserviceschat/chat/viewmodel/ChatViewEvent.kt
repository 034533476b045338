/*
 * Models the one-time actions the chat view model asks the screen to perform, such as showing a
 * survey popup or errors, closing the activity, clearing input, and opening images or files. Being
 * sealed, it lets a `when` over events be exhaustive.
 */
package org.kp.m.memberserviceschat.chat.viewmodel

import android.graphics.Bitmap
import android.net.Uri

sealed class ChatViewEvent {
    data class ShowQualtricsPopUp(val qualtricsProperties: List<Pair<String, String>>) : ChatViewEvent()
    object NoInternetError : ChatViewEvent()
    object GeneralServiceError : ChatViewEvent()
    object FinishActivity : ChatViewEvent()
    object ClearMessageInput : ChatViewEvent()
    /**
     * The bitmap may be null, and the file id is optional while the file name is always required.
     */
    data class EnlargeImageViewEvent(
        val bitmap: Bitmap?,
        val isFromUser: Boolean,
        val fileName: String,
        val fileId: String?
    ) : ChatViewEvent()
    data class FileViewerEvent(val fileName: String, val fileUri: Uri) : ChatViewEvent()
    /**
     * The header, description and button text are carried as ready strings for display.
     */
    data class ChatUploadAttachmentError(
        val errorHeader: String,
        val errorDescription: String,
        val buttonTitle: String
    ) : ChatViewEvent()
}
