/*
 * Copies a chat image, looked up by file id in local chat storage, to device storage under the
 * given file name.
 */
package org.kp.m.memberserviceschat.enlargeimageview.usecase

import android.app.Application
import javax.inject.Inject
import org.kp.m.memberserviceschat.chat.saveBitmapLocally
import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage

class EnlargeImageUseCaseImpl @Inject constructor(
    private val chatIntentLocalRepository: ChatLocalStorage,
    private val context: Application
) : EnlargeImageUseCase {
    override fun saveImageToInternalStorage(fileName: String, fileId: String) {
        val bitmap = chatIntentLocalRepository.getImageBitmap(fileId)
        // If no bitmap is stored for the id, nothing is saved and the caller gets no error.
        bitmap?.let {
            saveBitmapLocally(fileName, it, context)
        }
    }
}
