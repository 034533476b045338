/*
 * Builds the form's single view state from the use case's content and its region check. Because
 * init calls loadData, the state is already set once construction finishes.
 */
package org.kp.m.rxtransfer.rxform.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.rxtransfer.rxform.usecase.RxFormUseCase

class RxFormViewModel(
    private val rxFormUseCase: RxFormUseCase
) : BaseViewModel2<RxFormViewState, RxFormNavigation>() {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadData() {
        val formContent = rxFormUseCase.aemContent()
        // Missing content leaves every label null and the options empty, but showRefillsRemaining
        // still comes from the region check. The options keep the order of the mapping's values
        // and drop its keys.
        getMutableViewState().value =
            RxFormViewState(
                showRefillsRemaining = rxFormUseCase.showRefillsRemaining(),
                refillsRemainingQuestionLabel = formContent?.refillsRemaining,
                selectRefillsRemainingADA = formContent?.selectRefillsRemainingADA,
                timeFrameLabel = formContent?.newTimeFrameLabel,
                refillsRemainingOptions = formContent?.refillsRemainingOptionsMapping?.values?.toList() ?: emptyList()
            )
    }

    init {
        loadData()
    }
}
