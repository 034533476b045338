/*
 * Implements the local reminder repository over five DAOs: schedules, reminders, rx-to-schedule
 * links, day frequencies and user actions. Results come back as RxJava Single or Completable
 * values. Write methods first turn incoming Schedule, RxDetail and FrequencyDay lists into local
 * rows, then pass them to a DAO. The date-based reads chain queries in a fixed order: rx numbers
 * due on a date, then the schedule ids linked to them, then the schedules, then each schedule's
 * reminders and user actions, which are merged into result models. Queries on user actions widen
 * the given date-time to the whole of that day. A ScheduleState list is also kept in memory
 * through a setter and getter and is never written to a DAO.
 */
package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Locale
import org.kp.m.remindertotakeprovider.ReminderFrequencyTypeSelection
import org.kp.m.remindertotakeprovider.repository.local.model.DayFrequency
import org.kp.m.remindertotakeprovider.repository.local.model.FrequencyDay
import org.kp.m.remindertotakeprovider.repository.local.model.ReminderSchedule
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleState
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.core.time.datetimeformats.DateTimeFormats

/**
 * Apart from reminderToTakeScheduleList, every result comes from the injected DAOs, and nothing is
 * cached here.
 */
class ReminderToTakeRepositoryImpl(
    private val scheduleConfigDao: ScheduleDao,
    private val reminderConfigDao: ReminderDao,
    private val rxDetailMappingDao: ReminderMappingDao,
    private val dayFrequencyConfigDao: DayFrequencyDao,
    private val userActionConfigDao: UserActionDao,
) : ReminderToTakeDao {

    /**
     * Maps each Schedule to exactly one ScheduleLocal in the same order, and a null note is stored
     * as an empty string.
     */
    private fun toScheduleLocalModels(scheduleList: List<Schedule>): List<ScheduleLocal> =
        scheduleList.map { schedule ->
            ScheduleLocal(
                schedule.schedulerId,
                schedule.scheduleName,
                schedule.time,
                schedule.note.orEmpty(),
                schedule.member,
                schedule.isScheduleActive
            )
        }



    /**
     * Flattens the schedules into one link per rx number in each schedule's rx list, so schedules
     * s1 with [A, B] and s2 with [A] give (A,s1), (B,s1), (A,s2). Duplicate rx numbers inside one
     * schedule's list stay as separate links.
     */
    private fun toRxDetailMappings(scheduleList: List<Schedule>): List<RxScheduleLink> {
        val rxDetailMapping = arrayListOf<RxScheduleLink>()
        scheduleList.forEach { schedule ->
            val mappingModels =
                schedule.scheduleRxList.map { RxScheduleLink(it, schedule.schedulerId) }
            rxDetailMapping.addAll(mappingModels)
        }
        return rxDetailMapping
    }

    private fun toReminderLocalModels(rxList: List<RxDetail>) =
        rxList.map {
            // When frequencyDetail is null, the dates, type and frequency become null. The last
            // argument becomes the text "null" instead, because Kotlin's toString on a nullable
            // receiver returns that string.
            Reminder(
                it.rxNumber,
                it.frequencyDetail?.startDate,
                it.frequencyDetail?.endDate,
                it.isRxActive,
                it.frequencyDetail?.frequencyType,
                it.frequencyDetail?.frequency,
                it.frequencyDetail?.daysOfWeek.toString()
            )
        }


    /**
     * Each id must be non-null and parse as an Int, and each name must be non-null; otherwise `!!`
     * or toInt throws while the list is built, so nothing reaches the DAO.
     */
    private fun toDayFrequencyModels(list: List<FrequencyDay>) =
        list.map { DayFrequency(it.id!!.toInt(), it.name!!) }.toList()


    override fun deleteARecord(rxNumber: String, scheduleIds: List<String>) =
        rxDetailMappingDao.deleteARecord(rxNumber, scheduleIds)

    override fun deleteAllTable(): Single<Unit> {
        // The two Completable deletes are turned into Singles emitting Unit so all three clears
        // can be zipped. The zip fails if any of them fails and otherwise emits the mapping
        // delete's value. User actions and day frequencies are not cleared here.
        return Single.zip(
            scheduleConfigDao.deleteScheduleList().toSingleDefault(Unit),
            reminderConfigDao.deleteReminderList().toSingleDefault(Unit),
            rxDetailMappingDao.deleteRxDetailMappingList()
        ) { _: Unit, _: Unit, result3: Unit -> result3 }
    }

    override fun deleteUserAction(scheduleId: String, rxNumber: String) =
        userActionConfigDao.deleteUserAction(scheduleId)

    /**
     * Emits true as soon as the DAO returns at least one schedule for that time, and false for an
     * empty list.
     */
    override fun doesScheduleWithSameTimeExists(time: String, scheduleId: String): Single<Boolean> {
        return scheduleConfigDao.getScheduleWithSameTime(time, scheduleId)
            .map { it.isNotEmpty() }
    }

    override fun fetchScheduleList(scheduleId: String?): Single<List<ScheduleLocal>> {
        return scheduleConfigDao.getScheduleList(scheduleId)
    }

    override fun getAllScheduleIdsForSingleRx(rxNumber: String): Single<List<String>> {
        return rxDetailMappingDao.getScheduleIds(rxNumber)

    }

    override fun getDayById(ids: List<String>): Single<List<DayFrequency>> {
        return dayFrequencyConfigDao.getDayFrequencyLocalModelFromIDs(ids)
    }

    override fun getDayByName(name: String): Single<List<DayFrequency>> {
        return dayFrequencyConfigDao.getDayFrequencyLocalModeByName(
            name
        )
    }


    override fun getExpiredPrescriptions(rxNumbers: List<String>): Single<List<String>> {
            return reminderConfigDao.getExpiredPrescriptions(rxNumbers)
        }

    /**
     * The date must fit two parsers: the STANDARD pattern here, and LocalDateTime.parse inside
     * getCurrentHighlights. A parse failure on this line throws at once rather than through the
     * returned Single.
     */
    override fun getHistoryReminderList(date: String): Single<List<ReminderSchedule>> {
        val dateFormatInput = SimpleDateFormat(DateTimeFormats.YearMonthDayTime.STANDARD.text, Locale.getDefault())
        val dateForSql = SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, Locale.getDefault())
        // The DAO query for rx numbers needs the slash month/day/year text, while the later
        // user-action lookup is given the original string.
        val sDate = dateForSql.format(dateFormatInput.parse(date))
        return reminderConfigDao.getRxNumbersForToday(sDate)
                .flatMap { rxNumbers ->
                    rxDetailMappingDao.getScheduleMappingList(rxNumbers)
                        .flatMap { scheduleIds ->
                            scheduleConfigDao.getScheduleList(scheduleIds).flatMap { scheduleList ->
                                getCurrentHighlights(scheduleList, date)
                            }
                        }
                }
            }


    override fun getRTTSchedule(scheduleId: String): Single<ScheduleLocal> {
        return scheduleConfigDao.getSchedule(scheduleId)
    }

    /**
     * Unlike getHistoryReminderList, the date is passed to the DAO as it is, with no reformatting.
     */
    override fun getReminderList(date: String): Single<List<RttScheduleUserPreference>> {
        return reminderConfigDao.getRxNumbersForToday(date)
            .flatMap { rxNumbers ->
                rxDetailMappingDao.getScheduleMappingList(rxNumbers)
                    .flatMap { scheduleIds ->
                        scheduleConfigDao.getScheduleList(scheduleIds).flatMap { scheduleList ->
                            getRemindersForScheduleId(scheduleList)
                        }
                    }
            }
    }

    override fun getReminderStatusForRx(rxNumber: String): Single<List<Reminder>> {
        return reminderConfigDao.getActiveRemindersForRxNumbers(listOf(rxNumber))
    }

    /**
     * For each schedule, this looks up its linked rx numbers, then its user actions ordered by
     * creation time, then the active reminders for those numbers, and packs them into a Triple.
     * flatMapSingle may finish the schedules in any order, so the output list need not follow the
     * input order. An empty input gives an empty list.
     */
    override fun getRemindersForScheduleId(schedules: List<ScheduleLocal>): Single<List<RttScheduleUserPreference>> {
        return Observable.fromIterable(schedules)
            .flatMapSingle { schedule ->
                rxDetailMappingDao.getReminderMappingList(schedule.schedule_id)
                    .flatMap { rxNos ->
                        userActionConfigDao.getUserActionByScheduleIdOrderByCreatedOn(schedule.schedule_id)
                            .flatMap { todayTakenReminderToTakeList ->
                                reminderConfigDao.getActiveRemindersForRxNumbers(rxNos)
                                    .map { Triple(it, schedule, todayTakenReminderToTakeList) }
                            }
                    }
            }
            .map {
                val rxs = it.first.map { rx ->
                    val userAction = it.third.find { ua -> ua.rxNumber == rx.rxNumber }
                    // A missing frequency defaults to 1, and a missing frequency type defaults to
                    // the DAY ordinal.
                    Reminders(
                        rxNumber = rx.rxNumber,
                        frequency = rx.frequency ?: 1,
                        frequencyType = rx.frequencyType
                            ?: ReminderFrequencyTypeSelection.DAY.ordinal,
                        frequencySelected = rx.frequencySelected,
                        lastSeenDate = userAction?.createdOn,
                        lastDayOfWeek = userAction?.dayOfWeek
                    )
                }
                RttScheduleUserPreference(
                    scheduleId = it.second.schedule_id,
                    time = it.second.time,
                    rxList = rxs
                )
            }.toList()
    }

    override fun getRemindersToTakeUserAction(scheduleId: String, date: String): Single<List<UserActionLocalModel>> {
        // LocalDateTime.parse needs an ISO local date-time with no offset. For an input at 14:30,
        // the range runs from that day's midnight to its last nanosecond, and the DAO receives
        // both ends as ISO strings.
        val startDate = LocalDateTime.parse(date).with(LocalTime.MIN).toString()
        val endDate = LocalDateTime.parse(date).with(LocalTime.MAX).toString()
        return userActionConfigDao.getUserActionByScheduleId(scheduleId, startDate, endDate)
    }

    override fun getRemindersToTakeUserActionByScheduleIdAndRxNumber(
        scheduleId: String,
        rxNumber: List<String>,
        date: String,
    ): Single<List<UserActionLocalModel>> {
        // Uses the same whole-day bounds as getRemindersToTakeUserAction, narrowed further to the
        // listed rx numbers.
        val startDate = LocalDateTime.parse(date).with(LocalTime.MIN).toString()
        val endDate = LocalDateTime.parse(date).with(LocalTime.MAX).toString()
        return userActionConfigDao.getUserActionByScheduleIdAndRxNumber(
            scheduleId,
            rxNumber,
            startDate,
            endDate
        )
    }

    // Keeps only the mappings whose rx number has no stored reminder.
    override fun getRxCountForSchedule(scheduleIds: List<String>): Single<List<RxScheduleLink>> {
        return rxDetailMappingDao.getRxCountForSchedule(scheduleIds)
            .flatMap { rxDetail ->
                val remindersToBeRemoved = rxDetail.map { it.rxNumber }
                val remindersToBeReturned = rxDetail.toMutableList()
                // Every link whose rx number appears among the stored reminders is removed. For
                // example, links (A,s1), (B,s1) with a stored reminder only for A leave [(B,s1)].
                // The outer map runs only for the side effect of removeIf.
                reminderConfigDao.getRemindersForRxNumbers(remindersToBeRemoved).map {
                    it.map { reminderModel ->
                        remindersToBeReturned.removeIf { mapping -> mapping.rxNumber == reminderModel.rxNumber }
                    }
                    remindersToBeReturned
                }
            }
    }

    // Pairs all mappings with those whose rx number has no stored reminder.
    override fun getRxMappingForSchedules(scheduleIds: List<String>): Single<Pair<List<RxScheduleLink>,List<RxScheduleLink>>> {
        return rxDetailMappingDao.getRxCountForSchedule(scheduleIds)
            .flatMap { rxDetail ->
                val remindersToBeRemoved = rxDetail.map { it.rxNumber }
                // toMutableList makes a separate list, so removing entries from it leaves rxDetail
                // whole for the first half of the pair.
                val remindersToBeReturned = rxDetail.toMutableList()
                reminderConfigDao.getRemindersForRxNumbers(remindersToBeRemoved).map {
                    it.map { reminderModel ->
                        remindersToBeReturned.removeIf { mapping -> mapping.rxNumber == reminderModel.rxNumber }
                    }
                    // The first element of the pair holds every link for the schedules, and the
                    // second holds only the links whose rx number has no stored reminder.
                    rxDetail.to(remindersToBeReturned)
                }
            }
    }

    override fun getRxNumbersForScheduleId(scheduleId: String): Single<List<String>> {
        return rxDetailMappingDao.getRxNumbersForScheduleId(scheduleId)
            .flatMap {
                val remindersToBeRemoved = it
                // removeIf drops every copy of a matching number, so [A, A, B] with a stored
                // reminder for A leaves [B].
                val remindersToBeReturned = it.toMutableList()
                reminderConfigDao.getRemindersForRxNumbers(remindersToBeRemoved).map {
                    it.map { reminderModel ->
                        remindersToBeReturned.removeIf { rxNumber -> rxNumber == reminderModel.rxNumber }
                    }
                    remindersToBeReturned
                }
            }
    }

    override fun getScheduleByScheduleId(scheduleId: String): Single<ScheduleLocal> {
            return scheduleConfigDao.getSchedule(scheduleId)
        }

    override fun getScheduleTime(listOfScheduleIds: List<String>): Single<List<String>> {
        return scheduleConfigDao.getScheduleTimeForSingleRx(listOfScheduleIds)
    }

    override fun insertDayFrequency(dayFrequencies: List<FrequencyDay>): Completable {
        // A bad id or name throws while the models are built, before the DAO's Completable is
        // created.
        return dayFrequencyConfigDao.insertDayFrequencyList(toDayFrequencyModels(dayFrequencies))
    }


    override fun insertReminderData(remindersLocalModel: Reminder): Single<Any> {
        return reminderConfigDao.insertReminderList(listOf(remindersLocalModel))
    }


    override fun insertRttReminderList(rxList: List<RxDetail>): Single<Any> {
        return reminderConfigDao.insertReminderList(toReminderLocalModels(rxList))
    }

    override fun insertRttScheduleDataList(scheduleList: List<Schedule>): Completable {
        return scheduleConfigDao.insertScheduleList(toScheduleLocalModels(scheduleList))
    }

    override fun insertRxDetailList(mapping: List<RxScheduleLink>): Single<Any> {
        return rxDetailMappingDao.insertRxDetailList(mapping)
    }

    override fun insertRxDetailMappingData(scheduleList: List<Schedule>): Single<Any> {
        return rxDetailMappingDao.insertRxDetailList(toRxDetailMappings(scheduleList))
    }

    override fun insertUserAction(userActionLocalModel: List<UserActionLocalModel>): Single<Any> {
        return userActionConfigDao.insertUserAction(userActionLocalModel)
    }

    private fun getCurrentHighlights(
        schedules: List<ScheduleLocal>,
        date: String
    ): Single<List<ReminderSchedule>> {
        // Follows the same chain as getRemindersForScheduleId, but reads user actions only for the
        // given day and checks active reminders before user actions.
        return Observable.fromIterable(schedules)
            .flatMapSingle { schedule ->
                rxDetailMappingDao.getReminderMappingList(schedule.schedule_id)
                    .flatMap { rxNos ->
                        reminderConfigDao.getActiveRemindersForRxNumbers(rxNos)
                            .flatMap { activeRxs ->
                                getRemindersToTakeUserAction(schedule.schedule_id, date)
                                    .map { Triple(it, schedule, activeRxs) }
                            }
                    }
            }
            .filter { it.third.isNotEmpty() }
            .map {
                // Only the first active reminder's rx number is matched. If reminders [A, B] exist
                // and only B has an action today, the action falls back to "0".
                val rxUserPref = it.first.find { ua -> ua.rxNumber == it.third[0].rxNumber }
                val action = rxUserPref?.action ?: 0.toString()
                ReminderSchedule(
                    scheduleID = it.second.schedule_id,
                    scheduleName = it.second.name,
                    reminders = it.third,
                    action = action
                )
            }
            .toList()

    }

    /**
     * The last call wins. The list lives only in this instance's memory and is never persisted.
     */
    override fun setReminderToTakeScheduleList(schedules: List<ScheduleState>) {
        reminderToTakeScheduleList = schedules
    }

    /**
     * Starts empty, so the getter returns an empty list until the setter has been called.
     */
    private var reminderToTakeScheduleList: List<ScheduleState> = emptyList()

    override fun getReminderToTakeScheduleList(): List<ScheduleState> = reminderToTakeScheduleList


    override fun updateReminderData(remindersLocalModel: Reminder): Single<Any> {
        return reminderConfigDao.updateRxActiveForRx(remindersLocalModel)
    }

    override fun updateRxActiveForExpiredPrescriptions(rxNumbers: List<String>) =
        reminderConfigDao.updateRxActiveForExpiredPrescriptions(rxNumbers)

    override fun updateScheduleByScheduleId(schedulesLocalModel: ScheduleLocal) =
        scheduleConfigDao.updateSchedule(schedulesLocalModel)

    override fun updateUserAction(
        scheduleId: String,
        action: String,
        date: String
    ): Single<Int> {
        // Uses the same midnight-to-last-nanosecond bounds as the read methods, so every action
        // for the schedule on that day gets the new action value.
        val startDate = LocalDateTime.parse(date).with(LocalTime.MIN).toString()
        val endDate = LocalDateTime.parse(date).with(LocalTime.MAX).toString()
        return userActionConfigDao.updateUserAction(scheduleId, action, startDate, endDate)
    }
}
