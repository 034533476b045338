package org.kp.m.appts

import java.net.ServerSocket
import java.nio.file.Paths
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetAvailableSlotsResponseTask
import org.kp.m.appts.data.http.ncal.NCALAppointmentRepositoryImpl
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.appts.di.AppointmentsDiModule
import org.kp.m.appts.model.appointments.ncal.AvailableSlot
import org.kp.m.appts.model.appointments.ncal.AvailableSlotsResponse
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest
import org.kp.m.appts.presentation.usecase.NCalAppointmentUseCaseImpl
import org.kp.m.appts.presentation.viewmodel.NCalCreateAppointmentViewModel
import org.kp.m.appts.presentation.viewmodel.viewstate.ApptsViewState
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Booking a visit in the native NCAL flow: the date step's slot search asks the appointment service
 * (the back-end stand-in) for the open slots, and the review step books the chosen one through the create
 * view model the appointments module provides; the booked visit is confirmed (the screen leaves its loading
 * state as Idle), while a slot the service no longer offers is refused (Loaded, the screen's error path).
 */
@RunWith(RobolectricTestRunner::class)
class NcalBookAppointmentTest {

    /**
     * Binding port 0 lets the OS choose a free port; the socket is closed at once, and the same
     * number is then given to the server and to the test configuration.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder()) // the app's network module does this at start
        // Trampoline runs each scheduled task on the calling thread, so subscribeOn and observeOn
        // add no thread hops and a booking's view event is set by the time the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        // Restores the default scheduler handlers so later tests in the same JVM do not inherit
        // trampoline.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theChosenSlotIsBookedAndASlotNoLongerOfferedIsRefused() {
        val config = testBuildConfiguration(port)
        val session = NCALSessionInfo()
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID)) // the member's access token, which the slot search sends too
        // The member's booking context as the start-appointment service answers it.
        val context = NcalAppointmentContext(
            JSONObject(
                """{"contextId": "CTX1", "demographics": {"dateOfBirth": "1980-01-01", "memberIdentity": {"goodMrn": "11000001"},
                    "patientName": {"surname": "Member"}}, "languageInfo": {"interpreterRequired": false}}"""
            ),
            KaiserDeviceLogger
        )
        var slots: AvailableSlotsResponse? = null
        // Every failure callback throws an AssertionError; only a successful response fills in
        // slots.
        AppointmentsNCALGetAvailableSlotsResponseTask(
            RuntimeEnvironment.getApplication(), "11000001", context.contextID, AppointmentConstant.FlowType.BOOKING,
            AppointmentConstant.SearchType.NEW, "F10", "", "", "", object : RequestCallback {
                override fun onRequestSucceeded(response: Any?) { slots = response as AvailableSlotsResponse }
                override fun onRequestFailed(error: HttpError?) = throw AssertionError(error.toString())
                override fun onKpErrorResponse(error: KpError?) = throw AssertionError("no slots")
            }, session, MEMBER_GUID, "", null, null, null, "", config.environmentConfiguration, KaiserDeviceLogger
        ).executeOnThreadPool()
        // Each pass runs the main looper's pending work, where the task's callback may land, then
        // sleeps 20 ms; after 10 seconds the loop gives up, and slots!! below then throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (slots == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val slot = slots!!.slots.first() as AvailableSlot
        assertEquals("Dana Smith", slot.appointmentDetails.providerName)

        // Stands in for the user session with the two answers given here: an empty token and the
        // member's GUID.
        val user = answering<UserSessionManager>("getEmptyToken" to "", "getUserGUID" to MEMBER_GUID)
        val viewModel = AppointmentsDiModule().provideNCalCreateScheduleAppointmentViewModel(
            NCalAppointmentUseCaseImpl(NCALAppointmentRepositoryImpl(executor, user, config, KaiserDeviceLogger)), KaiserDeviceLogger
        ) as NCalCreateAppointmentViewModel

        // Calls the create method, drains the main looper, and returns the content of the latest
        // view event; the !! requires that the view model has posted one.
        fun book(request: ScheduleAppointmentRequest): Any? {
            viewModel.createNCalAppointment(session, request)
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.viewEvents.value!!.content
        }

        // The provider and clinic come from the same slot, so the request matches what the service
        // offered.
        val request = ScheduleAppointmentRequest(
            slot, context.demographic, "false", "", "Cough", slot.appointmentDetails.providerName, "", "",
            slot.appointmentDetails.clinicName, "Cough", "", KaiserDeviceLogger
        )
        assertEquals(ApptsViewState.Idle, book(request))

        request.appointmentBeginTime = "07:00"
        assertEquals(ApptsViewState.Loaded, book(request))
    }

    private companion object {
        /**
         * One GUID serves the token, the slot search and the user session, so every call names the
         * same member.
         */
        const val MEMBER_GUID = "1000000001"
    }
}
