/*
 * Hands the activity's save request, with its file name and id, straight to the injected use case,
 * adding no state or checks.
 */
package org.kp.m.memberserviceschat.enlargeimageview.viewmodel

import org.kp.m.memberserviceschat.enlargeimageview.usecase.EnlargeImageUseCase
import org.kp.mobile.core.DisposableViewModel

class EnlargeImageViewModel(private val enlargeImageUseCase: EnlargeImageUseCase) : DisposableViewModel() {
    fun saveImageToInternalStorage(fileName: String, fileId: String) {
        enlargeImageUseCase.saveImageToInternalStorage(fileName, fileId)
    }
}
