/*
 * Starts KPWAPromptActivity for the default launch destination, ignoring the key and request code;
 * clear-top reuses an existing instance and finishes activities above it.
 */
package org.kp.m.login.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination.LaunchDestination
import org.kp.m.navigation.di.NavigationLauncher

object KpwaPromptNavigator : NavigationLauncher<LaunchDestination.DefaultLaunch> {
    override fun navigate(context: FragmentActivity, key: LaunchDestination.DefaultLaunch, requestCode: Int?) {
        val intent = Intent(context, KPWAPromptActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
