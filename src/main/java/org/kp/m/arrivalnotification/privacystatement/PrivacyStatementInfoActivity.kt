/*
 * Shows the bundled privacy statement HTML in a WebView. Other screens open it through the
 * companion's navigate, which can also start it for a result. onCreate reads the login-check flag
 * before the base class sets up, then themes the screen, builds the toolbar and logs the analytics
 * screen. onResume reloads the HTML on every resume and sends tapped links to the in-app browser.
 * When the screen is first-level, Back broadcasts a request for the dashboard instead of closing
 * the activity.
 */
package org.kp.m.arrivalnotification.privacystatement

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import java.util.HashMap
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.util.CommonsUtil
import org.kp.mobile.core.R as CoreR
import org.kp.m.locator.R
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class PrivacyStatementInfoActivity : BaseActivity() {

    companion object : NavigationLauncher<NavigationDestination.SimpleDestination.BasicAboutScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.SimpleDestination.BasicAboutScreen,
            requestCode: Int?
        ) {
            // requestCode may be null; it is passed on unchanged to startForResultIfPossible.
            val intent = Intent(context, PrivacyStatementInfoActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    fun trackPrivacyScreen() {
        val params = HashMap<String, String>()
        // Tags the screen view with the Settings category alongside the arrival-notification
        // screen name.
        params["page_category_primaryCategory"] = "Settings"
        setAnalyticsScreenName("ArrivalNotification:Privacy Policy", params)
    }

    /**
     * Both conditions must hold: the return-to-dashboard extra is true and a session is logged in.
     * A missing extra counts as false.
     */
    override fun isFirstLevel(): Boolean = intent.getBooleanExtra(
        "kp.intent.generic.action.return_to_dashboard",
        false
    ) && KpSessionManager.getInstance().isLoggedIn

    override fun onBackPressed() {
        // When the screen is first-level, super is skipped, so this method neither finishes nor
        // pops the activity.
        if (!isFirstLevel()) {
            super.onBackPressed()
        } else {
            val broadcastIntent = Intent()
            broadcastIntent.action = "org.kp.m.receiver.delegate.release"
            broadcastIntent.addCategory("org.kp.m.receiver.main.release")
            broadcastIntent.putExtra(
                "delegate",
                "DASHBOARD"
            )
            // Restricting the broadcast to this package means only this app's receivers get the
            // dashboard request.
            broadcastIntent.setPackage(packageName)
            sendBroadcast(broadcastIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is in place when the base onCreate runs;
        // defaults to true when the extra is missing.
        checkLoginOnCreate = intent.getBooleanExtra(
            "isAfterLogin", true
        )
        super.onCreate(savedInstanceState)
        // Zero resource ids mean the screen appears with no transition animation.
        overridePendingTransition(0, 0)
        // Set before setContentView so the inflated layout uses the refresh toolbar theme.
        setTheme(CoreR.style.RefreshToolbarTheme)
        setContentView(R.layout.activity_login_privacy_statement)
        setActionBarTitle(resources.getString(R.string.privacy_statement_title))
        // The !! throws if the theme leaves the activity without a support action bar.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        trackPrivacyScreen()
    }

    // The HTML content is passed to the web view base64-encoded
    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        val content = CommonsUtil.loadStaticContentFromFileID(
            this,
            R.raw.privacy_statement
        )
        val mContentWebView = findViewById<View>(R.id.static_info_display_web_view) as WebView
        // Base64 keeps characters such as # or % in the HTML from being read as URL syntax. The !!
        // throws if the raw resource could not be loaded.
        mContentWebView.loadData(
            Base64.encodeToString(
                content!!.toByteArray(Charsets.UTF_8), Base64.NO_PADDING
            ), "text/html", "base64"
        )
        val webSettings: WebSettings = mContentWebView.settings
        webSettings.javaScriptEnabled = true
        mContentWebView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
            }

            // Returning true stops the WebView from loading the link itself, so every tapped URL
            // opens in the in-app browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                navigateToInAppBrowser(url)
                return true
            }
        }
    }
}
