/*
 * Hosts the appointment booking web page in a web view and turns view model events into ways of
 * leaving the screen. onCreate injects dependencies, creates the view model and reads the two
 * intent flags before calling super.onCreate, so the lateinit fields are set before the base class
 * runs. When the keep-alive call is not deprecated, the first page loaded is the session
 * keep-alive URL. Once that page finishes loading, cookies are synced and the booking URL is
 * loaded. URL interception goes to the view model first. The events it emits then close the
 * screen, show a no-network error or navigate elsewhere, and the opening flags shape the exit.
 */
package org.kp.m.appts.scheduleappointment.view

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
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewModel
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.network.HttpError
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ScheduleAppointmentWebViewActivity : AEMBaseWebViewActivity() {

    private lateinit var scheduleAppointmentWebViewModel: ScheduleAppointmentViewModel
    private lateinit var webViewUrl: String
    /**
     * Read from the intent extras in onCreate and defaulting to false; together with
     * isFromMessages it is passed to the view model to choose where exiting leads.
     */
    private var isFromGetCare: Boolean = false
    /**
     * Also chooses which booking URL is loaded, and whether RESULT_OK is set when the screen
     * closes.
     */
    private var isFromMessages: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: org.kp.m.navigation.di.Navigator

    /**
     * Any route-to-native request from the base class just closes this screen, whatever the url
     * and params are.
     */
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }

    /**
     * Built on first access, which is the inject call at the start of onCreate. The core and
     * navigation components come from the application context.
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

    override fun getActionBarBackground(): Drawable? = null

    override fun getDisplayTheme(): Int = CommonsR.style.KP_Activity_Theme_Refresh

    /**
     * If the keep-alive call is deprecated, the booking URL opens directly. Otherwise the
     * keep-alive URL opens first and handlePageFinishedLoading swaps in the booking URL
     * afterwards.
     */
    override fun getWebViewUrl(): String = if (isKeepAliveCallDeprecated()) webViewUrl else scheduleAppointmentWebViewModel.getSessionKeepAliveUrl()

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String): Boolean {
        // The view model is asked first and is given the current network state. True from it means
        // the load is consumed and the web view does not follow the URL; false leaves the decision
        // to the base class.
        return if (!scheduleAppointmentWebViewModel.handleShouldOverrideUrlLoading(isNetworkAvailable(), urlString)) {
            super.handleShouldOverrideUrlLoading(view, urlString)
        } else
            true
    }

    override fun handlePageFinishedLoading(
        view: WebView?,
        url: String
    ) {
        super.handlePageFinishedLoading(view, url)
        // After the keep-alive page has loaded, sync cookies and open the booking page
        if(!isKeepAliveCallDeprecated()) {
            if(scheduleAppointmentWebViewModel.shouldHandlePageFinishedLoading(url)) {
                syncCookies()
                loadUrl(webViewUrl)
            }
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            setTitle(getString(R.string.schedule_appointment))
            setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
            setHomeActionContentDescription(resources.getString(CommonsR.string.action_bar_close))
        }
    }

    /**
     * Finishes at once and posts the navigation to the main thread 250 ms later. The lambda keeps
     * the activity reference so it can serve as the navigation context after finish.
     */
    private fun finishAfterDelayedNavigation(){
        val context = this
        Handler(Looper.getMainLooper()).postDelayed( { navigateToHomeScreen(context)}, 250)
        finish()
    }

    private fun navigateToHomeScreen(context: ScheduleAppointmentWebViewActivity) {
        navigator.performNavigation(context, NavigationDestination.BillingCommand.LaunchAppointmentsList(true))
    }

    /**
     * The medical emergency event leads to the ChatHome destination, and this screen closes
     * straight after the navigation is requested.
     */
    private fun navigateToDashboardAndFinish() {
        navigator.performNavigation(this, NavigationDestination.ChatRoute.ChatHome)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the view model is created, because viewModelFactory is an injected
        // field.
        appointmentsComponent.inject(this)
        checkLoginOnCreate = true
        scheduleAppointmentWebViewModel = ViewModelProvider(this, viewModelFactory)[ScheduleAppointmentViewModel::class.java]
        isFromGetCare = intent.getBooleanExtra("is_from_get_care", false)
        isFromMessages = intent.getBooleanExtra("is_from_messages", false)
        // The booking URL depends on whether the screen was opened from messages.
        webViewUrl = scheduleAppointmentWebViewModel.getScheduleAppointmentNcalUrl(isFromMessages)
        observeViewEvents()
        super.onCreate(savedInstanceState)
    }

    private fun observeViewEvents() {
        // Only events whose content has not been handled yet are acted on, so an event that was
        // already consumed is not replayed to this observer.
        scheduleAppointmentWebViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let {
                handleViewEvent(it)
            }
        }
    }

    private fun handleViewEvent(viewEvent: ScheduleAppointmentViewEvent) {
        when(viewEvent) {
            ScheduleAppointmentViewEvent.CloseScreen -> {
                // Only a launch from messages gets RESULT_OK, which lets that caller tell that
                // booking closed normally.
                if (isFromMessages) {
                    setResult(RESULT_OK)
                }
                finish()
            }
            ScheduleAppointmentViewEvent.NoNetwork -> showNoConnectionError()
            ScheduleAppointmentViewEvent.MedicalEmergency -> navigateToDashboardAndFinish()
            ScheduleAppointmentViewEvent.AppointmentCenter -> finishAfterDelayedNavigation()
            // Unlike the other events, this one does not finish here; the view model decides the
            // exit from the two flags.
            ScheduleAppointmentViewEvent.AppointmentList -> scheduleAppointmentWebViewModel.handleExitBookingNavigationBasedOnModule(isFromGetCare, isFromMessages)
        }.exhaustive
    }

    private fun showNoConnectionError() = displayErrorDialog(HttpError.getHtpErrorWithNoConnection())

    // The back key is blocked; a toast is shown instead
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For the back key's down event, super.onKeyDown is never reached; every other key goes to
        // the base handling.
        if ((event.action == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(
                this,
                getString(CommonsR.string.kp_flagship_intro_welcome_toast_message),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The close button clears the web view data before the view model handles the exit.
            // The item still falls through to super afterwards.
            clearWebViewData(webView)
            scheduleAppointmentWebViewModel.handleExitBookingNavigationBasedOnModule(isFromGetCare, isFromMessages)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Navigator : NavigationLauncher<NavigationDestination.BillingCommand.LaunchScheduleAppointmentWebViewActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchScheduleAppointmentWebViewActivity,
            requestCode: Int?
        ) {
            val launchScheduleAppointmentActivityIntent = Intent(context, ScheduleAppointmentWebViewActivity::class.java)
            launchScheduleAppointmentActivityIntent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // These keys must match the ones read in onCreate; a missing extra reads as false.
                putExtra("is_from_get_care", key.isFromGetCare)
                putExtra("is_from_messages", key.isFromMessages)
            }
            // The requestCode is passed on, so a caller can get the RESULT_OK set when the screen
            // closes after a launch from messages.
            context.startForResultIfPossible(launchScheduleAppointmentActivityIntent, requestCode)
        }
    }
}
