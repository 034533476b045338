/*
 * Backs the best-practices screen: onCreate publishes the claim number as state, the OK button
 * emits ShowLoading, and the opened flag is forwarded to the use case.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class PendingClaimsViewModel(private val pendingClaimsUseCase: PendingClaimsUseCase) : BaseViewModel2<Any, Any>() {

    fun onCreate(claimNumber: String?) {
        mutableViewState.value = BestPracticesViewState(claimNumber)
    }

    fun onOkButtonClicked() {
        // Wrapped in a SingleEvent so the view handles the OK press once, even if it observes
        // again.
        mutableViewEvents.value = SingleEvent(PendingClaimsViewAction.ShowLoading)
    }

    fun setBestPracticesScreenOpenedStatus(value: Boolean) {
        pendingClaimsUseCase.setBestPracticesScreenOpenedStatus(value)
    }
}
