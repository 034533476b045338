/*
 * Wraps the Countly SDK as an analytics provider. Construction initialises the shared Countly
 * instance from an app key resource and a server URL. start and stop pass activity lifecycle on to
 * the SDK, and recordEvent sends each event with a count of 1 and attributes merged by
 * makeSegmentation. Resume, pause, create, values and errors do nothing.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.content.Context
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.ErrorInfo

/**
 * Implementation of AnalyticsProvider using the Countly Mobile SDK
 */

open class KPCountlyProvider(appContext: Context): AnalyticsProvider {

    private var countlyInstance: Countly? = null
    /**
     * Caches Countly's shared instance on first access; later reads return the cached reference.
     */
    val sharedInstance: Countly?

        get() {
            if (countlyInstance == null) {
                countlyInstance = Countly.sharedInstance()
            }
            return countlyInstance
        }

    init {
        //Must be called to pass configurations prior to accessing Countly's public API.
        val appKey = KPAnalytics.sharedInstance?.getResourceString(appContext, "countly_app_key")
        val serverUrl ="https://countly-server.example"

        val config = CountlyConfig(appContext, appKey, serverUrl)
        sharedInstance?.init(config)
    }

    override fun resume(activity: Activity?) {}
    override fun pause(activity: Activity?) {}
    override fun start(activity: Activity?) {
        // Relies on sharedInstance being non-null; a null here throws.
        sharedInstance!!.onStart(activity)
    }
    override fun stop() {
        sharedInstance!!.onStop()
    }
    override fun create(activity: Activity) {}
    override fun recordEvent(eventName: String?, eventInfo: Map<String, String>?,
                             type: KPAnalytics.EventType, path: String?, group: String?) {

        sharedInstance!!.events().recordEvent(eventName, makeSegmentation(eventInfo, type, path, group), 1)
    }

    fun makeSegmentation(eventInfo: Map<String, String>?,
                                 type: KPAnalytics.EventType?, path: String?, group: String?): Map<String, String?>{
        // Attributes go in first, then path, type and group overwrite them on a key clash; empty
        // path or group strings are skipped.
        var segmentation: MutableMap<String, String?>? = HashMap()
        if (eventInfo != null) {
            segmentation?.putAll(eventInfo)
        }
        if (!path.isNullOrEmpty()) {
            segmentation?.set("path", path)
        }
        if (type  != null) {
            segmentation?.set("type", type.toString())
        }
        if (!group.isNullOrEmpty()) {
            segmentation?.set("group", group)
        }

        return segmentation ?: mutableMapOf()
    }

    override fun recordValue(valueName: String, value: Any) {}
    override fun recordError(
        error: ErrorInfo?, eventInfo: Map<String, String>?, type: KPAnalytics.EventType,
        path: String?, group: String?
    ) {}
}
