/*
 * Shows a FAQ web page inside the shared AEM web view activity, opened by the companion's navigate
 * with the page URL as an intent extra. onCreate injects the view model factory, reads the URL and
 * builds the view model before the base setup runs. When the keep-alive call is not deprecated,
 * the view model's keep-alive URL loads first. Once that page finishes, cookies are synced,
 * interception is switched off and the FAQ URL is loaded. Any route-to-native request closes the
 * screen.
 */
package org.kp.m.appts.epicfaq.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.epicfaq.viewmodel.SessionFaqViewModel
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class EpicFAQWebActivity : AEMBaseWebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var webUrl: String
    private lateinit var epicFAQWebViewModel: SessionFaqViewModel

    /**
     * Built on first access, which is the inject call in onCreate; provideCoreComponent is called
     * twice, and the local value feeds only the Qualtrics factory.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because viewModelFactory is lateinit and is read two lines below.
        appointmentsComponent.inject(this)
        checkLoginOnCreate = true
        // A missing extra yields an empty URL rather than null.
        webUrl = intent.getStringExtra("faq_weburl") ?: ""
        // webUrl and the view model are set before super.onCreate; getWebViewUrl and initActionBar
        // read these lateinit fields and would throw if called earlier.
        epicFAQWebViewModel = ViewModelProvider(this, viewModelFactory)[SessionFaqViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchEpicFaqRoute> {

        /**
         * requestCode is ignored; the screen is started with plain startActivity, so no result is
         * returned.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.BillingCommand.LaunchEpicFaqRoute, requestCode: Int?) {
            val intent = Intent(context, EpicFAQWebActivity::class.java)
            intent.putExtra("faq_weburl", key.webUrl)
            context.startActivity(intent)
        }
    }

    override fun getWebViewUrl(): String? {
        return when {
            // With the keep-alive call deprecated, the FAQ page loads directly; otherwise the
            // keep-alive page loads first and handlePageFinishedLoading follows it with webUrl.
            isKeepAliveCallDeprecated() -> webUrl
            else -> epicFAQWebViewModel.getSessionKeepAliveUrl()
        }
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // Acts only when the finished page is the keep-alive URL; cookies are synced and
        // interception is disabled before webUrl loads.
        if (!isKeepAliveCallDeprecated() && epicFAQWebViewModel.isKeepAliveUrl(url)) {
            syncCookies()
            setIsWebInterceptionEnabled(false)
            loadUrlInWebView(webUrl)
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        // getWebTitle supplies a string resource id, resolved here into the title.
        title = getString(epicFAQWebViewModel.getWebTitle())
    }


    override fun routeToNativeOnUrl(webViewUrl: String?, keyValueQueryParamsFromLink: HashMap<String, String>?) {
        finish()
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }
}
