/*
 * Filters log messages by level and, when Flags.debugEnabled is on, forwards them to a callback
 * registered through setCrashlyticsMessage. The companion's level functions all route to one
 * shared instance. That instance drops anything below currentVolume, formats the rest with two
 * elapsed-time columns and a stack frame's file, line and method, then passes the text on unless
 * the call asked to skip it. Nothing is forwarded until a callback is set.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import org.kp.consumer.android.ivvsharedlibrary.Flags

class Logger2 {

    @get: Synchronized
    @set: Synchronized
    var currentVolume: LogVolume = LogVolume.MajorInfo
    var startTimeNanos: Long = System.nanoTime()
    var lastTimeNanos = startTimeNanos

    /**
     * Synchronized because it reads and updates lastTimeNanos. Nanosecond differences are divided
     * by 1,000,000, so 2,500,000 ns since start prints as "    2.500" in a column 9 wide with 3
     * decimals. The second column is the gap since the previous formatted message.
     */
    @Synchronized
    fun formatMessage(logVolume: LogVolume, closure: () -> String): String {
        val nanoTime = System.nanoTime()
        val millis = (nanoTime - startTimeNanos)/1000000.0
        val millisDiff = (nanoTime - lastTimeNanos)/1000000.0
        lastTimeNanos = nanoTime
        val markerStackTraceElement = Thread.currentThread().stackTrace[6]
        return "[Log] ${logVolume.volume} ${String.format("%9.3f", millis)} ${String.format("%9.3f", millisDiff)} " +
                "[${markerStackTraceElement.fileName}:${markerStackTraceElement.lineNumber} ${markerStackTraceElement.methodName}] ${closure()}"
    }

    /**
     * Formatting runs before the debug-flag check, so even messages that are not forwarded advance
     * lastTimeNanos. Task messages are rebuilt without the timing prefix, which runs the closure a
     * second time.
     */
    fun log(volume: LogVolume, closure: () -> String, skipCrashlytics: Boolean) {
        if (volume < currentVolume) return
        var message = formatMessage(volume, closure)
        if (Flags.debugEnabled) {
            if (!skipCrashlytics) {
                if (volume == LogVolume.Task)
                    message = "Log ${volume.volume} ${closure()}"
                crashlyticsMessageFunction?.invoke(message)
            }
        }
    }

    companion object {
        private var sharedInstance = Logger2()
        val instance: Logger2
            get() = sharedInstance
        private var crashlyticsMessageFunction: ((message: String) -> Unit)? = null
        private val DEFAULT_VOLUME = LogVolume.MajorInfo
        private var stepCounter = 0

        fun setCrashlyticsMessage(messageFunction: ((message: String) -> Unit)?) {
            crashlyticsMessageFunction = messageFunction
        }

        fun error(closure: () -> String, skipCrashlytics: Boolean = false) {
            Logger2.instance.log(LogVolume.Error, closure, skipCrashlytics)
        }

        fun error(closure: () -> String) = error(closure, false)

        fun warning(closure: () -> String, skipCrashlytics: Boolean = false) {
            Logger2.instance.log(LogVolume.Warning, closure, skipCrashlytics)
        }

        fun warning(closure: () -> String) = warning(closure, false)

        fun majorInfo(closure: () -> String, skipCrashlytics: Boolean = false) {
            Logger2.instance.log(LogVolume.MajorInfo, closure, skipCrashlytics)
        }

        fun majorInfo(closure: () -> String) = majorInfo(closure, false)

        fun info(closure: () -> String, skipCrashlytics: Boolean = false) {
            Logger2.instance.log(LogVolume.Info, closure, skipCrashlytics)
        }

        fun info(closure: () -> String) = info(closure, false)

        fun step(closure: () -> String) = step(closure, false)

        /**
         * The counter rises before the level check, so a step that is filtered out still uses up a
         * number. stepValue is captured here, so the message keeps this call's number; for
         * example, the third call logs "STEP 3: ...".
         */
        fun step(closure: () -> String, skipCrashlytics: Boolean = false) {
            stepCounter += 1
            val stepValue = stepCounter.toString()
            Logger2.instance.log(LogVolume.Task, { "STEP $stepValue: ${closure()}" }, skipCrashlytics)
        }

        fun debug(closure: () -> String, skipCrashlytics: Boolean = false) {
            Logger2.instance.log(LogVolume.Debug, closure, skipCrashlytics)
        }

        fun debug(closure: () -> String) = debug(closure, false)
    }
}
