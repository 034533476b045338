/*
 * Converts an alert count model into a successful alert UI result. It copies the message, medical
 * record and ticket counts and the per-person notification list across unchanged.
 */
package org.kp.m.dashboard.usecase

import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.AlertCountModel
import org.kp.m.dashboard.view.AlertUiModel

class DashboardDataMapper private constructor() : Transformer2<AlertCountModel, DataResult<AlertUiModel>> {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to get an instance, typed as
         * the interface.
         */
        fun create(): Transformer2<AlertCountModel, DataResult<AlertUiModel>> = DashboardDataMapper()
    }

    /**
     * Always yields Success; failure results are filtered out by the caller before mapping.
     */
    override fun transform(from: AlertCountModel): DataResult<AlertUiModel> {
        // Arguments are positional, so their order must match AlertUiModel's constructor.
        val alertUiModel = AlertUiModel(from.messageCount,
                from.medicalRecordCount,
                from.ticketCount,
                from.notificationsForPersonList)
        return DataResult.Success(alertUiModel)
    }
}
