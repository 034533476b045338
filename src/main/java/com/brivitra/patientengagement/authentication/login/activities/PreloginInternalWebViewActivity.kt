package com.brivitra.patientengagement.authentication.login.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.core.session.IPETheme.BrandedColor
import com.brivitra.patientengagement.core.utilities.UiHelpers

/**
 * A PreloginActivity that will launch the PreloginInternalWebViewFragment.
 *
 * It can be launched with an intent containing:
 * URL_KEY - [String] url to load
 * ORG_ID_KEY - [String] org id to apply a custom theme
 * ALLOWED_HOSTS_KEY - [String][...] list of redirect urls that should still be loaded in the webview
 * IS_PRELOGIN_EXTENSIBILITY_KEY - [Boolean] whether this is a prelogin extensibility webview
 * LOGIN_THEME_KEY - [LoginTheme] theme to apply
 */
class PreloginInternalWebViewActivity : PreloginActivity() {

    /**
     * These keys are private, so intents should be built through getWebViewIntent.
     * IS_PRELOGIN_EXTENSIBILITY maps to the string "IS_PRELOGIN_EXTENSIBILITY_KEY".
     */
    companion object {
        private const val URL_KEY = "URL_KEY"
        private const val ORG_ID_KEY = "ORG_ID_KEY"
        private const val ALLOWED_HOSTS_KEY = "ALLOWED_HOSTS_KEY"
        private const val LOGIN_THEME_KEY = "LOGIN_THEME_KEY"
        private const val IS_PRELOGIN_EXTENSIBILITY = "IS_PRELOGIN_EXTENSIBILITY_KEY"
        /**
         * Get an Intent to launch this Activity given a Url and list of Allowed hosts to load rather than open out of the application
         * @param context [Context]
         * @param url [String] The Url to load
         * @param allowedHosts The Array of redirect hosts to keep loading in the WebView
         * @param isPreloginExtensibility Whether this is a prelogin extensibility webview
         * @param orgId [String] Org id to get branding for
         * @param loginTheme [LoginTheme] customized theme
         */
        @JvmStatic
        fun getWebViewIntent(
            context: Context?,
            url: String?,
            allowedHosts: Array<String?>?,
            isPreloginExtensibility: Boolean,
            orgId: String?,
            loginTheme: LoginTheme
        ): Intent =
            Intent(context, PreloginInternalWebViewActivity::class.java)
                .putExtra(URL_KEY, url)
                .putExtra(ORG_ID_KEY, orgId)
                .putExtra(IS_PRELOGIN_EXTENSIBILITY, isPreloginExtensibility)
                .putExtra(ALLOWED_HOSTS_KEY, allowedHosts?.plus(url) ?: arrayOf(url))
                .putExtra(LOGIN_THEME_KEY, loginTheme)
    }

    private var webFragment: PreloginInternalWebViewFragment? = null

    private val url: String? by lazy {
        intent?.getStringExtra(URL_KEY)
    }

    private val orgId: String? by lazy {
        intent?.getStringExtra(ORG_ID_KEY)
    }

    private val loginTheme: LoginTheme by lazy {
        // A missing extra, or one that is not a LoginTheme, falls back to a default LoginTheme.
        intent?.getSerializableExtra(LOGIN_THEME_KEY) as? LoginTheme ?: LoginTheme()
    }

    /**
     * getWebViewIntent appends the launch url to this list. For example, ["a.org"] with url
     * "b.org" becomes ["a.org", "b.org"]. The list is empty only when the intent lacks the extra.
     */
    private val allowedHosts: Array<String> by lazy {
        intent?.getStringArrayExtra(ALLOWED_HOSTS_KEY) ?: arrayOf()
    }

    private val isPreloginExtensibility: Boolean by lazy {
        // Defaults to false when there is no intent or no extra.
        intent?.getBooleanExtra(IS_PRELOGIN_EXTENSIBILITY, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_login_prelogin_webview_activity)

        // This field starts null on every new instance, so after recreation it is taken from the
        // fragment the system restored into the container. A new fragment is added only when none
        // was restored.
        webFragment = supportFragmentManager.findFragmentById(R.id.wp_prelogin_webview_container) as? PreloginInternalWebViewFragment
        if (webFragment == null) {
            webFragment = PreloginInternalWebViewFragment.newInstance(url, allowedHosts, isPreloginExtensibility, orgId, loginTheme)
            supportFragmentManager.beginTransaction()
                .replace(R.id.wp_prelogin_webview_container, webFragment!!)
                .commit()
        }

        // Set branding
        setActionBarColor(loginTheme.getBrandedColor(this, BrandedColor.BAR_TINT_COLOR),
                          loginTheme.getBrandedColor(this, BrandedColor.BAR_TEXT_COLOR))
        setStatusBarColor(loginTheme.getBrandedColor(this, BrandedColor.STATUS_BAR_TINT_COLOR))
        // setActionBarColor has already stored a text color, so this empty title goes through the
        // span path.
        setTitle("")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The guard keeps the close item from being inflated twice when the menu is rebuilt.
        if (menu.findItem(R.id.wp_mychartweb_close) == null) {
            menuInflater.inflate(R.menu.wp_mychart_close, menu)

            val closeItem = menu.findItem(R.id.wp_mychartweb_close)
            val icon: Drawable? = closeItem.icon
            // The icon is tinted with the branded button color before it is set back on the item.
            UiHelpers.colorifyDrawable(icon, loginTheme.getBrandedColor(this, BrandedColor.BAR_BUTTON_COLOR))
            closeItem.icon = icon
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.wp_mychartweb_close) {
            // Closing finishes the activity, and the item is still passed to super afterwards.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
