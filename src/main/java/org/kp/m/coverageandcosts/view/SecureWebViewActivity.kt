/*
 * Hosts a secure web page on top of the shared web-view base, set up from intent extras that the
 * companion launcher writes. onCreate injects dependencies, reads those extras and hands them to
 * SecureWebViewModel before calling super.onCreate, so the overrides that read the view model
 * (title, feature, start URL) find it filled. When keep-alive is not deprecated, the first load is
 * the keep-alive URL; once it finishes, cookies are synced and the secure URL is loaded. Link
 * handling either opens native features, reloads chosen benefit summary pages in place, or
 * restarts this activity on a new URL.
 */
package org.kp.m.coverageandcosts.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.agent.Dynatrace
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.commons.util.ActionDialog
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.commons.util.getTitleFromUrl
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.SecureWebViewModel
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible

class SecureWebViewActivity : AEMBaseWebViewActivity() {
    /**
     * Built on first access from core and navigation components tied to the application context;
     * onCreate's inject call is that first use.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder().coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext)).build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var viewModel: SecureWebViewModel
    /**
     * Written into the page's local storage on every page start; it is empty when the launching
     * intent carries no such extra.
     */
    private lateinit var docPrefData: String
    private var isWellnessBenefits = false
    private var isBenefitsForSelfFundedUser = false
    private lateinit var launchFrom: String
    /**
     * Decides both the action bar's up button and whether the done menu is inflated.
     */
    private var isGmwFlow: Boolean = false

    @Inject
    lateinit var accessLevelProvider: AccessLevelProvider
    @Inject
    lateinit var buildConfiguration: BuildConfiguration
    @Inject
    lateinit var killSwitch: KillSwitch
    @Inject
    lateinit var traceManager: TraceManager
    @Inject
    lateinit var appFlow: AppFlow
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any injected field is touched, starting with appFlow on the next line,
        // or the lateinit access throws.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow("SecureWV", "SecureWV", "On create called")
        traceManager.reportAction("KPM - SecureWebViewActivity - onCreate Called")
        viewModel = ViewModelProvider(this, viewModelFactory)[SecureWebViewModel::class.java]
        // Each missing string extra becomes an empty string rather than null.
        var title = intent.getStringExtra("target.name") ?: ""
        val targetURL = intent.getStringExtra("target.url") ?: ""
        var analyticsTag = intent.getStringExtra("target.analyticsTag") ?: ""
        launchFrom = intent.getStringExtra("target.isFrom") ?: ""
        isWellnessBenefits = intent.getBooleanExtra("target.isWellnessBenefits", false)
        isBenefitsForSelfFundedUser = intent.getBooleanExtra("target.isBenefitsForSelfFundedUser", false)
        docPrefData = intent.getStringExtra("target.docPrefData") ?: ""
        val featureName = intent.getStringExtra("target.featureName") ?: ""
        // Title overrides: if both the feature name and the analytics tag match, the analytics
        // tag's title wins because it is assigned last.
        if (featureName == WebViewFeature.MemberTransition.path) title =
            resources.getString(R.string.member_transition_web_view_title)
        if (analyticsTag == "Submit a Claim Info") title =
            resources.getString(R.string.billing_and_claims_webview_title)

        // Read from the extras bundle, so a null bundle or absent key gives false.
        isGmwFlow = intent.extras?.getBoolean("isGmwFlow") ?: false
        viewModel.setParameters(
            title,
            targetURL,
            analyticsTag,
            featureName,
            isWellnessBenefits,
            launchFrom,
            isBenefitsForSelfFundedUser
        )
        // The view model is created and filled before super.onCreate, so overrides such as
        // initActionBar and getWebViewUrl can read it if the base class calls them during
        // creation.
        super.onCreate(savedInstanceState)
        setupWebviewForFileUpload()
    }

    override fun initActionBar() {
        super.initActionBar()
        val actionBar = supportActionBar
        // The !! throws if the activity theme provides no action bar.
        actionBar!!.title = viewModel.getTitle()
        // In the GMW flow there is no up button and leaving goes through the done item; otherwise
        // the close icon acts as home and reaches onOptionsItemSelected's home branch.
        if (isGmwFlow) {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setHomeAsUpIndicator(null)
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
        }
    }

    fun showBackButtonDisabledMessage() {
        val snackbar = SnackbarUtil.getSnackBar(getString(CommonsR.string.disable_back_button_msg), webView)
        snackbar.show()
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            when {
                // Calls the base redirect directly, bypassing this class's override, so no
                // intercept click is tracked for blob links.
                url.startsWith("blob:https://") -> {
                    super.redirectToNativeFeature("MY_DOCUMENTS", false)
                    return true
                }
                // These three benefit summary selections are instrumented and loaded in this same
                // web view; true is returned even when view is null, so nothing loads then.
                url.endsWith("/secure/coverage-costs/benefit-summary?selection=primaryCare&stop_mobi=yes") ||
                    url.endsWith("/secure/coverage-costs/benefit-summary?selection=preventiveCare&stop_mobi=yes") ||
                    url.endsWith(
                        "/secure/coverage-costs/benefit-summary?selection=urgentCareEmergencyServices&stop_mobi=yes"
                    ) -> {
                    if (view != null) {
                        Dynatrace.instrumentWebView(view)
                        view.loadUrl(url)
                    }
                    return true
                }
            }
        }
        // Every other URL, and a null URL, gets the base class's handling.
        return super.handleShouldOverrideUrlLoading(view, url)
    }

    override fun redirectToNativeFeature(featureName: String?, autoOpenFeature: Boolean) {
        // Tracks the click, then always passes false, whatever autoOpenFeature the caller gave.
        viewModel.trackInterceptClickEvent(featureName)
        super.redirectToNativeFeature(featureName, false)
    }

    override fun executeCustomAction(actionName: String?, rule: WebURLInterceptRule, redirectPrevScreen: Boolean) {
        // Two member-services paths open the native CONTACT_US feature instead of a web page.
        if (actionName != null && (
                actionName.endsWith("/locate-our-services/member-services/hours-and-phone-numbers/") ||
                    actionName.endsWith("/health/care/consumer/locate-our-services/member-services")
                )
        ) {
            super.redirectToNativeFeature("CONTACT_US", false)
        } else {
            // Otherwise the view model maps the URL and records analytics, and this activity
            // restarts on the result with a title derived from it; docPrefData,
            // isWellnessBenefits, isGmwFlow and launchFrom are not forwarded, so the new instance
            // gets empty or false defaults.
            var analyticTag = actionName
            if (analyticTag != null) {
                analyticTag = viewModel.getMobileWebViewUrlAndTrackAnalytics(analyticTag)
            }
            val title = getTitleFromUrl(this, analyticTag)
            // Cookie clearing is switched off before finish so the restarted instance's session
            // cookies stay in place.
            setShouldClearCookies(false)

            finish()

            val redirectIntent = Intent(this, SecureWebViewActivity::class.java)
            redirectIntent.putExtra("target.url", analyticTag)
            redirectIntent.putExtra("target.name", title)
            redirectIntent.putExtra("target.analyticsTag", viewModel.getAnalyticTag())
            redirectIntent.putExtra("target.featureName", viewModel.getFeatureName())
            startActivity(redirectIntent)
        }
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return CommonsR.style.KP_Activity_Theme_Refresh
    }

    /**
     * Left empty, so no URL-based native routing happens here.
     */
    override fun routeToNativeOnUrl(url: String?, metaData: HashMap<String, String>?) {}

    override fun getFeature(): WebViewFeature? {
        return viewModel.getWebViewFeature()
    }

    override fun getWebViewUrl(): String {
        // When keep-alive is deprecated the secure URL loads directly; otherwise the keep-alive
        // URL loads first and handlePageFinishedLoading switches to the secure URL.
        return if (isKeepAliveCallDeprecated()) {
            viewModel.getSecureUrl()
        } else viewModel.getSessionKeepAliveUrl()
    }

    override fun syncAdditionalKeepAliveCookies() {
        val secureUrl = viewModel.getSecureUrl()
        // Sets a secure soguid cookie holding the session GUID, with path / and a domain
        // attribute, against the secure URL.
        cookieManager.setCookie(
            secureUrl, String.format(
                "%s=%s;path=/;secure;domain=.memberportal.example",
                "soguid",
                KpSessionManager.getInstance().guId
            )
        )
    }

    override fun handlePageStartedLoading(view: WebView?, url: String?, favicon: Bitmap?) {
        super.handlePageStartedLoading(view, url, favicon)
        // Runs on every page start, so each loaded page, keep-alive included, gets the preference
        // in local storage.
        saveDocTypePreference()
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // Only the keep-alive page triggers work: extra cookie, base cookies, interception on,
        // then the secure URL; super is never called, and in deprecated mode nothing happens here.
        if (!isKeepAliveCallDeprecated()) {
            val isWebViewKeepAliveLoaded: Boolean = viewModel.isKeepAliveUrl(url)
            if (isWebViewKeepAliveLoaded) {
                syncAdditionalKeepAliveCookies()
                syncCookies()
                setIsWebInterceptionEnabled(true)
                loadUrl(viewModel.getSecureUrl())
            }
        }
    }

    // Hands the document type preferences to the page through its local storage
    fun saveDocTypePreference() {
        // DOM storage must be on before the script runs, or localStorage is unavailable;
        // docPrefData is placed inside a single-quoted script literal as it stands.
        webView.settings.domStorageEnabled = true
        webView.evaluateJavascript(
            "window.localStorage.setItem('docTypePreferences','$docPrefData');",
            null
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The done item exists only in the GMW flow, matching the hidden up button there.
        if (isGmwFlow)
            menuInflater.inflate(R.menu.benefit_summary_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home hands closing to the view model with the wellness flag; done records analytics and
        // then goes back. Both branches still fall through to super.
        if (item.itemId == android.R.id.home) {
            appFlow.recordFlow("SecureWV", "SecureWV", "Back button tapped")
            traceManager.reportAction("KPM - SecureWebViewActivity - onOptionsItemSelected - on Close Clicked")
            viewModel.onCloseClicked(isWellnessBenefits)
        } else if (item.itemId == R.id.menu_done) {
            appFlow.recordFlow("SecureWV", "GMW Hub", "On Done Clicked")
            viewModel.recordGmwHubBenefitSummaryDoneClickEventAnalytics()
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // The hardware back key is disabled here; a message is shown instead
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only a back key down is consumed, with the snackbar; other keys and actions go to super.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                showBackButtonDisabledMessage()
                return true
            }
            super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)

    }

    override fun navigateToInAppBrowserWithWarning(url: String?) {
        // A valid URL carrying the go-paperless close marker ends this screen; any other valid URL
        // opens a custom tab behind a confirm dialog whose listener does nothing on accept or
        // deny. Null or invalid URLs go to super.
        if (url != null && URLUtil.isValidUrl(url)) {
            when {
                url.contains("org.kp.m//closegopaperless") -> {
                    finish()
                }
                else -> {
                    val actionListener: ActionDialog.ActionListener = CustomTabActionListener()
                    val customTabIntent = CustomTabsHelper.createCustomTabsIntent(this)
                    IntentFactory.buildCustomTabIntentWithDialog(this, customTabIntent, url, actionListener).launch()
                }
            }
        } else super.navigateToInAppBrowserWithWarning(url)

    }

    /**
     * Writes the extra keys that onCreate reads, plus a proxy relationship key used outside this
     * class, then starts the activity, passing the possibly null request code to
     * startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.DocumentsDestination.LaunchSecureWebView> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.DocumentsDestination.LaunchSecureWebView,
            requestCode: Int?
        ) {
            val intent = Intent(context, SecureWebViewActivity::class.java)
            intent.putExtra("target.url", key.targetUrl)
            intent.putExtra("target.name", key.title)
            intent.putExtra("target.analyticsTag", key.analyticsTag)
            intent.putExtra("target.docPrefData", key.docPrefData)
            intent.putExtra("target.featureName", key.featureName)
            intent.putExtra("kp.intent.generic.mmr.item.relationship", key.proxyRelationShipId)
            intent.putExtra("target.isWellnessBenefits", key.isWellnessBenefits)
            intent.putExtra("target.isBenefitsForSelfFundedUser", key.isBenefitsForSelfFundedUser)
            intent.putExtra("target.isFrom", key.launchFrom)
            intent.putExtra("isGmwFlow", key.isGmwFlow)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
