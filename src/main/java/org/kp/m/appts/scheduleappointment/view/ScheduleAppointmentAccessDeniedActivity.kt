/*
 * Shows the screen a user gets when scheduling is not available to them, by placing a
 * NoEntitlementFragment into the container schedule_appointment_fragment_container. The companion
 * Navigator is the launcher for the LaunchScheduleAppointmentAccessDeniedActivity destination. It
 * starts the activity with FLAG_ACTIVITY_CLEAR_TOP through startActivity, so no result is
 * delivered back to the caller.
 */
package org.kp.m.appts.scheduleappointment.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.kp.m.appts.R
import org.kp.m.appts.fragments.NoEntitlementFragment
import org.kp.m.appts.presentation.BaseAppointmentCreateActivity
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

class ScheduleAppointmentAccessDeniedActivity : BaseAppointmentCreateActivity(){

    /**
     * The fragment is added, not replaced, into schedule_appointment_fragment_container and also
     * stored in currentFragment.
     */
    override fun loadInitialFragment(): BaseAppointmentCreateFragment {
        currentFragment = NoEntitlementFragment()
        // commit() runs the transaction asynchronously, so the returned fragment may not be
        // attached yet when the caller receives it.
        supportFragmentManager.beginTransaction()
            .add(R.id.schedule_appointment_fragment_container, currentFragment).commit()
        return currentFragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate, so anything the base class shows during its own
        // onCreate comes before this content view.
        setContentView(R.layout.activity_schedule_appointment_access_denied)
    }

    companion object Navigator : NavigationLauncher<NavigationDestination.BillingCommand.LaunchScheduleAppointmentAccessDeniedActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchScheduleAppointmentAccessDeniedActivity,
            requestCode: Int?
        ) {
            val launchScheduleAppointmentAccessDeniedActivityIntent = Intent(context, ScheduleAppointmentAccessDeniedActivity::class.java)
            launchScheduleAppointmentAccessDeniedActivityIntent.apply {
                // With CLEAR_TOP, if an instance already sits in the task, the activities above it
                // are removed rather than a second copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // Plain startActivity is used, so the caller gets no result from this screen.
            context.startActivity(launchScheduleAppointmentAccessDeniedActivityIntent)
        }
    }

}
