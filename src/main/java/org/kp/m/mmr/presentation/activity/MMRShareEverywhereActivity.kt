/*
 * Shows the Share Everywhere medical-record page in an AEMBaseWebViewActivity subclass and hands
 * URL choice and page-finished checks to ShareEverywhereViewModel. In keep-alive mode the session
 * keep-alive URL is opened first. When the view model accepts a finished page, cookies are synced
 * and the share URL for the deployment descriptor is loaded. onCreate creates the view model
 * before the base onCreate, since the URL getters read it.
 */
package org.kp.m.mmr.presentation.activity

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.ViewModelProviders
import java.util.HashMap
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.medicalrecords.DeploymentDescriptor
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.presentation.viewmodel.ShareEverywhereViewModel
import org.kp.m.navigation.di.NavigationComponentLookup

class MMRShareEverywhereActivity : AEMBaseWebViewActivity() {

    /**
     * This is lateinit, so reading it before it is assigned throws; onCreate reads it right after
     * inject.
     */
    lateinit var viewModelFactory: ViewModelFactory2

    override fun getDisplayTheme() = ActionBarTheme.getDisplayTheme()

    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(
                CoreComponentProviders.provideCoreComponent(
                    this.applicationContext
                )
            )
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .build()
    }

    private lateinit var relId: String
    private lateinit var deploymentDescriptor: String
    private lateinit var viewModel: ShareEverywhereViewModel

    /**
     * Reads the lateinit viewModel, so it works only after onCreate has created it.
     */
    override fun getWebViewUrl(): String = if (isKeepAliveCallDeprecated()) {
        viewModel.getUrl(deploymentDescriptor)
    } else {
        viewModel.sessionKeepAliveUrl
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // Base handling runs first on every finished page; the reload below is extra.
        super.handlePageFinishedLoading(view, url)
        // The view model decides which finished URL counts as the keep-alive page; for any other
        // page nothing more happens.
        if (!isKeepAliveCallDeprecated() && viewModel.shouldHandlePageFinishedLoading(url)) {
            syncCookies()
            loadUrl(viewModel.getUrl(deploymentDescriptor))
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun getFeature(): WebViewFeature {
        return WebViewFeature.ShareEverywhere
    }

    override fun getActionBarBackground(): Drawable? {
        return ActionBarTheme.getActionBarBackground()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.title = getString(R.string.mmr_share_everywhere_label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mmrComponent.inject(this)
        // Unlike the letters screen, a missing relationship extra becomes an empty string instead
        // of throwing.
        relId = intent.getStringExtra("kp.intent.generic.mmr.item.relationship") ?: ""
        deploymentDescriptor =
            intent.getStringExtra(DeploymentDescriptor.deploymentDescriptorKey) ?: ""
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ShareEverywhereViewModel::class.java)
        setAnalyticsScreenName(
            "Share Everywhere",
            "Medical Record"
        )
        // Base onCreate comes last, after injection, the extras, the view model and the analytics
        // name are all set.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        setResult(Activity.RESULT_OK)
        super.onDestroy()
    }

    /**
     * Any route-to-native request closes the screen; url and params are ignored.
     */
    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        finish()
    }
}
