/*
 * Launches LocatorActivity for a LaunchLocator key, passing the preset filter list under FIND_CARE
 * and the key's login requirement under isAfterLogin, then hands the intent and optional request
 * code to startForResultIfPossible.
 */
package org.kp.m.locator.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object LocatorNavigator : NavigationLauncher<NavigationDestination.InsuranceDestination.LaunchLocator> {

    override fun navigate(context: FragmentActivity, key: NavigationDestination.InsuranceDestination.LaunchLocator, requestCode: Int?) {
        val intent = Intent(context, LocatorActivity::class.java)
        intent.putExtra("FIND_CARE", key.presetFilterList)
        intent.putExtra("isAfterLogin", key.isLoginRequired)
        context.startForResultIfPossible(intent, requestCode)
    }
}
