/*
 * Forwards analytics calls to the Adobe MobileCore SDK as tracked states and actions.
 * configureAdobe runs once per instance, guarded by needsInit, from either startAdobe or create;
 * it sets the application and log level, registers the Analytics extension and configures the
 * environment id. resume and pause drive the SDK lifecycle. recordEvent sends VIEW events to
 * trackState and every other type to trackAction, and both merge the caller's attributes with
 * path, type and group through makeSegmentation. Errors are reported as views named from their
 * title and description; timed events and values are ignored.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.app.Application
import android.util.Log
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.core.TimedEvent
import org.kp.analytics.core.TimedEventCallback
import org.kp.analytics.util.ErrorInfo

/**
 * Implementation of AnalyticsProvider using the Adobe Mobile SDK
 *
 * @param adobeEnvironmentAppId Adobe environment id
 * @param logLevel set logging level
 */

open class KPAdobeProvider
    (internal var adobeEnvironmentAppId: String, private var logLevel: LogLevel.AdobeLogLevelEnum?): AnalyticsProvider, TimedEventCallback {

    private val TAG: String = javaClass.simpleName
    // Set to false on the first configureAdobe pass, so startAdobe and create together configure
    // the SDK only once.
    private var needsInit: Boolean = true

    /**
     * Startup Adobe with application and start it
     * @param application current android application
     */
    fun startAdobe(application: Application) {
        configureAdobe(application)
    }

    /**
     * Configure Adobe with application
     * @param application current android application
     */
    private fun configureAdobe(application: Application) {
        if (needsInit) {
            MobileCore.setApplication(application)

            // Any value not listed, including null, falls to ERROR, so this branch sets an SDK log
            // level in every case.
            when (logLevel) {
                LogLevel.AdobeLogLevelEnum.verbose -> MobileCore.setLogLevel(LoggingMode.VERBOSE)
                LogLevel.AdobeLogLevelEnum.debug -> MobileCore.setLogLevel(LoggingMode.DEBUG)
                LogLevel.AdobeLogLevelEnum.warning -> MobileCore.setLogLevel(LoggingMode.WARNING)
                else -> MobileCore.setLogLevel(LoggingMode.ERROR)
            }
            // the id itself is kept out of the log
            Log.d(TAG,"Adobe Environment id: ${ { adobeEnvironmentAppId } }")
            Log.d(TAG, "Adobe Log Level: ${MobileCore.getLogLevel()}")
            // Cleared before registration, so a failure in the try block is only logged and not
            // retried on later calls.
            needsInit = false
            try {
                Log.d(TAG, "---Registering Analytic Extension---")
                MobileCore.registerExtensions(
                    listOf(Analytics.EXTENSION)) {
                    Log.d(TAG, "---Analytic Extensions Callback---")
                }
                MobileCore.configureWithAppID(adobeEnvironmentAppId)

            } catch (exception: Exception) {
                Log.e(TAG, "One of the Register Extensions failed. \n$exception")
            }

        }
    }

    override fun stop() {}
    override fun start(activity: Activity?) {}
    override fun create(activity: Activity) {
        val application = activity.application
        configureAdobe(application)
    }
    override fun resume(activity: Activity?) {
        if (activity != null) {
            MobileCore.setApplication(activity.application)
        }
        MobileCore.lifecycleStart(null)
    }
    override fun pause(activity: Activity?) {
        MobileCore.lifecyclePause()
    }
    override fun recordEvent(eventName: String?, eventInfo: Map<String, String>?,
                             type: KPAnalytics.EventType, path: String?, group: String?) {

        // A null name is sent as an empty string in both branches.
        if (type == KPAnalytics.EventType.VIEW) {
            trackState(eventName ?: "", eventInfo, type, path, group)
        } else {
            trackAction(eventName ?: "", eventInfo, type, path, group)
        }
    }

    // Open and internal so subclasses in this module can replace the SDK call; actions and states
    // build their context map the same way.
    internal open fun trackAction(event: String, segmentation: Map<String, String>?,
                            type: KPAnalytics.EventType, path: String?, group: String?) {
        MobileCore.trackAction(event, makeSegmentation(segmentation, type, path, group))
    }
    internal open fun trackState(event: String, segmentation: Map<String, String>?,
                           type: KPAnalytics.EventType, path: String?, group: String?) {
        MobileCore.trackState(event, makeSegmentation(segmentation, type, path, group))
    }
    internal fun makeSegmentation(segmentation: Map<String, String>?, type: KPAnalytics.EventType?,
                         path: String?, group: String?): Map<String, String?>{

        // Caller attributes go in first, so the path, type and group entries written after them
        // win on a key clash; for example segmentation {type=x} with type TAP ends with type set
        // to TAP's string form. Empty path or group strings are left out, while type is added
        // whenever it is not null.
        val result: MutableMap<String, String?> = HashMap()
        if (segmentation != null) {
            result.putAll(segmentation)
        }
        if (!path.isNullOrEmpty()) {
            result["path"] = path
        }
        if (type != null) result["type"] = type.toString()
        if (!group.isNullOrEmpty()) {
            result["group"] = group
        }
        return result
    }

    override fun startTimedEvent(
        eventName: String?, eventInfo: Map<String, String>?,
        type: KPAnalytics.EventType, path: String?, group: String?
    ) {}
    override fun endTimedEvent(eventName: String?, timedEvent: TimedEvent?) {}
    override fun recordValue(valueName: String, value: Any) {}
    override fun recordError(
        error: ErrorInfo?, eventInfo: Map<String, String>?, type: KPAnalytics.EventType,
        path: String?, group: String?
    ) {

        val title = error?.title ?: ""
        val description = error?.description ?: ""
        // Errors are tracked as states, not actions, and the caller's eventInfo, type, path and
        // group are dropped; a null error yields the name ": ".
        recordEvent("$title: $description", null, KPAnalytics.EventType.VIEW, null, null)
    }

    /**
     * All possible log levels of Adobe
     */
    class LogLevel {
        enum class AdobeLogLevelEnum {
            verbose,
            debug,
            warning
        }
    }
}
