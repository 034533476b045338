/*
 * Launches the advice activity from a navigation destination. The generic entry narrows the
 * destination to the launch-advice event, and the typed overload copies that event's three flags
 * into intent extras before starting the activity. Both take a resultCode, but neither reads it.
 */
package org.kp.m.getadvice

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object GetAdviceNavigator : NavigationLauncher<NavigationDestination> {

    override fun navigate(
        context: FragmentActivity,
        destination: NavigationDestination,
        resultCode: Int?
    ) {
        // A destination of any other type makes this cast throw ClassCastException.
        navigate(context, destination as NavigationDestination.AdviceEvent.LaunchAdvice, resultCode)
    }

    fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AdviceEvent.LaunchAdvice,
        resultCode: Int?
    ) {
        // The flags go into extras under fixed keys, so the receiving side has to read them under
        // the same strings.
        Intent(context, GetAdviceActivity::class.java).apply {
            putExtra("FIRST_LEVEL", key.isFirstLevel)
            putExtra(
                "IS_FROM_TALK_WITH_DOCTOR",
                key.isFromTalkWithDoctor
            )
            putExtra(
                "kp.intent.getadvice.extra.is.from.by.phone",
                key.isFromByPhone
            )
        }.run {
            // This uses startActivity, so no result is returned to the caller.
            context.startActivity(this)
        }
    }
}
