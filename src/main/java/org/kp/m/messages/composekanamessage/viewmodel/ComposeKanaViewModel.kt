/*
 * Holds the compose screen's state and turns taps into events wrapped in SingleEvent. Selecting a
 * subject fetches the code of conduct and then either replaces the subject in the existing state
 * or builds the first state. That first state has an empty body, the fetched code of conduct and
 * the disclaimer parsed from stored HTML. Each click handler posts its matching event.
 */
package org.kp.m.messages.composekanamessage.viewmodel

import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase
import org.kp.m.messages.data.persistence.MessageDisclaimerStore
import org.kp.mdk.log.KaiserDeviceLog

class ComposeKanaViewModel(
    private val composeKanaMessageUseCase: ComposeKanaUseCase,
    private val messagesSettingsSharedPreferenceImpl: MessageDisclaimerStore,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<ComposeKanaViewState, ComposeKanaViewEvent>() {

    /**
     * The code of conduct is fetched on every selection, but once a state exists the result is not
     * used, because copy keeps the earlier code of conduct and disclaimer.
     */
    fun updateSubjectSelected(subjectLabel: String) {
        disposables.add(
            composeKanaMessageUseCase.getCodeOfConduct().iOSubscribeMainThreadObserve().subscribe(
                {
                    // Only the subject changes on an existing state; the first selection builds a new one
                    mutableViewState.value = mutableViewState.value?.copy(
                        subject = subjectLabel
                    ) ?: ComposeKanaViewState(
                        subjectLabel,
                        "",
                        it,
                        buildDisclaimerText()
                    )
                },
                {
                    // On failure the state is left as it was, so a first selection that fails
                    // leaves no state at all.
                    logger.e(TAG, "Failed to get code of conduct data: ${it.message}")
                }
            )
        )
    }

    fun onSendClicked() {
    }

    fun onReasonsClicked() {
        mutableViewEvents.value = SingleEvent(ComposeKanaViewEvent.ReasonsClicked)
    }

    /**
     * Reads the stored disclaimer HTML at each call and parses it in legacy mode, which separates
     * block elements with blank lines.
     */
    fun buildDisclaimerText(): Spanned = HtmlCompat.fromHtml(
        messagesSettingsSharedPreferenceImpl.memberServicesDisclaimerText,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    fun onTapToOpenCodeOfConduct(title: String, url: String) {
        mutableViewEvents.value = SingleEvent(ComposeKanaViewEvent.CodeOfConductClicked(title, url))
    }

    fun onRiskMitigationClicked() {
        mutableViewEvents.value = SingleEvent(ComposeKanaViewEvent.RiskMitigationClicked)
    }

    companion object {
        private const val TAG = "Messages:ComposeKanaViewModel"
    }
}
