/*
 * Subscribe callback that turns on the view model's loading state only for draft saves that were
 * not triggered automatically.
 */
package org.kp.m.messages.createmessage.viewmodel

import io.reactivex.disposables.Disposable

class ShowSavingIndicatorOnSubscribe(private val isNotAutoSaveDraft: Boolean, private val viewModel: CreateMessageViewModel) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isNotAutoSaveDraft) {
            viewModel.setLoadingState(true)
        }
    }
}
