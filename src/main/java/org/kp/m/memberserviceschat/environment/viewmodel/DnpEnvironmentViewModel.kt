/*
 * Tracks which environment radio button is checked. On creation it reads the stored value from the
 * use case and puts it in the view state. Later selections go to the use case and are mirrored in
 * the same state.
 */
package org.kp.m.memberserviceschat.environment.viewmodel

import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.memberserviceschat.environment.usecase.DnpEnvironmentUseCase

internal class DnpEnvironmentViewModel(private val dnpEnvironmentUseCase: DnpEnvironmentUseCase) : BaseViewModel2<DnpViewState, Any>() {

    init {
        // This must run before loadSavedSelection, because updateViewState copies the current
        // value and does nothing while it is null.
        mutableViewState.value = DnpViewState()
        loadSavedSelection()
    }

    private fun loadSavedSelection() {
        val dnpEnvironmentValue: String = this.dnpEnvironmentUseCase.dnpEnvironmentValue
        val dnpEnvironmentSelector: DnpEnvironmentSelector? = DnpEnvironmentSelector.Companion
                .getValueOfDnpEnvironmentSelector(dnpEnvironmentValue)
        // If the stored value matches no entry, the default state stays as it is.
        dnpEnvironmentSelector?.let {
            updateViewState(it.radioButtonId, it.dnpEnvironment)
        }
    }

    private fun updateViewState(radioButtonId: Int, selectedDnpValue: String) {
        mutableViewState.value = mutableViewState.value?.copy(radioButtonId = radioButtonId, selectedDnpValue= selectedDnpValue)
    }

    /**
     * This hands the choice to the use case and keeps the view state in step with it.
     */
    fun setDnpValueOnSelection(value: String) {
        dnpEnvironmentUseCase.setDnpValueOnSelection(value)
        // A value outside the enum still reaches the use case, but the view state does not change.
        DnpEnvironmentSelector.Companion.getValueOfDnpEnvironmentSelector(value)?.let {
            updateViewState(it.radioButtonId, it.dnpEnvironment)
        }
    }
}
