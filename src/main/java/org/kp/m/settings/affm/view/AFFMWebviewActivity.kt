/*
 * Shows a web page in an activity whose steps are driven by events from a view model. The launcher
 * puts the target URL and a profile flag into the intent. onCreate reads them back, sets up the
 * view model and subscribes to its events before the base class runs. Unless
 * isKeepAliveCallDeprecated is set, the web view first opens the view model's session keep-alive
 * URL. Each finished page URL is passed back to the view model, and on KeepAliveComplete the
 * activity syncs cookies and asks for the target URL. Back, home and Done do not finish the
 * activity directly: they run the sign-on check, and the activity closes only on an ExitWebview or
 * SessionRebuildFailed event.
 */
package org.kp.m.settings.affm.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R as SettingsR
import org.kp.m.settings.affm.viewmodel.AffmWebviewEvent.ExitWebview
import org.kp.m.settings.affm.viewmodel.AffmWebviewEvent.KeepAliveComplete
import org.kp.m.settings.affm.viewmodel.AffmWebviewEvent.LoadAffmWebview
import org.kp.m.settings.affm.viewmodel.AffmWebviewEvent.SessionRebuildFailed
import org.kp.m.settings.affm.viewmodel.AffmWebviewEvent.ShowLoading
import org.kp.m.settings.affm.viewmodel.AffmWebviewViewModel
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent

/**
 * Shows the AFFM page in a WebView
 */
class AFFMWebviewActivity : AEMBaseWebViewActivity() {

    companion object : NavigationLauncher<NavigationDestination.ScreenAction.AFFMWebview> {
        override fun navigate(
                context: FragmentActivity,
                key: NavigationDestination.ScreenAction.AFFMWebview,
                flags: Int?
        ) {
            // These extra keys must match the ones read in onCreate; if they differ, the target
            // URL becomes empty and the profile flag false.
            val intent = Intent(context, AFFMWebviewActivity::class.java).apply {
                putExtra("kp.intent.generic.web.view.load.url", key.settingsUrl)
                putExtra("Profile.value", key.fromProfileScreen)
            }
            context.startForResultIfPossible(intent, flags)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    internal lateinit var affmWebviewViewModel: AffmWebviewViewModel
    private lateinit var targetUrl: String
    /**
     * The graph is built lazily, on first access, which is the inject call at the start of
     * onCreate.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext)).build()
    }
    @Inject
    lateinit var appFlow: AppFlow

    /**
     * The true default is always overwritten in onCreate, which falls back to false when the
     * intent has no extras.
     */
    private var fromProfileScreen: Boolean = true

    fun observeViewEvents() {
        // Events whose content was already handled give null and are skipped by the let.
        affmWebviewViewModel.viewEvents.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // The when is used as an expression and passed to exhaustive, so each event type
                // needs its own branch here.
                when (it) {
                    is KeepAliveComplete -> {
                        // Cookies are synced before the target URL is requested, so the next page
                        // load in the web view gets the cookies set during the keep-alive load.
                        syncCookies()
                        affmWebviewViewModel.loadTargetUrlInWebView(targetUrl)
                    }
                    is LoadAffmWebview -> loadUrl(it.url)
                    is SessionRebuildFailed -> {
                        updateProgressIndicator(false)
                        executeLogout(3)
                    }
                    is ExitWebview -> {
                        updateProgressIndicator(false)
                        finish()
                    }
                    ShowLoading -> updateProgressIndicator(true)
                }.exhaustive
            }
        })
    }

    /*
	* Tells the user that the back button is disabled
	* */
    fun showBackButtonDisabledMessage() {
        SnackbarUtil.getSnackBar(getString(R.string.disable_back_button_msg), webView).show()
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    /**
     * With the flag set, the web view opens targetUrl at once. Without it, the web view opens the
     * keep-alive URL, and the target follows only after the KeepAliveComplete event.
     */
    override fun getWebViewUrl() =
        if (isKeepAliveCallDeprecated) {
            targetUrl
        } else {
            affmWebviewViewModel.getSessionKeepAliveUrl()
        }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // In this mode every finished page, including the target itself, asks the view model to
        // load the target URL again.
        if (isKeepAliveCallDeprecated)
            affmWebviewViewModel.loadTargetUrlInWebView(targetUrl)
        else
            affmWebviewViewModel.handleKeepAliveUrlCallback(url)
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        urlString?.let {
            affmWebviewViewModel.isProxyUpdated(urlString)
        }
        // The proxy check only inspects the URL; whether loading is overridden is still decided by
        // the base class.
        return super.handleShouldOverrideUrlLoading(view, urlString)

    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.run {
            setActionBarTitle(getString(SettingsR.string.affm_title))
            // When not opened from the profile screen, the up arrow is removed and a Done item is
            // inflated in onCreateOptionsMenu, so Done is the only way out.
            if (fromProfileScreen.not()) {
                setDisplayHomeAsUpEnabled(false)
                setHomeAsUpIndicator(null) // resets the custom icon to default
            }
        }
    }

    override fun onBackPressed() {
        showBackButtonDisabledMessage()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit fields are read by overrides such as getWebViewUrl, so injection, the view
        // model, targetUrl and the flag are all set before super.onCreate.
        settingsComponent.inject(this)
        affmWebviewViewModel = ViewModelProvider(this, viewModelFactory).get(AffmWebviewViewModel::class.java)
        targetUrl = intent?.extras?.getString("kp.intent.generic.web.view.load.url") ?: ""
        fromProfileScreen = intent?.extras?.getBoolean("Profile.value") ?: false
        observeViewEvents()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (fromProfileScreen.not()) {
            val inflater = menuInflater
            inflater.inflate(SettingsR.menu.gmw_menu_done, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key runs the sign-on check and clears web view data; returning false leaves the
        // key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            affmWebviewViewModel.callMemberSignOnCheck()
            clearWebViewData(webView)
        }

        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                affmWebviewViewModel.callMemberSignOnCheck()
                clearWebViewData(webView)
            }
            SettingsR.id.menu_done -> {
                appFlow.recordFlow("Launch AFFMWebview", "GMW Hub", "On Done Clicked")
                affmWebviewViewModel.callMemberSignOnCheck()
                clearWebViewData(webView)
            }
        }

        // False is returned for every item, including the home and Done items handled above.
        return false
    }

    override fun routeToNativeOnUrl(urlString: String?, queryParams: HashMap<String, String>?) {
        // nothing to do here
    }
}
