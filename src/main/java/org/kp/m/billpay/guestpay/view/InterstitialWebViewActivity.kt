/*
 * Hosts the guest bill-pay interstitial page in a web view that is launched for a result. onCreate
 * injects dependencies and passes the target URL and the login flag from the intent to the view
 * model before the base class starts. Unless keep-alive is deprecated, the keep-alive URL loads
 * first. When that page finishes, cookies are enabled and synced, interception is switched on and
 * the interstitial URL loads. The back key only shows a snackbar, while close, custom actions and
 * accepted external links report to the view model, and the last two also finish the activity.
 */
package org.kp.m.billpay.guestpay.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.di.BillPayComponents
import org.kp.m.billpay.guestpay.viewmodel.GuestPayInterstitialViewModel
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.util.ActionDialog
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher

class InterstitialWebViewActivity : AEMBaseWebViewActivity(),
    BillPayComponentProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built lazily from the core and navigation components, both looked up through the application
     * context.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    companion object Navigator :
        NavigationLauncher<NavigationDestination.AppointmentDestination.LaunchInterstitialGuestPay> {
        /**
         * Starts this activity for a result, with the URL and login requirement under the extra
         * keys that onCreate reads back; a null request code becomes 0.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchInterstitialGuestPay,
            requestCode: Int?
        ) {
            with(key) {
                context.startActivityForResult(
                    Intent(context, InterstitialWebViewActivity::class.java).apply {
                        putExtra("target.url", targetUrl)
                        putExtra("isAfterLogin", userShouldBeLoggedIn)
                    },
                    requestCode ?: 0
                )
            }
        }
    }

    /**
     * Assigned in onCreate before super.onCreate runs, so callbacks reached from the base setup
     * can use it.
     */
    lateinit var viewModel: GuestPayInterstitialViewModel

    override fun executeCustomAction(
        action: String?,
        rule: WebURLInterceptRule,
        isLoggedIn: Boolean
    ) = viewModel.onCancelClicked().run {
        finish()
    }

    fun enableCookieAcceptance() {
        cookieManager.setAcceptCookie(true)
    }

    fun showBackButtonDisabledSnackBar() = SnackbarUtil.getSnackBar(
        getString(org.kp.m.commons.R.string.disable_back_button_msg),
        webView
    ).show()

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme() = org.kp.m.commons.R.style.KP_Activity_Theme_Refresh

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back key-down is consumed and returns true after the snackbar, so the web view never
        // goes back; other keys and other event actions go to the superclass.
        if (event.action == KeyEvent.ACTION_DOWN) {
            return if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                showBackButtonDisabledSnackBar()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Picks the first page: the interstitial directly when keep-alive is deprecated, otherwise the
     * keep-alive URL, whose completion is handled below.
     */
    override fun getWebViewUrl(): String = if (isKeepAliveCallDeprecated) {
        viewModel.interstitialUrl
    } else {
        viewModel.sessionKeepAliveUrl
    }

    // After the keep-alive page has loaded, enable cookies and continue to the interstitial page
    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
        if (isKeepAliveCallDeprecated.not()) {
            // Later loads, including the interstitial itself, fail this check, so the hop to the
            // interstitial follows only the keep-alive page.
            if (viewModel.isKeepAliveUrl(url)) {
                enableCookieAcceptance()
                syncCookies()
                // Interception is switched on only here, just before the interstitial is
                // requested.
                setIsWebInterceptionEnabled(true)
                loadUrl(viewModel.interstitialUrl)
            }
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        // The non-null assertion throws if the theme supplies no action bar.
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
        }
    }

    /**
     * Home is the close icon set in initActionBar; the view model is told first, then the
     * superclass handles the item as usual.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
        viewModel.onCloseClicked()
        super.onOptionsItemSelected(item)
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun navigateToInAppBrowserWithWarning(url: String?) {
        // URLUtil.isValidUrl returns false for null, so url!! below cannot throw; valid links open
        // in a custom tab behind a dialog, and invalid ones go to the base handling.
        if (URLUtil.isValidUrl(url)) {
            IntentFactory.buildCustomTabIntentWithDialog(
                this,
                CustomTabsHelper.createCustomTabsIntent(this),
                url!!,
                object : ActionDialog.ActionListener {
                    override fun onActionAccepted() {
                        viewModel.onContinueClicked()
                        finish()
                    }

                    // Denying keeps the user on the current page with no further action.
                    override fun onActionDenied() {
                    }
                }
            ).launch()
        } else {
            super.navigateToInAppBrowserWithWarning(url)
        }
    }

    override fun redirectToNativeFeature(redirectType: String?, shouldLoad: Boolean) {
        // The caller's shouldLoad is always replaced with false.
        super.redirectToNativeFeature(redirectType, false)
    }

    /**
     * The empty body makes URL-based native routing do nothing in this activity.
     */
    override fun routeToNativeOnUrl(
        immutableUrlPath: String?,
        mutableQueryParamsMap: HashMap<String, String>?
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and view-model setup come first, and super.onCreate is called last, so the
        // fields are ready before the base setup.
        BillPayComponents.provideBillPayComponent(this).inject(this)
        // Defaults to true when the extra is missing, so login is checked unless the launcher says
        // otherwise.
        checkLoginOnCreate = intent.getBooleanExtra("isAfterLogin", true)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[GuestPayInterstitialViewModel::class.java]
        // A missing URL becomes an empty string rather than null.
        val url = intent.getStringExtra("target.url").orEmpty()
        viewModel.setParameters(
            url,
            checkLoginOnCreate
        )
        appFlow.recordFlow("GuestPay", "GuestPay", "On create called")
        super.onCreate(savedInstanceState)
    }
}
