/*
 * Returns its String argument unchanged as a CharSequence, for places that need such a transform.
 */
package org.kp.m.notificationsettingsprovider.usecase

object StringPassThroughMapper : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
