/*
 * Builds the Kana summary view state by fetching initial state values from the use case and
 * combining them with the form passed in. Each initializeVM call starts its own subscription. On
 * success it publishes a new state, and on error it only logs, so the previous state stays
 * unchanged.
 */
package org.kp.m.finddoctor.kanasummary.viewmodel

import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm
import org.kp.m.finddoctor.usecase.KanaEmpanelmentInitialStateUseCase
import org.kp.mdk.log.KaiserDeviceLog

class KanaSummaryViewModel(
        private val switchDoctorUseCase: KanaEmpanelmentInitialStateUseCase,
        private val logger: KaiserDeviceLog) : BaseViewModel2<KanaSummaryViewState, Any>() {

    companion object

    fun initializeVM(proxyEmpanelmentInfo: ProxyEmpanelmentForm) {
        // Null is passed as the use case argument, and the subscription is kept in disposables
        // with this view model's other subscriptions.
        disposables.add(switchDoctorUseCase.getInitialStateValues(null).subscribe(
                { dataModel ->
                    // Constructs the ViewState and updates it
                    mutableViewState.value = KanaSummaryViewState(
                            dataModel.hasRTEKanaEmpanelment,
                            dataModel.switchDoctorViewOptions,
                            proxyEmpanelmentInfo,
                            dataModel.isRegionSCAL
                    )
                },
                { error ->
                    logger.e("FindDoctor:KanaSummaryViewModel", "$error")
                }
        ))
    }
}
