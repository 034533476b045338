/*
 * Accepts an entry whose level is at least the configured level and whose tag's module is listed,
 * unless the list is empty.
 */
package org.kp.mdk.log

class ModuleLogFilter(val currentAnalyticsLogLevel: EnabledLogLevel, val analyticsLogModuleFilter: List<String>) : LogFilter {

    private fun EnabledLogLevel.isAtLeastLevel(analyticsLogLevel: EnabledLogLevel): Boolean =
        this.ordinal >= analyticsLogLevel.ordinal

    // The module name is the part of the tag before the first ':'.
    private fun List<String>.matchesModule(tag: String): Boolean {
        val moduleName = tag.split(":").first()
        return any { it.equals(moduleName, ignoreCase = true) }
    }

    override fun canPublishDeviceLogs(analyticsLogLevel: EnabledLogLevel, tag: String): Boolean {
        // Example: WARN with [Auth] passes ERROR for "auth:x" but not ERROR for "Net:x" or INFO
        // for "Auth:x".
        return analyticsLogLevel.isAtLeastLevel(currentAnalyticsLogLevel) && (analyticsLogModuleFilter.isEmpty() || analyticsLogModuleFilter.matchesModule(
            tag
        ))
    }

}
