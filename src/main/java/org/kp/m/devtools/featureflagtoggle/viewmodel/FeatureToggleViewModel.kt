/*
 * Builds the list of feature toggle rows once, at construction, and turns switch and reset actions
 * into writes on the override store. Each row pairs a toggle's own isEnabled with the store's
 * isFeatureEnabled answer, and the rows are sorted by toggle name. Both actions write to the store
 * and then post a ProductionReset event. The view state is only set here in init.
 */
package org.kp.m.devtools.featureflagtoggle.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.FeatureOverrides
import org.kp.m.core.access.FeatureToggle
import org.kp.m.core.viewmodel.BaseViewModel2

class FeatureToggleViewModel(private val featureToggleManager: FeatureOverrides) : BaseViewModel2<Any, Any>() {

    init {
        // FeatureToggle.values() lists every enum constant, so there is one row for each toggle.
        val featureToggleStates = FeatureToggle.values().map {
            it.run {
                FeatureToggleItemState(isEnabled, this, featureToggleManager.isFeatureEnabled(this))
            }
        }.sortedBy { it.featureToggle.name }
        mutableViewState.value = FeatureToggleViewState(featureToggleStates)
    }

    fun resetAllValuesToProduction() {
        featureToggleManager.clearAllOverrides()
        mutableViewEvents.value = SingleEvent(FeatureToggleViewModelBase.ProductionReset)
    }

    fun switchValueChange(itemState: FeatureToggleItemState, isEnabled: Boolean) {
        with(itemState) {
            featureToggleManager.setFeatureEnabled(featureToggle, isEnabled)
        }
        mutableViewEvents.value = SingleEvent(FeatureToggleViewModelBase.ProductionReset)
    }

    companion object {
        fun create(featureToggleManager: FeatureOverrides): FeatureToggleViewModel {
            return FeatureToggleViewModel(featureToggleManager)
        }
    }
}
