package org.kp.m.remindertotakeprovider

import android.app.Application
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
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.core.di.LoggerFactory
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.m.remindertotakeprovider.view.RTTLocalNotificationHubActivity
import com.google.gson.Gson
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 35: the reminder worker reads the schedule its work names from the reminders store, queues
 * the next reminders and posts the reminder notification with its Taken / Not taken actions.
 * The application class is not in the build yet, so a test application provides the members of
 * the core component that the reminder component reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationGeneratorTest.ReminderApplication::class)
class NotificationGeneratorTest {

    class ReminderApplication : Application(), CoreComponentProvider, NavigationComponentProvider {
        private val core: CoreComponent by lazy {
            // Nobody is signed in: every question the session manager answers is no.
            val loggedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSessionManager::class.java)) { _, method, _ ->
                when (method.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    UserActivitySessionState::class.java -> UserActivitySessionState.ACTIVE_NOT_LOGGED_IN
                    else -> null
                }
            } as UserSessionManager
            val answers = mapOf<String, () -> Any>(
                "provideContext" to { this },
                "providesApplicationContext" to { this },
                "provideLogger" to { LoggerFactory.provideLogger() },
                "provideSessionManager" to { loggedOut },
                "providesBuildConfiguration" to {
                    BuildConfigModule.providesBuildConfiguration("release", "6.2.1", 602010005L, "Test App", false, "", "", Gson())
                }
            )
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
                answers[method.name]?.invoke() ?: throw UnsupportedOperationException(method.name)
            } as CoreComponent
        }

        override fun getCoreComponent(): CoreComponent = core

        private val navigation: NavigationComponent by lazy {
            DaggerNavigationComponent.builder().navigationMappings(emptyMap()).build()
        }

        override fun getNavigationComponent(): NavigationComponent = navigation
    }

    private lateinit var app: ReminderApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as ReminderApplication
        // WorkManager is a process-wide singleton: each test gets one bound to its own application.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build(), WorkManagerTaskExecutor(SynchronousExecutor()), true)
        )
    }

    private fun worker(input: Data): NotificationGenerator {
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
        db.scheduleConfigDao().insertScheduleList(listOf(ScheduleLocal("S1", " Metformin ", "14:30:00", "", "self", true)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        db.reminderConfigDao().insertReminderList(listOf(Reminder("RX1", null, null, true, 0, 1, "[1, 2]")))
            .subscribeOn(Schedulers.io()).blockingGet()
        db.rxDetailConfigDao().insertRxDetailList(listOf(RxScheduleLink("RX1", "S1")))
            .subscribeOn(Schedulers.io()).blockingGet()
    }

    @Test
    fun reminderWorkPostsTheReminderNotificationAndQueuesTheNextOne() {
        storeMorningReminder()

        val result = worker(Data.Builder().putString("SCHEDULE_ID", "S1").putString("RX_NUMBER", "[RX1]").build())
            .createWork().blockingGet()

        assertEquals(ListenableWorker.Result.success(), result)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Metformin medication reminder", shadowOf(notification).contentTitle.toString())
        assertEquals("It's time to take your medication (2:30 PM)", shadowOf(notification).contentText.toString())
        assertEquals(listOf("Taken", "Not taken"), notification.actions.map { it.title.toString() })
        // The schedule's next reminder is queued again under the reminder workers' tag.
        val queued = WorkManager.getInstance(app)
            .getWorkInfosByTag("org.kp.m.remindertotakeprovider.workmanager.CLEAR_NOTIFICATION_WORKER_TAG").get()
        assertTrue(queued.any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun tappingTheReminderWhileSignedOutHandsOverToSignInAndLeavesNoScreenBehind() {
        storeMorningReminder()
        worker(Data.Builder().putString("SCHEDULE_ID", "S1").putString("RX_NUMBER", "[RX1]").build()).createWork().blockingGet()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        val hub = Robolectric.buildActivity(RTTLocalNotificationHubActivity::class.java, tap).setup().get()

        val handover = shadowOf(app).broadcastIntents.single { it.action == "org.kp.m.receiver.delegate.release" }
        assertEquals("LOGIN", handover.getStringExtra("delegate"))
        assertTrue(handover.hasCategory("org.kp.m.receiver.main.release"))
        assertTrue(hub.isFinishing)
    }

    @Test
    fun workWithoutAScheduleFailsAndPostsNothing() {
        val result = worker(Data.EMPTY).createWork().blockingGet()

        assertEquals(ListenableWorker.Result.failure(), result)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
