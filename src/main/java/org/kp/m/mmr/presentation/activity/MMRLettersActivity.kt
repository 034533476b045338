/*
 * Shows the medical-record letters page in an AEMBaseWebViewActivity subclass. When the keep-alive
 * call is not deprecated, the web view first opens the session keep-alive URL. Once a page
 * matching that URL finishes loading, cookies are synced and the letters URL for the deployment
 * descriptor is loaded; otherwise the letters URL is opened directly. onCreate fills the
 * intent-derived fields before the base onCreate runs.
 */
package org.kp.m.mmr.presentation.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import java.util.HashMap
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.domain.isNotKpBlank
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.medicalrecords.DeploymentDescriptor
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.navigation.di.NavigationComponentLookup

class MMRLettersActivity : AEMBaseWebViewActivity() {

    override fun getDisplayTheme() = ActionBarTheme.getDisplayTheme()

    /**
     * Built on first use from the core, MyChart and navigation components; onCreate triggers it
     * through inject.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .build()
    }
    private lateinit var relId: String
    private lateinit var deploymentDescriptor: String

    /**
     * Picks the first URL: either the letters page directly or the keep-alive page, which
     * handlePageFinishedLoading later replaces.
     */
    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            buildConfiguration.environmentConfiguration.getMMRLettersUrl(deploymentDescriptor)
        } else {
            buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
        }
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // Reacts only in keep-alive mode and only to a page isKeepAliveUrl accepts; any other
        // finished page is ignored.
        if (!isKeepAliveCallDeprecated() && isKeepAliveUrl(url)) {
            syncCookies()
            val environmentCfg = buildConfiguration.environmentConfiguration
            loadUrl(environmentCfg.getMMRLettersUrl(deploymentDescriptor))
        }
    }

    override fun getFeature(): WebViewFeature {
        return WebViewFeature.Letters
    }

    override fun getActionBarBackground() = ActionBarTheme.getActionBarBackground()

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.title = getString(R.string.mmr_letters_label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mmrComponent.inject(this)

        // A missing relationship extra throws and aborts creation; an empty string is accepted.
        relId = intent.getStringExtra("kp.intent.generic.mmr.item.relationship")
            ?: throw IllegalArgumentException("Must provide rel id")

        // A missing descriptor becomes an empty string. It is set here because getWebViewUrl reads
        // this lateinit, and reading it unset would throw.
        deploymentDescriptor = intent.getStringExtra(DeploymentDescriptor.deploymentDescriptorKey) ?: ""
        super.onCreate(savedInstanceState)
        setAnalyticsScreenName("Letters", "Medical Record")
    }

    /**
     * Sets RESULT_OK whenever the screen is destroyed, however it was closed.
     */
    override fun onDestroy() {
        setResult(Activity.RESULT_OK)
        super.onDestroy()
    }

    /**
     * Any route-to-native request just closes this screen; url and params are ignored.
     */
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }

    override fun recordDeniedDialogScreenViewAnalytics() {
        recordAnalyticsScreenName("GMW PEM Hub", "GMW PEM Hub:medical record - oops popup")
    }

    override fun recordDeniedDialogClickAnalytics() {
        recordAnalyticsActionEvent("gmw pem mmr oops popup:Ok")
    }

    // True when the loaded page is the session keep-alive page.
    private fun isKeepAliveUrl(url: String?): Boolean {
        // Null or blank input gives false. Otherwise the URL matches if it contains either the
        // configured keep-alive URL or the selected_portlet.gif path.
        return url != null && url.isNotKpBlank() && (
                url.contains(
                    buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
                ) ||
                        url.contains("images/selected_portlet.gif")
                )
    }
}
