package org.kp.m.dashboard.caregaps.onprem.mapper

import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.Section

class OnPremGreetingMapper : Transformer2<DataResult<*>, DataResult<*>> {
    /**
     * Any input that is not Success maps to an empty GREETING section.
     */
    override fun transform(from: DataResult<*>): DataResult<*> =
        if (from is DataResult.Success<*>) {
            // Successful results are rejected
            throw NullPointerException()
        } else {
            DataResult.Success(Pair(Section.GREETING, emptyList<Any>()))
        }
}
