/*
 * Handles a tap on the arrival notification: it builds its dependencies, records the click, and
 * then routes on login state. A logged-in session gets a broadcast to the dashboard delegate
 * inside this app. Any other session is sent through the splash activity with appointment
 * notification info. Both paths record the geolocation click with a flag for the path taken, then
 * finish this activity.
 */
package org.kp.m.arrivalnotification.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.arrivalnotification.di.DaggerArrivalNotificationComponent
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationClickViewModel
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.commons.KpSessionManager
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.app.navigation.NavigationType
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent

/**
 * ArrivalLocalNotificationHubActivity: A hub to manage arriving flow
 */

class ArrivalLocalNotificationHubActivity : AppBaseCompatActivity() {

    /**
     * Filled by the component in onCreate, which must happen before the ViewModelProvider call
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    lateinit var arrivalLocalNotificationViewModel : ArrivalNotificationClickViewModel

    @Inject
    lateinit var navigation: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myInjector = DaggerArrivalNotificationComponent.builder()
                .coreComponent(provideCoreComponent(applicationContext))
                .navigationComponent(provideNavigationComponent(applicationContext))
                .build()

        // Must run before the view model lookup, because reading the uninjected lateinit factory
        // or navigator throws UninitializedPropertyAccessException.
        myInjector.inject(this as ArrivalLocalNotificationHubActivity)

        arrivalLocalNotificationViewModel =
                ViewModelProvider(this, viewModelFactory).get(ArrivalNotificationClickViewModel::class.java)

        // Recorded on every creation, before the login check, so both routes count the tap.
        arrivalLocalNotificationViewModel.recordBLENotificationClickEvent()

        if (KpSessionManager.getInstance().isLoggedIn()) {
            sendDashboardBroadcast()
        } else {
            navigateToAppointmentNotification()
        }
    }

    fun sendDashboardBroadcast(){
        // The action and category choose the receiver, and setPackage keeps delivery inside this
        // app's package.
        Intent().also { intent ->
            intent.action = "org.kp.m.receiver.delegate.release"
            intent.addCategory("org.kp.m.receiver.main.release")
            intent.putExtra("delegate", "DASHBOARD")
            // Read again here; on the path from onCreate it was just checked as true.
            intent.putExtra("kp.intent.extra.was.logged.in", KpSessionManager.getInstance().isLoggedIn())
            val pushNotificationInfo = PushNotificationInfo("", NavigationType.NOTIFICATION, PushNotificationType.ON_PREM)
            intent.putExtra("kp.intent.extra.push.notification.info", pushNotificationInfo)
            intent.setPackage(packageName)
            sendBroadcast(intent)
        }
        // The value true marks the logged-in, dashboard route.
        arrivalLocalNotificationViewModel.recordGeoLocationOnClickEvent(true)
        finish()
    }

    fun navigateToAppointmentNotification(){
        // Appointment type info plus an ON_PREM info object go to the splash launch, so routing
        // can resume after sign-in.
        val pushNotificationInfo = PushNotificationInfo("", NavigationType.NOTIFICATION, PushNotificationType.APPOINTMENT)
        val info = PushNotificationInfoImpl(PushNotificationType.ON_PREM)
        navigation.performNavigation(this, NavigationDestination.AccountCommand.LaunchSplashActivity(pushNotificationInfo, info))
        // The value false marks the route through the splash activity.
        arrivalLocalNotificationViewModel.recordGeoLocationOnClickEvent(false)
        finish()
    }

}
