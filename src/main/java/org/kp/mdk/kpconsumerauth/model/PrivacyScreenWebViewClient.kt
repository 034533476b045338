/*
 * Adjusts a WebView's text zoom as pages load. Pages whose URL contains one of three listed
 * fragments get wide-viewport overview mode and PRIVACY_ZOOM_IN_LEVEL, and any other page gets
 * back the textZoom passed in. The check runs both when a page starts and when it finishes.
 */
package org.kp.mdk.kpconsumerauth.model

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity

internal class PrivacyScreenWebViewClient(
    var fragmentActivity: FragmentActivity,
    var webView: WebView,
    var textZoom: Int
) : WebViewClient() {

    private fun adjustZoomLevel() {
        if (isValidLink()) {
            // When the stored textZoom already equals 230, the settings are left as they are; with
            // textZoom 100, a matching page goes to 230.
            if (textZoom != 230) {
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.textZoom = PRIVACY_ZOOM_IN_LEVEL
            }
        } else {
            // Puts back the caller's zoom, undoing an earlier zoom-in once a non-matching page
            // loads.
            webView.settings.textZoom = textZoom
        }
    }

    private fun isValidLink(): Boolean {
        // A null URL gives false, because each null-safe contains is compared with true.
        return webView.url?.contains("https://feedback-form.truste.com/watchdog/request") == true ||
                webView.url?.contains("health/care/consumer/locate-our-services/member-services/contact-web-manager/") == true ||
                webView.url?.contains("https://optout.networkadvertising.org") == true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        adjustZoomLevel()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        adjustZoomLevel()
        super.onPageStarted(view, url, favicon)
    }

}
