/*
 * Sealed set of one-off events, with ProductionReset as its only case.
 */
package org.kp.m.devtools.featureflagtoggle.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class FeatureToggleViewModelBase: ViewModelMarker {
    object ProductionReset : FeatureToggleViewModelBase()
}
