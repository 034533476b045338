/*
 * Shows a prescription QR code page in an AEM web view, opened through the companion's navigate
 * with a title and URL in intent extras. onCreate injects the pharmacy Dagger component and reads
 * both extras, throwing if either is missing, before the base onCreate runs. When the keep-alive
 * call is not deprecated, the web view first loads the session keep-alive URL. Once that page
 * finishes, the soguid cookie is set, cookies are synced and the QR URL is loaded. Routing to
 * native content finishes the activity, and so does the close button after it clears web view
 * data.
 */
package org.kp.m.pharmacy.presentation.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.commons.KpSessionManager
import org.kp.mobile.core.R
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.R as PharmacyR
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class QrCodeWebActivity : AEMBaseWebViewActivity() {

    private lateinit var title: String
    private lateinit var webViewUrl: String

    companion object : NavigationLauncher<NavigationDestination.AccountCommand.LaunchPharmacyWebview> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.AccountCommand.LaunchPharmacyWebview, integer: Int?) {
            // These extra keys must match the ones read back in onCreate.
            val intent = Intent(context, QrCodeWebActivity::class.java)
            intent.putExtra("kp.intent.generic.action.bar.title", key.qrCodeWebViewTitle)
            intent.putExtra("kp.intent.generic.web.view.load.url", key.qrCodeUrl)
            context.startActivity(intent)
        }
    }

    override fun getFeature(): WebViewFeature = WebViewFeature.PrescriptionsQrCode

    fun getPharmacyComponent(): PharmacyComponent = pharmacyComponentLazy

    override fun getWebViewUrl():String{
        // Chooses the first URL loaded: either the QR URL itself, or the keep-alive URL, after
        // which handlePageFinishedLoading loads the QR URL.
        return if (isKeepAliveCallDeprecated()) webViewUrl else buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun routeToNativeOnUrl(url: String?, queryParams: HashMap<String, String>?) {
        finish()
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // With keep-alive deprecated, the QR URL was already loaded directly, so a finished page
        // needs no further step.
        if(!isKeepAliveCallDeprecated()) {
            //This is to check if KeepAlive call is already made or not
            if (url.isNotEmpty() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) || url.contains("images/selected_portlet.gif"))) {
                // This is to set Soguid cookie for every KeepAlive request.
                setSoguidCookie()
                // Runs after setSoguidCookie so the new cookie is in place before loadUrl requests
                // the QR page.
                syncCookies()

                // Once KeepAlive is done successfully then load AEM web view url
                loadUrl(webViewUrl)
            }
        }
    }

    fun setSoguidCookie() {
        cookieManager.setAcceptCookie(true)
        // The cookie is scoped to the QR URL with root path and the secure flag, and carries the
        // current session's guId.
        cookieManager.setCookie(webViewUrl, String.format("%s=%s;path=/;secure;domain=.healthportal.example", "soguid", KpSessionManager.getInstance().guId))
    }

    override fun getDisplayTheme(): Int {
        return PharmacyR.style.KP_Pharmacy_Theme_Refresh
    }

    override fun initActionBar() {
        super.initActionBar()
        val actionBar = supportActionBar
        if (actionBar != null) {
            // Replaces the up arrow with a close icon, which matches onOptionsItemSelected
            // treating home as closing the screen.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Clear the web view data before closing the screen
            clearWebViewData(webView)
            finish()
        }
        // Still delegates after finish, so the base class also sees the selection.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the extra checks come before super.onCreate, so the fields and title are
        // already set when the base setup starts.
        getPharmacyComponent().inject(this)
        checkLoginOnCreate = true

        // A missing title or URL throws IllegalArgumentException, which aborts creating the
        // activity.
        title = intent.getStringExtra("kp.intent.generic.action.bar.title") ?: throw IllegalArgumentException("No title provided")
        webViewUrl = intent.getStringExtra("kp.intent.generic.web.view.load.url") ?: throw IllegalArgumentException("No URL provided")

        setTitle(title)
        super.onCreate(savedInstanceState)

        setAppBarElevation()
    }

    /**
     * Built on first use from the core, navigation, member-chat and Qualtrics components; every
     * later call to getPharmacyComponent returns the same instance.
     */
    private val pharmacyComponentLazy:PharmacyComponent by lazy {

        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)

        DaggerPharmacyComponent.builder()
                .coreComponent(coreComponent)
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
    }
}
