/*
 * Launches the proxy selection activity when navigation resolves a LaunchChooseProxyScreen
 * destination, carrying the destination's appointment type and get-care flag as intent extras.
 */
package org.kp.m.appts.di

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.m.appts.presentation.activity.ChooseProxyActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object ChooseProxyNavigator : NavigationLauncher<NavigationDestination.BillingCommand.LaunchChooseProxyScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.BillingCommand.LaunchChooseProxyScreen,
        requestCode: Int?,
    ) {
        val intent = Intent(context, ChooseProxyActivity::class.java)
        // The extra keys are literal strings here, so any code that reads these values must use
        // exactly the same text.
        intent.putExtra(
            "kp.intent.is.appointment.type",
            key.appointmentType
        )
        intent.putExtra(
            "IS_FROM_GET_CARE",
            key.isFromGetCare
        )
        context.startActivity(intent)
    }
}
