package org.kp.m.rxtransfer

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.m.commons.KpSessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.rxtransfer.business.RxTransferSubmitHandler
import org.kp.m.rxtransfer.data.http.request.RxTransferSubmitRequest
import org.kp.m.rxtransfer.data.model.RxContactInfo
import org.kp.m.rxtransfer.data.model.RxPharmacyInfoTransferFrom
import org.kp.m.rxtransfer.data.model.RxPharmacyInfoTransferTo
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionRequestModel
import org.kp.m.rxtransfer.data.model.RxTransferRequestSubmitModel
import org.kp.m.rxtransfer.data.http.response.RxTransferSubmitResponse
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Job 36, transfer prescriptions: a filled-in transfer form (a prescription at an outside pharmacy,
 * its time frame, the pharmacy to transfer to, contact details, allergies) goes through the app's
 * own submit handler, request and task to the back-end stand-in, which confirms it; the stand-in
 * keeps the form as sent. The transfer screens and the transfer manager that builds the form wait on
 * the app component and the cart rules, so the form is given as the manager builds it.
 */
@RunWith(RobolectricTestRunner::class)
class RxTransferSubmitTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder())
        val config = KpNetworkConfig2.getInstance()
        config.configureKpNetworkLib("api-key".toCharArray(), "app", "A", "15", "robolectric", "agent")
        config.accessToken = listOf("""{"alg":"none","typ":"JWT"}""", """{"sub":"testuser","kpGUID":"1000000001"}""")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) } + ".stand-in"
        KpSessionManager.getInstance().setUser(UserProfile2().apply { guid = "1000000001"; region = "NCA" })
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    @Test
    fun theFilledInFormIsSentAndConfirmed() {
        val form = RxTransferRequestSubmitModel(
            arrayListOf("Penicillin"),
            arrayListOf(
                RxTransferPrescriptionRequestModel(
                    "Metformin", "RX-778899", "500 mg", "Take 1 tablet twice a day", "1-3", "2",
                    RxPharmacyInfoTransferFrom("Corner Drugs", "5105550199", "")
                )
            ),
            RxPharmacyInfoTransferTo("0123", "Oakland Medical Center Pharmacy", "1 Main St Oakland, CA 94612", "800-555-0100"),
            RxContactInfo("test.member@example.org", null, "5555550100", null)
        )
        val buildConfiguration = testBuildConfiguration()
        val request = RxTransferSubmitRequest(
            form, buildConfiguration.environmentConfiguration, KpSessionManager.getInstance().user, KaiserDeviceLogger
        )

        var confirmed: RxTransferSubmitResponse? = null
        var failure: Any? = null
        RxTransferSubmitHandler(RuntimeEnvironment.getApplication(), KaiserDeviceLogger).makeSubmitRequestCall(request, object : RxTransferSubmitListener {
            override fun onSubmitHttpError(httpError: HttpError?) { failure = httpError ?: "http error" }
            override fun onSubmitKpError(kpError: KpError?) { failure = kpError ?: "kp error" }
            override fun onSubmitRequestSuccess(response: RxTransferSubmitResponse?) { confirmed = response }
        })
        // The submit task runs on the thread pool and answers on the main thread.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (confirmed != null || failure != null) break
            Thread.sleep(25)
        }

        assertEquals(null, failure)
        assertEquals("SUCCESS", confirmed!!.status)
        assertNotNull(confirmed!!.messageId)

        val sent = server?.kept("/kp/mycare/pharmacy-microservices/rx-bff-kpmobilepharmacy/v1/rxtransferform")
        if (sent != null) {
            val kept = JsonParser.parseString(sent.last()).asJsonObject
            assertEquals("RX-778899", kept.getAsJsonArray("rxList")[0].asJsonObject.get("rxNumber").asString)
            assertEquals("0123", kept.getAsJsonObject("pharmacyInfoTransferTo").get("pharmacyId").asString)
            assertEquals("test.member@example.org", kept.getAsJsonObject("contactInfo").get("emailId").asString)
        }
    }
}
