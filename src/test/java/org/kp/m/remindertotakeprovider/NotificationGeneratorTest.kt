/*
 * Tests the reminder worker from start to finish under Robolectric. Each test starts the
 * application and swaps the WorkManager singleton for one that runs on synchronous executors. It
 * then builds a NotificationGenerator by hand and runs createWork to completion with blockingGet.
 * Reminder rows are written into the app's reminders database first, so the worker can find the
 * schedule named by SCHEDULE_ID. The shadow NotificationManager, a WorkManager tag query and the
 * broadcasts the application recorded are then checked. The teardown clears the delegate so that
 * no test depends on the one before it.
 */
package org.kp.m.remindertotakeprovider

import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.remindertotakeprovider.view.RTTLocalNotificationHubActivity
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.testing.startTheApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * In the app (KaiserApplication), with nobody signed in, the reminder worker reads the schedule its work
 * names from the reminders store, queues the next reminders and posts the reminder notification with its
 * Taken / Not taken actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationGeneratorTest {

    private lateinit var app: KaiserApplication

    @Before
    fun setUp() {
        // A fresh application per test; the database, the notification manager and the recorded
        // broadcasts are all read through it.
        app = startTheApp()
        // WorkManager is a process-wide singleton: each test gets one bound to its own application.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build(), WorkManagerTaskExecutor(SynchronousExecutor()), true)
        )
    }

    @After
    fun forgetTheSingletons() {
        // Process-wide: the next test's application gets its own WorkManager.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Builds the worker directly rather than enqueueing it, so the test picks the input Data and
     * gets the worker's Single back; the progress and foreground updaters return futures that are
     * never set.
     */
    private fun worker(input: Data): NotificationGenerator {
        // A random work id, the given input, no tags and a first run attempt; the executors are
        // synchronous, so nothing runs on a background thread the test does not wait for.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            SynchronousExecutor(), WorkManagerTaskExecutor(SynchronousExecutor()),
            Configuration.Builder().build().workerFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        return NotificationGenerator(app, parameters)
    }

    private fun storeMorningReminder() {
        // The app's own reminders database, written off the main thread as the app writes it.
        val db = RemindersToTakeInfoDatabase.getInstance(app)
        // The schedule's name has padding and its time is 14:30:00; the assertions expect the
        // title trimmed to "Metformin" and the time shown as 2:30 PM.
        db.scheduleConfigDao().insertScheduleList(listOf(ScheduleLocal("S1", " Metformin ", "14:30:00", "", "self", true)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // An active reminder for RX1 with no start or end date; the link row below ties RX1 to
        // schedule S1, which is how the worker gets from the schedule to the prescription.
        db.reminderConfigDao().insertReminderList(listOf(Reminder("RX1", null, null, true, 0, 1, "[1, 2]")))
            .subscribeOn(Schedulers.io()).blockingGet()
        db.rxDetailConfigDao().insertRxDetailList(listOf(RxScheduleLink("RX1", "S1")))
            .subscribeOn(Schedulers.io()).blockingGet()
    }

    @Test
    fun reminderWorkPostsTheReminderNotificationAndQueuesTheNextOne() {
        storeMorningReminder()

        // RX_NUMBER is passed as a bracketed list string, here holding one prescription.
        val result = worker(Data.Builder().putString("SCHEDULE_ID", "S1").putString("RX_NUMBER", "[RX1]").build())
            .createWork().blockingGet()

        assertEquals(ListenableWorker.Result.success(), result)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if the worker posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Metformin medication reminder", shadowOf(notification).contentTitle.toString())
        assertEquals("It's time to take your medication (2:30 PM)", shadowOf(notification).contentText.toString())
        assertEquals(listOf("Taken", "Not taken"), notification.actions.map { it.title.toString() })
        // The schedule's next reminder is queued again under the reminder workers' tag.
        val queued = WorkManager.getInstance(app)
            .getWorkInfosByTag("org.kp.m.remindertotakeprovider.workmanager.CLEAR_NOTIFICATION_WORKER_TAG").get()
        // The synchronous executor has already recorded the enqueued work by the time createWork
        // returns, so the tag query sees it without waiting.
        assertTrue(queued.any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun tappingTheReminderWhileSignedOutHandsOverToSignInAndLeavesNoScreenBehind() {
        storeMorningReminder()
        worker(Data.Builder().putString("SCHEDULE_ID", "S1").putString("RX_NUMBER", "[RX1]").build()).createWork().blockingGet()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The saved Intent inside the notification's content PendingIntent is what a tap would
        // deliver to the hub activity.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        // setup() drives the activity through create, start and resume, where the signed-out
        // hand-over happens.
        val hub = Robolectric.buildActivity(RTTLocalNotificationHubActivity::class.java, tap).setup().get()

        // Exactly one recorded broadcast carries the LOGIN delegate extra; any other broadcasts
        // are ignored.
        val handover = shadowOf(app).broadcastIntents.single { it.getStringExtra("delegate") == "LOGIN" }
        assertEquals("org.kp.m.receiver.delegate.release", handover.action)
        assertTrue(handover.hasCategory("org.kp.m.receiver.main.release"))
        // With nobody signed in, the hub finishes itself right after handing over.
        assertTrue(hub.isFinishing)
    }

    @Test
    fun workWithoutAScheduleFailsAndPostsNothing() {
        // Empty input has no SCHEDULE_ID, so the worker has no schedule to read.
        val result = worker(Data.EMPTY).createWork().blockingGet()

        assertEquals(ListenableWorker.Result.failure(), result)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
