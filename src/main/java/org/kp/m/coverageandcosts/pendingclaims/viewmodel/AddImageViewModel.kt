/*
 * Drives the image preview screen. It publishes the bitmap and file name as view state and tells
 * the use case whether the user chose to add the photo. The add and cancel buttons each emit a
 * one-shot navigation action for the view.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import android.graphics.Bitmap
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class AddImageViewModel(private val pendingClaimsUseCase: PendingClaimsUseCase) : BaseViewModel2<Any, PendingClaimsViewAction>() {
    fun createImagePreviewViewState(image: Bitmap?, fileName: String?) {
        mutableViewState.value = ImagePreviewViewState(image, fileName)
    }

    fun addImageToDocumentList(isAddClicked: Boolean) {
        pendingClaimsUseCase.setAddPhotoStatus(isAddClicked)

    }

    fun onAddPhotoButtonClicked() {

        mutableViewEvents.value = SingleEvent(PendingClaimsViewAction.AddDocumentClick)
    }

    fun onCancelButtonClicked() {

        // Cancel is reported to the view as CameraClick, not as a separate cancel action.
        mutableViewEvents.value = SingleEvent(PendingClaimsViewAction.CameraClick)
    }

}
