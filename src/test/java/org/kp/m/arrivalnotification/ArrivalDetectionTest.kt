package org.kp.m.arrivalnotification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import io.reactivex.Observable
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.m.arrivalnotification.caregapsbff.BLE_WORK_MANAGER_TAG
import org.kp.m.arrivalnotification.caregapsbff.di.CaregapsBffComponent
import org.kp.m.arrivalnotification.di.BeaconDaoModule
import org.kp.m.arrivalnotification.di.BeaconDetectedNotifierFactory
import org.kp.m.arrivalnotification.usecase.ArrivalUseCaseModule
import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.locationsprovider.di.FacilityDaoFactory
import org.kp.m.locationsprovider.di.OnPremBeaconRepoFactory
import org.kp.m.locationsprovider.itemstate.ActionState
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.mobile.core.aem.AemContentPreferences
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 21, arrival detection: the beacon the Bluetooth scanner reports at a facility reaches the arrival
 * detection handler (as the application's awareness callback hands it on), which finds the beacon's facility
 * in the bundled locations database and queues the care-gap worker; the worker asks the care-gaps service
 * (the back-end stand-in) whether the member has a care gap and, if so, posts the arrival notification that
 * opens the arrival hub. The application class is not in the build yet, so a test application provides the
 * core component's members the worker's component reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ArrivalDetectionTest.TestApplication::class)
class ArrivalDetectionTest {

    class TestApplication : Application(), CoreComponentProvider {
        var buildConfiguration: BuildConfiguration = testBuildConfiguration()
        private val gson = Gson()
        private val executor by lazy { standInExecutor() }
        // Errors are shown in the test's output.
        val log = answering<KaiserDeviceLog>("e" to { args: Array<Any?>? -> println("error: " + args?.toList()) })

        override fun getCoreComponent(): CoreComponent = answering(
            "provideContext" to this,
            "providesApplicationContext" to this,
            "provideLogger" to { log },
            "provideGson" to gson,
            "provideKillSwitch" to KillSwitch,
            "providesBuildConfiguration" to { buildConfiguration },
            "provideRemoteApiExecutor" to { executor },
            "providesAemContentPreference" to { AemContentPreferences(this, getSharedPreferences("aem", MODE_PRIVATE), gson) },
            // Feature access (toggle mode), entitlements and analytics answer nothing here.
            "provideFeatureAccessManager" to answering<org.kp.m.core.access.AccessLevelProvider>(),
            "providesEntitlementManager" to answering<org.kp.m.domain.entitlements.EntitlementRepository>(),
            "providesAnalyticsManager" to answering<org.kp.m.analytics.AnalyticsManager2>()
        )
    }

    private val app = RuntimeEnvironment.getApplication() as TestApplication
    private var server: BackendServer? = null

    @Before
    fun setUp() {
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder())
        // The facilities database is cached process-wide: one that an earlier test opened names that test's files.
        FacilityLocationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // WorkManager is a process-wide singleton: each test gets one bound to its own application.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build(), WorkManagerTaskExecutor(SynchronousExecutor()), true)
        )
        // The bundled locations database, unzipped as the app does at start.
        app.getDatabasePath("kp-locations-6.1.db").parentFile!!.mkdirs()
        val log = KaiserLogComponentProvider.getKaiserDeviceLog()
        LocationDbLocalRepositoryImpl(app, LocationDatabaseHelper(app, log), log).performUnzipping()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** The member signed in once (so the arrival settings keep their GUID and region), then walks into facility 101. */
    private fun arriveAtOaklandMedicalCenter(): WorkInfo {
        KpSessionManager.getInstance().setUser(UserProfile2().apply { guid = "1000000001"; region = "MRN" })
        val arrivals = CaregapsBffComponent.builder().coreComponent(app.coreComponent).build() as CaregapsBffComponent.BleBeaconWorkerComponentImpl
        val useCase = arrivals.arrivalNotificationUseCaseImpl()
        useCase.saveGuidAndRegion()
        val handler = ArrivalUseCaseModule.newInstance(
            app, FacilityDaoFactory.provideFacilityDao(app), BeaconDaoModule.provideBeaconDao(app), useCase,
            answering(), app.log, answering(), answering(), KpSessionManager.getInstance(),
            BeaconDetectedNotifierFactory.provideBeaconDetectedStateChangeNotifier(),
            OnPremBeaconRepoFactory.providesOnPremBeaconNotificationLocalRepo(),
            // The locations database is up to date.
            answering("getLocationDbStatusObserver" to Observable.just(ActionState.Confirmed))
        )

        // The hospital's beacon as the scanner reports it.
        handler.beginArrivalDetection(
            AwarenessManager.LocationEvent("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 101, 1, -60, AwarenessManager.LocationEventTrigger.DETECTION),
            false
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val work = WorkManager.getInstance(app).getWorkInfosByTag(BLE_WORK_MANAGER_TAG).get().singleOrNull()
            if (work != null && work.state.isFinished) return work
            // The queued check runs as the system's job scheduler would start it.
            if (work != null && work.state == WorkInfo.State.ENQUEUED) {
                WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)))
            }
            Thread.sleep(20)
        }
        throw AssertionError("the care-gap check did not finish: " + WorkManager.getInstance(app).getWorkInfosByTag(BLE_WORK_MANAGER_TAG).get())
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun arrivalWithACareGapPostsTheArrivalNotification() {
        server = startStandIn()

        val work = arriveAtOaklandMedicalCenter()
        // The worker posts the notification once it has handed back its result.
        val deadline = System.currentTimeMillis() + 5_000
        while (notifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        val notification = notifications.single()
        assertEquals("Welcome to Oakland Medical Center", shadowOf(notification).contentTitle.toString())
        assertEquals("You have arrived. Tap to check in.", shadowOf(notification).contentText.toString())
        assertEquals(ArrivalLocalNotificationHubActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun arrivalWithoutACareGapPostsNothing() {
        // The care-gaps service answers that the member has none.
        val data = Files.createTempDirectory("backend")
        val original = Paths.get("stubs/backend/data")
        Files.walk(original).forEach { Files.copy(it, data.resolve(original.relativize(it).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING) }
        Files.writeString(data.resolve(CARE_GAPS_FILE), """{"verifyCareGaps": false}""")
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, data)
        val local = app.buildConfiguration
        val here = object : EnvironmentUrls by local.environmentConfiguration {
            override fun getOnPremCareGapsUnAuthenticatedBffUrl(): String =
                local.environmentConfiguration.onPremCareGapsUnAuthenticatedBffUrl.replace(":8089", ":$port")
        }
        app.buildConfiguration = object : BuildConfiguration by local {
            override fun getEnvironmentConfiguration(): EnvironmentUrls = here
        }

        val work = arriveAtOaklandMedicalCenter()

        assertEquals(WorkInfo.State.FAILED, work.state)
        assertTrue(notifications.isEmpty())
    }

    private companion object {
        const val CARE_GAPS_FILE = "kp/care/dit/pnl/mobile-bff-kpmobilecaregaps/v1/verify_care_gaps.json"
    }
}
