/*
 * Starts the Dynatrace agent and sends events, values and errors to it through a DynatraceUtil
 * helper. The host must call startDynatrace itself, since the lifecycle callbacks are empty. It
 * uses the supplied DynatraceConfig when there is one, and otherwise picks a primary or alternate
 * application id and beacon URL. recordEvent reports an interrupt value when the attributes
 * contain one, and otherwise reports the event name, optionally followed by additional info. Timed
 * events are ignored.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.core.TimedEvent
import org.kp.analytics.core.TimedEventCallback
import org.kp.analytics.util.DynatraceConfig
import org.kp.analytics.util.DynatraceUtil
import org.kp.analytics.util.ErrorInfo

/**
 * Implementation of AnalyticsProvider using the Dynatrace SDK
 *
 */

open class KPDynatraceProvider(private val appContext: Context, private val config: DynatraceConfig? = null
): AnalyticsProvider,TimedEventCallback {

    /**
     * One helper instance used by every reporting method; internal so other code in the module can
     * reach it.
     */
    internal val dynaTraceUtil = DynatraceUtil()

    private fun selectAppKey(isPrimary: Boolean): String {
        return when (isPrimary) {
            true -> "DYNATRACE_APPLICATION_ID_PRIMARY"
            false -> "DYNATRACE_APPLICATION_ID_ALTERNATE"
        }
    }
    private fun selectBeaconUrl(isPrimary: Boolean): String {
        return when (isPrimary) {
            true -> "https://dynatrace.example:443/mbeacon/BEACON_ENVIRONMENT_ID_PRIMARY"
            false -> "https://dynatrace.example:443/mbeacon/BEACON_ENVIRONMENT_ID_ALTERNATE"
        }
    }
    fun startDynatrace(isPrimary: Boolean ) {

        // Any exception from startup is logged and not rethrown, so the caller gets no sign that
        // the agent did not start.
        try {
            if (config != null) {
                // Debug logging and user opt-in default to false when the config leaves them null,
                // and crash reporting is turned on in both branches.
                Dynatrace.startup(
                    this.appContext, DynatraceConfigurationBuilder(config.applicationId, config.url)
                        .withCrashReporting(true)
                        .withDebugLogging(config.debugLevelDebugging ?: false)
                        .withUserOptIn(config.userOptIn ?: false)
                        .buildConfiguration()
                )
            } else {
                // Without a config, debug logging is forced on and user opt-in is not set.
                Dynatrace.startup(
                    this.appContext, DynatraceConfigurationBuilder(
                        selectAppKey(isPrimary),
                        selectBeaconUrl(isPrimary)
                    )
                        .withCrashReporting(true)
                        .withDebugLogging(true)
                        .buildConfiguration()
                )
            }
        } catch (exception: Exception) {
            Log.e(KPDynatraceProvider::class.simpleName, "startDynatrace failed. Something went wrong with url and application Id.")
        }
    }

    override fun stop() {}
    override fun start(activity: Activity?) {
        //not required for Dynatrace
    }
    override fun create(activity: Activity) {
        //not required for Dynatrace
    }
    override fun resume(activity: Activity?) {
        //not required for Dynatrace
    }
    override fun pause(activity: Activity?) {
        //not required for Dynatrace
    }
    override fun recordEvent(eventName: String?, eventInfo: Map<String, String>?,
                             type: KPAnalytics.EventType, path: String?, group: String?) {

        // An interrupt attribute takes priority and the event name is then ignored; if the
        // interrupt value is null nothing is reported.
        if(eventInfo?.containsKey("interrupt") == true) {
            eventInfo["interrupt"]?.let {
                dynaTraceUtil.reportEvent("interrupt", it)
            }
        } else {
            // Null, empty and whitespace-only names all count as blank and are only logged.
            val isEventNameBlank = eventName.isNullOrBlank() || eventName.isEmpty()
            if(!isEventNameBlank) {
                eventName?.let {
                    if(eventInfo?.containsKey("additionalInfo") == true) {
                        // The extra text is appended with no separator, so name Login with
                        // additionalInfo Step2 is reported as LoginStep2.
                        dynaTraceUtil.reportEvent(it + eventInfo?.get("additionalInfo"))
                    } else {
                        dynaTraceUtil.reportEvent(it)
                    }
                }
            } else {
                Log.e(KPDynatraceProvider::class.simpleName, "recordEvent failed. Empty event name.")
            }
        }
    }

    override fun startTimedEvent(
        eventName: String?, eventInfo: Map<String, String>?,
        type: KPAnalytics.EventType, path: String?, group: String?
    ) {}
    override fun endTimedEvent(eventName: String?, timedEvent: TimedEvent?) {}
    override fun recordValue(valueName: String, value: Any) {

        dynaTraceUtil.reportValue(valueName, value)
    }
    override fun recordError(
        error: ErrorInfo?, eventInfo: Map<String, String>?, type: KPAnalytics.EventType,
        path: String?, group: String?
    ) {
       // A null error is logged instead of reported; eventInfo, type, path and group are not used.
       if(error != null) {
           dynaTraceUtil.reportError(error, -1)
       } else {
           Log.e(KPDynatraceProvider::class.simpleName, "recordError failed. ErrorInfo type is null.")
       }
    }
}
