/*
 * Shows the upcoming tests medical-record page in an AEMBaseWebViewActivity subclass. onCreate
 * runs initialize before the base onCreate. initialize injects dependencies, reads the deployment
 * descriptor, sets analytics and creates UpcomingTestsViewModel, which supplies the keep-alive URL
 * and the feature type. In keep-alive mode the keep-alive page loads first. When a finished page
 * passes both the local URL check and the view model check, cookies are synced and the upcoming
 * tests URL is loaded. Closing through the home button or the back key records click analytics.
 */
package org.kp.m.mmr.presentation.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.domain.isNotKpBlank
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.medicalrecords.DeploymentDescriptor
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.presentation.viewmodel.UpcomingTestsViewModel
import org.kp.m.navigation.di.NavigationComponentLookup

/**
 * A WebView Activity to display the Upcoming Tests page.
 */
class MMRUpcomingTestsActivity : AEMBaseWebViewActivity() {

    override fun getDisplayTheme() = ActionBarTheme.getDisplayTheme()

    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .build()
    }

    /**
     * This is lateinit; initialize reads it right after inject, so it must be assigned by then or
     * the read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var deploymentDescriptor: String
    private lateinit var mmrUpcomingTestsViewModel: UpcomingTestsViewModel

    /**
     * inject runs first and the view model is created last. The view model needs the factory and
     * must exist before getWebViewUrl or getFeature reads it.
     */
    private fun initialize() {
        mmrComponent.inject(this)
        // The flag is set before super.onCreate, which runs only after initialize returns.
        checkLoginOnCreate = true
        deploymentDescriptor = intent.getStringExtra(DeploymentDescriptor.deploymentDescriptorKey)
            ?: ""
        initAnalyticsScreen()
        recordScreenView()
        mmrUpcomingTestsViewModel = ViewModelProvider(this, viewModelFactory).get(UpcomingTestsViewModel::class.java)
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        if (!isKeepAliveCallDeprecated() && isKeepAliveUrl(url)) {
            // A null url already fails isKeepAliveUrl, so the empty-string fallback only satisfies
            // the non-null parameter.
            if (mmrUpcomingTestsViewModel.shouldHandlePageFinishedLoading(url ?: "")) {
                syncCookies()
                loadUrl(
                    buildConfiguration.environmentConfiguration.getMMRUpcomingTestsWebViewUrl(
                        deploymentDescriptor
                    )
                )
            }
        }
    }

    override fun getWebViewUrl(): String = if (isKeepAliveCallDeprecated()) {
        buildConfiguration.environmentConfiguration.getMMRUpcomingTestsWebViewUrl(deploymentDescriptor)
    } else {
        mmrUpcomingTestsViewModel.sessionKeepAliveUrl
    }

    /**
     * Comes from the view model, so it is valid only once initialize has run.
     */
    override fun getFeature(): WebViewFeature = mmrUpcomingTestsViewModel.webViewFeatureType

    override fun getActionBarBackground() = ActionBarTheme.getActionBarBackground()

    override fun initActionBar() {
        super.initActionBar()
        // The !! throws NullPointerException when there is no action bar.
        supportActionBar!!.let {
            it.title = getString(R.string.mmr_uct_label)
            it.setHomeAsUpIndicator(ActionBarTheme.getActionBarBackButtonRes())
            it.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.action_bar_close))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        setResult(Activity.RESULT_OK)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For home it records the close, clears web view data, then finishes; super still runs and
        // its result is returned.
        if (item.itemId == android.R.id.home) {
            recordCloseClick()
            clearWebViewData(webView)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the press of back is recorded, not the release; super still handles the key.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            recordBackClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }

    // True when the loaded page is the session keep-alive page.
    private fun isKeepAliveUrl(url: String?): Boolean {
        // Null or blank input gives false. Otherwise the URL matches if it contains either the
        // configured keep-alive URL or the selected_portlet.gif path.
        return url != null && url.isNotKpBlank() && (
                url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) ||
                        url.contains("images/selected_portlet.gif")
                )
    }

    private fun recordCloseClick() {
        AnalyticsManager.recordClickEvent("medical record:upcoming tests:close")
    }

    private fun recordBackClick() {
        AnalyticsManager.recordClickEvent("medical record:upcoming tests:back")
    }

    private fun recordScreenView() {
        AnalyticsManager.recordScreenView(
            "medical record",
            "upcoming tests"
        )
    }

    /**
     * Called in initialize just before recordScreenView, which records the view through
     * AnalyticsManager.
     */
    private fun initAnalyticsScreen() {
        val screenViewParams: MutableMap<String?, String?> = HashMap<String?, String?>()
        screenViewParams["kp_app_suppress_screen_view"] = "true"
        setAnalyticsScreenName("upcoming tests", screenViewParams)
    }
}
