/*
 * Exposes three developer settings to a web tools screen as read-write properties that keep no
 * state of their own: every get and set goes straight through to the injected DeveloperConfig, so
 * a change lands in the shared config at once.
 */
package org.kp.m.devtools.webtools.viewmodel

import androidx.lifecycle.ViewModel
import org.kp.m.core.config.DeveloperConfig

class WebToolsViewModel private constructor(private val config: DeveloperConfig) : ViewModel() {
    var urlPreference: String
        get() = config.urlPreference
        set(value) {
            config.urlPreference = value
        }

    var isUrlInterceptionEnabled: Boolean
        get() = config.isUrlInterceptionEnabled
        set(value) {
            config.isUrlInterceptionEnabled = value
        }

    var isWebDebuggingEnabled: Boolean
        get() = config.isWebDebuggingEnabled
        set(value) {
            config.isWebDebuggingEnabled = value
        }

    companion object {
        /**
         * This is the only way to build the view model, because the constructor is private.
         */
        fun create(
            devConfig: DeveloperConfig
        ) = WebToolsViewModel(devConfig)
    }
}
