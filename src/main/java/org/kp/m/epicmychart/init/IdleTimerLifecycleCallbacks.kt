/*
 * Starts and stops the MyChart library's idle logout timer as app activities come and go.
 * MyChartInitializer.initialize registers it. Only resume and pause do anything, and the timer is
 * touched only while the library reports full authentication, so a signed-out session never starts
 * a countdown.
 */
package org.kp.m.epicmychart.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import epic.mychart.android.library.api.classes.WPAPIIdleTimer
import org.kp.mdk.log.KaiserLogComponentProvider

class IdleTimerLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Resuming any activity cancels the countdown that the previous pause started, so moving
     * between the app's own screens does not log the user out.
     */
    override fun onActivityResumed(activity: Activity) {
        KaiserLogComponentProvider.getKaiserDeviceLog().v("KPMyChart:KPMyChart", "onActivityResumed")
        if (MyChartInitializer.isFullyAuthenticated()) {
            KaiserLogComponentProvider.getKaiserDeviceLog().v("KPMyChart:KPMyChart", "onActivityResumed: stopping logout timer")
            WPAPIIdleTimer.stopTimer()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        KaiserLogComponentProvider.getKaiserDeviceLog().v("KPMyChart:KPMyChart", "onActivityPaused")
        if (MyChartInitializer.isFullyAuthenticated()) {
            KaiserLogComponentProvider.getKaiserDeviceLog().v("KPMyChart:KPMyChart", "onActivityPaused: starting logout timer")
            WPAPIIdleTimer.startTimer()
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
