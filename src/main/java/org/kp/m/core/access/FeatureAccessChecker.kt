/*
 * Decides a feature's access level from its toggle state, yielding only NOT_ENABLED or GRANTED.
 */
package org.kp.m.core.access

class FeatureAccessChecker(private val featureToggleManager: FeatureOverrides) : AccessLevelProvider {
    // A feature without a toggle is always granted
    override fun getAccessLevel(feature: Feature): FeatureAccessLevel {
        // The null check skips the overrides lookup entirely.
        return if (feature.featureToggle != null && !featureToggleManager.isFeatureEnabled(feature.featureToggle)) {
            FeatureAccessLevel.NOT_ENABLED
        } else {
            FeatureAccessLevel.GRANTED
        }
    }
}
