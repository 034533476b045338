/*
 * Account settings web-view handler: when its fragment detaches, it sends two local broadcasts
 * through the fragment's context, a contact-preferences-updated notice and a web-view refresh
 * request, and then runs the base handler's detach logic.
 */
package epic.mychart.android.library.accountsettings

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment

internal class AccountSettingsWebViewListener: MyChartWebFragmentDefaultHandler() {

    override fun supportsH2GLaunchContext(): Boolean {
        return false
    }

    override fun onDetach(fragment: MyChartWebViewFragment) {
        fragment.context?.let {
            // Let any existing AccountSettings views know that contact preferences have been updated.
            val intent = Intent("epic.mychart.android.library.accountsettings.AccountSettingsActivity#contactPreferencesUpdated")
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)

            // Let the WebView refresh its data
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("MyChartWebViewFragmentManager.ACTION_REFRESH"))
        }

        // This runs after the broadcasts, and it also runs when the fragment has no context and
        // nothing was sent.
        super.onDetach(fragment)
    }
}
