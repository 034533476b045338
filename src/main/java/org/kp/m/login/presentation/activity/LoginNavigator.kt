/*
 * Turns a LaunchLogin destination into a LoginActivity start. Each field of the key is copied into
 * an intent extra under a fixed string name. The activity is started without a result, so the
 * request code goes unused.
 */
package org.kp.m.login.presentation.activity

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination.LaunchDestination
import org.kp.m.navigation.di.NavigationLauncher

object LoginNavigator : NavigationLauncher<NavigationDestination.LaunchDestination.LaunchLogin> {
    override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination.LaunchLogin, requestCode: Int?) {
        val intent = Intent(context, LoginActivity::class.java)
        intent
            .apply {
                // These keys are plain strings, so LoginActivity must read them under exactly
                // these names or the values are lost.
                putExtra("INTERIM_SIGN_IN_TARGET", key.signInTarget)
                putExtra("SelectedProviderID", key.providerId)
                putExtra("PushNotificationMessage", key.pushNotificationMessage)
                putExtra("PushNotificationMetadata", key.pushNotificationMetaData)
                putExtra("login_source", key.loginSource)
                putExtra("link", key.deepLink)
            }
        context.startActivity(intent)
    }
}
