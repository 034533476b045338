/*
 * Identity mapper that returns each String unchanged, typed as a CharSequence.
 */
package org.kp.m.notificationsettingsprovider.usecase

object StringPassThroughAlternateMapper : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
