/*
 * Ranks log levels by number, from Info at 0 up to Debug at 5.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

enum class LogVolume(val volume: Int) {
    Info(0),
    MajorInfo(1),
    Task(2),
    Warning(3),
    Error(4),
    Debug(5)
}
