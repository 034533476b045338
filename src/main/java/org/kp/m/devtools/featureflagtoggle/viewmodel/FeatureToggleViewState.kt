/*
 * Snapshot of the toggle rows, kept in the order the caller supplies.
 */
package org.kp.m.devtools.featureflagtoggle.viewmodel

data class FeatureToggleViewState(val featureFlags:List<FeatureToggleItemState>) {
    override fun toString(): String = "FeatureFlagToggleViewState(featureFlags=$featureFlags)"
}
