/*
 * Backs a self-registration WebView screen. loadWebView checks connectivity, records a start
 * analytics entry and sets the base URL, and the screen then loads getWebViewUrl through the
 * client from webViewClient. That client inspects each navigation: it turns tel: links into a dial
 * destination and routes exit paths to exitWebView, which shows sign-in, swaps in the help
 * fragment, dials, opens external links or finishes. All of these mutate one shared WebViewState
 * and republish it through getState, so observers always receive the same object with updated
 * flags.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.TargetApi
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.MalformedURLException
import java.net.URL
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils

class SelfRegisterViewModel(var mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Path fragments that overrideUrl matches with contains against the URL path; a URL whose path
     * holds any of them is handed to exitWebView.
     */
    private val exitPaths = listOf("/exittomobilenative", "/exittomobilenative/signon", "/get-care")
    /**
     * Set only by loadWebView when the network is available; reading envUrl or getWebViewUrl
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var environmentURL: String
    internal lateinit var networkUtils: NetworkUtils
    private val mutableState: MutableLiveData<WebViewState> = MutableLiveData()
    /**
     * Single mutable state object: every handler edits its flags and then republishes this same
     * instance through mutableState.
     */
    private val webViewState: WebViewState = WebViewState()
    /**
     * Resolved from the dependency graph on first use; exitWebView and redirectToPlayStoreKPWA
     * read its activity, context, client info and event handler.
     */
    val sessionController: SessionController by lazy {
        DaggerWrapper.getComponent(mApplication.applicationContext).sessionController
    }

    /**
     * Starts false and is set true from onPageStarted when the forgot-password page begins
     * loading.
     */
    val refreshTitle: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Returns false both when the URL cannot be parsed and after matching, so the WebView goes on
     * loading the URL itself; the only effects come from exitWebView.
     */
    private fun overrideUrl(urlString: String): Boolean {
        var params = StringUtils.processUrlParameters(urlString)

        val url = try { URL(urlString) } catch (e: MalformedURLException) { return false }
        // For example, a path of /get-care/x contains /get-care, so exitWebView runs with the full
        // URL and its parsed parameters.
        exitPaths.forEach { path: String ->
            if (url.path.contains(path)) {
                exitWebView(urlString, params)
            }
        }
        return false
    }

    /**
     * Branches are tested in order and the first substring match wins, so the sign-on case is
     * checked before the broader ones; unmatched exit URLs only clear the dial destination and
     * finish.
     */
    internal fun exitWebView(url: String, params: HashMap<String, String>?) {
        when {
            url.contains("/exittomobilenative/signon") -> {
                // With null parameters the sign-on branch changes nothing and publishes no update.
                if (params != null) {
                    // Stores the value under the userid key as the username hint before switching
                    // the state to show sign-in.
                    DaggerWrapper.getComponent(mApplication.applicationContext).sessionController.autoFillUsernameHint = params["userid"]
                    webViewState.showProgressIndicator = false
                    webViewState.showSignIn = true
                    webViewState.dialDestination = null
                    update()
                }
            }
            url.contains("/exittomobilenative/signinhelp") -> {
                webViewState.dialDestination = null
                // Acts as a toggle: if a fragment tagged HELP is already present it pops the back
                // stack, otherwise it replaces the container with a new help fragment.
                if (sessionController.activity.supportFragmentManager.findFragmentByTag("HELP") != null) {
                    sessionController.activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    val signInHelpFragment = SignInHelpFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo)
                    sessionController.activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, signInHelpFragment, "HELP").commit()
                    // Runs the commit at once so a later findFragmentByTag lookup sees the HELP
                    // fragment.
                    sessionController.activity.supportFragmentManager.executePendingTransactions()
                }

            }
            url.contains("/exittomobilenative/contact-us") -> {
                // When the client overrides the default call behavior, the event handler is told
                // instead and no dial intent is built.
                if (sessionController.mClientInfo.shouldOverrideDefaultCallBehavior) {
                    sessionController.mEventHandler?.shouldCallSignInHelpNumberForContactUsRedirect()
                } else {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    var phoneNumber =
                        sessionController.mClientInfo.signInHelpContactNumber
                    // Falls back to the bundled help number resource when the client gave none;
                    // the number is trimmed before it is put into the tel: URI.
                    if (phoneNumber == null) {
                        phoneNumber = sessionController.mContext.getString(R.string.kpca_help_call_assistance_phone_number)
                    }
                    callIntent.data = Uri.parse("tel:" + phoneNumber.trim())
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    IntentResolver.resolveCallIntents(sessionController.mContext, callIntent)
                }
                finishWebViewState()
            }
            url.contains("/get-care") -> {
                webViewState.dialDestination = null
                // The whole get-care URL is handed to ACTION_VIEW through the same resolver used
                // for calls.
                var callIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                IntentResolver.resolveCallIntents(sessionController.mContext, callIntent)
                finishWebViewState()
            }
            // Play Store link: open the app listing instead of loading it in the web view
            url.contains("https://play.google.com/store/apps/details?id=org.ghc.android") -> {
                webViewState.dialDestination = null
                redirectToPlayStoreKPWA()
                finishWebViewState()
            }
            else -> {
                webViewState.dialDestination = null
                finishWebViewState()
            }
        }
    }

    /**
     * Marks the flow done; observers of getState react to finish being true.
     */
    internal fun finishWebViewState() {
        webViewState.finish = true
        update()
    }

    val envUrl
        get() = environmentURL

    /**
     * Each read builds a new client, an inner class that shares this ViewModel's state.
     */
    val webViewClient
        get() = ConsumerAuthWebViewClient()

    inner class ConsumerAuthWebViewClient : WebViewClient() {
        // Returns true for tel: and sign-on URLs, which the WebView must not load; blank URLs and
        // everything overrideUrl handles return false.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (StringUtils.isKpBlank(url)) {
                return false
            } else if (url.startsWith("tel:")) {
                // The tel: URL is kept as the dial destination for observers to act on, and true
                // stops the WebView loading it.
                webViewState.dialDestination = url
                update()
                return true
            } else if (url.contains("/exittomobilenative/signon", true)) {
                // Sign-on URLs skip the analytics check and are consumed even though overrideUrl
                // returns false.
                overrideUrl(url)
                return true
            }

            // Both this String overload and the WebResourceRequest overload record registration
            // analytics.
            reportRegistrationFinishedToDynatrace(url)

            return overrideUrl(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // A null request or URL yields false, leaving loading to the WebView; unlike the
            // String overload there is no blank check.
            request?.url?.let {
                val url = it.toString()

                if (url.startsWith("tel:")) {
                    webViewState.dialDestination = url
                    update()
                    return true
                } else if (url.contains("/exittomobilenative/signon", true)) {
                    overrideUrl(url)
                    return true
                }
                reportRegistrationFinishedToDynatrace(url)
                return overrideUrl(url)
            }
            return false
        }

        // Logs registration completion when the URL carries name=userid.
        private fun reportRegistrationFinishedToDynatrace(url: String) {
            val params = StringUtils.processUrlParameters(url)
            if (params.containsKey("name") && params["name"] == "userid") {
                DaggerWrapper.getComponent(mApplication.applicationContext).libUtil.createAnalyticsEntry(
                    mApplication.applicationContext,
                    "Registration Finished",
                    null,
                    KPAnalytics.EventType.OTHERS
                )
            }
        }

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            // Once the page has loaded, the progress indicator is hidden and the state
            // republished.
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false

            update()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (url != null) {
                if (url.contains("/forgot-password.mobile.html")) {
                    // postValue queues the change and may be called from any thread, unlike the
                    // setValue used in update.
                    refreshTitle.postValue(true)
                }
            }
        }
    }

    fun getState(): LiveData<WebViewState> = mutableState

    /**
     * networkUtils can be injected, otherwise it comes from the dependency graph. Without network
     * the error is shown and environmentURL stays unset; in both cases the state is published and
     * the start analytics entry recorded.
     */
    fun loadWebView(env: EnvironmentConfig, networkUtils: NetworkUtils? = null) {
        with(this) {
            this.networkUtils = networkUtils ?: DaggerWrapper.getComponent(mApplication.applicationContext).networkUtils
            if (!this.networkUtils.isNetworkAvailable()) {
                webViewState.showNetworkError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
            } else {
                webViewState.showNetworkError = false
                webViewState.showProgressIndicator = true
                webViewState.showWebView = true
                environmentURL = env.webURL
            }
            mutableState.value = webViewState
        }
        DaggerWrapper.getComponent(mApplication.applicationContext).libUtil.createAnalyticsEntry(
            mApplication.applicationContext,
            "Registration Started",
            null,
            KPAnalytics.EventType.VIEW
        )
    }

    fun getWebViewUrl(): String {
        return "$environmentURL/register.mobile.html"
    }

    /**
     * Tries the store app's market URI first and falls back to the web listing if no activity can
     * handle it.
     */
    internal fun redirectToPlayStoreKPWA() {
        val context: Context = sessionController.mContext
        val playStoreUri =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.ghc.android")).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        try {
            context.startActivity(playStoreUri)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            val link = "https://play.google.com/store/apps/details?id=org.ghc.android"
            val webUri = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(webUri)
        }
    }

    /**
     * setValue must run on the main thread; it republishes the same object so observers read the
     * latest flags.
     */
    fun update() {
        mutableState.value = webViewState
    }
}
