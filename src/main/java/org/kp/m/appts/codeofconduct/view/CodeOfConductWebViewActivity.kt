/*
 * Shows the code of conduct page in a web view screen, opened from a navigation destination that
 * carries its URL, title and analytics flag. The companion's navigate puts those values into
 * intent extras. onCreate injects dependencies and passes the extras to CodeOfConductViewModel;
 * the base web view activity then asks this class for the URL, action bar setup and theme. A
 * lazily built Dagger appointments component supplies the view model factory. When a keep-alive
 * page finishes loading, cookies are enabled and synced, and the code of conduct URL is loaded in
 * its place.
 */
package org.kp.m.appts.codeofconduct.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.appointmentlist.viewmodel.CodeOfConductViewModel
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.commons.R.style
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mobile.core.R.drawable
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class CodeOfConductWebViewActivity : AEMBaseWebViewActivity() {

    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity> {
        /**
         * The paymentId argument is not used. Only the key's url, title and trackAnalytics values
         * reach the new screen, under the same extra names that onCreate reads back.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity,
            paymentId: Int?
        ) {
            val intent = Intent(context, CodeOfConductWebViewActivity::class.java)
            intent.putExtra("extra_url", key.url)
            intent.putExtra("extra_title", key.title)
            intent.putExtra("extra_track_analytics", key.trackAnalytics)
            context.startActivity(intent)
        }
    }

    /**
     * Built once, on the first read of appointmentsComponent, which happens in onCreate. The same
     * core component feeds both the appointments component and the Qualtrics component.
     */
    private val appointmentsComponentLazy =
        lazy {
            val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
            val builder =
                DaggerAppointmentsComponent.builder()
            builder.navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
        }

    val appointmentsComponent: AppointmentsComponent
        get() = appointmentsComponentLazy.value

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Must not be read before inject has set viewModelFactory, or the lateinit access throws.
     * Because the provider is scoped to this activity, it returns the same instance across
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(CodeOfConductViewModel::class.java) }

    override fun initActionBar() {
        super.initActionBar()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = viewModel.codeOfConductTitle
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(drawable.ic_close_blue)
        }
    }

    override fun routeToNativeOnUrl(url: String?, extras: HashMap<String, String>?) {
        // Not needed
    }

    override fun getDisplayTheme(): Int {
        return style.KP_Activity_Theme_Refresh
    }

    override fun getWebViewUrl(): String {
        return viewModel.codeOfConductUrl()
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the lazy viewModel needs viewModelFactory.
        appointmentsComponent.inject(this)
        // Missing extras become empty strings, and analytics tracking defaults to true when the
        // flag is absent.
        val title = (intent.getStringExtra("extra_title") ?: "")
        val url = (intent.getStringExtra("extra_url") ?: "")
        val trackAnalytics = intent.getBooleanExtra("extra_track_analytics", true)
        viewModel.setParameters(title, url, trackAnalytics)
        // Called last so the view model already holds the title and URL if the base onCreate calls
        // getWebViewUrl or initActionBar.
        super.onCreate(savedInstanceState)
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // Only a finished keep-alive page gets this handling, and only while the keep-alive call
        // is not deprecated. Any other finished page is left as it is.
        if (!isKeepAliveCallDeprecated() && viewModel.isKeepAliveUrl(url)) {
            acceptCookies()
            syncCookies()
            // Interception is switched on before the code of conduct URL is loaded, so the setting
            // is already in place for that load.
            setIsWebInterceptionEnabled(true)
            loadUrl(viewModel.codeOfConductUrl())
        }
    }

    // Allow cookies for the web view and the URL it loads afterwards
    private fun acceptCookies() {
        cookieManager.setAcceptCookie(true)
    }
}
