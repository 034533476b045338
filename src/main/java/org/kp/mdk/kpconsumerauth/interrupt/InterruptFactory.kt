/*
 * Chooses the fragment that shows an AuthInterrupt, keyed on its interrupt type. Every type yields
 * some fragment, and UnknownInterruptFragment covers the types that have no screen of their own.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.ui.AcceptTNCInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.EmailMismatchInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.InterruptFragment
import org.kp.mdk.kpconsumerauth.ui.SecretQuestionsInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.StayInTouchInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.StayInTouchInterruptFragmentV2
import org.kp.mdk.kpconsumerauth.ui.UnknownInterruptFragment

object InterruptFactory {
    fun getInterrupt(authInterrupt: AuthInterrupt, environmentConfig: EnvironmentConfig, clientInfo: ClientInfo): InterruptFragment {
        return when (authInterrupt.interruptType) {
            InterruptType.BREACH_NOTICE -> UnknownInterruptFragment.newInstance(authInterrupt)
            InterruptType.SECRET_QUESTIONS -> SecretQuestionsInterruptFragment.newInstance(authInterrupt, environmentConfig, clientInfo)
            // All three terms-and-conditions types share one fragment. Like the secret-questions
            // fragment, it also receives the environment and client configuration.
            InterruptType.TNC_NOT_ACCEPTED ->
                AcceptTNCInterruptFragment.newInstance(authInterrupt, environmentConfig, clientInfo)
            InterruptType.TNC_MUST_ACCEPT_NEW_VERSION ->
                AcceptTNCInterruptFragment.newInstance(authInterrupt, environmentConfig, clientInfo)
            InterruptType.TNC_365 -> AcceptTNCInterruptFragment.newInstance(authInterrupt, environmentConfig, clientInfo)
            InterruptType.EMAIL_MISMATCH -> EmailMismatchInterruptFragment.newInstance(authInterrupt)
            // Stay-in-touch takes its screen from the client's configured version; the inner when
            // needs no else because it covers both V1 and V2.
            InterruptType.STAY_IN_TOUCH -> when (clientInfo.stayInTouchVersion) {
                InterruptVersion.V1 -> StayInTouchInterruptFragment.newInstance(authInterrupt)
                InterruptVersion.V2 -> StayInTouchInterruptFragmentV2.newInstance(authInterrupt)
            }
            // FIRST_TIME_SIGNON and CLEARED fall to else, so they also get the unknown fragment,
            // as BREACH_NOTICE does above.
            InterruptType.UNKNOWN, InterruptType.EMPTY -> UnknownInterruptFragment.newInstance(authInterrupt)
            else -> UnknownInterruptFragment.newInstance(authInterrupt)
        }
    }
}
