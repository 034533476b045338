/*
 * Opens ContactUsActivity for the LaunchContactUs destination. It copies returnToDashboard and
 * userShouldBeLoggedIn from the key into the intent's extras. requestCode is ignored, so the
 * activity is started with startActivity and gives no result back.
 */
package org.kp.m.contactus.info.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object ContactUsNavigator : NavigationLauncher<NavigationDestination.ClaimsDestination.LaunchContactUs> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ClaimsDestination.LaunchContactUs,
        requestCode: Int?
    ) {
        val contactUsIntent = Intent(context, ContactUsActivity::class.java).apply {
            putExtra("kp.intent.generic.action.return_to_dashboard", key.returnToDashboard)
            putExtra("isAfterLogin", key.userShouldBeLoggedIn)
        }
        context.startActivity(contactUsIntent)
    }
}
