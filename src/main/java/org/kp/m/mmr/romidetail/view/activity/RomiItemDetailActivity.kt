/*
 * Shows one medical request item's web page in a web view, and is started through the companion's
 * navigate with extras that onCreate reads back. When the keep-alive call is not deprecated, the
 * web view first loads the view model's session keep-alive URL. Once that page finishes, it syncs
 * cookies, turns off web interception and loads the item's own webUrl. Some URLs are caught while
 * loading: a medical-requests support link closes the screen with RESULT_OK, and a secure messages
 * link navigates to the dashboard.
 */
package org.kp.m.mmr.romidetail.view.activity

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.romidetail.viewmodel.RomiDetailViewModel
import org.kp.app.navigation.NavigationDestination.ScreenDestination.LaunchRomiItemDetailActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

class RomiItemDetailActivity : AEMBaseWebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built lazily on first access, which is the inject call in onCreate. That call fills
     * viewModelFactory and navigator.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .build()
    }

    private lateinit var medicalRequestItemId: String
    private lateinit var webUrl: String
    private lateinit var webScreenId: String

    private lateinit var romiItemDetailViewModel: RomiDetailViewModel

    @Inject
    lateinit var navigator: Navigator

    /**
     * The key's relationship id, item id, URL and screen id are passed as intent extras under
     * fixed string keys.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenDestination.LaunchRomiItemDetailActivity> {
        /**
         * Starts this activity with the extras carried by the key
         *
         * @param context activity that is the top most
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenDestination.LaunchRomiItemDetailActivity, requestCode: Int?) {
            val intent = Intent(context, RomiItemDetailActivity::class.java).apply {
                putExtra("kp.intent.generic.mmr.item.relationship", key.relID)
                putExtra("medicalRequestItemId", key.medicalRequesiItemId)
                putExtra("webUrl", key.webUrl)
                putExtra("webScreenId", key.webScreenId)
            }
            context.startActivity(intent)
        }
    }

    override fun getDisplayTheme(): Int = ActionBarTheme.getDisplayTheme()


    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run first, because the ViewModelProvider call below reads the lateinit
        // viewModelFactory.
        mmrComponent.inject(this)
        checkLoginOnCreate = true
        // Missing extras fall back to empty strings, so these lateinit fields are always assigned.
        medicalRequestItemId = intent.getStringExtra("medicalRequestItemId") ?: ""
        webUrl = intent.getStringExtra("webUrl") ?: ""
        webScreenId = intent.getStringExtra("webScreenId") ?: ""
        romiItemDetailViewModel = ViewModelProvider(this, viewModelFactory).get(RomiDetailViewModel::class.java)
        // The extras and the view model are set before super.onCreate, so the overridden hooks
        // that use them have them ready if the base class calls them during its own onCreate.
        super.onCreate(savedInstanceState)
    }

    /**
     * In the keep-alive flow this returns the keep-alive URL, and webUrl is loaded only later from
     * handlePageFinishedLoading.
     */
    override fun getWebViewUrl(): String? {
        return if (isKeepAliveCallDeprecated()) {
            webUrl
        } else {
            romiItemDetailViewModel.getSessionKeepAliveUrl()
        }
    }

    override fun handlePageFinishedLoading(webView: WebView?, url: String) {
        super.handlePageFinishedLoading(webView, url)
        if (!isKeepAliveCallDeprecated()) {
            // Only the keep-alive page triggers the switch. Other finished pages pass through
            // without being reloaded.
            if (romiItemDetailViewModel.isKeepAliveUrl(url)) {
                syncCookies()
                setIsWebInterceptionEnabled(false)
                webUrl.let {
                    loadUrlInWebView(it)
                }
            }
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        val titleRes = romiItemDetailViewModel.getWebTitle(medicalRequestItemId)
        // The view model returns -1 when it has no title for the item id, and the default title is
        // then left as it is.
        if (titleRes != -1) {
            setTitle(titleRes)
        }
    }

    override fun handleShouldOverrideUrlLoading(webView: WebView?, urlString: String?): Boolean {
        urlString?.let {
            when {
                // Both matches ignore case. Returning true keeps the web view from loading the URL
                // itself.
                urlString.contains("/support/medical-requests", true) -> {
                    closeWithResult()
                    return true
                }

                urlString.contains("secure/messages", true) -> {
                    // Opens the dashboard through the navigator with request code 999 and keeps
                    // this screen open.
                    navigator.performNavigation(this, NavigationDestination.AccountCommand.DashboardActivity(null, false, true), 999)
                    return true
                }
            }
        }
        return super.handleShouldOverrideUrlLoading(webView, urlString)
    }

    /*
    * Clears the web view and finishes with RESULT_OK
    * */
    @Suppress("DEPRECATION")
    private fun closeWithResult() {
        val intent = Intent()
        // The web view data is cleared before finishing, and the result intent carries no extras.
        clearWebViewData(webView)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getActionBarBackground(): Drawable? = ActionBarTheme.getActionBarBackground()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The close event is recorded with the screen id before the web data is cleared. The
            // item is still passed on to super afterwards.
            romiItemDetailViewModel.recordOnCloseClickEvent(webScreenId)
            clearWebViewData(webView)
            finish()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Finishes this activity when the web content routes to a native screen
     */
    override fun routeToNativeOnUrl(extra: String?, jsonParams: HashMap<String, String>?) {
        // Both arguments are ignored. Any route to native simply closes the screen.
        finish()
    }
}
