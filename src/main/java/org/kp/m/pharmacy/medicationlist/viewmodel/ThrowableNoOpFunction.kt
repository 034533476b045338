/*
 * Function object that accepts any Throwable and ignores it, returning Unit.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

internal object ThrowableNoOpFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        //NoOp
    }
}
