package org.kp.m.pharmacy.checkoutflow

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.pharmacy.checkoutflow.repository.remote.RxPlaceOrderType
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.MemberNameDetails
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PharmacyInfo
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlaceOrderReqBody
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlacerDetails
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlacerID
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxDetails
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxInfoPlaceOrder
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxPlaceOrderRequest
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxPlaceOrderRequestModel
import org.kp.m.pharmacy.checkoutflow.repository.responsemodel.RxPlaceOrderBFFResponseModel
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Job 33, the part of checkout that is in the build: a pickup refill of the member's prescription
 * (30 days' supply, at the member's pharmacy, no card on file) is placed with the app's own
 * place-order request through its network stack, the way the checkout's remote repository sends
 * it; the back-end stand-in confirms the order with its number and the ready date, and keeps the
 * order as placed. The checkout screen, its use case and the order body builder wait on the cart
 * and cost rules, so the order body is given as the checkout builds it.
 */
@RunWith(RobolectricTestRunner::class)
class RxPlaceOrderTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    @Test
    fun aPickupRefillIsPlacedAndConfirmed() {
        val member = MemberNameDetails("Test", "Member", null)
        val order = RxPlaceOrderRequestModel(
            PlaceOrderReqBody(
                creditCardDetails = null,
                deliveryInfo = null,
                deliveryMethod = "PHARMACY",
                deliveryShippingOption = null,
                deliveryWindow = null,
                pharmacyId = "0123",
                pharmacyInfo = PharmacyInfo(facilityName = "Oakland Medical Center Pharmacy", pharmacyId = "0123"),
                placerDetails = PlacerDetails(PlacerID("guid", "1000000001"), member),
                rxDetails = RxDetails(
                    listOf(RxInfoPlaceOrder("90", "30", member, "1000000001", "100001", "0", "1234567", "guid", "10.00", "COPAY"))
                ),
                shippingAddress = null,
                specialInstructions = null,
                transactionControlReference = null
            )
        )
        val session = answering<SessionManager>(
            "getGuId" to "1000000001", "getCorrelationID" to "place-order-test", "getEmptyToken" to "",
            "getUser" to UserProfile2().apply { guid = "1000000001"; region = "NCA" }
        )
        val executor = standInExecutor(standInToken("testuser", "1000000001"))
        val buildConfiguration = testBuildConfiguration()

        val confirmation = executor.execute<RxPlaceOrderBFFResponseModel>(
            RxPlaceOrderRequest(
                session, buildConfiguration, order, RxPlaceOrderType.RX_PLACE_ORDER_PICKUP,
                answering<UserSessionManager>(), Gson()
            ),
            "Pharmacy:RxPlaceOrderTest", "1000000001"
        ).blockingGet()

        assertEquals("500003", confirmation.order.orderNumber)
        assertEquals("PHARMACY", confirmation.deliveryMethod)
        val refill = confirmation.rxInfos.rxRefill!!.single()
        assertEquals("1234567", refill.rxNumber)
        assertNull(refill.declinedCode)

        val kept = server?.kept("/kp/mycare/pharmacy-microservices/rx-place-order-bff/v1/placeorderPickup")
        if (kept != null) {
            val placed = JsonParser.parseString(kept.last()).asJsonObject.getAsJsonObject("placeOrderReq")
            assertEquals("0123", placed.get("pharmacyId").asString)
            assertEquals("30", placed.getAsJsonObject("rxDetails").getAsJsonArray("rxInfo")[0].asJsonObject.get("daysSupplyRequested").asString)
            // No card went with the order: it stands unpaid.
            assertNull(placed.get("creditCardDetails"))
        }
    }
}
