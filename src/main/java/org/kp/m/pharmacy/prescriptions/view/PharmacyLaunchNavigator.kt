/*
 * Starts the pharmacy module's launch activity from other modules by turning a
 * LaunchPharmacyPrescriptionActivity destination into intent flags and extras.
 */
package org.kp.m.pharmacy.prescriptions.view

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.pharmacy.PharmacyModule

/**
 *Entry point to the pharmacy module from other modules
 */

object PharmacyLaunchNavigator : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchPharmacyPrescriptionActivity> {
    override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination2.LaunchPharmacyPrescriptionActivity,
                          integer: Int?) {
        val intent = Intent(context, PharmacyModule.getInstance().launchActivity)
        // Assigning flags replaces any earlier ones, so CLEAR_TOP is set first and NEW_TASK is
        // added only when the key asks for it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (key.isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The key's preference-update flag travels under the extra name flow.
        intent.putExtra("flow", key.shouldUpdatePreferences)
        intent.putExtra("REFRESH_DASHBOARD_PHARMACY_MODULE", key.refreshDashBoardPharmacyModule)
        context.startActivity(intent)
    }
}
