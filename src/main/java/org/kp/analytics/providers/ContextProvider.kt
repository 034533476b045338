/*
 * Forwards analytics events to Firebase Analytics. Only recordEvent does any work, and it logs
 * just the event name, dropping params, type, name and type_label. The lifecycle, error,
 * timed-event and value callbacks are empty, so no call order is required. The only state held is
 * the context used to reach the Firebase instance.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.core.TimedEvent
import org.kp.analytics.core.TimedEventCallback
import org.kp.analytics.util.ErrorInfo

class ContextProvider(val context : Context):AnalyticsProvider, TimedEventCallback {
    override fun stop() {

    }

    override fun create(activity: Activity) {

    }

    override fun start(activity: Activity?) {

    }

    override fun resume(activity: Activity?) {
    }

    override fun pause(activity: Activity?) {
    }

    override fun recordError(error: ErrorInfo?, params: Map<String, String>?, type: KPAnalytics.EventType, name: String?, type_label: String?) {
        //Unused
    }

    override fun recordEvent(event: String?, params: Map<String, String>?, type: KPAnalytics.EventType, name: String?, type_label: String?) {
        // A null event name logs nothing.
        event?.let {
            val eventFB = it
            // The bundle is null, so params never reach Firebase.
            FirebaseAnalytics.getInstance(context).logEvent(eventFB, null)
        }
    }

    override fun startTimedEvent(name: String?, params: Map<String, String>?, type: KPAnalytics.EventType?, event: String?, type_label: String?) {

    }

    override fun endTimedEvent(eventName: String?, event: TimedEvent?) {

    }

    override fun recordValue(valueName: String, value: Any) {

    }

}
