/*
 * Launches the test user picker for a SelectTestUser key, passing the environment title carried in
 * the key.
 */
package org.kp.m.devtools

import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.kpmario.library.navigation.Navigator

object UserPickerNavigator : NavigationLauncher<NavigationDestination.BillingDestination.SelectTestUser> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.BillingDestination.SelectTestUser,
        requestCode: Int?
    ) {
        // Skipped when requestCode is null; otherwise this is the request code the picker's result
        // returns under.
        requestCode?.run {
            Navigator.testUserPickerWithResult(context, this,
                    key.environmentTitle)
        }
    }
}
