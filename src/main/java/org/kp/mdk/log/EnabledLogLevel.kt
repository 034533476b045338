/*
 * Log levels in ascending order; ModuleLogFilter compares them by ordinal.
 */
package org.kp.mdk.log

enum class EnabledLogLevel(val displayName: String) {
    VERBOSE("Verbose"), DEBUG("Debug"), INFO("Info"), LIFECYCLE("Lifecycle"), WARN("Warn"), ERROR("Error"), NOTHING(
        "Nothing"
    );
}
