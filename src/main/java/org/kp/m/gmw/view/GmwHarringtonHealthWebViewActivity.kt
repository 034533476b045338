/*
 * Hosts a web page in a KpWebViewActivity, taking a target name, URL and analytics tag from the
 * launching intent and passing them to GmwWebViewModel. onCreate injects dependencies from a
 * lazily built Dagger component, creates the view model and sets its parameters, and only then
 * calls super.onCreate. If keep-alive calls are not deprecated, the keep-alive URL loads first;
 * when it finishes, cookies are enabled and synced and the secure URL is loaded. The companion
 * launches the activity from a navigation key.
 */
package org.kp.m.gmw.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.agent.Dynatrace
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.KpWebViewActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.gmw.R
import org.kp.m.gmw.di.DaggerGmwComponent
import org.kp.m.gmw.di.GmwComponentProvider
import org.kp.m.gmw.viewmodel.GmwWebViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class GmwHarringtonHealthWebViewActivity : KpWebViewActivity(), GmwComponentProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: GmwWebViewModel

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built once, on first access, from the core and navigation components looked up from the
     * application; both getGmwComponent and the injection in onCreate use this same instance.
     */
    private val gmwComponentLazy by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(application)

        DaggerGmwComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    override fun getDisplayTheme() = CommonsR.style.KP_Activity_Theme_Refresh

    override fun getGmwComponent() = gmwComponentLazy

    /**
     * Chooses the first page: the secure URL directly when keep-alive calls are deprecated,
     * otherwise the keep-alive URL, which handlePageFinishedLoading later swaps for the secure
     * one.
     */
    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            viewModel.getSecureUrl()
        } else {
            viewModel.getSessionKeepAliveUrl()
        }
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun initActionBar() {
        super.initActionBar()

        // The !! throws if the theme supplies no action bar.
        supportActionBar!!.apply {
            title = viewModel.getTitle()
            setDisplayHomeAsUpEnabled(false)
            setHomeAsUpIndicator(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getGmwComponent().inject(this@GmwHarringtonHealthWebViewActivity)
        appFlow.recordFlow("Special Health Needs", "Special Health Needs", "On create called")
        viewModel = ViewModelProvider(this, viewModelFactory).get(GmwWebViewModel::class.java)
        // Missing extras become empty strings, so setParameters never receives null.
        val targetName = intent.getStringExtra("target.name") ?: ""
        val targetUrl = intent.getStringExtra("target.fssoUrl") ?: ""
        val value = intent.getStringExtra("target.analyticsTag") ?: ""
        viewModel.setParameters(targetName, targetUrl, value)

        // viewModel is lateinit, so getWebViewUrl and initActionBar would throw if they ran before
        // the assignment above.
        super.onCreate(savedInstanceState)
        setupWebviewForFileUpload()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.harrington_health_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done item records the flow and analytics, then goes back; the item is still passed
        // to super.
        if (item.itemId == R.id.menu_done) {
            appFlow.recordFlow("Special Health Needs", "GMW Hub", "Back button tapped")
            viewModel.recordGmwHubBenefitSummaryDoneClickEventAnalytics()
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && url.startsWith("http://")) {
            val newUrl = url.replaceFirst("http://", "https://")
            view?.apply {
                Dynatrace.instrumentWebView(this)
                loadUrl(newUrl)
            }
        }
        return super.handleShouldOverrideUrlLoading(view, url)
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // Runs only after the keep-alive page finishes, so cookies set by that page are synced
        // before the secure URL loads.
        if (!isKeepAliveCallDeprecated() && viewModel.isKeepAliveUrl(url)) {
            enableCookies()
            syncCookies()
            loadUrl(viewModel.getSecureUrl())
        }
    }

    override fun setWebViewProperties() {
        super.setWebViewProperties()
        webView.settings.domStorageEnabled = true
    }

    /**
     * Lets the cookie manager accept cookies before the secure URL is loaded.
     */
    private fun enableCookies() {
        cookieManager.setAcceptCookie(true)
    }

    companion object : NavigationLauncher<NavigationDestination.BillingDestination2.LaunchGmwHealthEvent> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingDestination2.LaunchGmwHealthEvent,
            requestCode: Int?
        ) {
            val intent = Intent(context, GmwHarringtonHealthWebViewActivity::class.java)
                .apply {
                    // These keys must match the ones onCreate reads.
                    putExtra("target.fssoUrl", key.targetFssoUrl)
                    putExtra("target.name", key.title)
                    putExtra("target.analyticsTag", key.analyticsTag)
                }
            // requestCode may be null and is passed through unchanged.
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
