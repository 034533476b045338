/*
 * Sends analytics events as Google Analytics event hits through a single tracker. Construction
 * reads the tracker id from the google_global_tracker resource via KPAnalytics.sharedInstance. The
 * tracker lives in the companion object, so all instances share it and each construction replaces
 * it. recordEvent is the only member that sends anything.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.ErrorInfo

class GoogleProvider(context: Context?) : AnalyticsProvider {
    companion object {
        private val TAG = GoogleProvider::class.java.simpleName
        private var tracker: Tracker? = null
    }

    init {
        // Throws NullPointerException when context or KPAnalytics.sharedInstance is null;
        // ProviderRegistry catches that and returns a null provider.
        val trackerString = KPAnalytics.sharedInstance!!.getResourceString(context!!, "google_global_tracker")
        tracker = GoogleAnalytics.getInstance(context).newTracker(trackerString)
    }

    override fun create(activity: Activity) {

    }

    override fun start(activity: Activity?) {

    }

    override fun resume(activity: Activity?) {
        //Nothing to do
    }

    override fun pause(activity: Activity?) {
        //Nothing to do
    }

    override fun recordEvent(event: String?, params: Map<String, String>?, type: KPAnalytics.EventType, name: String?, type_label: String?) {
        // Category comes from type_label, action from the enum's toString, and label from event;
        // params and name are not sent.
        tracker!!.send(
            HitBuilders.EventBuilder()
                .setCategory(type_label)
                .setAction(type.toString())
                .setLabel(event)
                .build()
        )
    }

    override fun recordError(error: ErrorInfo?, params: Map<String, String>?, type: KPAnalytics.EventType, name: String?, type_label: String?) {
        //Nothing implemented
    }

    override fun stop() {
        //Nothing
    }

    override fun recordValue(valueName: String, value: Any) {

    }

}
