/*
 * Routes each level-specific call through log, which publishes a DeviceLogModel to
 * deviceLogEmitter subscribers only when a filter is set and accepts the entry's level and tag.
 * The filter is the one piece of shared state, replaced by initLogger or setKaiserLogFilter; until
 * a non-null one is set, every entry is dropped. Because the stream is a PublishSubject,
 * subscribers receive only entries published after they subscribe.
 */
package org.kp.mdk.log

import io.reactivex.Observable
import org.kp.mdk.log.EnabledLogLevel.DEBUG
import org.kp.mdk.log.EnabledLogLevel.ERROR
import org.kp.mdk.log.EnabledLogLevel.INFO
import org.kp.mdk.log.EnabledLogLevel.LIFECYCLE
import org.kp.mdk.log.EnabledLogLevel.VERBOSE
import org.kp.mdk.log.EnabledLogLevel.WARN

object KaiserDeviceLogger : KaiserDeviceLog {

    /**
     * Read on every log call; null turns publishing off. Outside this object it changes only
     * through initLogger and setKaiserLogFilter.
     */
    internal var kaiserLogFilter: LogFilter? = null
        private set
    private val dataPublishSubject by lazy { io.reactivex.subjects.PublishSubject.create<DeviceLogModel>() }

    override fun d(
        tag: String,
        message: String?
    ) {
        d(tag, message, false)
    }

    override fun d(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        log(DEBUG, tag, message, throwable)
    }

    override fun d(
        tag: String,
        message: String?,
        flag: Boolean
    ) {
        log(DEBUG, tag, message)
    }

    override fun d(
        tag: String,
        url: String?,
        timestamp: Long?
    ) {
        val msg = "Executing request with URL: $url"
        log(DEBUG, tag, msg)
    }

    override fun e(
        tag: String,
        message: String?
    ) {
        log(ERROR, tag, message)
    }

    override fun e(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        log(ERROR, tag, message, throwable)
    }

    override fun i(
        tag: String,
        message: String?
    ) {
        log(INFO, tag, message)
    }

    override fun i(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        log(INFO, tag, message, throwable)
    }

    override fun logLifeCycle(
        viewClassName: String,
        method: String
    ) {
        log(LIFECYCLE, viewClassName, method)
    }

    override fun v(
        tag: String,
        message: String?
    ) {
        log(VERBOSE, tag, message)
    }

    override fun v(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        log(VERBOSE, tag, message, throwable)
    }

    override fun w(
        tag: String,
        throwable: Throwable?
    ) {
        log(WARN, tag, "no message", throwable)
    }

    override fun w(
        tag: String,
        message: String?
    ) {
        log(WARN, tag, message)
    }

    override fun w(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        log(WARN, tag, message, throwable)
    }

    override fun deviceLogEmitter(): Observable<DeviceLogModel> {
        return dataPublishSubject
    }

    /**
     * A null message becomes "no message", the same text w(tag, throwable) sends. Example: with a
     * ModuleLogFilter at WARN and no modules, log(INFO, ...) is dropped, while log(ERROR, "Net",
     * null) emits DeviceLogModel("Net", "no message", null).
     */
    fun log(
        level: EnabledLogLevel,
        tag: String,
        message: String?,
        throwable: Throwable? = null
    ) {
        kaiserLogFilter?.let {
            if (it.canPublishDeviceLogs(level, tag))
                dataPublishSubject.onNext(DeviceLogModel(tag, message ?: "no message", throwable))
        }
    }

    internal fun setKaiserLogFilter(logFilter: LogFilter) {
        kaiserLogFilter = logFilter
    }

    /**
     * Null is allowed and stops all publishing; setKaiserLogFilter makes the same assignment but
     * is internal and takes only a non-null filter.
     */
    fun initLogger(logFilter: LogFilter?) {
        kaiserLogFilter = logFilter
    }
}
