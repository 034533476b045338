package org.kp.m.appts

import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.data.http.videovisit.VideoVisitRegistrar
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitConferenceDetails
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.KpSessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 17, joining a video visit: once the member accepts the consent, the consent screen's registrar
 * registers the visit with the video visit service (the back-end stand-in) and gets the conference token
 * and address the visit is joined with; the service is told the visit (its id, time in the member's
 * region, department) and the member joining it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoVisitRegistrationTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder()) // the app's network module does this at start
        KpSessionManager.getInstance().setUser(UserProfile2().apply { guid = MEMBER_GUID; region = "MRN" })
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    @Test
    fun theVisitIsRegisteredAndItsConferenceGiven() {
        val config = testBuildConfiguration()
        val visit = AppointmentInfo().apply {
            appointmentID = "UCI7001"; relationshipId = MEMBER_GUID; region = "MRN"; duration = "30"
            appointmentDateTime = "2027-01-14T18:00:00.000Z"; providerDepartmentName = "Family Medicine"; providerDepartmentId = "D100"
            patientName = "Test Member"
        }
        var outcome: Any? = null
        val consentScreen = object : RequestCallback {
            override fun onRequestSucceeded(response: Any?) { outcome = response }
            override fun onRequestFailed(error: HttpError?) { outcome = error }
            override fun onKpErrorResponse(error: KpError?) { outcome = error }
        }
        VideoVisitRegistrar(
            RuntimeEnvironment.getApplication(), consentScreen, visit, null, false, config.environmentConfiguration, config,
            null, KaiserDeviceLogger, false
        ).registerVisit(AppointmentType.VIDEO.name)
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val conference = outcome as VideoVisitConferenceDetails
        assertEquals("vv-token-7001", conference.conferenceToken)
        assertEquals("https://127.0.0.1:8443/video/api", conference.conferenceURL)
        server?.kept(config.environmentConfiguration.registerBrowserVisitForMemberBff.substringAfter("8089"))?.let {
            val sent = JSONObject(it.last())
            assertEquals("UCI7001", sent.getJSONObject("appointment").getString("appointmentId"))
            assertEquals("2027-01-14T10:00:00-0800", sent.getJSONObject("appointment").getString("appointmentDateTime"))
            assertEquals(MEMBER_GUID, sent.getJSONObject("signedInUser").getString("id"))
        }
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
    }
}
