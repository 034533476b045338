/*
 * Hosts the schedule-a-health-class web flow inside the base AEM WebView activity and turns view
 * model events into screen actions. onCreate injects dependencies, gets the view model and
 * subscribes to its events before the base setup runs. URL loads and page-finished callbacks go to
 * the view model, and its events close the screen, show the offline dialog, open chat home or the
 * appointment list, or load the booking URL after a cookie sync. The close button and back key
 * also pass through here.
 */
package org.kp.m.appts.schedulehealthclass.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassEvent
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassEvent.AppointmentListNavigation
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassEvent.CancelNavigation
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassEvent.CloseScreen
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassEvent.KeepAliveUrlReceived
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassEvent.MentalHealthEmergencyNavigation
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassViewModel
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR
import org.kp.m.network.R as NetworkR

class ScheduleHealthClassWebViewActivity : AEMBaseWebViewActivity() {

    /**
     * Launches the activity with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task has
     * the activities above it cleared; the key and requestCode are not used.
     */
    companion object ActivityNavigator : NavigationLauncher<NavigationDestination.BillingCommand.LaunchScheduleHealthClass> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchScheduleHealthClass,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, ScheduleHealthClassWebViewActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
    }

    lateinit var scheduleHealthClassWebViewModel: ScheduleHealthClassViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built on first access, which is the inject call in onCreate, from components that are looked
     * up with the application context.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * getWebViewUrl and the event handlers read the lateinit view model, so injection, view model
     * lookup and observation all happen before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.inject(this)
        scheduleHealthClassWebViewModel =
            ViewModelProvider(this, viewModelFactory).get(ScheduleHealthClassViewModel::class.java)
        observeViewEvents()
        super.onCreate(savedInstanceState)
    }

    // Back is disabled while booking; the user is told to use the close button instead
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the ACTION_DOWN of the back key is intercepted here; the toast is shown and
            // super is not called, while every other key goes to the default handling.
            Toast.makeText(this, getString(R.string.appts_disable_back_button_msg), Toast.LENGTH_SHORT)
                .show()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The close icon set in initActionBar appears as the home item; it clears the WebView
            // data, finishes, schedules the appointment list and still returns the result of
            // super.
            android.R.id.home -> {
                clearWebViewData(webView)
                finishWithDelayedNavigation()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * When keep-alive is deprecated the booking URL loads directly; otherwise the keep-alive URL
     * loads first, and the booking URL arrives later through KeepAliveUrlReceived.
     */
    override fun getWebViewUrl(): String =
        if (isKeepAliveCallDeprecated)
            scheduleHealthClassWebViewModel.scheduleHealthClassNcalUrl
        else
            scheduleHealthClassWebViewModel.sessionKeepAliveUrl

    // Finishes now and opens the appointment list after a short delay
    private fun finishWithDelayedNavigation() {
        // The navigation is posted 250 ms ahead on the main looper while finish runs at once, so
        // the list opens after this activity has started closing; the lambda keeps a reference to
        // this activity until it runs.
        Handler(Looper.getMainLooper()).postDelayed(
            { navigator.performNavigation(this, NavigationDestination.BillingCommand.LaunchAppointmentsList(true)) },
            250L
        )
        finish()
    }

    /**
     * If the view model handled the URL, it is consumed here; otherwise the base class decides.
     */
    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String): Boolean =
        scheduleHealthClassWebViewModel.handleShouldOverrideUrlLoading(
            isNetworkAvailable(),
            urlString
        )
            .let { isHandled ->
                if (isHandled) true else super.handleShouldOverrideUrlLoading(view, urlString)
            }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // The page-finished check goes to the view model only in keep-alive mode, and its return
        // value is not used here.
        if (!isKeepAliveCallDeprecated)
            scheduleHealthClassWebViewModel.shouldHandlePageFinishedLoading(url)
    }

    private fun observeViewEvents() {
        // Observation follows this activity's lifecycle, and only events for which
        // getContentIfNotHandled returns content are dispatched.
        scheduleHealthClassWebViewModel.viewEvents.observe(this) {
            it.getContentIfNotHandled()?.let { event ->
                handleViewEvent(event)
            }
        }
    }

    private fun handleViewEvent(scheduleHealthClassEvent: ScheduleHealthClassEvent) {
        // Used as an expression with exhaustive, so a new event subclass must be handled here for
        // this to compile.
        when (scheduleHealthClassEvent) {
            CancelNavigation -> finish()
            // CloseScreen shows the no-internet dialog, which finishes the activity when
            // dismissed.
            CloseScreen -> showNoInternetDialog()
            MentalHealthEmergencyNavigation -> navigateToDashboard()
            AppointmentListNavigation -> {
                finishWithDelayedNavigation()
            }
            is KeepAliveUrlReceived -> {
                syncCookies()
                loadUrl(scheduleHealthClassEvent.scheduleHealthClassUrl)
            }
        }.exhaustive
    }

    /**
     * Opens the ChatHome destination, then finishes this screen.
     */
    private fun navigateToDashboard() {
        navigator.performNavigation(this, NavigationDestination.ChatRoute.ChatHome)
        finish()
    }


    private fun showNoInternetDialog() {
        ErrorDialogHelper(this).showErrorDialog(
            getString(NetworkR.string.http_no_internet_connection),
            getString(CommonsR.string.error_please_check_network),
            ::finish
        )
    }

    override fun getDisplayTheme(): Int = CommonsR.style.KP_Activity_Theme_Refresh

    override fun getActionBarBackground(): Drawable? = null

    override fun initActionBar() {
        super.initActionBar()
        // The close icon replaces the up arrow, and its content description keeps the close action
        // announced for accessibility.
        supportActionBar?.apply {
            title = getString(R.string.schedule_a_health_class)
            setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
            setHomeActionContentDescription(resources.getString(R.string.ada_close_icon))
        }
    }

    /**
     * Any route-to-native URL just closes the screen; the URL and params are ignored.
     */
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }
}
