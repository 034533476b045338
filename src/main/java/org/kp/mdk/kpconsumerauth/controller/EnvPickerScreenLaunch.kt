/*
 * Invoked as a no-argument function, this pushes an environment picker built from jsonEnv onto the
 * back stack.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.EnvironmentPickerFragment

internal class EnvPickerScreenLaunch(private val jsonEnv: Int) : () -> Unit {
    override fun invoke() {
        SessionController.fragmentHelper.showAndAddToBackStackFragment(EnvironmentPickerFragment.newInstance(jsonEnv))
    }
}
