/*
 * Navigation launcher that answers the chat home destination by opening the medical emergency
 * screen through startForResultIfPossible, passing along the given request code, which may be
 * null.
 */
package org.kp.m.commons

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.m.commons.activity.MedicalEmergencyActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object MedicalEmergencyNavigator : NavigationLauncher<NavigationDestination.ChatRoute.ChatHome> {
    override fun navigate(context: FragmentActivity, key: NavigationDestination.ChatRoute.ChatHome, requestCode: Int?) {
        val intent = Intent(context, MedicalEmergencyActivity::class.java)
        context.startForResultIfPossible(intent, requestCode)
    }
}
