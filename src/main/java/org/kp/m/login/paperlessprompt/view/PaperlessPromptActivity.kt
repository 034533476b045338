/*
 * Hosts the paperless prompt web page in a WebView and returns to the caller when the page or the
 * close button signals exit. The companion builds the launch intent with the prompt path and
 * optional notification data. onCreate injects dependencies, stores the path in the view model and
 * hands it the notification data; its view events may leave a destination to open on close.
 * Depending on whether the keep-alive call is deprecated, the WebView either loads the prompt
 * directly or loads the keep-alive page first and then the prompt once that page finishes. Back
 * presses are blocked with a message.
 */
package org.kp.m.login.paperlessprompt.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.domain.isNotKpBlank
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.m.login.di.LoginActivityInjector
import org.kp.m.login.paperlessprompt.viewmodel.PaperlessNavigationResult
import org.kp.m.login.paperlessprompt.viewmodel.PaperlessPromptViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.PaperlessRoute.LaunchPaperlessPrompt
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.session.usecase.NotificationsData
import org.kp.mobile.core.R as CoreR
import org.kp.m.login.R as LoginR

class PaperlessPromptActivity : AEMBaseWebViewActivity() {
    companion object :
        NavigationLauncher<LaunchPaperlessPrompt> {
        override fun navigate(
            context: FragmentActivity,
            key: LaunchPaperlessPrompt,
            launchTag: Int?
        ) {
            // These extra keys must match the ones read in onCreate; a navigationDataExtra that is
            // not a NotificationsData is sent as null.
            val intent = Intent(context, PaperlessPromptActivity::class.java).apply {
                putExtra("kp.intent.generic.web.view.load.url", key.promptPath)
                putExtra("navigation.data", key.navigationDataExtra as? NotificationsData)
            }
            context.startForResultIfPossible(intent, launchTag)
        }
    }

    /**
     * Built lazily on first access, which happens in onCreate when inject runs.
     */
    private val loginComponent: LoginActivityInjector by lazy {
        DaggerLoginComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    private lateinit var paperlessPromptViewModel: PaperlessPromptViewModel

    /**
     * Set from a NavigateToKey view event and opened once on close; it stays null if no such event
     * arrives.
     */
    private var pendingNavigationKey: NavigationDestination? = null

    @Inject
    lateinit var navigator: Navigator

    @VisibleForTesting
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory2

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    public override fun onCreate(bundle: Bundle?) {
        // Injection must come before the ViewModelProvider call, which reads mViewModelFactory.
        loginComponent.inject(this)
        paperlessPromptViewModel = ViewModelProvider(
            this,
            mViewModelFactory
        ).get(
            PaperlessPromptViewModel::class.java
        )
        // The activity refuses to start without a prompt path and throws. The path is stored
        // before super.onCreate runs.
        intent.getStringExtra("kp.intent.generic.web.view.load.url")?.also {
            paperlessPromptViewModel.setPromptPath(it)
        } ?: throw IllegalArgumentException("No URL provided")
        setAnalyticsScreenName(
            "Paperless",
            "Login"
        )
        super.onCreate(bundle)
        observeViewEvents()
        // Observation is set up first; LiveData delivers the latest result once the activity is
        // active, capturing any NavigateToKey into pendingNavigationKey.
        if (intent.extras != null) {
            val navigationData = intent.getSerializableExtra("navigation.data")
            paperlessPromptViewModel.processNavigationData(navigationData as? NotificationsData)
        }
    }

    private fun observeViewEvents() {
        paperlessPromptViewModel.viewEvents.observe(this, { paperlessNavigationResult ->
            paperlessNavigationResult?.getContentIfNotHandled()?.also {
                if (it is PaperlessNavigationResult.NavigateToKey) {
                    pendingNavigationKey = it.navigateToKey
                }
            }
        })
    }

    public override fun setWebViewProperties() {
        super.setWebViewProperties()
        webView.settings.domStorageEnabled = true
    }

    public override fun getWebViewUrl(): String? {
        // When keep-alive is deprecated the prompt loads directly. Otherwise the keep-alive page
        // loads first and handlePageFinishedLoading follows up with the prompt.
        return if (isKeepAliveCallDeprecated) {
            paperlessPromptViewModel.paperlessPromptWebViewUrl
        } else {
            buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
        }
    }

    /**
     * Once the session keep-alive page (or the portlet image) has finished loading, syncs the
     * cookies and loads the paperless prompt.
     */
    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // Only the non-deprecated flow reacts here, so a direct prompt load does not trigger a
        // second load.
        if (url != null && !isKeepAliveCallDeprecated && url.isNotKpBlank()) {
            val sessionKeepAliveUrl = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
            if (url.contains(sessionKeepAliveUrl)
                || url.contains("images/selected_portlet.gif")
            ) {
                // Cookies are synced first so that the prompt request can use them.
                syncCookies()
                loadUrl(paperlessPromptViewModel.paperlessPromptWebViewUrl)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN of back is swallowed. The early return makes the activity ignore back
        // entirely, so leaving requires the close button or the exit URL.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    showBackDisabledMessage()
                    return true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun showBackDisabledMessage() {
        SnackbarUtil.getSnackBar(getString(R.string.disable_back_button_msg), webView).show()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            setTitle(LoginR.string.paperless_prompt_title)
            setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
        }
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    public override fun handleShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Any URL containing /exittomobilenative, in any letter case, ends the flow; returning
        // true stops the WebView from loading it.
        return if (url?.contains("/exittomobilenative", ignoreCase = true) == true) {
            closeWithResult()
            true
        } else {
            super.handleShouldOverrideUrlLoading(view, url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            closeWithResult()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shared by the close button and the exit URL. Web data is cleared and RESULT_OK is set before
     * any pending destination is opened, and then the activity finishes.
     */
    private fun closeWithResult() {
        clearWebViewData(webView)
        setResult(Activity.RESULT_OK)
        recordAnalyticsActionEvent("Login:Paperless:close")
        //Narrowing nullable pendingNavigationKey to avoid unsafe call to performNavigation
        pendingNavigationKey?.let {
            navigator.performNavigation(this, it)
        }
        finish()
    }

    public override fun routeToNativeOnUrl(url: String?, headers: HashMap<String, String>?) {
    }

}
