package org.kp.m.pharmacy.medicationlist

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRemoteRepositoryImpl
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * The medication list: the test member's prescriptions are read through the app's own
 * medication list repository and network stack from the back-end stand-in (the path the app asks
 * while the cost lookups are off): the refillable ones first, then those that can't be refilled,
 * each with the details the prescription screen shows. The medication list screen and its use case
 * wait on the app component and the checkout's cost rules, so the repository is driven directly.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationListAnswerTest {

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
    fun theMembersPrescriptionsAndOnesDetailsComeFromTheStandIn() {
        val session = answering<SessionManager>(
            "getGuId" to "1000000001", "getCorrelationID" to "medication-list-test", "getEmptyToken" to "",
            "getUser" to UserProfile2().apply { guid = "1000000001"; region = "NCA" }
        )
        val executor = standInExecutor(standInToken("testuser", "1000000001"))
        val buildConfiguration = testBuildConfiguration()
        val repository = MedicationListRemoteRepositoryImpl(
            { executor }, session, answering<UserSessionManager>(), buildConfiguration, Gson()
        )

        // As the medication list asks for the member (no family member chosen, cost lookups off).
        val result = repository.fetchMedicationList(null, false).blockingGet()
        assertTrue("prescriptions failed: $result", result is DataResult.Success)
        val prescriptions = (result as DataResult.Success).data.prescriptions

        assertEquals(listOf("Lisinopril", "Atorvastatin"), prescriptions.refillableRxInfo.map { it.medicineName })
        assertTrue(prescriptions.refillableRxInfo.all { it.refillEligible && it.canOrderRx })
        assertEquals(1, prescriptions.nonRefillableRxInfo.size)
        assertTrue(prescriptions.nonRefillableRxInfo.none { it.refillEligible })

        // One prescription's details.
        val lisinopril = prescriptions.refillableRxInfo.first()
        assertEquals("1234567", lisinopril.rxNumber)
        assertEquals("LISINOPRIL 10 MG TABLET", lisinopril.rxName)
        assertEquals("Take 1 tablet by mouth once a day", lisinopril.consumerInstructions)
        assertEquals("3", lisinopril.refillsRemaining)
        assertEquals(prescriptions.lastDispensedNDCs, prescriptions.refillableRxInfo.map { it.lastDispensedNDC })
    }
}
