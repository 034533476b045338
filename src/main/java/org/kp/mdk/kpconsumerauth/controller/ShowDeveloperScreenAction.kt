/*
 * Creates a new developer screen fragment and shows it with a back stack entry, so Back leaves it.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.DeveloperScreenFragment

object ShowDeveloperScreenAction : () -> Unit {
    override fun invoke() {
        val developerScreenFragment = DeveloperScreenFragment.newInstance()
        SessionController.fragmentHelper.showAndAddToBackStackFragment(developerScreenFragment)
    }
}
