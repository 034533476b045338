/*
 * Sets up the Epic MyChart library and holds the state shared with other code. initialize must run
 * first. It stores the provider that isEnabled and getMyChartConfigProvider read, then starts the
 * library, names the activity shown on idle timeout and registers the callbacks that drive the
 * idle timer. App flow events go out through one PublishSubject, so subscribers get only the
 * events sent after they subscribe.
 */
package org.kp.m.epicmychart.init

import android.app.Activity
import android.app.Application
import org.kp.m.epicmychart.AppFlowEvent
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MyChartInitializer {
    private var initialized: Boolean = false
    internal lateinit var myChartConfigProvider: MyChartConfigProvider
    internal val appFlowPublisher: PublishSubject<AppFlowEvent> = PublishSubject.create()
    val instance: MyChartInitializer get() = this

    fun getMyChartConfigProvider(): MyChartConfigProvider = myChartConfigProvider

    internal fun isFullyAuthenticated(): Boolean {
        return WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED
    }

    fun initialize(
        application: Application,
        provider: MyChartConfigProvider,
        idleActivity: Class<out Activity>,
    ) {
        // Later calls return here, so the first provider and idle activity stay in effect and the
        // callbacks are never registered twice.
        if (initialized) return

        initialized = true
        myChartConfigProvider = provider

        WPAPIApplication.initializeApplication(application)

        WPAPIApplication.getApplication()?.setIdleTimeoutActivityClass(idleActivity)

        application.registerActivityLifecycleCallbacks(IdleTimerLifecycleCallbacks())
    }

    val isEnabled: Boolean
        get() = myChartConfigProvider.getMyChartConfig().isMyChartLoginEnabled

    fun myChartAppFlowEventsEmitter(): Observable<AppFlowEvent> = appFlowPublisher
}
