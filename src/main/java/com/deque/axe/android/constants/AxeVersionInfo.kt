package com.deque.axe.android.constants

/**
 * The version of the rules engine that is recorded with each scan.
 */
object AxeVersionInfo {
    @JvmField
    var AXE_VERSION: String = ""
}
