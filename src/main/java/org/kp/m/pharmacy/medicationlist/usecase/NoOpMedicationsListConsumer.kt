/*
 * A function that accepts a list of Boolean results and does nothing with them.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.mobile.core.DataResult

object NoOpMedicationsListConsumer : Function1<List<DataResult<Boolean>>, Unit> {
    override fun invoke(dummy: List<DataResult<Boolean>>) {
        // no-op
    }
}
