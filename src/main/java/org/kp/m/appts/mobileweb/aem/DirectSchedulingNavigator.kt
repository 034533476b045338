/*
 * Turns the make-an-appointment navigation key into a DirectSchedulingActivity launch. navigate
 * copies the key's relId into the relationship extra, always sets the immunization flag to true,
 * and passes the intent and the nullable requestCode unchanged to startForResultIfPossible.
 */
package org.kp.m.appts.mobileweb.aem

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object DirectSchedulingNavigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview,
        requestCode: Int?
    ) {
        val intent = Intent(context, DirectSchedulingActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
            putExtra("kp.intent.is.immunization", true)
        }
        context.startForResultIfPossible(intent, requestCode)
    }
}
