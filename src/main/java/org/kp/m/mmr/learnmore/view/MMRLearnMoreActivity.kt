/*
 * Shows a learn-more web page inside the shared web-view base activity, set up from two intent
 * extras. onCreate runs initializeFromIntent before super.onCreate, so injection, the view model
 * and both URLs are ready before the base class starts its setup. When the keep-alive call is not
 * deprecated, the web view first opens the session keep-alive URL, and handlePageFinishedLoading
 * then syncs cookies and loads the stored learn-more URL. The raw title extra is passed to the
 * view model for the action bar title and for every analytics event.
 */
package org.kp.m.mmr.learnmore.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.learnmore.viewmodel.MMRLearnMoreViewModel
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.network.HttpError

class MMRLearnMoreActivity : AEMBaseWebViewActivity() {

    /**
     * Built lazily, on first use by the inject call in initializeFromIntent, because it needs
     * applicationContext, which is not available at construction.
     */
    val mmrComponent by lazy {
        MmrComponent.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Set by mmrComponent.inject, so reading it before initializeFromIntent runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var learnMoreURLEndpoint: String
    private lateinit var webViewTitle: String
    private lateinit var mmrLearnMoreViewModel: MMRLearnMoreViewModel
    private lateinit var webViewUrl: String

    /**
     * A missing extra becomes an empty string, so the endpoint and title are never null later on.
     * An unknown title gives no action bar title and no analytics events.
     */
    fun initializeFromIntent() {

        mmrComponent.inject(this)

        checkLoginOnCreate = true
        learnMoreURLEndpoint = intent.getStringExtra("url_endpoint") ?: ""
        webViewTitle = intent.getStringExtra("webViewTitle") ?: ""
        mmrLearnMoreViewModel = ViewModelProvider(this, viewModelFactory).get(MMRLearnMoreViewModel::class.java)

        // Resolved once here and reused, either as the first page or as the page loaded after
        // keep-alive.
        webViewUrl = mmrLearnMoreViewModel.getMMRLearnMoreWebViewUrl(learnMoreURLEndpoint)
        // The view model records this screen's view itself on the next line.
        suppressDefaultScreenViewEvent("learn more")
        mmrLearnMoreViewModel.recordLearnMoreScreenLoad(webViewTitle)
    }

    // Without the deprecated keep-alive call, the session keep-alive page is loaded first
    override fun getWebViewUrl(): String {
        val keepAliveCallDeprecated = isKeepAliveCallDeprecated()
        return if (keepAliveCallDeprecated) {
            webViewUrl
        } else {
            mmrLearnMoreViewModel.getSessionKeepAliveUrl()
        }
    }

    override fun getActionBarBackground() = ActionBarTheme.getActionBarBackground()

    override fun getDisplayTheme() = ActionBarTheme.getDisplayTheme()

    /**
     * Any URL the base class hands over for native routing simply closes this screen.
     */
    public override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }

    override fun getFeature(): WebViewFeature = mmrLearnMoreViewModel.getWebViewFeatureType()

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // Once the keep-alive page has finished, load the learn-more page itself
        if (!isKeepAliveCallDeprecated())
            // After the keep-alive page finishes, its URL contains sessionKeepAliveUrl, so this
            // branch loads webViewUrl. When that page finishes in turn, no reload happens, as long
            // as its URL contains neither the keep-alive URL nor the gif path.
            if (mmrLearnMoreViewModel.shouldHandlePageFinishedLoading(url)) {
                // Cookies are synced first so the learn-more request carries the session set up by
                // the keep-alive page.
                syncCookies()
                loadUrl(webViewUrl)
            }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // When offline, the navigation is consumed (returns true) and a no-connection dialog is
        // shown instead.
        if(!isNetworkAvailable()) {
            displayErrorDialog(HttpError.getHtpErrorWithNoConnection())
            return true
        }
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.run {
            // The title stays null when webViewTitle does not match any routing value.
            title = mmrLearnMoreViewModel.getLearnMoreEnum(webViewTitle)?.let { getString(it.webViewScreenTitle) }
            setHomeAsUpIndicator(ActionBarTheme.getActionBarBackButtonRes())
            setHomeActionContentDescription(resources.getString(R.string.action_bar_close))
        }
    }

    override fun recordDeniedDialogClickAnalytics() {
        recordAnalyticsActionEvent("gmw pem mmr oops popup:Ok")
    }

    override fun recordDeniedDialogScreenViewAnalytics() {
        recordAnalyticsScreenName("GMW PEM Hub", "GMW PEM Hub:medical record - oops popup")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initializeFromIntent()
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close event is recorded before web data is cleared and the screen finishes; super is
        // still called afterwards.
        if (item.itemId == android.R.id.home) {
            mmrLearnMoreViewModel.recordCloseIconClickEvent(webViewTitle)
            clearWebViewData(webView)
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // This only records analytics; the back navigation itself is left to the base class.
        if(event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            mmrLearnMoreViewModel.recordDeviceBackButtonClickEvent(webViewTitle)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Reports RESULT_OK however the screen is closed.
        setResult(Activity.RESULT_OK)
        super.onDestroy()
    }
}
