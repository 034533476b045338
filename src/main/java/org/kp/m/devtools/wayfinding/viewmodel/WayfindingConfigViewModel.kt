/*
 * Exposes DeveloperConfig's wayfinding joystick flag as a view-model property, reading and writing
 * the config directly on each access without caching.
 */
package org.kp.m.devtools.wayfinding.viewmodel

import androidx.lifecycle.ViewModel
import org.kp.m.core.config.DeveloperConfig

class WayfindingConfigViewModel(
    private val devConfig: DeveloperConfig
) : ViewModel() {

    var isWayfindingJoystickEnabled: Boolean
        get() = devConfig.isWayfindingJoystickEnabled
        set(enabled) { devConfig.isWayfindingJoystickEnabled = enabled }
}
