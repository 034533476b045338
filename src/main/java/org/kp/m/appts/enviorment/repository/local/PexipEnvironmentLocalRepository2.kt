/*
 * Persists the chosen Pexip environment in SharedPreferences as its title string under a single
 * key, and reads it back as a raw string. Saving is skipped on release builds, while clearing
 * removes the key on every build, so reads there return null unless a title was stored some other
 * way.
 */
package org.kp.m.appts.enviorment.repository.local

import android.content.SharedPreferences
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption

class PexipEnvironmentLocalRepository2(
    pexipSharedPreferences: SharedPreferences,
    private val buildConfiguration: BuildConfiguration
) : PexipEnvironmentLocalRepository {
    private val preferences: SharedPreferences = pexipSharedPreferences

    companion object {
        // Shared Pref Key to store the selected Pexip environment
        private const val PREFERENCE_PEXIP_ENVIRONMENT_KEY = "Pexip Environment Key"
    }

    /**
     * Returns null when no title is stored, which the caller treats as "use the default option".
     */
    override fun fetchPexipEnvironmentValue(): String? {
        return preferences.getString(PREFERENCE_PEXIP_ENVIRONMENT_KEY, null)
    }

    /**
     * Only the title is stored, so a later lookup has to match options by title; apply writes
     * asynchronously and reports no failure.
     */
    override fun savePexipEnvironmentValue(selection: EnvironmentOption) {
        // Only save for NON-Prod. Avoid saving for Release
        if (!buildConfiguration.isRunningReleaseVariant) {
            val prefEditor = preferences.edit()
            prefEditor.putString(PREFERENCE_PEXIP_ENVIRONMENT_KEY, selection.title)
            prefEditor.apply()
        }
    }

    /**
     * Unlike saving, removal is not gated on the build variant.
     */
    override fun clearPexipEnvironmentValue() {
        val prefEditor = preferences.edit()
        prefEditor.remove(PREFERENCE_PEXIP_ENVIRONMENT_KEY)
        prefEditor.apply()
    }
}
