/*
 * Holds the name of one crash log entry and compares by value as a data class.
 */
package org.kp.m.devtools.crashlog.model

data class CrashLogInfo(
    val name: String
)
