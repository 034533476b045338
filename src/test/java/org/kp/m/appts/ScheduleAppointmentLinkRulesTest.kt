package org.kp.m.appts

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.scheduleappointment.usecase.ScheduleAppointmentWebViewUseCaseImpl
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewEvent
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewModel
import org.kp.m.commons.config.MobileConfig
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.RobolectricTestRunner
import org.kp.testing.testBuildConfiguration

/**
 * Rules of the NCAL scheduling page (an NCAL member's booking): the scheduling screen's view model opens the NCAL
 * scheduling page of the app's environment (or the MSGS page when mobile appointments are off), and
 * the page's links are routed by the web intercept rules of the app's configuration: to the emergency
 * screen, to the appointment center, or back to the list when the rule closes the web view; with no
 * network the page is not followed at all.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleAppointmentLinkRulesTest {

    private val rules = """
        {"urlInterceptRules": [
          {"check": "pathContains", "value": ["/emergency"], "action": "routeToNative", "destination": "org.kp.m://MedicalMentalHealthEmergency"},
          {"check": "pathContains", "value": ["/appointment-center"], "action": "routeToNative", "destination": "org.kp.m://AppointmentCenter"},
          {"check": "pathEndsWith", "value": ["/booking-complete"], "action": "closeWebView"}]}
    """.trimIndent()

    @Test
    fun theSchedulingPageOpensAndItsLinksAreRoutedByTheConfigsRules() {
        val buildConfiguration = testBuildConfiguration()
        val mobileConfig = MobileConfig.getInstance(KaiserDeviceLogger)
        mobileConfig.parseInterceptRules(JSONObject(rules))
        val viewModel = ScheduleAppointmentViewModel(
            buildConfiguration, ScheduleAppointmentWebViewUseCaseImpl(mobileConfig, KaiserDeviceLogger)
        )

        val page = viewModel.getScheduleAppointmentNcalUrl(false)
        assertEquals(buildConfiguration.environmentConfiguration.scheduleAppointmentNcalUrl, page)
        assertTrue(page, page.endsWith("/northern-california/secure/appointments/schedule-appointment.mobile.html"))
        assertEquals(buildConfiguration.environmentConfiguration.msgsScheduleAppointmentUrl, viewModel.getScheduleAppointmentNcalUrl(true))

        fun routed(url: String, online: Boolean = true): ScheduleAppointmentViewEvent? =
            if (viewModel.handleShouldOverrideUrlLoading(online, url)) viewModel.viewEvents.value!!.content else null

        assertEquals(ScheduleAppointmentViewEvent.MedicalEmergency, routed("$page/emergency"))
        assertEquals(ScheduleAppointmentViewEvent.AppointmentCenter, routed("https://book.example/appointment-center/home"))
        assertEquals(ScheduleAppointmentViewEvent.AppointmentList, routed("https://book.example/visit/booking-complete"))
        assertEquals(null, routed("https://book.example/visit/choose-time"))
        assertEquals(ScheduleAppointmentViewEvent.NoNetwork, routed("https://book.example/visit/choose-time", online = false))

        // Leaving the page: from the home it goes to the appointment center, from the list it just closes.
        viewModel.handleExitBookingNavigationBasedOnModule(fromMedicalEmergency = false, fromAppointmentsList = true)
        assertEquals(ScheduleAppointmentViewEvent.CloseScreen, viewModel.viewEvents.value!!.content)
    }
}
