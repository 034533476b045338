/*
 * Drives the special instructions editor. It seeds a zero character counter, loads checkout
 * content on request, and recomputes the counter, error flag and submit button on each text
 * change. The entered text is stored separately through setSpecialInstruction. onSaveInstruction
 * reads that text from state, hands it to the use case and emits an update event, while discard
 * only emits an event. Both paths record an analytics tap event.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.domain.isNotKpBlank
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil

class SpecialInstructionViewModel(
    private val useCase: PharmacyUseCases,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<SpecialInstructionNDDViewState, SpecialInstructionAction>() {

    companion object {
        private const val SUBMIT_BUTTON_DISABLED_COUNT_ZERO = "0/255"
    }

    init {
        // Starts with empty text and the counter at zero, so the submit button begins disabled.
        mutableViewState.value = SpecialInstructionNDDViewState(textCountValue = SUBMIT_BUTTON_DISABLED_COUNT_ZERO)
    }

    fun fetchNDDContent() {
        mutableViewState.value = mutableViewState.value?.copy(contentResponse = ContentValuesUtil.getCheckoutRapidDeliveryContent())
    }

    /**
     * For example, 10 characters give "10/255", with submit enabled only if the text passes
     * isNotKpBlank. 300 characters give "255/255", set the error flag and disable submit. The text
     * itself is not stored here.
     */
    fun handleSpecialInstructionValidation(s: CharSequence) {
        val textCharLength = s.toString().length
        if (textCharLength > 255) {
            mutableViewState.value = mutableViewState.value?.copy(textCountValue = "255/255", isValidationError = true, submitButtonEnabled = false)
        } else {
            mutableViewState.value = mutableViewState.value?.copy(
                textCountValue = "${s.toString().length}/255", isValidationError = false, submitButtonEnabled = s.toString().isNotKpBlank()
            )
        }
    }

    fun recordCloseEvent() {
        val eventName = "pharmacy:checkout:special instructions-close"
        val properties = HashMap<String, String>()
        properties["linkInfo_name"] = eventName
        properties["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(eventName, properties)
    }

    fun recordSaveEvent() {
        val eventName = "pharmacy:checkout:special instructions-save"
        val properties = HashMap<String, String>()
        properties["linkInfo_name"] = eventName
        properties["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(eventName, properties)
    }

    fun onDiscardInstructionChanges() {
        mutableViewEvents.value = SingleEvent(SpecialInstructionAction.DiscardChanges)
        recordCloseEvent()
    }

    fun onSaveInstruction() {
        // Runs only when the state and its text are non-null. The initial text is empty rather
        // than null, so saving before setSpecialInstruction passes an empty string. The save event
        // is recorded in every case.
        mutableViewState.value?.specialInstructions?.let {
            useCase.setSpecialInstructionsForRapidDeliveryMethod(it)
            mutableViewEvents.value = SingleEvent(SpecialInstructionAction.UpdateSpecialInstruction(it))
        }
        recordSaveEvent()
    }

    fun setSpecialInstruction(specialInstructions: String) {
        mutableViewState.value = mutableViewState.value?.copy(specialInstructions = specialInstructions)
    }
}
