package org.kp.m.carecompanion.hospitalstay

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.carecompanion.ChartSignIn
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 46, hospital stay: as the hospital stay screen does through the app's chart-library wrapper, the member
 * signs in to the chart library and the MyChart Now features of the member's current hospital encounter are
 * loaded. (The screen itself waits on the app's core component.)
 */
@RunWith(RobolectricTestRunner::class)
class HospitalStayMyChartNowTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = ChartSignIn.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    @Test
    fun admittedMemberGetsTheEncounterFeatures() {
        assertEquals(Activity.RESULT_OK, ChartSignIn.signIn(RuntimeEnvironment.getApplication()))

        var error: String? = null
        var added = false
        MyChartWrapper.loadMyChartNowFeature({ error = it }, { added = true })
        ChartSignIn.until { error != null || added }
        assertEquals(null, error)
        assertEquals(true, added)
    }
}
