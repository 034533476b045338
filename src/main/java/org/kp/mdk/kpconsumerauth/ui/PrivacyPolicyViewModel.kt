/*
 * Supplies the bundled privacy statement as Base64 text for WebView.loadData with "base64"
 * encoding. The getter reads and re-encodes the raw resource on every access and caches nothing.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource

class PrivacyPolicyViewModel(application: Application) : AndroidViewModel(application) {

    val encodedHtml: String
        get() {
            val data = LoadRawHTMLResource.loadStaticContentFromFileID(
                getApplication(),
                R.raw.kpca_privacy_statement
            )
            return Base64.encodeToString(data.toByteArray(), Base64.NO_PADDING)
        }
}
