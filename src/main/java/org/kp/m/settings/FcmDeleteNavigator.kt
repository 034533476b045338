/*
 * Handles the API-log-open navigation destination by queuing FCM deletion work on
 * UpdateFCMTokenService, which acts only in debug mode. The key and flags are ignored.
 */
package org.kp.m.settings

import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object FcmDeleteNavigator : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogOpen> {

    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ApiLogEvent.ApiLogOpen, /* Not used*/
        flags: Int?/* Not used*/
    ) {
        UpdateFCMTokenService.enqueueFCMDelete(context)
    }
}
