/*
 * Remote contract for reminder-to-take schedules, where both the fetch and the update return a
 * Single of DataResult rather than raw responses.
 */
package org.kp.m.pharmacy.setreminder.repository.remote

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.ScheduleResponse
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.UpdateScheduleResponse
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule

interface RttScheduleRemoteRepository {
    fun fetchRTTSchedules(): Single<DataResult<ScheduleResponse>>
    /**
     * Both arguments default to null, so callers may pass either one, both or neither.
     */
    fun updateRTTSchedules(rxDetail: RxDetail? = null, schedule: Schedule? = null): Single<DataResult<UpdateScheduleResponse>>
}
