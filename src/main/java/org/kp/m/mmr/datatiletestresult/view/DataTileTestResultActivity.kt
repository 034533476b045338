/*
 * Shows one subject's test results in a web view, with the subject's name in a header under the
 * toolbar. onCreate reads the name and deployment descriptor from the intent, builds the view
 * model and resolves the target URL before the base onCreate runs. If the keep-alive call is not
 * deprecated, the web view first loads the keep-alive URL, and the target URL is loaded once a
 * matching page finishes. Up, and back when the web view has no history, both go through the
 * review flow, whose callback clears web data and finishes with RESULT_OK.
 */
package org.kp.m.mmr.datatiletestresult.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.network.HttpError
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.sharedfeatures.rating.ReviewFlowLauncher
import org.kp.m.widget.R
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.medicalrecords.DeploymentDescriptor
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.datatiletestresult.viewmodel.DataTileTestResultViewModel
import org.kp.m.core.R.dimen
import org.kp.m.mmr.R.string
import org.kp.m.mmr.R.style
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class DataTileTestResultActivity : AEMBaseWebViewActivity() {

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var inAppRatingManager: ReviewFlowLauncher

    private lateinit var name: String
    private lateinit var viewModel: DataTileTestResultViewModel
    private lateinit var webViewUrl: String
    private lateinit var deploymentDescriptor: String

    override fun getDisplayTheme(): Int {
        return ActionBarTheme.getDisplayTheme()
    }

    override fun getActionBarBackground(): Drawable {
        return ActionBarTheme.getActionBarBackground()
    }

    /**
     * Built on first use, which is the inject call at the start of onCreate, so the injected
     * fields are set before anything reads them.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mmrComponent.inject(this)
        checkLoginOnCreate = true
        fetchAlertsOnDestroy = true

        // A missing extra becomes an empty string, so the lateinit fields are always set; an empty
        // name gives an empty header.
        name = intent.getStringExtra("kp.intent.generic.mmr.testSubjectName") ?: ""
        deploymentDescriptor = intent.getStringExtra(DeploymentDescriptor.deploymentDescriptorKey) ?: ""
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DataTileTestResultViewModel::class.java)
        // All fields are set before super.onCreate, so any override the base onCreate calls, such
        // as initActionBar or getWebViewUrl, finds them ready.
        webViewUrl = viewModel.getUrl(deploymentDescriptor)
        super.onCreate(savedInstanceState)
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar!!.run {
            title = getString(string.title_test_results)
            setDisplayHomeAsUpEnabled(true)
        }
        addTitleToAppBar()
    }

    /**
     * Adds a white, padded, full-width TextView with the subject name to the app bar below the
     * toolbar; each call adds one more view.
     */
    private fun addTitleToAppBar() {
        TextView(this, null).apply {
            setTextAppearance(style.MMR_HeaderTitleStyle_H6_white)
            text = name
            val verticalSpacing =
                resources.getDimension(dimen.m_vertical_spacing).toInt()
            val horizontalSpacing =
                resources.getDimension(dimen.m_horizontal_spacing).toInt()
            setBackgroundColor(getColor(R.color.white))
            setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
            val layoutParams = AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT
            )
            appBarLayout.addView(this, layoutParams)
        }
    }

    override fun getWebViewUrl(): String {
        // With keep-alive active, the first page is the keep-alive URL and the stored target is
        // loaded later by handlePageFinishedLoading; otherwise the target loads directly.
        return if (!isKeepAliveCallDeprecated()) viewModel.getSessionKeepAliveUrl() else webViewUrl
    }

    override fun recordDeniedDialogScreenViewAnalytics() {
        recordAnalyticsScreenName("GMW PEM Hub", "GMW PEM Hub:medical record - oops popup")
    }

    override fun recordDeniedDialogClickAnalytics() {
        recordAnalyticsActionEvent("gmw pem mmr oops popup:Ok")
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        if (!isKeepAliveCallDeprecated() && viewModel.shouldHandlePageFinishedLoading(url)) {
            // Cookies are synced before loadUrl, so the request for the target page carries the
            // session cookies from the keep-alive page that just finished.
            syncCookies()
            loadUrl(webViewUrl)
            recordAnalyticsScreenName("test-results", "medical-record:test-results")
        }
    }

    override fun routeToNativeOnUrl(loadingUrl: String?, params: HashMap<String, String>?) {
        // Any request to route to native code just closes this screen, whatever the URL and params
        // are.
        finish()
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // When offline, the navigation is consumed by returning true and an error dialog is shown,
        // so the base handling never runs.
        if (!isNetworkAvailable) {
            displayErrorDialog(HttpError.getHtpErrorWithNoConnection())
            return true
        }
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            showExitReviewFlow()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps back through web view history. The exit review flow starts only
            // when there is no history, and the key counts as handled either way.
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                showExitReviewFlow()
            }
            return true
        }
        return super.onKeyDown(keyCode, keyEvent)
    }

    private fun showExitReviewFlow() {
        appFlow.recordFlow("TestResult", "TestResult", "App Review Trigger")
        // The exit steps run only inside this callback, so the screen stays open until the review
        // launcher calls it.
        inAppRatingManager.showReviewFlow(this) {
            appFlow.recordFlow("MMR", "MMR", "Exit test results")
            clearWebViewData(webView)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
