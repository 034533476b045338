/*
 * Hosts the bill pay web portal in a WebView and links it to native screens. When keep-alive is
 * not deprecated, the WebView first loads the session keep-alive URL. Once that page finishes,
 * cookies are synced and the bill pay URL is loaded. Links to medical bill documents open the
 * native documents screen, and billing blob links open a PDF save/view dialog. The hardware back
 * key is blocked with a snackbar, so the close icon is the way out; it clears WebView data first.
 */
package org.kp.m.billpay.presentation.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import javax.inject.Inject
import org.kp.m.billpay.R
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.commons.service.AlertServiceWorker
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.commons.SessionManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders

class MyChartBillPayWebActivity : AEMBaseWebViewActivity() {
    lateinit var  billPayWebUrl: String
    var keepSessionAlive = false
    @Inject lateinit var sessionManager: SessionManager
    @Inject
    lateinit var navigator: Navigator

    /**
     * Built lazily on first access, which is the inject call in onCreate, from the application's
     * core and navigation components.
     */
    val billPayComponent:BillPayComponent by lazy{
        BillPayComponentBuilder.builder().coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext)).navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext)).build()
    }

     override fun getDisplayTheme(): Int {
        return CoreR.style.RefreshToolbarTheme
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

       billPayComponent.inject(this)

        super.onCreate(savedInstanceState)
        keepSessionAlive= true
        setTitle(R.string.mobile_bill_pay_title)
        val environmentConfiguration = buildConfiguration.environmentConfiguration

        // The bill pay URL depends on the current user's deployment descriptor, so it is resolved
        // per session rather than stored as a constant.
        billPayWebUrl = environmentConfiguration.getMCBillPayWebViewUrl(sessionManager.userSession.selfProxy
                .deploymentDescriptor)
    }

     override fun getWebViewUrl(): String {
        // This picks the first page: with keep-alive deprecated the bill pay page loads directly,
        // otherwise the keep-alive page loads first.
        return if (isKeepAliveCallDeprecated) {
            billPayWebUrl
        } else {
            buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
        }
    }

     override fun handleShouldOverrideUrlLoading(view: WebView?, urlToLoad: String?): Boolean {
        // The medical bill check comes first, so a URL matching both patterns opens the native
        // documents screen. Returning true stops the WebView from loading either URL. A null URL
        // goes to the base class.
        return if (urlToLoad!=null && urlToLoad.contains(MEDICAL_BILL)) {
            // show billing details
            navigateToBilling()
            true
        } else if (urlToLoad!=null && urlToLoad.contains(BILLING_BLOB_URL)) {
            // show save/view pdf dialog
            showPdfDownloadAndViewDialog(urlToLoad, PDF_MIME_TYPE)
            true
        } else {
            super.handleShouldOverrideUrlLoading(view, urlToLoad)
        }
    }

     override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // This runs only for the keep-alive page, matched by its URL or the portlet gif. Later
        // page loads, including the bill pay page, skip it and do not reload.
        if (!isKeepAliveCallDeprecated && url.isNotEmpty() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) || url.contains(
                        KEEP_ALIVE_GIF_URL))) {
            // Cookies are synced before the bill pay request so that it carries the session set up
            // by the keep-alive page.
            syncCookies()
            loadUrl(billPayWebUrl)
            // The alert worker is scheduled only while the alert manager holds at least one bill
            // pay alert.
            if (AlertManager.getInstance().billPayAlertCount > 0) {
                scheduleAlertService()
            }
        }
    }
    override fun initActionBar() {
        super.initActionBar()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
        }
    }

     override fun getActionBarBackground(): Drawable? {
        return null
    }


    companion object {
        private const val MEDICAL_BILL = "/secure/my-documents"
        private const val PDF_MIME_TYPE = "application/pdf"
        private const val KEEP_ALIVE_GIF_URL = "images/selected_portlet.gif"
        private const val BILLING_BLOB_URL = "Billing/Details/DownloadFromBlob/"
    }

    override fun routeToNativeOnUrl(url: String?, fieldsMap: HashMap<String?, String?>?) {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
         val id = item.itemId
         if (id == android.R.id.home) {
             // Web data is cleared before finishing so nothing from this web session is left
             // behind. The click still reaches super.
             clearWebViewData(webView)
             finish()
         }
         return super.onOptionsItemSelected(item)
     }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // Back is consumed on key down and shows a message instead, so it neither
                // navigates WebView history nor closes the screen.
                KeyEvent.KEYCODE_BACK ->{
                    SnackbarUtil.getSnackBar(getString(CommonsR.string.disable_back_button_msg),webView).show()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun scheduleAlertService() {
        AlertServiceWorker.scheduleAlertServiceWorker(this, "put", NotificationType.CategoryType.NewMedicalBill)
    }

    fun navigateToBilling() {
        // Opens the native My Documents screen with the "billing" argument and an empty second
        // value.
        navigator.performNavigation(this, NavigationDestination.ScreenAction.MyDocuments("billing", ""))
    }


}
