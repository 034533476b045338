/*
 * Hosts a payment web page and hands a cookie back to the caller as the activity result. navigate
 * puts the URL key and title in the intent and the companion fields, and onCreate injects
 * dependencies and builds the PaymentMethodViewModel. Depending on isKeepAliveCallDeprecated, the
 * web view either opens the target page at once, or first opens the session keep-alive URL and
 * then, once that page finishes, enables and syncs cookies and loads the target page. When the
 * page requests a URL containing /webviewdone, the CCObj cookie is returned with RESULT_OK, or an
 * error dialog is shown if it is blank.
 */
package org.kp.m.settings.paymentmethod.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.paymentmethod.viewmodel.PaymentMethodViewModel
import org.kp.m.commons.R as CommonsR

class PaymentMethodActivity : AEMBaseWebViewActivity() {
    /**
     * Launch data is passed through these static fields. urlKey and paymentWebviewTitle are
     * also put in the intent extras and are set again from them in onCreate.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.PaymentMethod> {
        lateinit var urlKey: String
        lateinit var paymentWebviewTitle: String
        /**
         * The error dialog texts travel only through navigate, not the intent extras; until
         * navigate sets them they are empty.
         */
        internal var cookieErrorTitle: String = ""
        internal var cookieErrorSubTitle: String = ""
        internal var cookieErrorDialogButton: String = ""

        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.PaymentMethod, request: Int?) {
            val intent = Intent(context, PaymentMethodActivity::class.java)
                    .putExtra("urlKey", key.urlKey)
                    .putExtra("paymentWebviewTitle", key.title)
            context
                    .startForResultIfPossible(intent, request)
            urlKey = key.urlKey
            paymentWebviewTitle = key.title
            cookieErrorTitle = key.cookieErrorTitle
            cookieErrorSubTitle = key.cookieErrorSubTitle
            cookieErrorDialogButton = key.cookieErrorDialogButton
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    /**
     * Built on first access, which happens in onCreate before super.onCreate.
     */
    open val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .myChartComponent(DaggerMyChartComponent.factory().create()).build()
    }

    lateinit var viewModel: PaymentMethodViewModel

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Reads the CCObj cookie for the page now shown; a blank value leads to the error dialog
     * instead of a result, and on success the web view data is cleared before the cookie is
     * returned under the CCObj extra.
     */
    private fun returnCookieResult() {
        val result = Intent()
        val cookie = viewModel.getCookie(webView.url, "CCObj")
        if (cookie.isKpBlank()) {
            showCookieErrorDialog()
        } else {
            result.putExtra("CCObj", cookie)
            clearWebViewData(webView)
            setResult(Activity.RESULT_OK, result)
            appFlow.recordFlow("PaymentMethod", "Profile&Setting", "Finish activity")
            finish()
        }
    }

    private fun getPaymentTitle(): String {
        // A blank title from the launch data falls back to the default payment methods title.
        return paymentWebviewTitle.takeIfNotKpBlank() ?: getString(R.string.payment_methods_title)
    }

    fun acceptCookies() {
        cookieManager.setAcceptCookie(true)
    }

    fun showBackNavigationBlocked() {
        SnackbarUtil.getSnackBar(getString(CommonsR.string.disable_back_button_msg), webView).show()
    }
    private fun showCookieErrorDialog() {
        appFlow.recordFlow("PaymentMethod", "PaymentMethod", "Show error dialog")
        // Only the positive button is handled: it clears web view data and finishes with RESULT_OK
        // plus cookie_empty_key true, so the caller can tell this from a success, which carries
        // CCObj instead.
        val alertDialog = DialogUtils.createAlertDialog(this, cookieErrorTitle, cookieErrorSubTitle,
                cookieErrorDialogButton, null, null, { dialog1, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val returnIntent = Intent()
                    returnIntent.putExtra("cookie_empty_key", true)
                    clearWebViewData(webView)
                    setResult(Activity.RESULT_OK, returnIntent)
                    dialog1.dismiss()
                    finish()
                }
            }
        }, null)
        // Not cancelable, so the button is the only way to dismiss it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun executeCustomAction(url: String?, rule: WebURLInterceptRule, navigateBackOnClosePage: Boolean) {
        // navigateBackOnClosePage is forced to true whatever the caller passes.
        super.executeCustomAction(url, rule, true)
    }

    override fun getDisplayTheme(): Int {
        return CommonsR.style.KP_Activity_Theme_Refresh
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getWebViewUrl(): String {
        // When the keep-alive call is deprecated the target page opens directly; otherwise the
        // keep-alive URL opens first and handlePageFinishedLoading loads the target afterwards.
        return if (isKeepAliveCallDeprecated())
            viewModel.getUrl(urlKey)
        else
            viewModel.sessionKeepAliveUrl
    }

    override fun routeToNativeOnUrl(url: String?, queryParams: HashMap<String, String>?) {
        // No native routing from this screen
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        if (!isKeepAliveCallDeprecated()) {
            // Runs once the keep-alive page finishes: cookies are accepted and synced, and
            // interception is switched off, before the target page is loaded.
            if (viewModel.isKeepAliveUrl(url)) {
                acceptCookies()
                syncCookies()
                setIsWebInterceptionEnabled(false)
                loadUrl(viewModel.getUrl(urlKey))
            }
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // Matches /webviewdone anywhere in the URL, ignoring case; returning true stops the web
        // view from loading it.
        return if (urlString?.contains("/webviewdone", true) == true) {
            returnCookieResult()
            true
        } else super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.let {
            it.title = getPaymentTitle()
            it.setHomeActionContentDescription(getString(CommonsR.string.close))
        }
    }

    override fun redirectToNativeFeature(featureName: String?, shouldForceTouIdVerification: Boolean) {
        super.redirectToNativeFeature(featureName, false)
    }

    override fun navigateToInAppBrowserWithWarning(urlString: String?) {
        super.navigateToInAppBrowserWithWarning(urlString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An extra that is present overrides the companion field; a missing extra leaves the value
        // navigate set.
        intent.getStringExtra("urlKey")?.let { urlKey = it }
        intent.getStringExtra("paymentWebviewTitle")?.let { paymentWebviewTitle = it }
        // Injection and the view model come before super.onCreate, so overrides that read
        // viewModel, such as getWebViewUrl, find it set if the base class calls them there.
        settingsComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentMethodViewModel::class.java)
        super.onCreate(savedInstanceState)
        appFlow.recordFlow("PaymentMethod", "PaymentMethod", "OnCreate called")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Only the back key on ACTION_DOWN is consumed, showing a snackbar instead of leaving;
            // other keys and actions get the default handling.
            event.action == KeyEvent.ACTION_DOWN -> when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    showBackNavigationBlocked()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Closing with the home button returns RESULT_OK with no extras, unlike both the
            // cookie result and the cookie_empty_key result.
            android.R.id.home -> {
                viewModel.onCloseButtonClick()
                setResult(Activity.RESULT_OK)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }
}
