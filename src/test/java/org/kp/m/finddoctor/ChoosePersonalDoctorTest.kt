package org.kp.m.finddoctor

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.model.EmpanelmentDetails
import org.kp.m.finddoctor.presentation.presenter.SelectDoctorPresenterImpl
import org.kp.m.finddoctor.presentation.presenter.SelectDoctorView
import org.kp.m.finddoctor.presentation.presenter.SwitchProviderPresenter
import org.kp.m.finddoctor.presentation.presenter.SwitchProviderView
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
 * Job 39, choose or change a personal doctor: the doctor-selection screen's presenter fetches the member's
 * empanelment for the chosen doctor from the back-end stand-in; the member already has a personal doctor, so
 * continuing leads to the switch screen, whose presenter submits the change and opens the confirmation. The
 * next fetch names the chosen doctor as the member's doctor. (The screens build their Dagger component from
 * the app component, which is still out, so the test drives their presenters with stand-in views.)
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePersonalDoctorTest {

    private var server: BackendServer? = null

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData()
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

    private val user = UserProfile2().apply { guid = "member-guid"; region = "NCA" }
    private val session = answering<SessionManager>(
        "getGuId" to "member-guid", "getCorrelationID" to "corr-1", "getEmptyToken" to "", "getUser" to user
    )

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aMemberSwitchesToTheChosenDoctor() {
        standInExecutor(standInToken("pat", "member-guid")) // the network library's set-up and the member's token
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder())
        KpSessionManager.getInstance().setUser(user)
        val context = RuntimeEnvironment.getApplication()
        var shown: EmpanelmentDetails? = null
        var toSwitch = false
        val selectionView = answering<SelectDoctorView>(
            "getContext" to context,
            "showEmpanelmentDetails" to { args: Array<Any?>? -> shown = args!![0] as EmpanelmentDetails?; null },
            "navigateToSwitchDoctorPage" to { _: Array<Any?>? -> toSwitch = true; null }
        )
        val selection = SelectDoctorPresenterImpl(selectionView, "d-1001", testBuildConfiguration(), session, KaiserDeviceLogger)
        selection.fetchEmpanelmentData()
        until { shown != null }
        assertEquals("Ana Alvarez, MD", shown!!.newPcpProviderExternalName)
        assertTrue("the member has a doctor already", shown!!.hasExistingDoctor())

        // Continuing for oneself with a doctor already chosen opens the switch screen.
        selection.onContinuePressed(Proxy().apply { proxyId = "member-guid" })
        assertTrue(toSwitch)

        var confirmed = false
        val switchView = answering<SwitchProviderView>(
            "getContext" to context,
            "navigateToConfirmationPage" to { _: Array<Any?>? -> confirmed = true; null }
        )
        SwitchProviderPresenter(switchView, testBuildConfiguration(), session, KaiserDeviceLogger)
            .onConfirmationDialogAccepted("")
        until { confirmed }
        assertTrue(confirmed)

        // From now on the member's doctor is the chosen one.
        shown = null
        SelectDoctorPresenterImpl(selectionView, "d-1002", testBuildConfiguration(), session, KaiserDeviceLogger)
            .fetchEmpanelmentData()
        until { shown != null }
        assertEquals("Ana Alvarez, MD", shown!!.existingPcpProviderExternalName)
    }
}
