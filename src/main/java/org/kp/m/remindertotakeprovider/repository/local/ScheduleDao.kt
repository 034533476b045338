package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal

/**
 * Room DAO of the reminder schedules (table Schedules).
 */
interface ScheduleDao {
    fun insertScheduleList(schedules: List<ScheduleLocal>): Completable

    fun deleteScheduleList(): Completable

    /** The schedules of one member ("self" or a proxy's relationship id). */
    fun getScheduleList(memberId: String?): Single<List<ScheduleLocal>>

    fun getScheduleList(scheduleIds: List<String>): Single<List<ScheduleLocal>>

    fun getSchedule(scheduleId: String): Single<ScheduleLocal>

    /** The other schedules set at the same time as the given one. */
    fun getScheduleWithSameTime(time: String, scheduleId: String): Single<List<ScheduleLocal>>

    fun getScheduleTimeForSingleRx(scheduleIds: List<String>): Single<List<String>>

    fun updateSchedule(schedule: ScheduleLocal): Single<Unit>
}
