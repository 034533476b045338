@file:JvmName("ScreenSecurity")

package org.kp.mobile.core

import android.app.Dialog
import android.content.Intent
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * Applies screen security to the window of [activity]
 *
 * @param buildConfiguration the current [BuildConfiguration]
 * @param sessionManager the current [UserSessionManager]
 */
fun secureSensitiveDataIfRequired(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    activity: AppCompatActivity
) {
    applyScreenSecurity(buildConfiguration, sessionManager, activity, activity.window)
}

/**
 * Applies screen security to the window of [dialog]
 *
 * @param buildConfiguration the current [BuildConfiguration]
 * @param sessionManager the current [UserSessionManager]
 */
fun secureSensitiveDataIfRequired(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    activity: FragmentActivity,
    dialog: Dialog
) {
    // If dialog.window is null, only the modules are updated and no window flag changes.
    applyScreenSecurity(buildConfiguration, sessionManager, activity, dialog.window)
}

/**
 * Handles screen security.
 *
 * Screenshots should be disabled if the user's session requests not to show secure data.
 * In this case, the user should be prevented from capturing a screenshot.
 *
 * For non-release builds, screenshots are always allowed.
 */
fun applyScreenSecurity(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    activity: FragmentActivity,
    window: Window?
) {
    // Only release builds follow the session setting. Every other build clears FLAG_SECURE, so
    // screenshots always work there.
    if (buildConfiguration.isRunningReleaseVariant()) {
        if (sessionManager.areScreenShotsEnabled()) {
            setScreenshotsEnabledForModules(true, activity)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            setScreenshotsEnabledForModules(false, activity)
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps
            // preview. Modules are told before the window flag changes.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    } else {
        setScreenshotsEnabledForModules(true, activity)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Does nothing unless the application implements ModuleConfigurationProvider. Each listed module
 * receives the same flag.
 */
fun setScreenshotsEnabledForModules(enable: Boolean, activity: FragmentActivity) {
    (activity.application as? ModuleConfigurationProvider)?.modulesNeedingConfiguration?.forEach { module ->
        module.setScreenShotEnabled(enable, activity)
    }
}

@Suppress("unused")
fun FragmentManager.callActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) {
    // Only fragments marked CoreMarker receive the result. Only fragments held directly by this
    // manager are visited; child managers are not.
    this.fragments.forEach { fragment ->
        if (fragment is CoreMarker) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
