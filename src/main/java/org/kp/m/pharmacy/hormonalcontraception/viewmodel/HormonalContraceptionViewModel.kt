/*
 * Builds the bottom sheet state once, at construction, from content supplied by ContentValuesUtil,
 * and publishes it through the inherited mutableViewState.
 */
package org.kp.m.pharmacy.hormonalcontraception.viewmodel

import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.hormonalcontraception.repository.remote.responsemodel.HormonalContraceptionContent
import org.kp.m.pharmacy.utils.ContentValuesUtil

class HormonalContraceptionViewModel : BaseViewModel2<HormonalContraceptionDetailsViewState, Any>() {

    init {
        // Runs in init, so the state is set before the fragment first observes it.
        val hormonalContraceptionContent = ContentValuesUtil.getHormonalContraceptionContent()
        loadContent(hormonalContraceptionContent)
    }

    /**
     * Maps header to title and message to description. doneButtonTitle is not carried into the
     * state. Each call replaces the published state.
     */
    fun loadContent(hormonalViewState: HormonalContraceptionContent) {
        val contentViewState = HormonalContraceptionDetailsViewState(
            title = hormonalViewState.header,
            screenTitle = hormonalViewState.screeTitle,
            description = hormonalViewState.message,
            close = hormonalViewState.closeButtonTitle,
        )
        mutableViewState.value = contentViewState
    }
}
