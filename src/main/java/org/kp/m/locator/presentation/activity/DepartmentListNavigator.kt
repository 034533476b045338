/*
 * Builds the intent that opens DepartmentListActivity from a LaunchDepartmentList key and hands
 * it, with the optional request code, to startForResultIfPossible.
 */
package org.kp.m.locator.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object DepartmentListNavigator : NavigationLauncher<NavigationDestination.InsuranceDestination.LaunchDepartmentList> {
    override fun navigate(context: FragmentActivity, key: NavigationDestination.InsuranceDestination.LaunchDepartmentList, requestCode: Int?) {
        val intent = Intent(context, DepartmentListActivity::class.java)
        intent.putExtra("regionOfMembership", key.regionOfMembership)
        // The label and the type travel together as a two-element array under one departmentType
        // extra, with the label first.
        intent.putExtra("departmentType", arrayOf(key.departmentLabel, key.departmentType))
        intent.putExtra("searchOnly", key.searchOnly)
        // CLEAR_TOP reuses a DepartmentListActivity already in the task and closes the activities
        // above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Optional values are written only when they are non-null, so the receiver sees a missing
        // extra rather than a null one.
        key.flow?.let { intent.putExtra("prescriptionOrderFlow", it) }
        key.spduTimeDisclaimerText?.let { intent.putExtra("disclaimerText", it) }
        key.pickupPharmacyButtonText?.let { intent.putExtra("pickup_pharmacy_button_text", it) }
        if (context is LocatorBaseActivity) {
            intent.putExtra("isAfterLogin", context.userShouldBeLoggedIn)
        }
        context.startForResultIfPossible(intent, requestCode)
    }
}
