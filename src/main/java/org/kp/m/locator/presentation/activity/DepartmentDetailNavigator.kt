/*
 * Turns a LaunchDepartmentDetail key into an intent for DepartmentDetailActivity, copies each key
 * field into a named extra, and passes the intent with the optional request code to
 * startForResultIfPossible.
 */
package org.kp.m.locator.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object DepartmentDetailNavigator : NavigationLauncher<NavigationDestination.InsuranceDestination.LaunchDepartmentDetail> {
    override fun navigate(context: FragmentActivity, key: NavigationDestination.InsuranceDestination.LaunchDepartmentDetail, requestCode: Int?) {
        val intent = Intent(context, DepartmentDetailActivity::class.java)
        intent.putExtra("department", key.department)
        intent.putExtra("departmentType", key.typeParamName)
        intent.putExtra("searchOnly", key.searchOnly)
        // The key's flow value travels under the pickUpReady name, so the receiving screen must
        // read it by that name.
        intent.putExtra("pickUpReady", key.flow)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("disclaimerText", key.spduTimeDisclaimerText)
        // Only a LocatorBaseActivity caller adds isAfterLogin; any other FragmentActivity leaves
        // that extra out.
        if (context is LocatorBaseActivity) {
            intent.putExtra("isAfterLogin", context.userShouldBeLoggedIn)
        }
        context.startForResultIfPossible(intent, requestCode)
    }
}
