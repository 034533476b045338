/*
 * Launches the environment picker for the TestUserDestinationA key. It hands the picker the full
 * MarioEnvironments list and a request code, so the result comes back to the calling activity.
 */
package org.kp.m.devtools

import androidx.fragment.app.FragmentActivity
import org.kp.m.configuration.environment.MarioEnvironments
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.kpmario.library.navigation.Navigator

object EnvironmentPickerNavigator : NavigationLauncher<NavigationDestination.BillingDestination.TestUserDestinationA> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.BillingDestination.TestUserDestinationA,
        requestCode: Int?
    ) {
        // When requestCode is null nothing is launched; inside run, this is the non-null request
        // code.
        requestCode?.run {
            Navigator.environmentPickerWithResult(
                context,
                this,
                MarioEnvironments.listOfEnvironments
            )
        }
    }
}
