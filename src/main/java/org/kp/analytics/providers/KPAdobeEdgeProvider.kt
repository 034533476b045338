/*
 * Sends analytics events to Adobe Experience Platform Edge as XDM maps, and sets up the Adobe
 * MobileCore SDK once per instance. Either startAdobe or create runs configureAdobe, and the
 * needsInit flag limits it to one pass. That pass sets the application and the log level,
 * registers the Analytics extension and configures the environment id. resume and pause pass
 * activity lifecycle on to MobileCore. recordEvent builds the XDM map from the event type and
 * sends it with Edge.sendEvent; recordError reuses it by turning the error into a message string
 * and forcing the ERROR type, while timed events and values are accepted but ignored.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.app.Application
import android.util.Log
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.core.TimedEvent
import org.kp.analytics.core.TimedEventCallback
import org.kp.analytics.util.ErrorInfo

/**
 * Implementation of AnalyticsProvider sending events through Adobe Edge
 *
 * @param adobeEnvironmentAppId Adobe environment id
 * @param logLevel set logging level
 */

open class KPAdobeEdgeProvider
    (internal var adobeEnvironmentAppId: String, private var logLevel: LogLevel.AdobeEdgeLogLevelEnum?): AnalyticsProvider, TimedEventCallback {

    private val TAG: String = javaClass.simpleName
    // Guard shared by startAdobe and create, so whichever runs first does the setup and later
    // calls do nothing.
    private var needsInit: Boolean = true

    /**
     * Startup Adobe with application and start it
     * @param application current android application
     */
    fun startAdobe(application: Application) {
        configureAdobe(application)
    }

    // Joins title and description with a colon and treats null parts as empty; for example title
    // Timeout with a null description gives "Timeout: ", and both null give ": ".
    internal fun buildErrorMessage(title: String?, description: String?): String {
        return "${title ?: ""}: ${description ?: ""}"
    }
    /**
     * Configure Adobe with application
     * @param application current android application
     */
    private fun configureAdobe(application: Application) {
        if (needsInit) {
            MobileCore.setApplication(application)

            // NONE and null leave the SDK's log level untouched; the when needs no else because it
            // covers every enum constant plus null.
            when (logLevel) {
                LogLevel.AdobeEdgeLogLevelEnum.VERBOSE -> MobileCore.setLogLevel(LoggingMode.VERBOSE)
                LogLevel.AdobeEdgeLogLevelEnum.DEBUG -> MobileCore.setLogLevel(LoggingMode.DEBUG)
                LogLevel.AdobeEdgeLogLevelEnum.NONE, null -> {}
                LogLevel.AdobeEdgeLogLevelEnum.WARNING -> MobileCore.setLogLevel(LoggingMode.WARNING)
                LogLevel.AdobeEdgeLogLevelEnum.ERROR -> MobileCore.setLogLevel(LoggingMode.ERROR)
            }
            // the id itself is kept out of the log
            Log.d(TAG,"Adobe Environment id: ${ { adobeEnvironmentAppId } }")
            Log.d(TAG, "Adobe Log Level: ${MobileCore.getLogLevel()}")
            // Cleared before registration, so if registering or configuring throws, the error is
            // only logged and later calls do not retry the setup.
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
            // Refreshes the application reference on every resume that has an activity, then
            // starts a lifecycle session with no extra context data.
            MobileCore.setApplication(activity.application)
        }
        MobileCore.lifecycleStart(null)
    }
    override fun pause(activity: Activity?) {
        MobileCore.lifecyclePause()
    }
    override fun recordEvent(eventName: String?, eventInfo: Map<String, String>?,
                             type: KPAnalytics.EventType, path: String?, group: String?) {

        // Each branch sets eventType plus a name key; VIEW uses screenName and keeps a null name
        // as null, while the other types fall back to "untitled event" and also store the type
        // itself.
        val xdm:MutableMap<String, Any?> = mutableMapOf()

        when(type) {
            KPAnalytics.EventType.VIEW -> {
                xdm["eventType"] = "screenView"
                xdm["screenName"] = eventName
            }
            KPAnalytics.EventType.ERROR -> {
                xdm["eventType"] = "recordError"
                xdm["eventName"] = eventName ?: "untitled event"
                xdm["analyticsType"] = type
            }
            KPAnalytics.EventType.TAP -> {
                xdm["eventType"] = "recordEvent"
                xdm["eventName"] = eventName ?: "untitled event"
                xdm["analyticsType"] = type
            }
            KPAnalytics.EventType.OTHERS -> {
                xdm["eventType"] = "recordEvent"
                xdm["eventName"] = eventName ?: "untitled event"
                xdm["analyticsType"] = type
            }
        }
        // A null eventInfo is sent as the literal string "no attributes" rather than an empty map,
        // so this key carries either a map or that string.
        xdm["_kaiser"] = eventInfo ?: "no attributes"

        val experienceEvent = ExperienceEvent.Builder()
            .setXdmSchema(xdm)
            .build()
        // The callback only logs; the Edge response is not inspected.
        Edge.sendEvent(experienceEvent) {
            Log.d(TAG, "--edge event sending callback")
        }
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
        // A null error becomes an empty name, which is not null, so the "untitled event" fallback
        // in recordEvent does not apply; the caller's type, path and group are replaced by ERROR
        // and nulls.
        recordEvent(error?.let {buildErrorMessage(it.title, it.description) } ?: "", eventInfo, KPAnalytics.EventType.ERROR, null, null)
    }

    /**
     * All possible log levels of Adobe
     */
    class LogLevel {
        enum class AdobeEdgeLogLevelEnum {
            NONE,
            VERBOSE,
            DEBUG,
            WARNING,
            ERROR
        }
    }
}
