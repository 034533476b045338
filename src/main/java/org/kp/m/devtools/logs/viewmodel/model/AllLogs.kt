/*
 * Maps each log category to a display title and a navigation destination, which each constant
 * supplies by overriding getNavigationKey.
 */
package org.kp.m.devtools.logs.viewmodel.model

import org.kp.app.navigation.NavigationDestination

enum class AllLogs(val title: String) {

    ALL_API_LOGS("API Logs") {
        override fun getNavigationKey(vararg args: Any) = NavigationDestination.ApiLogEvent.ApiLogStart
    },
    ALL_DEVICE_LOGS("Device Logs") {
        override fun getNavigationKey(vararg args: Any) = NavigationDestination.ApiLogEvent.ApiLogShare
    },
    ALL_LOGS("All Logs") {
        override fun getNavigationKey(vararg args: Any) = NavigationDestination.ApiLogEvent.ApiLogRetry
    };

    /**
     * All three overrides ignore args and return a fixed ApiLogEvent destination.
     */
    abstract fun getNavigationKey(vararg args: Any): NavigationDestination
}
