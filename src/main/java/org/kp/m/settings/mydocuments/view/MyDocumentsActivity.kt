/*
 * Shows a documents web page whose section comes from intent extras handed to the view model in
 * onCreate. It uses the same keep-alive sequence: the keep-alive URL loads first, and once it
 * finishes, cookies are synced and the view model's real URL is loaded. One-shot view model events
 * either open the Go Paperless screen or show a no-network dialog. URL overrides go to the view
 * model first, with the current network state. Two member-services paths are sent to the native
 * contact feature, and one payment host opens in a custom tab behind a confirmation dialog.
 */
package org.kp.m.settings.mydocuments.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.util.ActionDialog
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.commons.util.SnackbarUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.domain.isNotKpBlank
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.databinding.ItemDocumentsActionBarTitleBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsEvent
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsViewModel
import org.kp.mdk.log.KaiserDeviceLog

class MyDocumentsActivity : AEMBaseWebViewActivity() {

    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var navigator: Navigator
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    lateinit var viewModel: MyDocumentsViewModel
    lateinit var toolbarBinding: ItemDocumentsActionBarTitleBinding
    lateinit var appFlow: AppFlow

    /**
     * The extra keys written here must match the ones read back in onCreate and initActionBar; a
     * null requestCode is sent as 0.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.MyDocuments> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.MyDocuments, requestCode: Int?) {
            val intent = Intent(context, MyDocumentsActivity::class.java).apply {
                putExtra("target.category", key.targetCategory)
                putExtra("target.category.title", key.categoryTitle)
                putExtra("target.isPremiumBilling", key.isPremiumBilling)
                putExtra("target.isFromCoverageAndCosts", key.isFromCoverageAndCosts)
                putExtra("target.isPremiumBillInfo", key.isPremiumBillingInfo)
            }
            context.startForResultIfPossible(intent, requestCode ?: 0)
        }

        /**
         * Only the positive button dismisses; every other button value is ignored, and a null
         * dialog is skipped by the safe call.
         */
        private fun dismissDialogOnOk(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> dialog?.dismiss()
                else -> {
                    // no need to check other values of buttons
                }
            }
        }
    }

    private val settingsComponentLazy = lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    val settingsComponent: SettingsComponent
        get() = settingsComponentLazy.value

    /**
     * Observing is tied to this activity's lifecycle. Each wrapper hands out its content once, so
     * a re-delivered event returns null and repeats neither the navigation nor the dialog.
     */
    private fun observeViewEvents() {
        viewModel.viewEvents.observe(this, Observer<SingleEvent<MyDocumentsEvent>> { eventWrapper ->
            eventWrapper.getContentIfNotHandled()?.let { handleViewEvent(it) }
        })
    }

    private fun handleViewEvent(event: MyDocumentsEvent) {
        appFlow.recordFlow("MyDocument", "GoPaperless", "Launch paperless prompt screen")
        when (event) {
            // Navigates with the Empty key, which is the destination type the GoPaperlessActivity
            // launcher accepts.
            MyDocumentsEvent.GoPaperlessClicked -> navigator.performNavigation(this,
                NavigationDestination.ScreenAction.Empty
            )
            MyDocumentsEvent.GoPaperlessOpened -> {
                appFlow.recordFlow("MyDocument", "MyDocument", "Show error dialog")
                showErrorDialog(Pair(org.kp.m.network.R.string.http_no_internet_connection, getString(org.kp.m.commons.R.string.error_please_check_network)))
            }
        }
    }

    private fun acceptCookies() {
        cookieManager.setAcceptCookie(true)
    }

    private fun showBackButtonSnackBar() =
        SnackbarUtil.getSnackBar(getString(org.kp.m.commons.R.string.disable_back_button_msg), webView).show()

    /**
     * Any busy screen is hidden first so the dialog is not left behind it. The dialog is not
     * cancelable, so only its OK button closes it, through dismissDialogOnOk.
     */
    private fun showErrorDialog(errorMessage: Pair<Int, String>) {
        appFlow.recordFlow("MyDocument", "MyDocument", "Show error dialog")
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)

        val dialog = DialogUtils.createAlertDialog(this,
            errorMessage.first,
            errorMessage.second,
            org.kp.m.widget.R.string.button_ok,
            0, { dialog, which -> dismissDialogOnOk(dialog, which) })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The endsWith matches are exact, so a trailing slash matters. For example,
     * ".../member-services/hours-and-phone-numbers/" opens the native contact feature. Every other
     * action is passed to the base with isWebLoaded forced to true, whatever the caller sent.
     */
    override fun executeCustomAction(actionName: String?, rule: WebURLInterceptRule, isWebLoaded: Boolean) {
        if (actionName != null &&
            (actionName.endsWith("/locate-our-services/member-services/hours-and-phone-numbers/") ||
                    actionName.endsWith("/health/care/consumer/locate-our-services/member-services"))
        ) {
            // Calls the base directly and skips this class's override; both paths pass false for
            // loadWebView.
            super.redirectToNativeFeature("CONTACT_US", false)
        } else {
            super.executeCustomAction(actionName, rule, true)
        }
    }

    /**
     * Missing extras fall back to an empty category and false flags. The section and the event
     * observer are set up before super.onCreate, so the view model holds the target section before
     * the base creation runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settingsComponent.inject(this)
        setAnalyticsScreenName("My Documents", "Profile & Settings")
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyDocumentsViewModel::class.java)
        val targetCategory = intent.getStringExtra("target.category").orEmpty()
        val isPremiumBilling = intent.getBooleanExtra("target.isPremiumBilling", false)
        val isFromCoverageCosts = intent.getBooleanExtra("target.isFromCoverageAndCosts", false)
        val isPremiumBillingInfo = intent.getBooleanExtra("target.isPremiumBillInfo", false)
        viewModel.setTargetSection(targetCategory, isPremiumBilling, isFromCoverageCosts, isPremiumBillingInfo)
        observeViewEvents()
        super.onCreate(savedInstanceState)
        appFlow.recordFlow("MyDocument", "MyDocument", "OnCreate called")
    }

    override fun getWebViewUrl(): String? =
        if (isKeepAliveCallDeprecated())
            viewModel.getUrl() else viewModel.getSessionKeepAliveUrl()

    /**
     * The url here is nullable and is passed unchanged to isKeepAliveUrl.
     */
    override fun handlePageFinishedLoading(view: WebView?, url: String?) {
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

    override fun routeToNativeOnUrl(url: String?, mutableMap: HashMap<String, String>?) {}


    /**
     * Whatever loadWebView the caller passes, the web view is never reloaded when redirecting to a
     * native feature.
     */
    override fun redirectToNativeFeature(url: String, loadWebView: Boolean) {
        super.redirectToNativeFeature(url, false)
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    /**
     * The standard title is turned off and replaced with the inflated custom view. A missing title
     * extra or one rejected by isNotKpBlank shows the default documents title.
     */
    override fun initActionBar() {
        super.initActionBar()
        val title = intent.getStringExtra("target.category.title").orEmpty()
        toolbarBinding = ItemDocumentsActionBarTitleBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setCustomView(toolbarBinding.root)

            toolbarBinding.title.text = if (title.isNotKpBlank()) title else getString(org.kp.m.settings.R.string.my_documents_title)
        }

    }


    /**
     * Same back-key rule as the paperless screen: a key-down on back shows a snackbar and is
     * consumed, and everything else goes to the base.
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
     * The view model decides first, given the current network flag; if it returns true, the URL is
     * consumed and the base never sees it.
     */
    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        return if (viewModel.handleShouldOverrideUrlLoading(isNetworkAvailable, urlString))
            true
        else
            super.handleShouldOverrideUrlLoading(view, urlString)
    }

    /**
     * For the home item, the view model is told about the close, but the item is still passed to
     * the base rather than consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            viewModel.onCloseClicked()
        return super.onOptionsItemSelected(item)
    }

    override fun navigateToInAppBrowserWithWarning(url: String?) {
        // A custom tab opens only when all three checks pass: the URL is non-blank, contains the
        // host literal, and is a valid URL. Otherwise the base warning flow handles it.
        if (!url.isNullOrBlank() && url.contains("upbillpayportal.aciondemand.com") && URLUtil.isValidUrl(url)) {
            val builder = CustomTabsHelper.createCustomTabsIntent(this)
            val dialogListener = object : ActionDialog.ActionListener {
                // Accepting notifies the view model; denying intentionally does nothing, so the
                // dialog just closes.
                override fun onActionAccepted() {
                    viewModel.onPremiumPaymentAcceptClicked()
                }

                override fun onActionDenied() {
                }
            }

            val intent = IntentFactory.buildCustomTabIntentWithDialog(this, builder, url, dialogListener)
            intent.launch()
        } else {
            super.navigateToInAppBrowserWithWarning(url)
        }
    }
}
