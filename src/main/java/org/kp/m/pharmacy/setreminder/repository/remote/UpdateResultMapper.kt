/*
 * Wraps each schedule update response in DataResult.Success, used as the success map step after an
 * update request.
 */
package org.kp.m.pharmacy.setreminder.repository.remote

import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.UpdateScheduleResponse

internal object UpdateResultMapper : (UpdateScheduleResponse) -> DataResult<UpdateScheduleResponse> {
    override fun invoke(response: UpdateScheduleResponse): DataResult<UpdateScheduleResponse> {
        return DataResult.Success(response)
    }
}
