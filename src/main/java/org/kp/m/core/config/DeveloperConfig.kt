/*
 * Typed access to developer-tool settings kept in one SharedPreferences instance, with getters
 * falling back to false, 0 or an empty string when a key is missing. Setters write asynchronously
 * with apply. Only the web debugging setter also pushes its value to the process-wide WebView
 * debugging flag, through applyConfig.
 */
package org.kp.m.core.config

import android.content.SharedPreferences
import android.webkit.WebView

class DeveloperConfig(private val settings: SharedPreferences) {
    var isWebDebuggingEnabled
        get() = settings.getBoolean("dev_tools_web_debugging_enabled", false)
        set(enabled) {
            settings.edit().putBoolean("dev_tools_web_debugging_enabled", enabled).apply()
            // apply updates the in-memory preferences before it returns, so applyConfig reads back
            // the value just written even though the disk write may still be pending.
            applyConfig()
        }

    var takeOverDate: Long
        get() = settings.getLong("dev_tools_notification_take_over_date", 0)
        set(date) {
            settings.edit().putLong("dev_tools_notification_take_over_date", date).apply()
        }

    var urlPreference: String
        get() = settings.getString("developer_tools_url", "") ?: ""
        set(value) {
            settings.edit().putString("developer_tools_url", value).apply()
        }

    var isUrlInterceptionEnabled
        get() = settings.getBoolean("dev_tools_url_interception_enabled", false)
        set(enabled) {
            settings.edit().putBoolean("dev_tools_url_interception_enabled", enabled).apply()
        }

    var isWayfindingJoystickEnabled
        get() = settings.getBoolean("dev_tools_wayfinding_enabled", false)
        set(enabled) {
            settings.edit().putBoolean("dev_tools_wayfinding_enabled", enabled).apply()
        }

    fun applyConfig() {
        WebView.setWebContentsDebuggingEnabled(isWebDebuggingEnabled)
    }
}
