package org.kp.analytics.util

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming
import java.net.MalformedURLException

/**
 * Dynatrace utility for reporting events, errors and values
 *
 */
class DynatraceUtil {
    // Log Tag for Dynatrace Util
    val tag = DynatraceUtil::class.java.simpleName

    /**
     * Could be used directly, but can be encapsulated as seen with reportEvent().
     *
     * @param eventName The event to be sent to Dynatrace
     */
    fun sendEvent(eventName: String?) {
        IoLauncher().launchIO {
            try {
                // Each event gets its own action named after the event. The action is entered and
                // left at once around a single report.
                val action = Dynatrace.enterAction(eventName)
                action.reportEvent(eventName)
                action.leaveAction()
            } catch (e: Exception) {
                // Reporting failures are ignored
            }
        }
    }

    /**
     * Used to extract requestTag and request timing from Dynatrace.
     *
     * @return Returns a request tag and request timing
     */
    internal fun getTagAndTiming(): Pair<String?, WebRequestTiming?> {
        // The timing is looked up by this same tag, so both values refer to one request.
        val requestTag = Dynatrace.getRequestTag()
        val requestTiming = Dynatrace.getWebRequestTiming(requestTag)
        return Pair(requestTag, requestTiming)
    }

    /**
     * Pushes the error information to Dynatrace
     *
     * @param error The @ErrorInfo that was received from the UI
     *
     * @param errorCode The error item information thrown from the system
     */
    fun reportError(error: ErrorInfo, errorCode: Any) {
        IoLauncher().launchIO {
            try {
                // A null title or description becomes empty. For example, title "Login" and
                // description "Timeout" give the action "Login: Timeout", and a null title gives
                // ": Timeout".
                val title = error.title ?: ""
                val description = error.description ?: ""
                val action = Dynatrace.enterAction("$title: $description")
                // Only Int and Throwable codes are supported. Any other type throws, which the
                // catch below swallows, so nothing is reported to the caller.
                when (errorCode) {
                    is Int -> {
                        action.reportError(error.code, errorCode)
                        action.reportValue(error.title, error.code)
                        action.leaveAction()
                    }
                    is Throwable -> {
                        action.reportValue(error.title, error.code)
                        action.reportError(error.code, errorCode)
                        action.leaveAction()
                    }
                    else -> {
                        throw IllegalArgumentException("Attempting to report unsupported type to Dynatrace")
                    }
                }
            } catch (e: Exception) {
                // Reporting failures are ignored
                val message = "Unable to report error to Dynatrace: $e"
            }
        }
    }

    /**
     * Used to pass an event into Dynatrace.  If an alternate string is supplied, it will be sent
     * for reporting, otherwise the event variable will be sent for reporting.
     *
     * @param event The string that will be sent for reporting if no alternate string is supplied
     *
     * @param alternate Allows customer to send a different string for reporting than they pass in
     *   to get an event type
     */
    fun reportEvent(event: String, alternate: String? = null) {
        // The alternate string wins when present. For example, reportEvent("tap", "Home tapped")
        // sends "Home tapped".
        if (alternate == null) {
            sendEvent(event)
        } else {
            sendEvent(alternate)
        }
    }

    /**
     * Used to report named and type safe values to Dynatrace.
     *
     * @param valueName The name to be tagged with the value for reporting
     *
     * @param value The information to be stored and attached to the name for reporting
     */
    fun reportValue(valueName: String, value: Any) {
        IoLauncher().launchIO {
            try {
                val action = Dynatrace.enterAction(valueName)
                // The value is dispatched by runtime type because the action's reportValue
                // overloads are typed. Float, Boolean and other types throw and are silently
                // dropped.
                when (value) {
                    is Int -> {
                        action.reportValue(valueName, value)
                        action.leaveAction()
                    }
                    is Double -> {
                        action.reportValue(valueName, value)
                        action.leaveAction()
                    }
                    is Long -> {
                        action.reportValue(valueName, value)
                        action.leaveAction()
                    }
                    is String -> {
                        action.reportValue(valueName, value)
                        action.leaveAction()
                    }
                    else -> throw IllegalArgumentException("Attempting to report unsupported type to Dynatrace")
                }
            } catch (e: Exception) {
                // Reporting failures are ignored
                val message = "Unable to report value to Dynatrace: $e"
            }
        }
    }

    /**
     * Used to stop request tracing from Dynatrace.
     *
     * @param timing The timing for a particular request
     *
     * @param url The URL of a particular request
     *
     * @param responseCode The response code for a particular request
     *
     * @param succeeded Whether or not the web request succeeded
     */
    internal fun stopRequestTracing(
        timing: WebRequestTiming,
        url: String,
        responseCode: Int,
        succeeded: Boolean
    ) {
        // These exact status strings are what stopWebRequestTiming receives.
        val status: String = if (succeeded) "WEB REQUEST SUCCEEDED" else "WEB REQUEST FAILED"
        // This runs on the caller's thread, unlike the reporting calls. Only MalformedURLException
        // is swallowed, and other exceptions propagate.
        try {
            timing.stopWebRequestTiming(url, responseCode, status)
        } catch (e: MalformedURLException) {
            // Malformed URLs are ignored
        }
    }
}
