package org.kp.m.wayfinding

import com.brabevel.core.management.Pointr
import com.google.gson.Gson
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.configuration.BuildConfigImpl
import org.kp.m.dynatrace.TraceManagerImpl
import org.kp.m.wayfinding.viewmodel.NavigationAccuracy
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import android.os.Looper

/**
 * Job 22 (indoor wayfinding): the wayfinding entry's bridge starts the indoor SDK for the facility the
 * entry is opened for, finds that facility's indoor site, and a route to a point of interest in it
 * comes back with its turn-by-turn directions.
 */
@RunWith(RobolectricTestRunner::class)
class WayfindingRouteTest {

    private val events = mutableListOf<String>()

    private val listener = object : WayfindingListener {
        override fun onSiteManagerDataChanged() { events += "siteData" }
        override fun onPathSessionStarted() { events += "pathStarted" }
        override fun onRunningState() { events += "running" }
        override fun onDestinationArrived() { events += "arrived" }
        override fun onMapFailedToLoad() { events += "mapFailed" }
        override fun onPathSessionAborted(reason: String) { events += "aborted" }
        override fun onDoneButtonClickAfterReachingDestination() { events += "done" }
        override fun onAccuracyUpdate(accuracy: NavigationAccuracy) { events += "accuracy" }
    }

    private fun bridge(): PointrManager {
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        EnvironmentManager.configure(app)
        val build = BuildConfigImpl.create("debug", "1.0", 1L, "app", true, EnvironmentManager, Gson(), "", "")
        return WayfindingFactory(
            Provider { app },
            Provider { build },
            Provider { KaiserDeviceLogger },
            Provider { TraceManagerImpl.getInstance(KaiserDeviceLogger) },
            Provider { PointrUtilsImpl }
        ).get()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out; events so far: $events", condition())
    }

    @Test
    fun entryStartsTheIndoorSdkForItsFacilityAndARouteToAPointOfInterestHasDirections() {
        val wayfinding = bridge()
        // As the entry screen's view model starts it: the listener, the facility it was opened for,
        // and whether the member is on the premises.
        wayfinding.initializeAndStartPointrSDK(listener, 101, true)
        waitUntil { "running" in events }

        val site = wayfinding.getSiteInfoModel(101).site
        assertNotNull(site)
        assertEquals("101", site!!.externalIdentifier)

        val pointr = Pointr.getPointr()!!
        val pharmacy = pointr.poiManager!!.searchPois(site, "Pharmacy")!!.poiList.first()
        val session = pointr.pathManager!!.startPathSession(listOf(pharmacy))
        assertNotNull(session)
        val route = session!!.currentPath!!
        assertTrue(route.directions.isNotEmpty())
        assertTrue(route.walkingDistance > 0)
    }

    @Test
    fun aFacilityWithoutAnIndoorSiteGetsNoSite() {
        val wayfinding = bridge()
        wayfinding.initializeAndStartPointrSDK(listener, 104, false)
        waitUntil { "running" in events }

        assertNull(wayfinding.getSiteInfoModel(104).site)
    }
}
