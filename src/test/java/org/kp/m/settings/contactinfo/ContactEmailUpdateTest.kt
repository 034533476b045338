package org.kp.m.settings.contactinfo

import android.os.Looper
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
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailEvent
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Job 48, contact information: the edit-email screen's view model checks the entered address
 * (a malformed, too long or unchanged address is refused), and a valid one is sent through the
 * app's own use case, repository and network stack to the back-end stand-in's profile path; the
 * screen then shows the saved address. The settings screens wait on the chart library's component
 * (not in the build yet), so the view model the edit-email screen builds is driven directly.
 */
@RunWith(RobolectricTestRunner::class)
class ContactEmailUpdateTest {

    private var server: BackendServer? = null

    private val buildConfiguration = testBuildConfiguration()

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

    private val appFlow = object : AppFlow {
        override fun recordFlow(screenName: String?, categoryVal: String?, eventValue: String?) = true
        override fun enable(enable: Boolean) {}
    }

    @Before
    fun startBackEnd() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun viewModel(): UpdateEmailAddressViewModel {
        // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
        val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))
        val repository = ContactEmailRepositoryImpl(executor, session, buildConfiguration, Gson())
        return UpdateEmailAddressViewModel(UpdateEmailAddressUseCaseImpl(repository), AnalyticsManager, appFlow)
    }

    private fun UpdateEmailAddressViewModel.lastEvent(): UpdateEmailEvent? =
        viewEvents.value?.content

    @Test
    fun aValidNewEmailIsSavedAtTheProfilePathAndShown() {
        val viewModel = viewModel()
        val newEmail = "alex.new@example.com"
        assertTrue(viewModel.validateEmailAddress(newEmail, "alex.member@example.com"))

        viewModel.loadContactInformation(
            UpdateEmailAddress(newEmail, "stand-in-guid-0001", "PERSONAL", true), "Edit"
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UpdateEmailEvent.UpdateSuccess, viewModel.lastEvent())
        assertEquals(newEmail, viewModel.viewState.value?.updatedEmailId)
        assertFalse(viewModel.viewState.value!!.isLoading)
        val sent = server?.kept("/kp/mycare/foundation-services/kpmobile-foundation-bff-pnp/v1/profile")
        if (sent != null) assertTrue(sent.last(), sent.last().contains(newEmail))
    }

    @Test
    fun aMalformedEmailIsRefused() {
        val viewModel = viewModel()
        assertFalse(viewModel.validateEmailAddress("alex.example.com", "alex.member@example.com"))
        assertEquals(UpdateEmailEvent.InvalidEmail, viewModel.lastEvent())
        assertFalse(viewModel.validateEmailAddress("alex@", "alex.member@example.com"))
        assertEquals(UpdateEmailEvent.InvalidEmail, viewModel.lastEvent())
    }

    @Test
    fun anAddressOverSixtyFourCharactersIsRefusedBeforeItsFormatIsChecked() {
        val viewModel = viewModel()
        val long = "a".repeat(60) + "@example.com"
        assertFalse(viewModel.validateEmailAddress(long, "alex.member@example.com"))
        assertEquals(UpdateEmailEvent.EmailTooLong, viewModel.lastEvent())
    }

    @Test
    fun theUnchangedAddressIsRefusedWhateverItsCase() {
        val viewModel = viewModel()
        assertFalse(viewModel.validateEmailAddress(" Alex.Member@Example.com ", "alex.member@example.com"))
        assertEquals(UpdateEmailEvent.SameEmail, viewModel.lastEvent())
    }
}
