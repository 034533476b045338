/*
 * Builds an intent for GenericAEMWebViewActivity from a LaunchGenericWebview destination and
 * starts it. The destination supplies the URL, title, interception flag and generic URL, while the
 * login and design-refresh extras are always set to true.
 */
package org.kp.m.commons.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object GenericWebViewNavigator :
    NavigationLauncher<NavigationDestination.AccountCommand.LaunchGenericWebview> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountCommand.LaunchGenericWebview,
        requestCode: Int?,
    ) {
        val startIntent =
            Intent(context, GenericAEMWebViewActivity::class.java).apply {
                putExtra("kp.intent.generic.web.view.url", key.url)
                putExtra("kp.intent.generic.web.view.title", key.webViewTitle)
                putExtra("kp.intent.generic.web.view.user.login", true)
                putExtra(
                    "kp.intent.generic.web.view.user.interception",
                    key.interceptionEnabled,
                )
                putExtra(
                    "kp.intent.generic.web.view.generic.url",
                    key.genericUrl,
                )
                putExtra("kp.intent.generic.web.view.generic.shouldShowDesignRefresh", true)
            }
        // The request code may be null; it is handed to startForResultIfPossible unchanged.
        context.startForResultIfPossible(startIntent, requestCode)
    }
}
