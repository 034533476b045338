/*
 * Wraps each fetched schedule response in DataResult.Success, serving as the success map step in
 * the remote repository.
 */
package org.kp.m.pharmacy.setreminder.repository.remote

import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.ScheduleResponse

internal object FetchResultMapper : (ScheduleResponse) -> DataResult<ScheduleResponse> {
    override fun invoke(response: ScheduleResponse): DataResult<ScheduleResponse> {
        return DataResult.Success(response)
    }
}
