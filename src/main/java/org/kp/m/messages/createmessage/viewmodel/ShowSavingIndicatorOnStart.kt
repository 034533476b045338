/*
 * Subscribe callback that turns on the view model's loading state, but only when the draft save
 * was not triggered automatically.
 */
package org.kp.m.messages.createmessage.viewmodel

import io.reactivex.disposables.Disposable

class ShowSavingIndicatorOnStart(private val isNotAutoSaveDraft: Boolean, private val viewModel: CreateMessageViewModel) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isNotAutoSaveDraft) {
            viewModel.setLoadingState(true)
        }
    }
}
