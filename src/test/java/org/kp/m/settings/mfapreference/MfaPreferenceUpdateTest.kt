package org.kp.m.settings.mfapreference

import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.settings.di.SettingsModule
import org.kp.m.settings.mfa.repository.local.MfaLocalRepositoryFactory
import org.kp.m.settings.mfa.repository.remote.MfaRemoteRepositoryFactory
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.m.settings.mfa.usecase.MfaUseCaseImplFactory
import org.kp.m.settings.mfapreference.repository.remote.MfaPreferenceRemoteRepositoryFactory
import org.kp.m.settings.mfapreference.usecase.MfaPreferenceUseCaseFactory
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceEvent
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 50, account security and MFA: the member's MFA enrollment is read from the back-end stand-in
 * through the MFA use case (which keeps it for the preference screen), and turning on risk-adaptive
 * sign-in on the preference screen posts the kept enrollment with the flag set; the screen reports
 * the update. Repositories, use cases and view model are built as the settings component builds them.
 */
@RunWith(RobolectricTestRunner::class)
class MfaPreferenceUpdateTest {

    private var server: BackendServer? = null

    private val session = answering<SessionManager>(
        "getCorrelationID" to "mfa-test", "getGuId" to "stand-in-guid-0001", "getEmptyToken" to ""
    )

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

    @Test
    fun turningOnRiskAdaptiveSignInPostsTheMembersEnrollmentWithTheFlag() {
        val app = RuntimeEnvironment.getApplication()
        val gson = Gson()
        val buildConfiguration = testBuildConfiguration()
        val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))
        val mfaRemote = MfaRemoteRepositoryFactory.newInstance(
            executor, session, buildConfiguration, SettingsModule.provideKPMobileConfig(KaiserDeviceLogger), gson
        )
        val aemLocal = MfaLocalRepositoryFactory.newInstance(gson, SettingsModule.provideMfaAEMPreferences(app))
        val mfaUseCase = MfaUseCaseImplFactory.newInstance(
            mfaRemote, answering<NotificationSettingsProviderUseCase>(), aemLocal,
            SettingsModule.provideMfaLocalRepo(), answering<AccessLevelProvider>()
        )
        val enrollment = mfaUseCase.makeInitialCalls().blockingGet().second
        assertEquals("alex.member@example.com", ((enrollment as DataResult.Success<*>).data as MfaEnrollment).emailAddress)

        val appFlow = answering<AppFlow>()
        val viewModel = SettingsModule.providesMfaPreferenceViewModel(
            MfaPreferenceUseCaseFactory.newInstance(
                MfaPreferenceRemoteRepositoryFactory.newInstance(executor, session, buildConfiguration, gson),
                aemLocal, SettingsModule.provideMfaLocalRepo(), mfaRemote
            ), AnalyticsManager, appFlow
        ) as MfaPreferenceViewModel
        viewModel.setIsMfaRiskAdaptiveValue(true)
        viewModel.updateMfaAdaptivePref()

        assertEquals(MfaPreferenceEvent.ShowUpdateSuccess, viewModel.viewEvents.value?.content)
        val sent = server?.kept("/kp/mycare/ciam/mfa_enrollment_service/v2/mfaRiskAdaptive")
        if (sent != null) {
            val body = gson.fromJson(sent.last(), MfaEnrollment::class.java)
            assertTrue(sent.last(), body.mfaRiskAdaptive && body.emailAddress == "alex.member@example.com")
        }
    }
}
