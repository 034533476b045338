package org.kp.m.wayfinding

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brabevel.CameraController
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.views.PTRMapAnimationType
import com.brabevel.core.positioning.model.BoundingBox
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.wayfinding.view.WayfindingEntryActivity
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.views
import org.kp.testing.waitFor
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Indoor wayfinding: in the app (KaiserApplication), with the test member signed in, the app's navigation
 * opens the wayfinding entry for a facility (as a visit's wayfinding button does); the entry's view model starts the
 * indoor SDK (the positioning engine's stand-in) and shows the facility's indoor site, and a route in that site to a
 * point of interest has turn-by-turn directions. (The map widget is not shown: the entry adds it only when the SDK
 * already runs, and its renderer, Mapbox, needs its native library; the widget is what starts a route on a tap.)
 * A map that fails to load (as the widget reports it) gets the error dialog with the app content's texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WayfindingRouteTest {

    private var server: BackendServer? = null
    private var entry: ActivityController<WayfindingEntryActivity>? = null

    @After
    fun closeSignOutAndStopStandIn() {
        entry?.destroy()
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    private fun openEntry(facilityId: Int): WayfindingEntryViewModel {
        // As in a new process, the indoor SDK has not been started yet (another test's instance outlives it).
        Pointr.getPointr()?.stop()
        Pointr::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)

        val visit = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.navigationComponent.providesNavigator()
            .performNavigation(visit, NavigationDestination.WayfindingCommand.LaunchWayfindingEntryScreen(facilityId))
        val opened = shadowOf(visit).nextStartedActivity
        assertEquals(WayfindingEntryActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(WayfindingEntryActivity::class.java, opened).setup().also { entry = it }
        val viewModel = ViewModelProvider(screen.get(), screen.get().viewModelFactory)[WayfindingEntryViewModel::class.java]
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.viewState.value?.showProgress != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertFalse("the entry still loads", viewModel.viewState.value!!.showProgress)
        return viewModel
    }

    @Test
    fun theEntryShowsTheFacilitysSiteAndARouteToAPointOfInterestHasDirections() {
        val viewModel = openEntry(101)

        val site = viewModel.viewState.value!!.site!!
        assertEquals("101", site.externalIdentifier)
        assertEquals("Oakland Medical Center", site.title)

        val pointr = Pointr.getPointr()!!
        val pharmacy = pointr.poiManager!!.searchPois(site, "Pharmacy")!!.poiList.first()
        val route = pointr.pathManager!!.startPathSession(listOf(pharmacy))!!.currentPath!!
        assertTrue(route.directions.isNotEmpty())
        assertTrue(route.walkingDistance > 0)
    }

    @Test
    fun aFacilityWithoutAnIndoorSiteGetsNoSite() {
        val viewModel = openEntry(104)

        assertNull(viewModel.viewState.value!!.site)
    }

    @Test
    fun aMapThatFailsToLoadShowsTheErrorDialogsContent() {
        val viewModel = openEntry(101)

        viewModel.onMapFailedToLoad() // as the map widget reports it
        waitFor { ShadowDialog.getLatestDialog() != null }
        val shown = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("The map didn't load", "Check your connection and try again.", "Go back", "Try again")))
    }

    @Test
    fun framingABuildingsBoundsWithZoomLimitsDoesNotRecurse() {
        // as MapFocusController frames a building: the zoom-limits overload, with its (Any?) -> Unit callbacks
        val building = BoundingBox(37.8240, -122.2560, 37.8230, -122.2580)

        CameraController.animateToBounds(boundingBox = building, animType = PTRMapAnimationType.none, minZoomLevel = -1.0, maxZoomLevel = -1.0, onFinish = {}, onError = {})
        CameraController.stopCameraControl()
    }
}
