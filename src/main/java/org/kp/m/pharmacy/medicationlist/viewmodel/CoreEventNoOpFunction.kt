/*
 * Function object that accepts any DataResult and ignores it, returning Unit.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import org.kp.mobile.core.DataResult

internal object CoreEventNoOpFunction : (DataResult<*>) -> Unit {
    override fun invoke(p1: DataResult<*>) {
        //NoOp
    }
}
