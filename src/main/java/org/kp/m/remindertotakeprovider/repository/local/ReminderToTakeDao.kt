/*
 * Defines the single local store the reminders-to-take use case and the cleaner work through.
 * RemindersToTakeModule implements it with ReminderToTakeRepositoryImpl, built over the schedule,
 * reminder, mapping, day-frequency and user-action DAOs. Several methods share a name and
 * signature with ReminderDao or ReminderMappingDao methods, such as deleteARecord,
 * getExpiredPrescriptions, getRxCountForSchedule and updateRxActiveForExpiredPrescriptions. Calls
 * that return Single or Completable do their work on subscription, while the schedule-state list
 * getter and setter run synchronously on the caller's thread.
 */
package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.DayFrequency
import org.kp.m.remindertotakeprovider.repository.local.model.FrequencyDay
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.ReminderSchedule
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleState
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel

/**
 * The local store of the reminders to take medication: schedules, reminders, their links, week
 * days and the member's answers, over the Room DAOs.
 */
interface ReminderToTakeDao {
    /**
     * Same signature as ReminderMappingDao.deleteARecord: it removes one rx number's links to the
     * given schedules.
     */
    fun deleteARecord(rxNumber: String, scheduleIds: List<String>): Single<Unit>

    fun deleteAllTable(): Single<Unit>

    fun deleteUserAction(scheduleId: String, rxNumber: String): Single<Unit>

    /**
     * Besides the time, it takes a schedule id.
     */
    fun doesScheduleWithSameTimeExists(time: String, scheduleId: String): Single<Boolean>

    /**
     * The schedule id is nullable here, unlike getRTTSchedule and getScheduleByScheduleId.
     */
    fun fetchScheduleList(scheduleId: String?): Single<List<ScheduleLocal>>

    fun getAllScheduleIdsForSingleRx(rxNumber: String): Single<List<String>>

    fun getDayById(ids: List<String>): Single<List<DayFrequency>>

    fun getDayByName(name: String): Single<List<DayFrequency>>

    /**
     * Same signature as ReminderDao.getExpiredPrescriptions, which returns active rx numbers that
     * are not among the given ones.
     */
    fun getExpiredPrescriptions(rxNumbers: List<String>): Single<List<String>>

    fun getHistoryReminderList(date: String): Single<List<ReminderSchedule>>

    fun getRTTSchedule(scheduleId: String): Single<ScheduleLocal>

    fun getReminderList(date: String): Single<List<RttScheduleUserPreference>>

    fun getReminderStatusForRx(rxNumber: String): Single<List<Reminder>>

    fun getRemindersForScheduleId(schedules: List<ScheduleLocal>): Single<List<RttScheduleUserPreference>>

    fun getRemindersToTakeUserAction(scheduleId: String, date: String): Single<List<UserActionLocalModel>>

    /**
     * Despite its singular name, the rxNumber parameter is a list, so answers can be fetched for
     * several rx numbers at once.
     */
    fun getRemindersToTakeUserActionByScheduleIdAndRxNumber(
        scheduleId: String,
        rxNumber: List<String>,
        date: String,
    ): Single<List<UserActionLocalModel>>

    /**
     * Returns the raw rx and schedule links, as ReminderMappingDao.getRxCountForSchedule does, not
     * a number.
     */
    fun getRxCountForSchedule(scheduleIds: List<String>): Single<List<RxScheduleLink>>

    /**
     * The result pairs two lists of links for the given schedules.
     */
    fun getRxMappingForSchedules(scheduleIds: List<String>): Single<Pair<List<RxScheduleLink>, List<RxScheduleLink>>>

    fun getRxNumbersForScheduleId(scheduleId: String): Single<List<String>>

    fun getScheduleByScheduleId(scheduleId: String): Single<ScheduleLocal>

    fun getScheduleTime(listOfScheduleIds: List<String>): Single<List<String>>

    fun insertDayFrequency(dayFrequencies: List<FrequencyDay>): Completable

    fun insertReminderData(remindersLocalModel: Reminder): Single<Any>

    fun insertRttReminderList(rxList: List<RxDetail>): Single<Any>

    fun insertRttScheduleDataList(scheduleList: List<Schedule>): Completable

    fun insertRxDetailList(mapping: List<RxScheduleLink>): Single<Any>

    fun insertRxDetailMappingData(scheduleList: List<Schedule>): Single<Any>

    fun insertUserAction(userActionLocalModel: List<UserActionLocalModel>): Single<Any>

    /**
     * This call and the getter below are synchronous, not reactive, and return at once on the
     * calling thread.
     */
    fun setReminderToTakeScheduleList(schedules: List<ScheduleState>)

    fun getReminderToTakeScheduleList(): List<ScheduleState>

    fun updateReminderData(remindersLocalModel: Reminder): Single<Any>

    fun updateRxActiveForExpiredPrescriptions(rxNumbers: List<String>): Single<Unit>

    fun updateScheduleByScheduleId(schedulesLocalModel: ScheduleLocal): Single<Unit>

    /**
     * This updateUserAction takes a date, whereas the use case's updateUserAction called from
     * UpdateUserActionReceiver takes rx numbers. The Int result comes back through the Single.
     */
    fun updateUserAction(scheduleId: String, action: String, date: String): Single<Int>
}
