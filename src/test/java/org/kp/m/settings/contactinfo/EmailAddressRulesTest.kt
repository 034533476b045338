/*
 * Calls UpdateEmailAddressViewModel.validateEmailAddress directly, with the view model wired by
 * hand over a real ContactEmailRepositoryImpl and an executor carrying the signed-in token. Before
 * each test the scheduler hooks are set to the trampoline and the server is started; after each
 * test both are undone. Each case checks the boolean result and the last event posted to
 * viewEvents.
 */
package org.kp.m.settings.contactinfo

import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.settings.contactinfo.repository.remote.ContactEmailRepositoryImpl
import org.kp.m.settings.contactinfo.usecase.UpdateEmailAddressUseCaseImpl
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailEvent
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * The edit-email screen's rules (its view model, built as the settings component builds it): an address that is too
 * long or unchanged is refused. The email's own test, from the start, is ContactEmailUpdateTest.
 */
@RunWith(RobolectricTestRunner::class)
class EmailAddressRulesTest {

    private var server: BackendServer? = null

    private val buildConfiguration = testBuildConfiguration()

    /**
     * A dynamic proxy answers SessionManager calls by method name; any other method returning a
     * primitive boolean gives false, and every other method gives null.
     */
    private val session = Proxy.newProxyInstance(
        SessionManager::class.java.classLoader, arrayOf(SessionManager::class.java)
    ) { _, method, _ ->
        when {
            method.name == "getCorrelationID" -> "contact-info-test"
            method.name == "getGuId" -> "stand-in-guid-0001"
            method.name == "getEmptyToken" -> ""
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as SessionManager

    /**
     * Records nothing, and recordFlow always reports true.
     */
    private val appFlow = object : AppFlow {
        override fun recordFlow(screenName: String?, categoryVal: String?, eventValue: String?) = true
        override fun enable(enable: Boolean) {}
    }

    @Before
    fun startBackEnd() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * A fresh view model per test keeps events from one case out of another.
     */
    private fun viewModel(): UpdateEmailAddressViewModel {
        // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
        val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))
        val repository = ContactEmailRepositoryImpl(executor, session, buildConfiguration, Gson())
        return UpdateEmailAddressViewModel(UpdateEmailAddressUseCaseImpl(repository), AnalyticsManager, appFlow)
    }

    /**
     * The content of the most recent event, or null when none has been posted.
     */
    private fun UpdateEmailAddressViewModel.lastEvent(): UpdateEmailEvent? =
        viewEvents.value?.content

    @Test
    fun anAddressOverSixtyFourCharactersIsRefusedBeforeItsFormatIsChecked() {
        val viewModel = viewModel()
        // 60 letters plus the 12-character domain make 72 characters, over 64, while the address
        // is otherwise well formed, so the refusal and EmailTooLong come from length alone.
        val long = "a".repeat(60) + "@example.com"
        assertFalse(viewModel.validateEmailAddress(long, "alex.member@example.com"))
        assertEquals(UpdateEmailEvent.EmailTooLong, viewModel.lastEvent())
    }

    @Test
    fun theUnchangedAddressIsRefusedWhateverItsCase() {
        val viewModel = viewModel()
        // Surrounding spaces and mixed case still match the current address, so the result is
        // false with SameEmail.
        assertFalse(viewModel.validateEmailAddress(" Alex.Member@Example.com ", "alex.member@example.com"))
        assertEquals(UpdateEmailEvent.SameEmail, viewModel.lastEvent())
    }
}
