/*
 * Hosts the appointment list screen. onCreate injects dependencies and picks
 * AppointmentListFragment when the launching intent flags the user as NCal, or
 * EpicAppointmentListFragment otherwise, then hands that fragment every intent extra. The activity
 * also acts as the MyChart DeepLinkHandler. When the result for request code 1006 comes back OK,
 * it asks the FeatureLoader to open the scheduling deep link and logs any MyChartError. Navigator
 * is the launch entry point for other modules, and it writes the same extra keys that onCreate and
 * the fragments read.
 */
package org.kp.m.appts.appointmentlist.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson

import javax.inject.Inject

import org.kp.m.appflow.AppFlow
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.AppointmentBaseActivity
import org.kp.m.appts.appointmentlist.view.fragments.EpicAppointmentListFragment
import org.kp.m.appts.appointmentlist.view.fragments.AppointmentListFragment
import org.kp.m.appts.di.AppointmentsComponentResolver
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentsListActivity : AppointmentBaseActivity(), DeepLinkHandler {

    @Inject
    lateinit var mKaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var kPMyChartFeatureManager: FeatureLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the theme come before super.onCreate and setContentView, so the layout
        // inflates with this theme.
        AppointmentsComponentResolver.provideAppointmentsComponent(this).inject(this)
        setTheme(R.style.KP_Appointment_Theme_Refresh)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ncal_appointment_list)
        var fragmentClass: Fragment
        var fragTag: String
        // A missing extra counts as false, so callers that omit it get the Epic fragment.
        if (intent.getBooleanExtra("kp.intent.is.ncal.user", false)) {
            fragmentClass = AppointmentListFragment()
            fragmentClass.arguments = intent.extras
            fragTag = AppointmentListFragment::class.java.simpleName
        } else {
            fragmentClass = EpicAppointmentListFragment()
            fragmentClass.arguments = intent.extras
            fragTag = EpicAppointmentListFragment::class.java.simpleName
        }
        // This runs only on a fresh start. After recreation the FragmentManager restores the
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fcvAppointmentsList, fragmentClass, fragTag)
            commit()
        }
    }

    override fun shouldExecuteDeepLink(
        deepLink: IWPDeepLink,
        person: IWPPerson
    ): Boolean {
        // Every MyChart deep link is allowed to run, whatever the link or person.
        return true
    }

    override fun onDeepLinkInvoked(
        deepLink: IWPDeepLink,
        rulesMap: MutableMap<String, String>
    ): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, is ignored here once the superclass has
        // seen it.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            val deepLinkUrl = WPAPIActivityIdentifier.Scheduling().deepLinkUrl()
            if (deepLinkUrl != null) {
                try {
                    kPMyChartFeatureManager.load(this, deepLinkUrl, this)
                } catch (e: MyChartError) {
                    // A failure is only logged, and the user stays on the list.
                    mKaiserDeviceLog.d("Appointments:AppointmentsListActivity", "deep link opening failed with ${e.msg}")
                }
            } else {
                mKaiserDeviceLog.d("Appointments:AppointmentsListActivity", "deep link opening failed")
            }
        }
    }

    object Navigator : NavigationLauncher<NavigationDestination.BillingCommand.LaunchAppointmentsList> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchAppointmentsList,
            requestCode: Int?
        ) {
            val intent = Intent(context, AppointmentsListActivity::class.java).apply {
                putExtra("kp.intent.is.ncal.user", key.isNCal)
                putExtra("IS_FROM_GMW", key.isFromGmw)
                putExtra("IS_FROM_DOCTOR_SELECTION", key.isFromDoctorSelection)
                putExtra("INTENT_IS_INTERIM_LOGGED_IN", key.isInterimSignInLogin)
                putExtra("INTENT_IS_RETURN_TO_DASHBOARD", key.isReturnToDashboard)
                putExtra("INTENT_USER_SHOULD_BE_LOGGED_IN", key.userShouldBeLoggedIn)
                // Assigning flags replaces any flags set earlier. CLEAR_TOP finishes the
                // activities above an existing instance in the task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * destination and source return fixed labels for this screen.
     */
    override fun destination(): String {
        return "KPMyChart:AppointmentList"
    }

    override fun source(): String {
        return "apptListEpic"
    }
}
