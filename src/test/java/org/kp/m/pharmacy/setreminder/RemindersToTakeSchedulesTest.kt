package org.kp.m.pharmacy.setreminder

import androidx.room.Room
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepositoryImpl
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCaseImpl
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeRepositoryImpl
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 35, reminders to take: the member's reminder schedules come from the back-end stand-in through the app's
 * set-reminder use case into the reminders store, and a prescription's schedules and reminder are read back from
 * there, as the set-reminder screen asks; a prescription whose reminder is no longer active has none.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersToTakeSchedulesTest {

    private val server: BackendServer? = startStandIn()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RemindersToTakeInfoDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server?.stop()
    }

    @Test
    fun theMembersSchedulesAreStoredAndAPrescriptionsReminderReadBack() {
        val session = answering<SessionManager>(
            "getGuId" to "1000000001", "getCorrelationID" to "reminders-test", "getEmptyToken" to "",
            "getUser" to UserProfile2().apply { guid = "1000000001"; region = "NCA" }
        )
        val executor = standInExecutor(standInToken("testuser", "1000000001"))
        val remote = RttScheduleRemoteRepositoryImpl(
            { executor }, testBuildConfiguration(), session, answering<AppSettingsStore>("getPushRegistrationId" to "push-1"), Gson()
        )
        val store = ReminderToTakeRepositoryImpl(
            db.scheduleConfigDao(), db.reminderConfigDao(), db.rxDetailConfigDao(), db.dayFrequencyConfigDao(), db.userActionConfigDao()
        )
        val useCase = SetReminderUseCaseImpl(store, remote, answering(), answering(), answering(), KillSwitch)

        val fetched = useCase.fetchRTTSchedules().blockingGet()
        assertTrue("schedules failed: $fetched", fetched is DataResult.Success)

        val lisinopril = useCase.fetchScheduleAndReminderDataForRxNumber("self", "1234567").blockingGet()
        val (schedules, reminder) = (lisinopril as DataResult.Success).data
        assertEquals(listOf("Evening", "Morning"), schedules.map { it.name }.sorted())
        assertEquals("[1, 3, 5]", reminder!!.frequencySelected)
        assertEquals(1, reminder.frequencyType)

        val atorvastatin = useCase.fetchScheduleAndReminderDataForRxNumber("self", "7654321").blockingGet()
        assertNull((atorvastatin as DataResult.Success).data.second)
    }
}
