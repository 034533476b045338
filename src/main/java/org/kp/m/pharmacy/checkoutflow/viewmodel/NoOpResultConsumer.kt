/*
 * Function object that accepts any DataResult and discards it without effect.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import org.kp.mobile.core.DataResult

internal object NoOpResultConsumer : (DataResult<*>) -> Unit {
    override fun invoke(result: DataResult<*>) {}
}
