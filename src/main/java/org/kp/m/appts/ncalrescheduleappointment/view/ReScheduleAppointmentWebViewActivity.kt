/*
 * Hosts the reschedule flow in a web view. onCreate injects dependencies, reads the parcelled URL
 * model from the launching intent, asks the view model for the reschedule URL and subscribes to
 * view events, all before the base class sets up the screen. When keep-alive is not deprecated,
 * the session keep-alive URL is loaded first; once the view model accepts a finished page, cookies
 * are synced and the reschedule URL is loaded. Every URL the web view tries to load is offered to
 * the view model. View events then close the screen, open the appointment list, or show a
 * no-network dialog. The companion launches this screen from a navigation key.
 */
package org.kp.m.appts.ncalrescheduleappointment.view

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
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.ncalrescheduleappointment.viewmodel.ReScheduleAppointmentViewEvent
import org.kp.m.appts.ncalrescheduleappointment.viewmodel.ReScheduleAppointmentViewModel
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
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.HttpError
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ReScheduleAppointmentWebViewActivity : AEMBaseWebViewActivity() {

    /**
     * Built on first access, which is the inject call at the start of onCreate, from the
     * application-level core and navigation components.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder().coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var reScheduleAppointmentWebViewModel: ReScheduleAppointmentViewModel

    /**
     * Stays null when the launching intent carried no model.
     */
    private var ncalRescheduleWebviewUrlModel: NcalRescheduleWebviewUrlModel? = null

    override fun getWebViewUrl(): String {
        // Requires webViewUrl, which onCreate sets only when the intent carried a model.
        return if (isKeepAliveCallDeprecated) webViewUrl else reScheduleAppointmentWebViewModel.getSessionKeepAliveUrl()
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        if (!isKeepAliveCallDeprecated) {
            // syncCookies runs before loadUrl, so it finishes before the reschedule URL is
            // requested; pages the view model does not accept are left as loaded.
            if (reScheduleAppointmentWebViewModel.shouldHandlePageFinishedLoading(url)) {
                syncCookies()
                loadUrl(webViewUrl)
            }
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String): Boolean {
        // When the view model handles the URL it returns true, and the web view is told not to
        // load it; otherwise the base class decides.
        return if (!reScheduleAppointmentWebViewModel.handleShouldOverrideUrlLoading(
                isNetworkAvailable, urlString)) {
            super.handleShouldOverrideUrlLoading(view, urlString)
        } else {
            true
        }
    }

    private lateinit var webViewUrl: String

    private fun observeViewEvents() {
        // contentIfNotHandled yields each event at most once, so an event is not handled again
        // when the observer re-attaches, for example after a configuration change.
        reScheduleAppointmentWebViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let(::handleViewEvent)
        }
    }

    private fun handleViewEvent(viewEvent: ReScheduleAppointmentViewEvent) {
        when (viewEvent) {
            ReScheduleAppointmentViewEvent.ShowNoNetworkError -> showNoConnectionError()
            // Reuses the close-button path: this screen finishes at once and the list opens after
            // a short delay.
            ReScheduleAppointmentViewEvent.NavigateToAppointmentList -> navigateBackWithDelay()
            ReScheduleAppointmentViewEvent.NavigateToAppointmentDetail -> finish()
        }.exhaustive
    }

    private fun showNoConnectionError() {
        displayErrorDialog(HttpError.getHtpErrorWithNoConnection())
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return CommonsR.style.KP_Activity_Theme_Refresh
    }

    override fun initActionBar() {
        super.initActionBar()
        if (supportActionBar != null) {
            supportActionBar?.setTitle(getString(R.string.appts_appointments_reschedule))
            supportActionBar?.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
            supportActionBar?.setHomeActionContentDescription(resources.getString(CommonsR.string.action_bar_close))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Web view data is cleared before leaving, and the call still falls through to the
            // base handler.
            clearWebViewData(webView)
            navigateBackWithDelay()
        }
        return super.onOptionsItemSelected(item)
    }

    // Opens the appointment list shortly after this screen has been closed.
    private fun navigateBackWithDelay() {
        // The navigation is posted 250 ms later on the main looper, while finish() runs
        // immediately. The list launch therefore happens after this activity has started
        // finishing, using this activity as the context.
        Handler(Looper.getMainLooper()).postDelayed({
            navigator.performNavigation(this,
                NavigationDestination.BillingCommand.LaunchAppointmentsList(true))
        }, 250L)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getWebViewUrl reads both the view model and webViewUrl, so injection, the view model and
        // the URL are all set up before super.onCreate, which may call it.
        appointmentsComponent.inject(this)
        checkLoginOnCreate = true
        // The key must match the one the companion uses in putExtra.
        ncalRescheduleWebviewUrlModel = intent.getParcelableExtra("ncalRescheduleWebviewModel")
        reScheduleAppointmentWebViewModel =
            ViewModelProvider(this, viewModelFactory).get(ReScheduleAppointmentViewModel::class.java)
        // Without the extra, webViewUrl is never initialised.
        ncalRescheduleWebviewUrlModel?.let {
            webViewUrl = reScheduleAppointmentWebViewModel.getReScheduleAppointmentNcalUrl(it)
        }
        observeViewEvents()
        super.onCreate(savedInstanceState)
    }

    // The back key does not leave this screen; a hint is shown instead.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is intercepted; other keys and the up event go to
        // the base handler.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(this,
                resources.getString(CommonsR.string.kp_flagship_intro_welcome_toast_message),
                Toast.LENGTH_SHORT).show()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Any route-to-native URL simply closes this screen; url and params are ignored.
     */
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }

    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchReScheduleAppointmentWebViewActivity> {
        override fun navigate(context: FragmentActivity,
                              key: NavigationDestination.BillingCommand.LaunchReScheduleAppointmentWebViewActivity,
                              requestCode: Int?) {
            val intent = Intent(context, ReScheduleAppointmentWebViewActivity::class.java).apply {
                // If an instance of this screen is already in the task, the activities above it
                // are cleared and it is relaunched with the new model.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("ncalRescheduleWebviewModel", key.ncalRescheduleWebviewUrlModel)
            }
            context.startActivity(intent)
        }
    }
}
