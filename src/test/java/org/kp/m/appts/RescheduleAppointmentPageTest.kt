package org.kp.m.appts

import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appts.rescheduleappointment.viewmodel.RescheduleAppointmentViewModel
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.RobolectricTestRunner

/**
 * Job 16, rescheduling: the reschedule screen's view model opens the scheduling page of the app's
 * environment in its reschedule flow for the visit the screen was given (booking id, visit type, date
 * and time); the screen goes there only when none of the four is blank.
 */
@RunWith(RobolectricTestRunner::class)
class RescheduleAppointmentPageTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theReschedulePageIsTheVisitsRescheduleFlow() {
        val viewModel = RescheduleAppointmentViewModel.create(
            BuildConfigModule.providesBuildConfiguration("test", "6.2.1", 602010005L, "Test App", false, "", "", Gson()),
            nothing<SessionManager>(), nothing<AnalyticsManager2>(), KaiserDeviceLogger
        )

        assertTrue(viewModel.paramsFromIntentIsNotEmpty("NC1001", "OV1", "2027-01-12", "09:30"))
        assertFalse(viewModel.paramsFromIntentIsNotEmpty("NC1001", " ", "2027-01-12", "09:30"))

        val page = viewModel.getDataTileForMedicalAppointmentUrl("NC1001", "OV1", "2027-01-12", "09:30")!!
        assertTrue(page, page.endsWith("flowType=reschedule&bookingId=NC1001&visitType=OV1&appointmentDate=2027-01-12&appointmentTime=09:30"))
    }
}
