/*
 * Drives the transfer steps screen from use case entitlements. The view state holds the step
 * total, and single events tell the view whether the pharmacy was auto-selected or must be picked.
 * The init block must seed the state, because updateProgressBasedOnScreenCount copies the current
 * state and a null state would stay null.
 */
package org.kp.m.rxtransfer.rxtransfersteps.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.rxtransfer.rxtransfersteps.usecase.RxTransferStepsUseCase

class RxTransferStepsViewModel(private val rxProgressUseCase: RxTransferStepsUseCase) :
    BaseViewModel2<RxTransferStepsViewState, RxTransferStepsViewEvent>() {
    init {
        mutableViewState.value = RxTransferStepsViewState()
    }

    /**
     * Runs auto selection off the main thread and adds the subscription to disposables; a
     * successful result is not used here.
     */
    fun autoSearchAndSelectPharmacy() {
        disposables.add(rxProgressUseCase.autoSelectPharmacy()
                .iOSubscribeMainThreadObserve()
                .subscribe({}, {
                    // Errors are ignored so that a failed auto selection does not crash the app.
                }))
    }

    fun onAllergiesSubmit() {
        // The same entitlement that chooses this event also sets the step count below, so the two
        // stay consistent.
        mutableViewEvents.value = if (rxProgressUseCase.autoSelectPharmacyEntitled())
            SingleEvent(RxTransferStepsViewEvent.PharmacyAutoSelected)
        else
            SingleEvent(RxTransferStepsViewEvent.LaunchPickupPharmacy(rxProgressUseCase.inventoryPharmacyLocatorEntitled()))
    }

    fun updateProgressBasedOnScreenCount() {
        // Auto selection skips the pharmacy step: entitled gives 3 steps, otherwise 4.
        val totalSteps = if (rxProgressUseCase.autoSelectPharmacyEntitled()) 3 else 4
        // copy keeps isLoading unchanged and replaces only totalSteps.
        mutableViewState.value = viewState.value?.copy(totalSteps = totalSteps)
    }
}
