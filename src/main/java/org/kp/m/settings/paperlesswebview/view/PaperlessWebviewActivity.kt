/*
 * Shows the paperless preferences page in the shared AEM web view activity. onCreate injects
 * dependencies, reads the target URL from the intent and subscribes to view-model events before
 * the base setup runs. When the keep-alive call is not deprecated, the web view first loads the
 * view model's keep-alive URL, and each finished page goes to the view model. A KeepAliveReached
 * event then syncs cookies and asks for the target URL, which comes back as LoadPaperlessUrl and
 * is loaded. Otherwise the target URL loads at once.
 */
package org.kp.m.settings.paperlesswebview.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.paperlesswebview.viewmodel.PaperlessWebViewAction
import org.kp.m.settings.paperlesswebview.viewmodel.PaperlessWebViewModel

class PaperlessWebviewActivity : AEMBaseWebViewActivity() {

    // Opens this screen with the settings URL carried by the navigation key.
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.PaperlessPromptWebView> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.PaperlessPromptWebView,
            requestCode: Int?
        ) {
            context.startForResultIfPossible(
                Intent(context, PaperlessWebviewActivity::class.java).apply {
                    // onCreate reads this extra back with the same key string, so the two must
                    // match or targetUrl ends up empty.
                    putExtra("kp.intent.generic.web.view.load.url", key.settingsUrl)
                }, requestCode
            )
        }
    }
    /**
     * Built lazily on first use in onCreate, because application and applicationContext are only
     * usable once the activity is attached.
     */
    private val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var paperlessWebviewViewModel: PaperlessWebViewModel

    private lateinit var targetUrl: String

    /**
     * Left empty, so no URL on this page is routed to a native screen.
     */
    override fun routeToNativeOnUrl(url: String?, queryMap: HashMap<String, String>?) {
    }
    /**
     * Picks the first page: the target itself when keep-alive is deprecated, otherwise the
     * keep-alive URL, with the target loaded later through view events.
     */
    override fun getWebViewUrl(): String =
        if (isKeepAliveCallDeprecated()) targetUrl else paperlessWebviewViewModel.sessionKeepAliveUrl

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // Page-finish callbacks matter only on the keep-alive path. In the deprecated path nothing
        // is forwarded.
        if (!isKeepAliveCallDeprecated()) {
            paperlessWebviewViewModel.handleKeepAliveUrlCallback(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection, the view model and targetUrl are set before super.onCreate, so they are ready
        // for any override the base setup calls, such as getWebViewUrl.
        settingsComponent.inject(this)
        paperlessWebviewViewModel = ViewModelProvider(this, viewModelFactory).get(PaperlessWebViewModel::class.java)
        // A missing intent or extra gives an empty string instead of a null.
        targetUrl = intent?.extras?.getString("kp.intent.generic.web.view.load.url") ?: ""
        observeViewEvents()
        super.onCreate(savedInstanceState)
        appFlow.recordFlow("PaperlessWebview", "PaperlessWebview", "OnCreate called")
    }

    private fun observeViewEvents() {
        paperlessWebviewViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { viewAction ->
                when (viewAction) {
                    is PaperlessWebViewAction.KeepAliveReached -> {
                        // Cookies are synced first so the target page loads with the cookies set
                        // while the keep-alive page loaded.
                        syncCookies()
                        paperlessWebviewViewModel.loadTargetUrlInWebView(targetUrl)
                    }
                    is PaperlessWebViewAction.LoadPaperlessUrl -> {
                        loadUrl(viewAction.url)
                    }
                }.exhaustive
            }
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.run {
            setActionBarTitle(getString(org.kp.m.settings.R.string.paperless_preferences_webview))
        }
    }

    override fun getDisplayTheme(): Int = R.style.KP_Activity_Theme_Refresh

    override fun getActionBarBackground(): Drawable? = null

    // Back navigation is disabled here; the user only gets a hint.
    override fun onBackPressed() {
        showBackButtonMessage()
    }

    private fun showBackButtonMessage() {
            SnackbarUtil.getSnackBar(
                    this.getString(R.string.disable_back_button_msg),
                    webView
            ).show()
    }
}
