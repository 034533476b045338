/*
 * Opens LocatorFacilityDetailsActivity for a LaunchFacilityDetail key and passes the login
 * requirement, the navigation model and the facility id as extras. Unlike the department
 * navigators, it takes isAfterLogin from the key itself rather than from the calling activity, and
 * it sets no launch flags.
 */
package org.kp.m.locator.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object FacilityDetailsNavigator : NavigationLauncher<NavigationDestination.InsuranceDestination.LaunchFacilityDetail> {
    override fun navigate(context: FragmentActivity, key: NavigationDestination.InsuranceDestination.LaunchFacilityDetail, requestCode: Int?) {
        val intent = Intent(context, LocatorFacilityDetailsActivity::class.java)
        intent.putExtra("isAfterLogin", key.userShouldBeLoggedIn)
        intent.putExtra("facility_details_model", key.facilityDetailsNavigationModel)
        intent.putExtra("facility_details_id", key.facilityId)
        context.startForResultIfPossible(intent, requestCode)
    }
}
