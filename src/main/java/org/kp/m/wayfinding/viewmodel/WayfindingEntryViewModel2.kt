/*
 * Holds the wayfinding entry screen's view state and its interactor for the screen's lifetime. On
 * creation it seeds the state, and when the view model is cleared it unregisters the interactor's
 * listeners.
 */
package org.kp.m.wayfinding.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.wayfinding.usecase.WayfindingInteractor
import org.kp.mdk.log.KaiserDeviceLog

class WayfindingEntryViewModel2(
        private val wayfindingEntryUseCase: WayfindingInteractor,
        private val analyticsManager: AnalyticsManager2,
        private val logger: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {

    companion object {}

    init {
        // The first state is a feedback bottom-sheet state built with true, not a
        // WayfindingEntryViewState.
        mutableViewState.value = WayfindingFeedbackBottomSheetViewState(true)
    }

    override fun onCleared(){
        // Listeners are removed before the base class cleanup runs, so the interactor keeps no
        // callbacks to a cleared view model.
        wayfindingEntryUseCase.unregisterListeners()
        super.onCleared()
    }
}
