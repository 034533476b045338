package org.kp.m.appts

import android.os.Looper
import java.net.ServerSocket
import java.nio.file.Paths
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.appts.data.http.videovisit.VideoVisitRegistrar
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitConferenceDetails
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.KpSessionManager
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 17, joining a video visit: under the app's Application, for the signed-in test member (an NCAL member), once
 * the member accepts the consent, the consent screen's registrar registers the visit with the video visit service
 * (the back-end stand-in, on a free port) and gets the conference token and address the visit is joined with; the
 * service is told the visit (its id, time in the member's region, department) and the member joining it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoVisitRegistrationTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theVisitIsRegisteredAndItsConferenceGiven() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, region = "MRN")
        val config = app.buildConfiguration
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
            app, consentScreen, visit, null, false, config.environmentConfiguration, config, null, KaiserDeviceLogger, false
        ).registerVisit(AppointmentType.VIDEO.name)
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val conference = outcome as VideoVisitConferenceDetails
        assertEquals("vv-token-7001", conference.conferenceToken)
        assertEquals("https://localhost:8443/video/api", conference.conferenceURL)
        val sent = JSONObject(server!!.kept(config.environmentConfiguration.registerBrowserVisitForMemberBff.substringAfter("$port")).last())
        assertEquals("UCI7001", sent.getJSONObject("appointment").getString("appointmentId"))
        assertEquals("2027-01-14T10:00:00-0800", sent.getJSONObject("appointment").getString("appointmentDateTime"))
        assertEquals(MEMBER_GUID, sent.getJSONObject("signedInUser").getString("id"))
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
    }
}
