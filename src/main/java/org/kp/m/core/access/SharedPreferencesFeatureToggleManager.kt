/*
 * Stores per-feature overrides in SharedPreferences keyed by toggle name, applied only in
 * non-release builds.
 */
package org.kp.m.core.access

import android.content.SharedPreferences
import org.kp.m.configuration.BuildConfiguration

class SharedPreferencesFeatureToggleManager(
    private val preferences: SharedPreferences,
    private val buildConfiguration: BuildConfiguration
) : FeatureOverrides {
    override fun clearAllOverrides() {
        // Removes every key in this preferences file, toggle or not.
        preferences.edit().clear().apply()
    }

    // Release builds ignore stored overrides and use the toggle's default
    override fun isFeatureEnabled(feature: FeatureToggle): Boolean {
        return if (buildConfiguration.isRunningReleaseVariant()) {
            feature.isEnabled
        } else {
            // Without a stored override, getBoolean returns the toggle's own default.
            preferences.getBoolean(feature.name, feature.isEnabled)
        }
    }

    override fun setFeatureEnabled(feature: FeatureToggle, enabled: Boolean) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit().putBoolean(feature.name, enabled).apply()
    }
}
