package org.kp.mdk.kpapplinks.model

/**
 * Whether a linked app is installed on this device.
 */
enum class AppStatus {
    INSTALLED,
    NOTINSTALLED
}
