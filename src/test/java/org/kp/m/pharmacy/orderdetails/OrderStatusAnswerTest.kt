package org.kp.m.pharmacy.orderdetails

import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteRepositoryImpl
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.isPaymentError
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Track orders, the part that runs without the screens: the back-end stand-in's order
 * status answer fetched through the app's order status source and network stack into its order list
 * model, and the status, payment-error and icon rules
 * the order list and order details rest on.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusAnswerTest {

    /**
     * Stays null until startBackEnd assigns it, so stopBackEnd's safe call skips the stop when the
     * start never happened.
     */
    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    /** The member's order status as the app's order status source fetches it (new end points off). */
    private val answer: OrderListResponse by lazy {
        // The proxy answers only these three SessionManager methods by name; any other call
        // returns false when it returns a primitive boolean, otherwise null.
        val session = Proxy.newProxyInstance(SessionManager::class.java.classLoader, arrayOf(SessionManager::class.java)) { _, method, _ ->
            when (method.name) {
                "getGuId" -> "1000000001"
                "getCorrelationID" -> "order-status-test"
                "getEmptyToken" -> ""
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as SessionManager
        // The token's user and guid match the proxy's getGuId, so the request is made for the same
        // member.
        val executor = standInExecutor(standInToken("testuser", "1000000001"))
        val buildConfiguration = testBuildConfiguration()
        // blockingGet holds the test until the Single delivers, so every later assertion sees a
        // finished answer.
        val result = OrderDetailsRemoteRepositoryImpl(session, executor, buildConfiguration, PharmacyOrderSession.getInstance(), Gson())
            .fetchOrderDetails(false).blockingGet()
        // The message carries the whole result, so a failed fetch shows its error rather than only
        // a false assertion.
        assertTrue("order status failed: $result", result is DataResult.Success)
        (result as DataResult.Success).data
    }

    @Test
    fun shippedOrderShowsItsServerStatusAndTrackingWithoutPaymentError() {
        val shipped = answer.orderStatusList[0]
        assertEquals("shipped", shipped.status(isMocaEnabled = false))
        assertEquals("https://tracking.example/500001", shipped.rxList[0].trackingURL)
        assertFalse(shipped.rxList[0].rxInfoList[0].isPaymentError())
        assertEquals(false, shipped.isDeclined())
        // The status string from status(false) is passed straight to getStatusIcon, so here
        // "shipped" picks the tick.
        assertEquals(R.drawable.ic_circle_tick_icon, OrderStatus.getStatusIcon(shipped.status(false)))
    }

    @Test
    fun declinedCardOrderIsOnHoldUntilCardPaymentsAreOnThenKeepsItsStatus() {
        val declined = answer.orderStatusList[1]
        // One order gives two statuses: with the flag off it reports ON_HOLD, with it on it keeps
        // the server's "issueWithOrder", and each picks a different icon.
        assertEquals(OrderStatus.ON_HOLD.status, declined.status(isMocaEnabled = false))
        assertEquals("issueWithOrder", declined.status(isMocaEnabled = true))
        assertTrue(declined.rxList[0].rxInfoList[0].isPaymentError())
        assertEquals(true, declined.isDeclined())
        assertEquals("2222", declined.rxList[0].rxInfoList[0].ccinfo?.firstOrNull()?.lastfour)
        assertEquals(R.drawable.ic_order_status_error, OrderStatus.getStatusIcon(declined.status(false)))
        assertEquals(R.drawable.ic_alert_field, OrderStatus.getStatusIcon(declined.status(true)))
    }

    @Test
    fun onlyTheFourCardErrorKeysArePaymentErrorsAndUnknownStatusesGetTheTick() {
        // copy changes only rxStatusDetail, so each key is tested on an otherwise real declined
        // entry.
        val base = answer.orderStatusList[1].rxList[0].rxInfoList[0]
        listOf("mocaCardDeclined", "mocaCardCeiling", "mocaCardReferral", "mocaCardExpired").forEach {
            assertTrue(it, base.copy(rxStatusDetail = it).isPaymentError())
        }
        // The check is case-sensitive: the upper-case key and the empty key are not payment
        // errors.
        listOf("mocaCardCancel", "MOCACARDDECLINED", "").forEach {
            assertFalse(it, base.copy(rxStatusDetail = it).isPaymentError())
        }
        // An unknown status or null falls back to the tick, while the empty string matches an
        // entry of its own and gets the info icon.
        assertEquals(R.drawable.ic_circle_tick_icon, OrderStatus.getStatusIcon("somethingElse"))
        assertEquals(R.drawable.ic_circle_tick_icon, OrderStatus.getStatusIcon(null))
        assertEquals(R.drawable.ic_order_status_info, OrderStatus.getStatusIcon(""))
        // "new" is shared by NEW and SUBMITTED; the first declared wins
        assertEquals(OrderStatus.NEW.imgId, OrderStatus.getStatusIcon("new"))
    }
}
