package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink

/**
 * Room DAO of the links between rx numbers and schedules (table RxDetailMapping).
 */
interface ReminderMappingDao {
    fun insertRxDetailList(mappings: List<RxScheduleLink>): Single<Any>

    fun deleteRxDetailMappingList(): Single<Unit>

    fun deleteARecord(rxNumber: String, scheduleIds: List<String>): Single<Unit>

    fun getScheduleIds(rxNumber: String): Single<List<String>>

    /** The ids of the schedules linked to any of the rx numbers, each once. */
    fun getScheduleMappingList(rxNumbers: List<String>): Single<List<String>>

    fun getReminderMappingList(scheduleId: String): Single<List<String>>

    fun getRxCountForSchedule(scheduleIds: List<String>): Single<List<RxScheduleLink>>

    fun getRxNumbersForScheduleId(scheduleId: String): Single<List<String>>
}
