/*
 * Wraps one Blue Triangle timer. Construction initializes the tracker with a site id chosen by
 * environment, and initializeBlueTriangleEvent replaces the timer with a new, started one for the
 * given page and traffic segment. The field setters and submit act on that timer and throw unless
 * an initialize call came first.
 */
package org.kp.m.analytics

import android.content.Context
import com.bluetriangle.analytics.Timer
import org.kp.m.configuration.BuildConfiguration

class BlueTriangleManagerImpl(buildConfiguration: BuildConfiguration, context: Context) : BlueTriangleManager {
    private lateinit var timer: Timer

    /**
     * False until initializeBlueTriangleEvent has assigned timer, and false again once that timer
     * stops running; each guarded method checks this first.
     */
    private val isTimerActive: Boolean
        get() = this::timer.isInitialized && timer.isRunning()

    init {
        // The prod flag from the environment configuration picks which of the two site id strings
        // goes to Tracker.init.
        val apiKey = if (buildConfiguration.getEnvironmentConfiguration().isEnvironmentProd())
            "BLUE_TRIANGLE_PROD_SITE_ID" else "BLUE_TRIANGLE_PREPROD_SITE_ID"
        com.bluetriangle.analytics.Tracker.init(context, apiKey, null)
    }

    override fun initializeBlueTriangleEvent(pageName: String, traffic: String) {
        timer = Timer().apply {
            setPageName(pageName)
            setTrafficSegmentName(traffic)
            if (!isRunning) {
                start()
            }
        }
    }

    override fun submitBlueTriangleEvent() {
        if (!isTimerActive) {
            throw IllegalStateException("Blue Triangle timer is not initialized or timer has ended")
        }
        timer.submit()
    }

    override fun trackBlueTriangleEventWithInt(key: String, value: Int) {
        if (!isTimerActive) {
            throw IllegalStateException("Blue Triangle timer is not initialized or timer has ended")
        }
        timer.setField(key, value)
    }

    override fun trackBlueTriangleEventWithString(key: String, strVal: String) {
        if (!isTimerActive) {
            throw IllegalStateException("Blue Triangle timer is not initialized or timer has ended")
        }
        timer.setField(key, strVal)
    }

    companion object
}
