/*
 * Routes the user onward from this screen and then closes it. onCreate builds the Dagger
 * component, injects the factory, obtains ReminderToTakeViewModel, asks it to pick a navigation
 * event, then observes its events. Injection must come before the ViewModelProvider call because
 * the factory is lateinit. Each navigation event sends a broadcast naming either the pharmacy or
 * the login delegate, after which the activity finishes.
 */
package org.kp.m.remindertotakeprovider.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.remindertotakeprovider.di.ReminderComponent
import org.kp.m.remindertotakeprovider.di.RemindersToTakeComponent
import org.kp.m.remindertotakeprovider.viewmodel.NavigationEvent
import org.kp.m.remindertotakeprovider.viewmodel.ReminderToTakeViewModel

class RTTLocalNotificationHubActivity : AppBaseActivity() {
    /**
     * Built lazily on first access in onCreate, from the core component for the application
     * context.
     */
    private val rttComponent: ReminderComponent by lazy {
        RemindersToTakeComponent.builder()
            .coreComponent(
                CoreComponentProviders.provideCoreComponent(applicationContext)
            ).build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var viewModel: ReminderToTakeViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rttComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ReminderToTakeViewModel::class.java]
        viewModel.setNavigationEvents()
        observeViewEvents()

    }

    private fun observeViewEvents() {
        viewModel.viewEvents.observe(this) {
            handleViewEvent(it)
        }
    }

    private fun handleViewEvent(event: SingleEvent<*>) {
        (event.getContentIfNotHandled() as NavigationEvent?)?.let {
            when (it) {
                is NavigationEvent.LoggedInNavigation -> {
                    sendBroadcast(getPharmacyHomeIntent())
                    // Making sure that RTT Local Notification Activity not living in the Back Stack
                    finish()
                }
                is NavigationEvent.LoggedOutNavigation -> {
                    sendBroadcast(getLoginActivityIntent())
                    // Making sure that RTT Local Notification Activity not living in the Back Stack
                    finish()
                }
            }
        }.exhaustive
    }

    private fun getLoginActivityIntent(): Intent {
        return Intent().also {
            // Both intents share this action and category and differ only in the "delegate" extra,
            // "LOGIN" here and "PHARMACY" below.
            it.action = "org.kp.m.receiver.delegate.release"
            it.addCategory("org.kp.m.receiver.main.release")
            it.putExtra("delegate", "LOGIN")
        }
    }

    private fun getPharmacyHomeIntent(): Intent {
        return Intent().also {
            it.action = "org.kp.m.receiver.delegate.release"
            it.addCategory("org.kp.m.receiver.main.release")
            it.putExtra("delegate", "PHARMACY")
        }
    }
}
