/*
 * Shows a web page whose title and URL come from the intent extras set by the companion's
 * navigate. onCreate injects dependencies, builds the view model and resolves the target URL
 * before the base activity starts. While the keep-alive call is in use, the web view opens the
 * keep-alive URL first, then loads the target once the view model accepts the finished page.
 */
package org.kp.m.billpay.benefitclaims.view

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import java.util.HashMap
import org.kp.m.billpay.benefitclaims.viewmodel.BenefitClaimsWebViewModel
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.mobile.core.R
import org.kp.app.navigation.NavigationDestination.AppointmentDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.network.HttpError
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.billpay.R as billPayR
import org.kp.m.commons.R as commonsR

class BenefitClaimsSummaryActivity : AEMBaseWebViewActivity() {

    /**
     * When keep-alive is deprecated the target loads directly; otherwise handlePageFinishedLoading
     * loads the target after the keep-alive page.
     */
    override fun getWebViewUrl(): String =
        if (isKeepAliveCallDeprecated) loadUrl else viewModel.getSessionKeepAliveUrl()

    lateinit var viewModelFactory: ViewModelFactory2

    val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    override fun getDisplayTheme() = R.style.RefreshToolbarTheme


    lateinit var loadUrl: String
    lateinit var activityTitle: String
    lateinit var viewModel: BenefitClaimsWebViewModel

    override fun getActionBarBackground(): Nothing? = null

    override fun initActionBar() {
        super.initActionBar()
        // The !! throws if the theme supplies no action bar; the title uses activityTitle, which
        // onCreate sets.
        with(supportActionBar!!) {
            title = activityTitle
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue)
            setHomeActionContentDescription(getString(billPayR.string.benefit_claims_close_accesslabel))
        }
    }

    /**
     * inject(this) comes first because the lateinit viewModelFactory is read right after it, and
     * reading an unset lateinit throws. Missing extras become empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        billPayComponent.inject(this)
        checkLoginOnCreate = true
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BenefitClaimsWebViewModel::class.java)
        activityTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        loadUrl = viewModel.getUrl(url)
        super.onCreate(savedInstanceState)
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // When offline, shows the no-connection error and returns true, so the URL is treated as
        // handled instead of going to the base handling.
        if (!isNetworkAvailable) {
            displayErrorDialog(HttpError.getHtpErrorWithNoConnection())
            return true
        }
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // Cookies are synced before the target loads, so the web view holds the current cookies.
        if (!isKeepAliveCallDeprecated) {
            if (viewModel.shouldHandlePageFinishedLoading(url)) {
                syncCookies()
                loadUrl(loadUrl)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's down event is taken over: it shows a short toast and returns false
        // without calling the superclass.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(this, getString(commonsR.string.kp_flagship_intro_welcome_toast_message), Toast.LENGTH_SHORT).show()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes the screen for any such URL, ignoring url and headers.
     */
    override fun routeToNativeOnUrl(url: String?, headers: HashMap<String, String>?) {
        finish()
    }

    companion object : NavigationLauncher<AppointmentDestination.LaunchBenefitsClaims> {
        private const val EXTRA_URL = "target.url"
        private const val EXTRA_TITLE = "target.name"

        override fun navigate(
            context: FragmentActivity,
            key: AppointmentDestination.LaunchBenefitsClaims,
            requestCode: Int?
        ) {
            with(key) {
                // The extra keys match the constants that onCreate reads.
                val intent = Intent(context, BenefitClaimsSummaryActivity::class.java).apply {
                    putExtra(EXTRA_URL, targetUrl)
                    putExtra(EXTRA_TITLE, title)
                }
                context.startActivity(intent)
            }
        }
    }
}
