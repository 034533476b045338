package org.kp.m.appts

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.di.AppointmentsDiModule
import org.kp.m.commons.SessionManager
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 11, viewing appointments: the NCAL list coordinator the appointments module provides loads the
 * signed-in member's upcoming visits from the appointment center (the back-end stand-in), maps the
 * member's own visits to the member's GUID with their CSN and clinic, and, when the surgery cancel text
 * can't be had from AEM, keeps the bundled cancel instructions in the appointments module.
 */
@RunWith(RobolectricTestRunner::class)
class NcalAppointmentListTest {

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
    fun theMembersUpcomingVisitsComeFromTheAppointmentCenter() {
        val app = RuntimeEnvironment.getApplication()
        val member = ProxyManager().apply {
            setSelfProxy(Proxy().apply { relationshipId = MEMBER_GUID; name = "Test Member"; status = "Active"; relation = "Adult_Self" })
        }
        val session = answering<SessionManager>(
            "getUserSession" to member, "getGuId" to MEMBER_GUID, "getEmptyToken" to "", "getCorrelationID" to "test",
            "getUser" to UserProfile2().apply { guid = MEMBER_GUID }
        )
        val noAem = answering<AemContentRepository>("fetchTypedAemContent" to Single.error<Any>(IllegalStateException("no AEM")))
        val coordinator = AppointmentsDiModule().providesNcalAppointmentFetchCoordinator(
            app, session, testBuildConfiguration(), noAem, standInExecutor(standInToken("testuser", MEMBER_GUID)), Gson(), KaiserDeviceLogger
        )

        val results = coordinator.apiCallObserver.test()
        coordinator.refreshAppointments(true)
        results.awaitCount(1)
        shadowOf(Looper.getMainLooper()).idle()

        val visits = (results.values().first() as DataResult.Success).data.ncalAppointments
        assertEquals(
            listOf(Triple(MEMBER_GUID, "CSN5001", "Family Medicine"), Triple(MEMBER_GUID, "CSN5002", "Dermatology")),
            visits.map { Triple(it.relationshipId, it.csnId, it.appointmentDetail.clinicName) }
        )
        assertEquals(app.getString(R.string.appts_cancel_text_procedures), AppointmentsModule.getInstance(KaiserDeviceLogger).cancelInstructionsText)
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
    }
}
