/*
 * Launches PexipLegalConsentActivity in guest mode, passing the guest flag as true and the URL
 * carried by the navigation key under "vv-url".
 */
package org.kp.m.appts.presentation.activity.epic

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object VideoVisitConsentForGuestNavigation :  NavigationLauncher<NavigationDestination.BillingCommand.LaunchVideoVisitConsentForGuestFromURL> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.BillingCommand.LaunchVideoVisitConsentForGuestFromURL,
        integer: Int?
    ) {
        val intent = Intent(context, PexipLegalConsentActivity::class.java)
        intent.putExtra("guest", true)
        intent.putExtra("vv-url", key.url)
        context.startActivity(intent)
    }
}
