package org.kp.m.settings.pushnotification

import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.SessionManager
import org.kp.m.commons.di.CommonsSettingsModule
import org.kp.m.commons.di.SettingsManagerFactory
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory
import org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.m.settings.di.SettingsModule
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel
import org.kp.m.settings.repository.remote.SettingsRemoteDataSource
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 49, notification preferences: the member's preferences are fetched from the back-end
 * stand-in's preferences path through the settings use case (as the notification hub does), and the
 * push notification screen's view model lists the push channel's preferences with their
 * subscription state. The use cases and view model are built as the settings component builds them.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationPreferencesTest {

    private var server: BackendServer? = null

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
    fun thePushScreenListsThePushPreferencesFetchedForTheMember() {
        val app = RuntimeEnvironment.getApplication()
        SessionCleaner.getInstance().init(app) // as the application does at start; AEM text fallbacks read it
        val gson = Gson()
        val buildConfiguration = testBuildConfiguration()
        val session = answering<SessionManager>(
            "getCorrelationID" to "notification-test", "getGuId" to "stand-in-guid-0001", "getEmptyToken" to ""
        )
        val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))
        FakeAndroidKeyStore.install()
        val settings = SettingsManagerFactory.provideSettingsManager(CommonsSettingsModule(), app, KaiserDeviceLogger)
        // The device is registered for push, so the member's own preferences are asked for (not the tokenless metadata).
        settings.setPushRegistrationId("push-registration-1")
        settings.setPushNotificationDeviceId("device-1")
        val provider = NotificationSettingsProviderUseCaseFactory.provideNotificationSettingsProviderUseCase(
            NotificationLocalRepositoryFactory.provideNotificationLocalRepository(),
            PreferencesRemoteRepositoryFactory.providePreferencesRemoteRepository(
                app, executor, session, buildConfiguration, settings, gson, KaiserDeviceLogger
            ),
            answering<ProfileRemoteService>(), ProfileLocalRepositoryFactory.provideProfileLocalRepository(), settings,
            answering<AemContentRepository>(), gson, session, answering<EntitlementRepository>(), KillSwitch,
            answering<PlayServicesChecker>(), buildConfiguration,
            DeveloperConfig(app.getSharedPreferences("developer", 0)), app, answering<AuditLoggerUseCase>(), KaiserDeviceLogger
        )
        val kpSession = SettingsModule.providesKpSessionManager().apply { lastUserActivityTimestamp = System.currentTimeMillis() }
        val useCase = SettingsModule.provideNotificationSettingsUseCase(
            settings, kpSession, SettingsModule.provideNotificationManager(app), answering<SettingsRemoteDataSource>(),
            KillSwitch, answering<EntitlementRepository>(), provider, answering<ReminderToTakeUseCase>(),
            answering<AccessLevelProvider>(), KaiserDeviceLogger
        )
        useCase.fetchPreferences(false).blockingGet()

        val viewModel = SettingsModule.providesPushNotificationViewModel(useCase, AnalyticsManager, answering<AppFlow>())
            as PushNotificationViewModel
        viewModel.fetchPushNotificationData()

        val state = viewModel.viewState.value!!
        assertFalse(state.isLoading)
        val rows = state.preferences!!.filterIsInstance<PreferenceStatusItemState>()
        assertEquals(listOf("APPT_REMINDER" to true), rows.map { it.communicationCode to it.subscribed })
        assertEquals("Appointment reminders", rows.single().displayName)
    }
}
