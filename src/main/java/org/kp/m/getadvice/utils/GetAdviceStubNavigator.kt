/*
 * Navigation launcher for advice events that never opens anything. The generic entry casts the
 * destination to AdviceBaseEvent, and the typed overload then always throws NullPointerException.
 */
package org.kp.m.getadvice.utils

import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object GetAdviceStubNavigator : NavigationLauncher<NavigationDestination> {

    override fun navigate(
        context: FragmentActivity,
        destination: NavigationDestination,
        resultCode: Int?
    ) {
        // A destination outside AdviceBaseEvent fails here with ClassCastException before the
        // overload is reached.
        navigate(context, destination as NavigationDestination.AdviceEvent.AdviceBaseEvent, resultCode)
    }

    fun navigate(context: FragmentActivity, key: NavigationDestination.AdviceEvent.AdviceBaseEvent, resultCode: Int?) {
        throw NullPointerException()
    }
}
