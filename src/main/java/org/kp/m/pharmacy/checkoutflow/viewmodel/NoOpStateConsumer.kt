/*
 * Accepts any DataResult, success or not, and performs no action.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import org.kp.mobile.core.DataResult

internal object NoOpStateConsumer : (DataResult<*>) -> Unit {
    override fun invoke(result: DataResult<*>) {}
}
