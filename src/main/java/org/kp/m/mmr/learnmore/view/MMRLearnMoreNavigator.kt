/*
 * Opens the learn-more activity for a LaunchLearnMoreScreen destination. The extra keys must match
 * those read in initializeFromIntent. requestCode is ignored and startActivity is used, so no
 * result comes back.
 */
package org.kp.m.mmr.learnmore.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object MMRLearnMoreNavigator: NavigationLauncher<NavigationDestination.AccountDestination.LaunchLearnMoreScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountDestination.LaunchLearnMoreScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRLearnMoreActivity::class.java).apply {
            putExtra("url_endpoint",key.mmrUrlEndpoint)
            putExtra("webViewTitle",key.mmrLearnMoreRouting)
        }
        context.startActivity(intent)
    }
}
