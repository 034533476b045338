/*
 * Lists the same six levels as LogVolume, in lowercase and without numbers.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

enum class VVLogLevel() {
    info,
    majorInfo,
    task,
    warning,
    error,
    debug
}
