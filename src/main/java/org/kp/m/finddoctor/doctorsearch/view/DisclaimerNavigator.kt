/*
 * Opens the disclaimer screen for a navigation destination key. It builds an explicit intent for
 * DisclaimerActivity, copies the key's login flag and region ID into extras, and starts the
 * activity from the given FragmentActivity.
 */
package org.kp.m.finddoctor.doctorsearch.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.m.finddoctor.presentation.activity.DisclaimerActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object DisclaimerNavigator : NavigationLauncher<NavigationDestination.BalanceDestination.LaunchDisclaimerActivity> {

    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.BalanceDestination.LaunchDisclaimerActivity,
        requestCode: Int?
    ) {

        val intent =
            Intent(
                context,
                DisclaimerActivity::class.java
            )
        // The extra names are string literals, so DisclaimerActivity must read these exact keys to
        // get the login flag and region.
        intent.putExtra("isAfterLogin", key.userShouldBeLoggedIn)
        intent.putExtra("SearchDoctorActivity.REGION_CODE_SELECTED", key.regionID)
        context.startActivity(intent)
    }
}
