/*
 * Shows a web page whose address comes from the launching intent, inside a logged-in web view that
 * may first load a session keep-alive page. getWebViewUrl picks the first page. When the
 * keep-alive call is deprecated, it loads the full URL directly. Otherwise it loads the keep-alive
 * URL, and handlePageFinishedLoading, once that page finishes, syncs cookies, turns off web
 * interception and then loads the full URL. The view model builds both URLs, and the companion
 * launcher starts the screen with the address stored under the webUrl extra. The back key and
 * native-route requests both close the screen.
 */
package org.kp.m.appts.appointmentdetail.epic.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailViewModel
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class ViewMyHomePageWebActivity : AEMBaseWebViewActivity() {

    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var configuration: BuildConfiguration
    lateinit var deviceLog: KaiserDeviceLog

    private lateinit var viewMyHomePagewebUrl: String
    /**
     * Created lazily, so the factory injected in onCreate is already set on first access.
     */
    private val viewModel: EpicAppointmentDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[EpicAppointmentDetailViewModel::class.java]
    }

    /**
     * Built on first use in onCreate; every later access reuses the same graph.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.inject(this)
        checkLoginOnCreate = true
        // Set before super.onCreate, so the lateinit field is already assigned if base-class setup
        // asks getWebViewUrl for the address; a missing extra becomes an empty string.
        viewMyHomePagewebUrl = intent.getStringExtra("webUrl") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // Acts only in the keep-alive flow; for any other finished page it does nothing.
        if (!isKeepAliveCallDeprecated() && viewModel.isKeepAliveUrl(url)) {
            syncCookies()
            setIsWebInterceptionEnabled(false)
            loadUrl(viewModel.getCompleteUrl(viewMyHomePagewebUrl))
        }
    }

    /**
     * Key-down of the back key is consumed here and closes the screen; every other key goes to the
     * base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    override fun getActionBarBackground(): Drawable? = null

    override fun getDisplayTheme() = CommonsR.style.KP_Activity_Theme_Refresh

    /**
     * Ignores both the URL and the referrer headers and just finishes.
     */
    override fun routeToNativeOnUrl(url: String?, headerReferrer: HashMap<String, String>?) {
        finish()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            setTitle(getString(R.string.surgeon_profile_title))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun closeScreen() {
        val returnIntent = Intent()
        // Clears the web view data before returning an empty RESULT_OK intent.
        clearWebViewData(webView)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun getWebViewUrl(): String? {
        return if (isKeepAliveCallDeprecated())
            viewModel.getCompleteUrl(viewMyHomePagewebUrl)
        else
            viewModel.getSessionKeepAliveUrl()
    }

    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchViewMyHomePageWebActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchViewMyHomePageWebActivity,
            requestCode: Int?
        ) {
            Intent(context, ViewMyHomePageWebActivity::class.java).apply {
                putExtra("webUrl", key.webUrl)
            }.also { context.startActivity(it) }
        }
    }
}
