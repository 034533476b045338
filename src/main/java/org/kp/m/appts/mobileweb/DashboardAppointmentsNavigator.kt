/*
 * Opens KPathAppointmentsActivity for a single-appointment web view. The destination key supplies
 * the relationship id, the deployment descriptor and the dashboard flag, while the health-class
 * flag is fixed to false and the immunization flag to true.
 */
package org.kp.m.appts.mobileweb

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object DashboardAppointmentsNavigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview,
        integer: Int?
    ) {
        val intent = Intent(context, KPathAppointmentsActivity::class.java)
        intent.putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
        intent.putExtra("kp.intent.is.healthclass", false)
        intent.putExtra("deployment_descriptor", key.deploymentDescriptor)
        intent.putExtra("kp.intent.is.immunization", true)
        intent.putExtra("kp.intent.extra.navigating.from.dashboard", key.isNavigationFromDashBoard)
        // The optional integer goes to startForResultIfPossible as the request code.
        context.startForResultIfPossible(intent, integer)
    }
}
