/*
 * Hosts a secure web page inside KpWebViewActivity, taking the page title, URL, analytics tag and
 * launch origin from intent extras and passing them to SecureWebViewModel. The view model then
 * supplies the title, the URL to load and the rules for closing. When the keep-alive call is not
 * deprecated, a keep-alive URL loads first; when that page finishes, cookies are enabled and
 * synced and then the secure URL loads. The hardware back key is blocked, so the user leaves
 * through the action bar close button or when the page reaches a MemberHome URL. The companion
 * object starts the activity with the same extras keys that onCreate reads.
 */
package org.kp.m.coverageandcosts.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.agent.Dynatrace
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R
import org.kp.m.commons.activity.KpWebViewActivity
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.coverageandcosts.R as CoverageAndCostsR
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.SecureWebViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2

class CoverageAndCostsEstimatorWebViewActivity : KpWebViewActivity() {

    /**
     * Built once, on first access, from the application-scoped core and navigation components, so
     * every call to coverageAndCostsComponent returns the same instance.
     */
    private val coverageAndCostsComponentLazy by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        val navigationComponent = NavigationComponentLookup.provideNavigationComponent(applicationContext)

        CoverageAndCostsComponent2.builder()
                .coreComponent(coreComponent)
                .navigationComponent(navigationComponent)
                .build()
    }

    val coverageAndCostsComponent: CoverageAndCostsComponent get() = coverageAndCostsComponentLazy

    /**
     * Set by coverageAndCostsComponent.inject(this) in onCreate. Reading any of these lateinit
     * fields before that point throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var appFlow: AppFlow
    lateinit var viewModel: SecureWebViewModel
    lateinit var launchFrom: String

    override fun getDisplayTheme(): Int = R.style.KP_Activity_Theme_Refresh
    override fun getActionBarBackground(): Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because appFlow and viewModelFactory are used on the next
        // lines.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow("FssoWV", "FssoWV", "On create called")
        viewModel = ViewModelProvider(this, viewModelFactory).get(SecureWebViewModel::class.java)
        // A missing extra becomes an empty string through orEmpty, so the view model never gets
        // null.
        val title: String = intent.getStringExtra("target.name").orEmpty()
        val fssoUrl: String = intent.getStringExtra("target.fssoUrl").orEmpty()
        val accountId: String = intent.getStringExtra("target.analyticsTag").orEmpty()
        launchFrom = intent.getStringExtra("target.launchFrom").orEmpty()
        viewModel.setParameters(title, fssoUrl, accountId,
                launchFrom = launchFrom)
        // The view model is ready before super.onCreate, so any override the base class calls
        // during creation can already read it.
        super.onCreate(savedInstanceState)
        setupWebviewForFileUpload()
    }

    override fun initActionBar() {
        super.initActionBar()
        // The !! throws if the theme gives no action bar.
        supportActionBar!!.let {
            it.title = viewModel.getTitle()
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
            it.setHomeActionContentDescription(getString(CoverageAndCostsR.string.actionbar_close_accessibility_label))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close tap is logged and passed to the view model, and super still handles it; its
        // result is returned.
        if (item.itemId == android.R.id.home) {
            appFlow.recordFlow("FssoWV", "FssoWV", "Back button tapped")
            viewModel.onCloseClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    // The hardware back key does not navigate; a message is shown instead.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN event of the back key is consumed by returning true. Every other
        // key goes to the base class.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            showBackButtonMessage()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            viewModel.getSecureUrl()
        } else {
            viewModel.getSessionKeepAliveUrl()
        }
    }

    fun showBackButtonMessage() {
        SnackbarUtil.getSnackBar(getString(R.string.disable_back_button_msg), webView).show()
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            if (it.startsWith("http://")) {
                val secureUrl = url.replaceFirst("http://", "https://")
                view?.let { Dynatrace.instrumentWebView(it) }
                view?.loadUrl(secureUrl)
            }
            // The suffix check ignores case, so "/memberhome" also matches, but it only closes the
            // screen when the view model allows it.
            if (it.endsWith("/MemberHome", true) && viewModel.isOverrideUrlLoading()) {
                // The web view data is cleared before finish, so nothing from the session stays in
                // the view.
                clearWebViewData(webView)
                finish()
                return true
            }
        }
        return super.handleShouldOverrideUrlLoading(view, url)
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        // With the keep-alive call deprecated, getWebViewUrl already loads the secure URL, so no
        // redirect is needed here.
        if (!isKeepAliveCallDeprecated()) {
            if (viewModel.isKeepAliveUrl(url)) {
                // Cookies are accepted and synced before the secure URL loads, so that request is
                // made after the keep-alive page's cookies are handled.
                enableCookies()
                syncCookies()
                loadUrl(viewModel.getSecureUrl())
            }
        }
    }

    override fun setWebViewProperties() {
        super.setWebViewProperties()
        // Set after the base settings are applied, so the base setup cannot turn DOM storage back
        // off.
        webView.settings.domStorageEnabled = true
    }

    fun enableCookies() {
        cookieManager.setAcceptCookie(true)
    }


    companion object : NavigationLauncher<NavigationDestination> {

        /**
         * The cast throws ClassCastException if this launcher gets any destination other than
         * LaunchFssoWebView.
         */
        override fun navigate(activity: FragmentActivity, key: NavigationDestination, requestCode: Int?) =
                navigate(activity, key as NavigationDestination.DocumentsDestination.LaunchFssoWebView, requestCode)

        fun navigate(context: FragmentActivity, key: NavigationDestination.DocumentsDestination.LaunchFssoWebView, requestCode: Int?) {
            val intent = Intent(context, CoverageAndCostsEstimatorWebViewActivity::class.java)
            intent.putExtra("target.fssoUrl", key.targetFssoUrl)
            intent.putExtra("target.name", key.title)
            intent.putExtra("target.analyticsTag", key.analyticsTag)
            intent.putExtra("target.launchFrom", key.launchFrom)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
