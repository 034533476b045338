/*
 * Shows a single-billing-office FAQ page inside the shared AEM web-view activity. onCreate injects
 * dependencies and resolves the FAQ URL from the view model before calling super, so these fields
 * are ready for any hook the base onCreate reaches. While keep-alive is in use, getWebViewUrl
 * starts with the session keep-alive URL. Once that page finishes loading, cookies are synced,
 * interception is switched off and the FAQ URL is loaded. Any request to route to a native screen
 * just closes the activity.
 */
package org.kp.m.billpay.view

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.viewmodel.SingleBillingOfficeFaqViewModel
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher

class SingleBillingOfficeFAQWebViewActivity : AEMBaseWebViewActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    companion object : NavigationLauncher<NavigationDestination.AppointmentDestination.LaunchBaseEmpty2> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchBaseEmpty2,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, SingleBillingOfficeFAQWebViewActivity::class.java))
        }
    }

    private lateinit var singleBillingOfficeFAQViewModel: SingleBillingOfficeFaqViewModel
    private lateinit var webUrl: String
    val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        billPayComponent.inject(this)
        // Set along with the fields below before super.onCreate, so all of them are in place when
        // the base class's onCreate runs.
        checkLoginOnCreate = true
        singleBillingOfficeFAQViewModel =
            ViewModelProvider(this, viewModelFactory).get(SingleBillingOfficeFaqViewModel::class.java)
        // Read once here and reused by both getWebViewUrl and the keep-alive handler.
        webUrl = singleBillingOfficeFAQViewModel.getUrl()
        super.onCreate(savedInstanceState)
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    override fun initActionBar() {
        super.initActionBar()
        // The view model is assigned before super.onCreate, so it is available even if the base
        // class calls this during its own setup.
        setTitle(singleBillingOfficeFAQViewModel.getWebTitle())
    }

    override fun getActionBarBackground(): Nothing? {
        return null
    }

    override fun handlePageFinishedLoading(webView: WebView?, url: String) {
        super.handlePageFinishedLoading(webView, url)
        // When keep-alive is deprecated, the FAQ page was loaded directly and nothing more happens
        // here.
        if (!isKeepAliveCallDeprecated) {
            // Once the keep-alive page has loaded, continue to the actual page
            if (singleBillingOfficeFAQViewModel.isKeepAliveUrl(url)) {
                syncCookies()
                // Cookies are synced and interception disabled before the FAQ URL loads, so later
                // page-finished calls for that URL fail the keep-alive check.
                setIsWebInterceptionEnabled(false)
                loadUrlInWebView(webUrl)
            }
        }
    }

    public override fun routeToNativeOnUrl(path: String?, urlParams: HashMap<String, String>?) {
        // Both arguments are ignored; any native route simply closes this screen.
        finish()
    }

    override fun getWebViewUrl(): String {
        // Picks the first page: the FAQ URL directly, or the keep-alive URL that
        // handlePageFinishedLoading later follows with the FAQ URL.
        return if (isKeepAliveCallDeprecated) {
            webUrl
        } else {
            singleBillingOfficeFAQViewModel.getSessionKeepAliveUrl()
        }
    }
}
