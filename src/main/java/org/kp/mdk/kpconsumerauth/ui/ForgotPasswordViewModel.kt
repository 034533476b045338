/*
 * Drives a WebView-hosted password reset page and turns its navigation into one shared
 * WebViewState that the screen observes through getState. loadWebView must run first: it checks
 * connectivity and sets the lateinit base URL that getEnvUrl and getWebViewUrl read. The inner
 * WebViewClient changes the same state object on page finish, on load errors and on intercepted
 * links, and update() republishes it after each change. Intercepted links go three ways: tel:
 * links become a dial destination, fpsuccess links set showSuccess, and paths on the exit list
 * reach backToNative, which sets finish, showSuccess, showForgotUserID or a browser destination.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.MalformedURLException
import java.net.URL
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {


    private lateinit var environmentURL: String
    private var pageLoaded = false
    /**
     * Each entry is matched as a substring of the URL path, not of the whole URL, so "fpsuccess"
     * without a slash matches anywhere in the path.
     */
    val exitPaths: List<String> = listOf(
        "/exittomobilenative",
        "/consumer-sign-on/help-signing-in",
        "/exittomobilenative/browser",
        "/front-door",
        "fpsuccess"
    )
    /**
     * Only one instance is ever published, so a flag set by one event stays set through later
     * updates until code clears it.
     */
    private val webViewState = WebViewState()
    private val mutableState = MutableLiveData<WebViewState>()

    fun getState(): LiveData<WebViewState> {
        return mutableState
    }

    fun getEnvUrl(): String {
        return environmentURL
    }

    fun getWebViewClient(): ConsumerAuthWebViewClient {
        return ConsumerAuthWebViewClient()
    }

    fun getWebViewUrl(): String {
        return environmentURL + "/forgot-password.mobile.html"
    }

    /**
     * With no network only the error flag is raised, and the base URL is not touched.
     */
    fun loadWebView(env: EnvironmentConfig) {
        if (!isNetworkAvailable()) {
            webViewState.showNetworkError = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
        } else {
            webViewState.showNetworkError = false
            webViewState.showProgressIndicator = true
            webViewState.showWebView = true
            // An empty webURL keeps whatever base URL an earlier call stored.
            if (env.webURL != "") {
                environmentURL = env.webURL
            }
        }
        mutableState.value = webViewState
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, and it counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Republishes the same object so observers see flags changed in place; setValue has to be
     * called on the main thread, where WebViewClient callbacks run.
     */
    fun update() {
        mutableState.value = webViewState
    }

    inner class ConsumerAuthWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if(StringUtils.isKpBlank(url)){
                return false
            } else {
            if(url.startsWith("tel:")) {
                webViewState.dialDestination = url
                update()
                return true
            } else if(url.contains("fpsuccess", true)) {
                webViewState.showSuccess = true
                update()
                overrideUrl(url)
                return true
            }
                return overrideUrl(url)
            }
        }

        /**
         * Used on API 24 and later; a null request or URL falls through to false, which lets the
         * WebView load normally.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            if (request != null && request.url != null) {
                val url = request.url.toString()
                if(url.startsWith("tel:")) {
                    webViewState.dialDestination = url
                    update()
                    return true
                } else if (url.contains("fpsuccess", true)) {
                    webViewState.showSuccess = true
                    update()
                    overrideUrl(url)
                    return true
                }
                return overrideUrl(url)
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            // Once set, this flag makes both error callbacks below ignore later failures.
            pageLoaded = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
            webViewState.showSystemError = false
            update()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
            // Errors after the first complete load are ignored
            if (!pageLoaded) {
                super.onReceivedError(view, request, error)
                webViewState.showSystemError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
                update()
            }
        }

        /**
         * For example, a 404 before the first page has finished shows the system error, while the
         * same 404 afterwards changes nothing.
         */
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
            if (!pageLoaded) {
                super.onReceivedHttpError(view, request, response)
                webViewState.showSystemError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
                update()
            }
        }

    }

    /**
     * The result is always false, so the WebView goes on loading even after backToNative has set a
     * flag.
     */
    private fun overrideUrl(urlString: String): Boolean {
        val map = StringUtils.processUrlParameters(urlString)
        // A scheme URL cannot parse is left to the WebView; "tel:" links are handled
        // before this is reached.
        val url = try { URL(urlString) } catch (e: MalformedURLException) { return false }
        // Several entries can match one path: "/exittomobilenative/browser" contains both
        // "/exittomobilenative" and "/exittomobilenative/browser", so backToNative runs twice for
        // it.
        exitPaths.forEach {
            if(url.path.contains(it)) {
                backToNative(urlString, map)
            }
        }
        return false
    }

    /**
     * The branches test the full URL, query included, in order. A signon URL without
     * fpsuccess=true changes nothing, and any other exit URL ends the flow.
     */
    private fun backToNative(urlString: String, map: HashMap<String, String>? ) {
        if (urlString.contains("/exittomobilenative/forgotuserid")) {
            webViewState.showForgotUserID = true
            update()
        } else if(urlString.contains("/exittomobilenative/browser")) {
            val browserDestination = map?.get("url")
            webViewState.browserDestination = browserDestination
            webViewState.finish = true
            update()
        } else if (urlString.contains("/exittomobilenative/signon")) {
            // The value is compared ignoring case, so "?fpsuccess=TRUE&userid=abc" sets the
            // autofill hint to "abc".
            if (map != null && map.containsKey("fpsuccess") && map["fpsuccess"].equals("true", true)) {
                SessionController.autoFillUsernameHint = map["userid"]
                webViewState.showSuccess = true
                update()

            }
        }else {  // Back to sign in screen
            webViewState.finish = true
            update()
        }
    }


}
