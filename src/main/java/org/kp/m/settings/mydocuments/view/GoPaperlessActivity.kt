/*
 * Shows a web page inside the shared web-view activity base, wired through a lazily built settings
 * component and a URL view model. When keep-alive calls are active, the view first loads the view
 * model's keep-alive URL. Once that page finishes, cookies are accepted and synced, web
 * interception is enabled, and the real page is loaded. Any link containing "closegopaperless"
 * finishes the screen, and the hardware back key is blocked with a snackbar.
 */
package org.kp.m.settings.mydocuments.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsUrlViewModel

class GoPaperlessActivity : AEMBaseWebViewActivity() {

    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var appFlow: AppFlow
    lateinit var viewModel: MyDocumentsUrlViewModel

    /**
     * Starts the screen with a plain intent; the key and requestCode are ignored, so no result is
     * returned to the caller.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.Empty> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.Empty, requestCode: Int?) {
            context.startActivity(Intent(context, GoPaperlessActivity::class.java))
        }
    }

    /**
     * Built on first access, which is the inject call at the start of onCreate.
     */
    private val settingsComponentLazy = lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    val settingsComponent: SettingsComponent
        get() = settingsComponentLazy.value

    private fun acceptCookies() {
        cookieManager.setAcceptCookie(true)
    }

    private fun showBackButtonSnackBar() =
        SnackbarUtil.getSnackBar(getString(R.string.disable_back_button_msg), webView).show()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because viewModelFactory and appFlow are lateinit and would
        // throw if read before it.
        settingsComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyDocumentsUrlViewModel::class.java)

        // Called before super.onCreate so the flag is already set when the base class's creation
        // runs.
        setShouldClearCookies(false)
        super.onCreate(savedInstanceState)
        appFlow.recordFlow("GoPaperless", "GoPaperless", "OnCreate called")
    }

    /**
     * Deprecated keep-alive loads the final URL directly; otherwise the keep-alive URL is loaded
     * first and handlePageFinishedLoading swaps in the final URL.
     */
    override fun getWebViewUrl(): String? =
        if (isKeepAliveCallDeprecated()) {
            viewModel.getUrl()
        } else viewModel.getSessionKeepAliveUrl()

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // Only the keep-alive page triggers work here; every later page that finishes, including
        // the real one, falls through and does nothing.
        if (isKeepAliveCallDeprecated().not()) {
            // After the keep-alive page has loaded, sync its cookies and load the actual page
            if (viewModel.isKeepAliveUrl(url)) {
                acceptCookies()
                syncCookies()
                setIsWebInterceptionEnabled(true)
                loadUrl(viewModel.getUrl())
            }
        }
    }

    /**
     * Matches the marker anywhere in the URL, query string included; a null URL compares as not
     * true and goes to the base handling.
     */
    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean =
        if (urlString?.contains("closegopaperless") == true) {
            appFlow.recordFlow("GoPaperless", "Profile&Setting", "Finish activity")
            finish()
            true
        } else {
            super.handleShouldOverrideUrlLoading(view, urlString)
        }

    override fun getActionBarBackground(): Drawable? = null

    override fun getDisplayTheme(): Int = R.style.KP_Activity_Theme_Refresh

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            setTitle(org.kp.m.settings.R.string.go_paperless_title)
            setHomeActionContentDescription(resources.getString(R.string.close))
        }
    }

    /**
     * Only the ACTION_DOWN of the back key is consumed, so back never leaves this screen through
     * this method; other keys and actions go to the base.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN) when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                showBackButtonSnackBar()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty, so URLs are never routed to native screens from this activity.
     */
    override fun routeToNativeOnUrl(url: String?, mutableMap: HashMap<String, String>?) {}
}
