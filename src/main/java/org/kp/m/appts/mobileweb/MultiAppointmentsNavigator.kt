/*
 * Opens KPathAppointmentsActivity for the multiple-appointments web view, passing the relationship
 * id and deployment descriptor from the key and setting the immunization flag to true.
 */
package org.kp.m.appts.mobileweb

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object MultiAppointmentsNavigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview,
        integer: Int?
    ) {
        val intent = Intent(context, KPathAppointmentsActivity::class.java)
        intent.putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
        // Marks the launch as a multi-appointment view; unlike the regular launcher, it sends no
        // health-class or dashboard flag.
        intent.putExtra("kp.intent.is.appointment.type", "MULTI")
        intent.putExtra("deployment_descriptor", key.deploymentDescriptor)
        intent.putExtra("kp.intent.is.immunization", true)
        context.startForResultIfPossible(intent, integer)
    }

}
