package org.kp.m.pharmacy.orderdetails

import com.google.gson.Gson
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.isPaymentError
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.robolectric.RobolectricTestRunner

/**
 * Job 34 (track orders), the part that runs without the screens: the back-end stand-in's order
 * status answer read into the app's order list model, and the status, payment-error and icon rules
 * the order list and order details rest on.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusAnswerTest {

    private val answer: OrderListResponse = Gson().fromJson(
        String(Files.readAllBytes(Paths.get("stubs/backend/data/kp/mycare/pharmacy-microservices/rx-bff-kpmobilepharmacy/v1/orderstatus.json"))),
        OrderListResponse::class.java
    )

    @Test
    fun shippedOrderShowsItsServerStatusAndTrackingWithoutPaymentError() {
        val shipped = answer.orderStatusList[0]
        assertEquals("shipped", shipped.status(isMocaEnabled = false))
        assertEquals("https://tracking.example/500001", shipped.rxList[0].trackingURL)
        assertFalse(shipped.rxList[0].rxInfoList[0].isPaymentError())
        assertEquals(false, shipped.isDeclined())
        assertEquals(R.drawable.ic_circle_tick_icon, OrderStatus.getStatusIcon(shipped.status(false)))
    }

    @Test
    fun declinedCardOrderIsOnHoldUntilCardPaymentsAreOnThenKeepsItsStatus() {
        val declined = answer.orderStatusList[1]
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
        val base = answer.orderStatusList[1].rxList[0].rxInfoList[0]
        listOf("mocaCardDeclined", "mocaCardCeiling", "mocaCardReferral", "mocaCardExpired").forEach {
            assertTrue(it, base.copy(rxStatusDetail = it).isPaymentError())
        }
        listOf("mocaCardCancel", "MOCACARDDECLINED", "").forEach {
            assertFalse(it, base.copy(rxStatusDetail = it).isPaymentError())
        }
        assertEquals(R.drawable.ic_circle_tick_icon, OrderStatus.getStatusIcon("somethingElse"))
        assertEquals(R.drawable.ic_circle_tick_icon, OrderStatus.getStatusIcon(null))
        assertEquals(R.drawable.ic_order_status_info, OrderStatus.getStatusIcon(""))
        // "new" is shared by NEW and SUBMITTED; the first declared wins
        assertEquals(OrderStatus.NEW.imgId, OrderStatus.getStatusIcon("new"))
    }
}
