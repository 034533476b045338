/*
 * Backs the image edit screen. createEditImageViewState publishes the bitmap, document name, claim
 * id and the two flags as view state, and each button handler emits a one-shot PendingClaimEvent
 * for the view. The setters pass rename and delete results on to the use case. onBackButtonPressed
 * reads the state set earlier, so createEditImageViewState must run first or back sends nothing.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import android.graphics.Bitmap
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class EditImageViewModel(private val pendingClaimsUseCase: PendingClaimsUseCase) : BaseViewModel2<Any, Any>() {
    fun createEditImageViewState(image: Bitmap?, documentName: String?, claimId: String?, showError: Boolean?, showCancel: Boolean?) {
        mutableViewState.value = EditImageViewState(image, documentName, claimId, showError, showCancel)
    }

    fun onBackButtonPressed() {
        // With no state set yet or a null document name, no rename event is sent.
        val currentState = mutableViewState.value as EditImageViewState?
        if (currentState != null && currentState.documentName != null)
            mutableViewEvents.value = SingleEvent(PendingClaimEvent.RenameImageFile(currentState.documentName))
    }

    fun onDocumentDeleteOptionSelected() {
        mutableViewEvents.value = SingleEvent(PendingClaimEvent.DocumentDeleteOptionEvent)
    }


    fun onCancelImageViewClicked() {
        mutableViewEvents.value = SingleEvent(PendingClaimEvent.CancelImageViewEvent)
    }

    fun onHideKeyBoardClicked() {
        mutableViewEvents.value = SingleEvent(PendingClaimEvent.HideKeyboardEvent)
    }

    fun setFileName(newFileName: String?) {
        // A null name is dropped here instead of being passed to the use case.
        if (newFileName != null)
            pendingClaimsUseCase.setFileName(newFileName)
    }

    fun setFileRenamedStatus(status: Boolean) {
        pendingClaimsUseCase.setFileRenamedStatus(status)
    }

    fun setDeletedFilePath(filePath: String?) {
        // A null path is dropped here in the same way.
        if (filePath != null)
            pendingClaimsUseCase.setDeletedFilePath(filePath)
    }

    fun setFileDeletedStatus(status: Boolean) {
        pendingClaimsUseCase.setFileDeletedStatus(status)
    }

}
