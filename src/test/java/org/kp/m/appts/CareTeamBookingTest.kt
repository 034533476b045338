/*
 * Starts a back-end server on a free port before each test and stops it after, then builds the
 * care-team and review-and-book use cases straight from their factories against that server, with
 * no screen involved. Both use cases share one session, executor and configuration, so their calls
 * reach the same server and see the same bookings. The test reads the care team, merges slots into
 * it, books from the merged physician, and then repeats the booking and the slot lookup to observe
 * the server's changed state.
 */
package org.kp.m.appts

import java.net.ServerSocket
import java.nio.file.Paths
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCaseFactory
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase.ReviewAndBookUseCaseFactory
import org.kp.m.finddoctor.mycareteam.repository.remote.RemoteApiFactory
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.EnterpriseRemoteRepositoryFactory
import org.kp.m.sharedfeatures.enterprisebooking.utils.addSlotsToCareTeamMembers
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentData
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Booking with the care team: the care-team use case fetches the member's care team and the soonest
 * slots of its personal physicians from the enterprise booking service (the back-end stand-in); the screen's
 * helpers give each member their soonest slot, and the review-and-book use case books the personal physician's.
 * The service confirms it with the provider and place; the same slot again is not confirmed (already booked), and
 * the next soonest slot is the one after it.
 */
@RunWith(RobolectricTestRunner::class)
class CareTeamBookingTest {

    /**
     * Binding port 0 lets the system pick a free port; use closes the socket at once, so the
     * server can bind that number.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
    }

    @After
    fun stopBackEnd() {
        // Null-safe because start may have thrown before server was set.
        server?.stop()
    }

    @Test
    fun thePersonalPhysiciansSoonestSlotIsBookedOnce() {
        val session = answering<SessionManager>(
            "getGuId" to MEMBER_GUID, "getEmptyToken" to "", "getCorrelationID" to "test",
            "getUser" to UserProfile2().apply { guid = MEMBER_GUID; region = "MRN" }
        )
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID))
        val config = testBuildConfiguration(port)
        val careTeam = CareTeamUseCaseFactory.newInstance(
            EnterpriseRemoteRepositoryFactory.newInstance(session, executor, config, Gson()), answering(), answering()
        )
        val booking = ReviewAndBookUseCaseFactory.newInstance(
            answering(), RemoteApiFactory.newInstance(session, executor, config, Gson()), answering(), Gson(), answering(),
            answering(), answering()
        )

        // The cast throws if the result is not a Success, and the !! throws if the team has no
        // member list; either one fails the test.
        val members = (careTeam.getMyCareTeam(MEMBER_GUID).blockingGet() as DataResult.Success).data.careTeamMembers!!
        // A local function rather than a value: each call fetches the slots again, so after a
        // booking it reflects the server's current slots.
        fun soonest() = addSlotsToCareTeamMembers(
            members, (careTeam.getSlotsForCareTeamMembers(MEMBER_GUID, true, true, members, null, null).blockingGet() as DataResult.Success).data
        )
        // Destructuring takes the first two members in the returned order, so the physician must
        // come first.
        val (physician, dermatologist) = soonest()
        assertEquals(false to true, physician.noAvailabilityClinicianEdgeCase to dermatologist.noAvailabilityClinicianEdgeCase)
        val appointment = getAppointmentData(physician)
        assertEquals(listOf("Dana Smith", "01-14-2027", "09:00"), listOf(appointment.providerName, appointment.apptDate, appointment.appointmentStartTime))

        val booked = (booking.confirmAppointment(MEMBER_GUID, appointment, "Knee pain", null, false).blockingGet() as DataResult.Success).data
        assertEquals(true, booked.appointmentConfirmed)
        assertEquals("Dana Smith", booked.slot?.provider?.name)
        assertEquals("Oakland Medical Center", booked.slot?.provider?.department?.name)

        val again = (booking.confirmAppointment(MEMBER_GUID, appointment, "Knee pain", null, false).blockingGet() as DataResult.Success).data
        assertEquals(false, again.appointmentConfirmed)
        // The 09:00 slot was booked above, so a fresh fetch gives the physician 09:20 as the
        // soonest.
        assertEquals("09:20", soonest().first().appointmentStartTime)
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
    }
}
