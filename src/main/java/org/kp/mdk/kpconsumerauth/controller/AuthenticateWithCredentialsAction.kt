/*
 * Signs in with a username and password as a no-argument action, running the resolve call through
 * the injected executor's launchMain.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal class AuthenticateWithCredentialsAction(private val userName: String, private val password: String) : () -> Unit {
    override fun invoke() {
        DaggerWrapper.getComponent(SessionController.mContext).executor.launchMain {
            SessionController.resolveOauthAuthenticate(userName, password)
        }
    }
}
