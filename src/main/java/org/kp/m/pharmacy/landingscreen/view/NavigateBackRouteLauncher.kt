package org.kp.m.pharmacy.landingscreen.view

import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

/**
 * The navigation back from the pharmacy home (NavigateBackRoute), which it takes when the member comes back from
 * the transfer flow's end: finishing the current screen goes back to the screen under it.
 */
object NavigateBackRouteLauncher : NavigationLauncher<NavigationDestination.LaunchDestination.NavigateBackRoute> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.LaunchDestination.NavigateBackRoute,
        requestCode: Int?
    ) {
        if (key.finishCurrentScreen) context.finish()
    }
}
