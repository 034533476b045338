/*
 * Immutable snapshot of the settings screen: display language and screenshot toggle.
 */
package org.kp.m.settings.kpapp.viewmodel

data class KpAppSettingsViewState(
    val currentLanguage: String,
    val areScreenShotsEnabled: Boolean
)
