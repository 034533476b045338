/*
 * Shows a video-visit web page on top of the MyChart appointments web-view base activity. onCreate
 * injects dependencies, gets a LegalConsentViewModel and installs a VideoVisitNowPresenter as the
 * base presenter. Launch and exit are recorded through the view model's audit-log calls. The
 * hardware back key is swallowed, so the user leaves by the close icon or when the page redirects
 * to the native exit URL, which opens the appointments list.
 */
package org.kp.m.appts.mobileweb.aem

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R.string
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.presentation.presenter.BaseWebViewPresenter
import org.kp.m.appts.presentation.presenter.VideoVisitNowPresenter
import org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel
import org.kp.m.commons.R.style
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.R.drawable
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class VideoVisitNowActivity : MyChartAppointmentsBaseActivity() {

    /**
     * Set in onCreate and also assigned to the base class's presenter; reading it before onCreate
     * throws.
     */
    lateinit var videoVisitNowPresenter: BaseWebViewPresenter
    lateinit var viewModel: LegalConsentViewModel
    var keepAliveCallDone: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appointmentsModule: AppointmentsModule

    @Inject
    lateinit var kpSessionManager: SessionManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    // Builds the appointments component and injects this activity.
    fun injectDependencies() {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build().inject(this)
    }

    /**
     * The region flag is true only for the exact string "MRN". After starting the list,
     * exitVideoVisitNow records the exit and finishes, so this screen does not stay beneath the
     * list.
     */
    fun navigateToAppointmentsList() {
        startActivity(
            AppointmentIntents.buildIntentForAppointmentsList(
                applicationContext,
                true,
                kpSessionManager.user.region == "MRN",
                true
            )
        )
        exitVideoVisitNow()
    }

    fun exitVideoVisitNow() {
        viewModel.recordExitVideoVisitNowAuditLog(false)
        finish()
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return style.KP_Activity_Theme_Refresh
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.setHomeAsUpIndicator(drawable.ic_close_blue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before the ViewModelProvider lookup below, because that lookup
        // needs viewModelFactory to be set.
        injectDependencies()
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[LegalConsentViewModel::class.java]
        checkLoginOnCreate = true
        keepAliveCallDone = false
        setTitle(string.appts_video_visit_now)
        supportActionBar?.setHomeActionContentDescription(string.ada_close_icon)
        videoVisitNowPresenter = VideoVisitNowPresenter(this, buildConfiguration, logger)
        presenter = videoVisitNowPresenter
        setAppBarElevation()
        // The launch audit entry can only be written once viewModel exists; exitVideoVisitNow
        // writes the matching exit entry.
        viewModel.recordLaunchesVideoVisitNowAuditLog(false)
    }

    override fun getFeature(): WebViewFeature {
        return WebViewFeature.VideoVisitNow
    }

    override fun getWebViewUrl(): String {
        // When isKeepAliveCallDeprecated() is true, the page loads straight from the environment's
        // videoVisitNowUrl; otherwise the base class picks the URL.
        if (isKeepAliveCallDeprecated()) {
            return buildConfiguration.environmentConfiguration.videoVisitNowUrl
        }
        return super.getWebViewUrl()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Disable the back button on ACTION_DOWN and show a hint instead.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            SnackbarUtil.getSnackBar(
                getString(string.appts_disable_back_button_msg),
                webView
            ).show()
            // Returning true consumes the event, so back never closes this screen. Only
            // ACTION_DOWN of the back key is caught; every other key or action goes to the base
            // handler.
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button shows the close icon set in initActionBar. Tapping it broadcasts a
        // dashboard refresh, records the exit and finishes.
        return if (item.itemId == android.R.id.home) {
            broadcastAppointmentRefreshToDashboard()
            exitVideoVisitNow()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Leaves the video visit when the web page redirects to the native exit URL.
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        // Lower-casing makes the match case-insensitive, and contains accepts any prefix or query.
        // For example, a path ending ExitToMobileNative/Appointments/LaunchVVNow?id=1 matches. Any
        // other URL is ignored here.
        val newUrl = url.lowercase(Locale.getDefault())
        if (newUrl.contains("/exittomobilenative/appointments/launchvvnow")) {
            // On this path the refresh broadcast comes after navigating and finishing, the reverse
            // of the close-button order.
            navigateToAppointmentsList()
            broadcastAppointmentRefreshToDashboard()
        }
    }

    companion object
}
