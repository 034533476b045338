package org.kp.m.pharmacy.orderstatuslist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.landingscreen.repository.remote.LandingScreenRemoteRepositoryImpl
import org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteRepositoryImpl
import org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivity
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivity
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Track orders, the screen: in the app (KaiserApplication) with the test member signed in and the
 * back-end stand-in as its environment, the order status list opens as the pharmacy landing opens it, through
 * the app's navigation (OrderStatusListActivity for the member; its pharmacy component built over the app's core
 * component) and lists the member's orders that the pharmacy landing fetched from the stand-in (through the
 * app's order status source into the pharmacy cache) as one card per order, with the texts of the pharmacy
 * content the landing loaded from the location that sign-in's content config gives (the stand-in's); a card opens
 * the order's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderStatusListScreenTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
        PharmacyCacheStore.setOrderStatusResponse(null)
        PharmacyContentCache.getInstance().clearPharmacyContentJsonResponse()
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })

    @Test
    fun theScreenListsTheMembersOrdersAsCards() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        val session = signInTheStandInMember(app)
        val executor = app.coreComponent.provideRemoteApiExecutor()
        val log = app.coreComponent.provideLogger()
        // As the pharmacy landing loads its content (PharmacyLandingScreenUseCaseImpl) from the web base.
        val content = LandingScreenRemoteRepositoryImpl(executor, session, MobileConfig.getInstance(log), app.buildConfiguration, log)
            .fetchPharmacyAemContent(AEMContentType.PHARMACY_CONTENT).blockingGet()
        assertTrue("content failed: $content", content is DataResult.Success)
        PharmacyContentCache.getInstance().setContentData(
            PharmacyContentJsonResponse(log).apply { parseJSON((content as DataResult.Success).data.jsonContent) }
        )
        // As the landing fetches the member's orders and the order status use case caches them.
        val fetched = OrderDetailsRemoteRepositoryImpl(
            session, executor, app.buildConfiguration, PharmacyOrderSession.getInstance(), Gson()
        ).fetchOrderDetails(false).blockingGet()
        assertTrue("order status failed: $fetched", fetched is DataResult.Success)
        PharmacyCacheStore.setOrderStatusResponse((fetched as DataResult.Success).data as OrderListResponse)

        // The landing opens the list for the member through the app's navigation.
        val landing = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { started += it }.get()
        app.navigationComponent.providesNavigator().performNavigation(
            landing, NavigationDestination.LaunchDestination2.OrderStatusList(true, "1000000001", "SELF", null, false), 6
        )
        val intent = shadowOf(landing).nextStartedActivity
        assertEquals(OrderStatusListActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(OrderStatusListActivity::class.java, intent).setup().also { started += it }.get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.activityBinding.recyclerView.adapter?.itemCount ?: 0 > 0) break
            Thread.sleep(25)
        }
        val list: RecyclerView = screen.activityBinding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 6000)
        // Each card: the status title, its subtitle filled from the order (delivery type, card digits)
        // and the details link, from the pharmacy content; the declined-card order is on hold.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(
            listOf(
                "Shipped", "Your order was sent by mail.", "View order details",
                "On hold", "The card ending in 2222 was declined.", "View order details"
            ),
            texts(list)
        )

        // A card's link opens the order's details (OrderDetailsActivity, through the app's navigation) with its rows:
        // the status with its date, the shipping, the prescription (drug, member, copay), tracking and who placed it.
        val detailsIntent = tap(screen, "View order details")
        assertEquals(OrderDetailsActivity::class.java.name, detailsIntent?.component?.className)
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, detailsIntent).setup().also { started += it }.get()
        val rows = views(details.window.decorView).filterIsInstance<RecyclerView>().first()
        waitFor { rows.adapter?.itemCount ?: 0 >= 6 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 8000)
        val shown = texts(rows)
        assertTrue("$shown", shown.containsAll(listOf("Shipped 12/12/26", "LISINOPRIL 10 MG TABLET", "For Test Member", "\$10.00", "Track your package")))
        assertTrue("$shown", shown.any { it.startsWith("Submitted by Test Member on 12/09/26 at ") })
    }
}
