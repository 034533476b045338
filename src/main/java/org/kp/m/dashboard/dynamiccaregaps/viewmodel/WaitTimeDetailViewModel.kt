/*
 * Turns content from the injected source into the wait-time detail screen state. loadItems
 * subscribes to the source's content stream, and each emission is combined with the given
 * wait-time model to replace the published view state.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.dynamiccaregaps.usecase.WaitTimeAemContentSource
import org.kp.m.dashboard.dynamiccaregaps.view.buildWaitTimeDetailState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel

class WaitTimeDetailViewModel(private val waitTimeDetailUseCase: WaitTimeAemContentSource) : BaseViewModel2<WaitTimeDetailViewState, Any>() {


    fun loadItems(waitTimeModel: WaitTimeModel) {
        disposables.add(
            waitTimeDetailUseCase.waitTimeAemContent.iOSubscribeMainThreadObserve()
                .subscribe {
                    // Each emission replaces the whole state, so the latest content decides the
                    // screen.
                    mutableViewState.value = buildWaitTimeDetailState(it, waitTimeModel)
                }
        )
    }

    companion object
}
