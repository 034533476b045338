/*
 * Turns the past-visits navigation key into a PastAppointmentsActivity launch that uses the
 * refresh theme and a white action-bar colour. The key's medical-record, relationship and
 * itinerary fields are forwarded as extras, and the requestCode is passed on unchanged.
 */
package org.kp.m.appts.mobileweb.aem

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.m.commons.R.style
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.widget.R.color

object PastAppointmentsNavigator : NavigationLauncher<NavigationDestination.BillingCommand.LaunchPastVisitsScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.BillingCommand.LaunchPastVisitsScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, PastAppointmentsActivity::class.java).apply {
            // Assigning flags replaces any flags set earlier rather than adding to them. CLEAR_TOP
            // closes every activity above an existing PastAppointmentsActivity in the task instead
            // of stacking a second copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("kp.intent.generic.usablenet.theme", style.KP_Activity_Theme_Refresh)
            putExtra("kp.intent.generic.usablenet.action.bar.background", color.white)
            putExtra("kp.intent.extra.navigating.from.mmr", key.isNavigatingFromMedicalRecord)
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            putExtra("kp.intent.extra.navigating.from.homescreen", key.isNavigationFromPVIItinerary)
        }
        context.startForResultIfPossible(intent, requestCode)
    }
}
