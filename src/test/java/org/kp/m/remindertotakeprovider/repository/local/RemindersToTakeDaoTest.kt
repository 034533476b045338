/*
 * Tests the reminder store's queries against a fresh in-memory Room database for each test.
 * Main-thread queries are allowed on it, so every DAO's Rx result can be awaited with blockingGet
 * on the test thread. Some tests write and read through the DAOs directly. Others go through a
 * ReminderToTakeRepositoryImpl built over the same five DAOs, so repository calls and DAO calls
 * see the same rows. The database is closed after each test.
 */
package org.kp.m.remindertotakeprovider.repository.local

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The reminders-to-take store's queries over its Room database (the one the reminder
 * worker and the reminder screens read).
 */
@RunWith(RobolectricTestRunner::class)
class RemindersToTakeDaoTest {

    private lateinit var db: RemindersToTakeInfoDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RemindersToTakeInfoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Only the prescription, the active flag and the optional start and end dates vary; the other
     * three values are the same in every row.
     */
    private fun reminder(rx: String, active: Boolean, start: String? = null, end: String? = null) =
        Reminder(rx, start, end, active, 0, 1, "[1, 2]")

    @Test
    fun todaysRemindersAreTheActiveOnesWhosePeriodIncludesTheDay() {
        db.reminderConfigDao().insertReminderList(
            listOf(
                reminder("A", active = true, start = "06/01/22", end = "06/30/22"),
                reminder("B", active = true, start = "07/01/22"),
                reminder("C", active = false),
                reminder("D", active = true)
            )
        ).blockingGet()

        // For 06/17/22: A's period 06/01/22 to 06/30/22 contains the day, B only starts on
        // 07/01/22, C is inactive, and D has no dates and still counts. The result is sorted
        // because no order is asserted.
        assertEquals(listOf("A", "D"), db.reminderConfigDao().getRxNumbersForToday("06/17/22").blockingGet().sorted())
    }

    @Test
    fun expiredPrescriptionsAreActiveRemindersNoLongerAmongTheCurrentOnes() {
        val dao = db.reminderConfigDao()
        dao.insertReminderList(listOf(reminder("A", true), reminder("B", true), reminder("C", false))).blockingGet()

        // With A as the current list, B is the one active reminder missing from it; C is left out
        // because it is already inactive.
        val expired = dao.getExpiredPrescriptions(listOf("A")).blockingGet()
        assertEquals(listOf("B"), expired)

        // Marking the expired list inactive flips B only; A keeps its active status.
        dao.updateRxActiveForExpiredPrescriptions(expired).blockingGet()
        assertFalse(dao.getRxStatusForRx("B").blockingGet())
        assertTrue(dao.getRxStatusForRx("A").blockingGet())
    }

    @Test
    fun scheduleRxNumbersLeaveOutThoseThatAlreadyHaveAReminder() {
        val repository = ReminderToTakeRepositoryImpl(
            db.scheduleConfigDao(), db.reminderConfigDao(), db.rxDetailConfigDao(),
            db.dayFrequencyConfigDao(), db.userActionConfigDao()
        )
        db.scheduleConfigDao().insertScheduleList(listOf(ScheduleLocal("S1", "Morning", "08:00:00", "", "self", true))).blockingAwait()
        repository.insertRxDetailList(listOf(RxScheduleLink("A", "S1"), RxScheduleLink("B", "S1"), RxScheduleLink("C", "S2"))).blockingGet()
        repository.insertReminderData(reminder("A", true)).blockingGet()

        // S1 links A and B, and A already has a reminder, so only B is returned; C is linked to S2
        // and never appears.
        assertEquals(listOf("B"), repository.getRxNumbersForScheduleId("S1").blockingGet())
        assertEquals(listOf("S1"), repository.getAllScheduleIdsForSingleRx("A").blockingGet())
        // Schedules are filtered by their owner field: the one stored as "self" is found, and
        // "proxy" matches nothing.
        assertEquals(1, repository.fetchScheduleList("self").blockingGet().size)
        assertTrue(repository.fetchScheduleList("proxy").blockingGet().isEmpty())
    }

    @Test
    fun answersAreReadAndChangedForTheWholeDayOfTheSchedule() {
        val repository = ReminderToTakeRepositoryImpl(
            db.scheduleConfigDao(), db.reminderConfigDao(), db.rxDetailConfigDao(),
            db.dayFrequencyConfigDao(), db.userActionConfigDao()
        )
        repository.insertUserAction(
            listOf(
                UserActionLocalModel(0, "S1", "A", "0", "2022-06-17T08:00:00", "self", 6),
                UserActionLocalModel(0, "S1", "A", "0", "2022-06-16T08:00:00", "self", 5)
            )
        ).blockingGet()

        // The update on 2022-06-17 changes the morning row of that day to "1", while the 06-16 row
        // keeps "0", as the two reads below show.
        repository.updateUserAction("S1", "1", "2022-06-17T12:00:00").blockingGet()

        // A noon timestamp finds the 08:00 answer of the same day, so the lookup matches the whole
        // day, not the exact time.
        val today = repository.getRemindersToTakeUserAction("S1", "2022-06-17T12:00:00").blockingGet()
        assertEquals(listOf("1"), today.map { it.action })
        val yesterday = repository.getRemindersToTakeUserAction("S1", "2022-06-16T12:00:00").blockingGet()
        assertEquals(listOf("0"), yesterday.map { it.action })
    }
}
