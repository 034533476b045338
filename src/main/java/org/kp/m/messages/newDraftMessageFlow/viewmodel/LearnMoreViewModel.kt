/*
 * Fills the learn-more bottom sheet with its close-button title, heading and description from
 * messagesUseCase.draftExpiryDetail. It emits a close event when the button is tapped. The init
 * block sets the state once, when the view model is built.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.usecase.MessagesUseCase

class LearnMoreViewModel(private val messagesUseCase: MessagesUseCase) :
    BaseViewModel2<Any, Any>() {

    init {
        initViewState()
    }

    fun initViewState() {
        // When draftExpiryDetail is null, all three fields of the BottomSheetUiModel are null.
        val draftExpiryDetail = messagesUseCase.draftExpiryDetail
        mutableViewState.value = BottomSheetUiModel(
            draftExpiryDetail?.learnMoreBottomSheetCloseButtonTitle,
            draftExpiryDetail?.learnMoreBottomSheetTitle,
            draftExpiryDetail?.learnMoreBottomSheetDescription
        )
    }

    fun onCloseButtonClick() {
        // Wrapping the event in SingleEvent means the close is delivered only once.
        mutableViewEvents.value = SingleEvent(DraftExpiryEvent.DraftExpiryCloseEvent)
    }
}
