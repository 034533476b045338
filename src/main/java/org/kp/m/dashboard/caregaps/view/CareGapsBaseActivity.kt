/*
 * Base activity for care-gap screens that opens links in a Custom Tab and shows a kill-switch
 * error dialog. launchWebView hands the URL and sessionUtil to CustomTabsHelper. loadUrl, the
 * CustomTabsUrlLoader callback, builds a Custom Tabs intent bound to the supplied session and
 * launches the parsed URL.
 */
package org.kp.m.dashboard.caregaps.view

import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.CustomTabsUrlLoader
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.R
import org.kp.m.dashboard.view.DashboardBaseActivity
import org.kp.m.widget.R as WidgetR

open class CareGapsBaseActivity : DashboardBaseActivity(), CustomTabsUrlLoader
{
    fun launchWebView(url: String)
    {
        CustomTabsHelper().setCallbackForCustomTab(this, sessionUtil, url)
    }

    override fun loadUrl(customTabsSession: CustomTabsSession, url: String)
    {
        val launchIntent =
            CustomTabsHelper.createCustomTabsIntent(this, customTabsSession)
        launchIntent.launchUrl(this, Uri.parse(url))
    }

    // Shows the kill-switch title and message with a single OK button, tinted with the
    // blue_mild_kp color.
    fun showKillSwitchDialog()
    {
        DialogUtils.showErrorDialog(
            this,
            getString(R.string.killswitch_title),
            getString(R.string.killswitch_message),
            getString(WidgetR.string.kill_switch_ok),
            null,
            ContextCompat.getColor(this, R.color.blue_mild_kp)
        )
    }
}
