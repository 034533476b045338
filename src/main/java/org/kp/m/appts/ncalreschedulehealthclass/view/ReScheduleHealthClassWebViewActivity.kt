/*
 * Hosts a web page for rescheduling a health class and sends the user back to the NCAL
 * appointments list when it ends. The URL model arrives as an Intent extra that the companion
 * navigator sets. The view model builds the URLs and reports outcomes through one-shot view
 * events. Depending on isKeepAliveCallDeprecated, the WebView opens either the reschedule URL
 * directly or the session keep-alive URL first. In the second case a KeepAliveUrlReceived event
 * makes the activity sync cookies and load the URL that the event carries.
 */
package org.kp.m.appts.ncalreschedulehealthclass.view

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
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewEvent
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewModel
import org.kp.m.commons.R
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

class ReScheduleHealthClassWebViewActivity : AEMBaseWebViewActivity() {
    /**
     * Null when the Intent carries no model, in which case the URL methods fall back as noted
     * below.
     */
    private var webViewUrlModel: NcalRescheduleWebviewUrlModel? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var reScheduleHealthClassWebViewModel: NcalRescheduleHealthClassViewModel
    @Inject
    lateinit var navigator: Navigator

    /**
     * Built lazily on first use in onCreate; the same core component feeds both the appointments
     * and the Qualtrics components.
     */
    private val appointmentsComponent: AppointmentsComponent by lazy {

        val coreComponent =
            CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(
                coreComponent
            )
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(
                    applicationContext
                )
            )
            .memberChatProviderComponent(
                UnreadNotifierComponent.factory().create()
            )
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Injection, the view model and its observer are set up before super.onCreate, so any
     * base-class callback that reaches getWebViewUrl or the URL hooks finds the lateinit fields
     * initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.inject(this@ReScheduleHealthClassWebViewActivity)
        webViewUrlModel =
            intent.getParcelableExtra<NcalRescheduleWebviewUrlModel>("ncalRescheduleHealthClassModel")
        reScheduleHealthClassWebViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NcalRescheduleHealthClassViewModel::class.java)
        observeViewEvents()
        super.onCreate(savedInstanceState)
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            title = getString(org.kp.m.appts.R.string.reschedule_a_health_class)
            setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
            setHomeActionContentDescription(resources.getString(org.kp.m.appts.R.string.ada_close_icon))
        }
    }

    override fun getActionBarBackground(): Drawable? = null

    override fun getDisplayTheme(): Int = R.style.KP_Activity_Theme_Refresh

    /**
     * With the keep-alive call deprecated, the reschedule URL is loaded directly, or an empty
     * string if no model was passed; otherwise the keep-alive URL is loaded first.
     */
    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            webViewUrlModel?.let {
                reScheduleHealthClassWebViewModel.getReScheduleHealthClassNcalUrl(it)
            } ?: ""
        } else {
            reScheduleHealthClassWebViewModel.getSessionKeepAliveUrl()
        }
    }

    /**
     * Only in the keep-alive flow, and only with a model, does each finished page go to the view
     * model, whose answer comes back through viewEvents rather than the return value.
     */
    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        if (!isKeepAliveCallDeprecated()) {
            webViewUrlModel?.let {
                reScheduleHealthClassWebViewModel.shouldHandlePageFinishedLoading(url, it)
            }
        }
    }

    /**
     * A URL the view model intercepts stops here; anything else goes to the base activity's
     * routing.
     */
    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String): Boolean {

        return if (reScheduleHealthClassWebViewModel.handleShouldOverrideUrlLoading(isNetworkAvailable, urlString))
            true
        else
            super.handleShouldOverrideUrlLoading(view, urlString)
    }

    /**
     * Any native route the page requests closes this screen instead of navigating.
     */
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }

    /**
     * getContentIfNotHandled hands each SingleEvent over only once, so a value LiveData delivers
     * again after recreation does not repeat a navigation or dialog.
     */
    private fun observeViewEvents() {
        reScheduleHealthClassWebViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleViewEvent(it) }
        }
    }

    private fun handleViewEvent(event: NcalRescheduleHealthClassViewEvent) {
        when (event) {
            NcalRescheduleHealthClassViewEvent.NavigationNotAllowed -> {
                showNoInternetDialog()
            }
            NcalRescheduleHealthClassViewEvent.NavigateToAppointmentCenter -> {
                finishWithDelayedNavigation()
            }
            NcalRescheduleHealthClassViewEvent.CancelButtonClicked -> {
                finish()
            }
            is NcalRescheduleHealthClassViewEvent.KeepAliveUrlReceived -> {
                // Cookies are synced before loading so the new page gets the WebView's current
                // cookies.
                syncCookies()
                loadUrl(event.reScheduleHealthClassUrl)
            }
        }.exhaustive
    }

    /**
     * The dialog's callback finishes the activity.
     */
    private fun showNoInternetDialog() {
        ErrorDialogHelper(this).showErrorDialog(
            getString(org.kp.m.network.R.string.http_no_internet_connection),
            getString(R.string.error_please_check_network)
        ) { finish() }
    }

    /**
     * The back key shows a toast and returns false without reaching super.onKeyDown, so it does
     * not leave the screen; other keys fall through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            Toast.makeText(
                this,
                getString(org.kp.m.appts.R.string.appts_disable_back_button_msg),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close icon (home) clears web view data before leaving; the result of super is still
        // returned for every item.
        if (item.itemId == android.R.id.home) {
            clearWebViewData(webView)
            finishWithDelayedNavigation()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * finish runs at once, while navigation to the NCAL appointments list is posted to the main
     * looper 250 ms later, still with this activity as its context.
     */
    private fun finishWithDelayedNavigation() {
        Handler(Looper.getMainLooper()).postDelayed({
            navigator.performNavigation(
                this@ReScheduleHealthClassWebViewActivity,
                NavigationDestination.BillingCommand.LaunchAppointmentsList(isNCal = true)
            )
        }, 250L)
        finish()
    }

    /**
     * Starts this activity with CLEAR_TOP and puts the model under the same extra key that
     * onCreate reads.
     */
    companion object ReScheduleHealthClassNavigationHandler : NavigationLauncher<NavigationDestination.BillingCommand.LaunchReScheduleHealthClassWebViewActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchReScheduleHealthClassWebViewActivity,
            requestCode: Int?
        ) {
            val reScheduleHealthClassIntent = Intent(
                context,
                ReScheduleHealthClassWebViewActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("ncalRescheduleHealthClassModel", key.ncalRescheduleHealthClassModel)
            }
            context.startActivity(reScheduleHealthClassIntent)
        }
    }
}
