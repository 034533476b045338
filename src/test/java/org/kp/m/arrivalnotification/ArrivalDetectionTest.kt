package org.kp.m.arrivalnotification

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.service.Callback
import org.altbeacon.beacon.service.MonitoringData
import org.altbeacon.beacon.service.RangingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.arrivalnotification.caregapsbff.BLE_WORK_MANAGER_TAG
import org.kp.m.arrivalnotification.caregapsbff.di.CaregapsBffComponent
import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.mcoe.kplocationawareness.beacon.AltBeaconHelper
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.stubs.backend.BackendServer
import org.kp.testing.copyOfTheStandInsData
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Arrival detection, as the app (KaiserApplication) runs it: once the member has completed the arrival
 * set-up with the permissions allowed, the app starts arrival detection in its awareness library (org.kp.mcoe
 * AwarenessManager), which monitors the app's beacon regions through the AltBeacon library. The test stands in
 * for the Bluetooth scanner: through the library's scanner callback it reports entering the region and ranging
 * the hospital's beacon. The app finds the beacon's facility in the bundled locations database and queues the
 * care-gap worker; the worker asks the care-gaps service (the back-end stand-in) whether the member has a care
 * gap and, if so, posts the arrival notification that opens the arrival hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArrivalDetectionTest {

    private lateinit var app: KaiserApplication
    private var server: BackendServer? = null

    @Before
    fun setUp() {
        // The facilities database is cached process-wide: one that an earlier test opened names that test's files.
        FacilityLocationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app = startTheApp()
        // WorkManager is a process-wide singleton: each test gets one bound to its own application.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build(), WorkManagerTaskExecutor(SynchronousExecutor()), true)
        )
        // The bundled locations database, unzipped as the app's splash does at start.
        app.getDatabasePath("kp-locations-6.1.db").parentFile!!.mkdirs()
        val log = KaiserLogComponentProvider.getKaiserDeviceLog()
        LocationDbLocalRepositoryImpl(app, LocationDatabaseHelper(app, log), log).performUnzipping()
        // The device has Bluetooth LE.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS
        )
    }

    @After
    fun tearDown() {
        app.awarenessManager.endArrivalDetection()
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    /** The signed-in member completes the arrival set-up, then walks into facility 101, whose beacon the scanner reports. */
    private fun arriveAtOaklandMedicalCenter(data: Path): WorkInfo {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, data)
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid = "1000000004", region = "MRN") // ncaluser
        (CaregapsBffComponent.builder().coreComponent(app.coreComponent).build() as CaregapsBffComponent.BleBeaconWorkerComponentImpl)
            .arrivalNotificationUseCaseImpl().onSetupComplete() // as the set-up screen's "complete setup" does

        // Apps of earlier tests in this process still listen to the process-wide arrival stream and started their own
        // detection with the same beacon library: only this test's app is on the device.
        val beacons = BeaconManager.getInstanceForApplication(app)
        beacons.monitoringNotifiers.filter { (it as AltBeaconHelper).context !== app }.forEach(beacons::removeMonitorNotifier)
        // The scanner: the app's first monitored region is entered and ranging finds the hospital's beacon.
        val uuid = "832da55e-7286-1e93-4e33-0baa4c749863"
        val region = Region(uuid, Identifier.parse(uuid), null, null)
        Callback(app.packageName).call(app, "monitoringData", MonitoringData(true, region).toBundle())
        val beacon = Beacon.Builder().setId1(uuid).setId2("101").setId3("1").setRssi(-60).build()
        Callback(app.packageName).call(app, "rangingData", RangingData(listOf(beacon), region).toBundle())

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
        val work = arriveAtOaklandMedicalCenter(Paths.get("stubs/backend/data"))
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
        val data = copyOfTheStandInsData()
        Files.writeString(data.resolve(CARE_GAPS_FILE), """{"verifyCareGaps": false}""")

        val work = arriveAtOaklandMedicalCenter(data)

        assertEquals(WorkInfo.State.FAILED, work.state)
        assertTrue(notifications.isEmpty())
    }

    private companion object {
        const val CARE_GAPS_FILE = "kp/care/dit/pnl/mobile-bff-kpmobilecaregaps/v1/verify_care_gaps.json"
    }
}
