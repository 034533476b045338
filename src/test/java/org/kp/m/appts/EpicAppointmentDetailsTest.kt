package org.kp.m.appts

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.AppDatabaseSchema
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentProviderItemState
import org.kp.m.appts.base.epic.EpicAppointmentLocalDbCoordinatorImpl
import org.kp.m.appts.data.local.AppointmentContentRepository
import org.kp.m.appts.data.local.EpicLocalAppointmentsStore
import org.kp.m.appts.data.remote.EpicAppointmentBffRemoteRepository
import org.kp.m.appts.di.AppointmentsDiModule
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.di.EpicAppointmentDetailsUseCaseFactory
import org.kp.m.appts.di.EpicAppointmentDetailsViewModelFactory
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremDatabase
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSourceImpl
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.AemContentPreferences
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 12, Epic appointment details: the member's Epic visits from the appointment center (the back-end
 * stand-in) are kept in the app's appointments store, as the list does; the details screen's view model, made
 * through the appointments module's factory from the details use case, then shows the visit the screen's
 * extras name (relation id, start-time-passed, contact id, surgery), read from the store: the member's second
 * visit (the job 16 test cancels the first one on the shared stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class EpicAppointmentDetailsTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
        FakeAndroidKeyStore.install() // the settings the store reads are kept encrypted
        KpSessionManager.getInstance().createHashedPassword("member-password".toCharArray()) // the stores' key, made at sign-in
        KpSessionManager.getInstance().createIvBytes()
        SessionCleaner.getInstance().init(RuntimeEnvironment.getApplication()) // as the application does at start
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(AppDatabaseSchema, AppointmentsModule.getInstance(KaiserDeviceLogger)))
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theVisitTheScreenNamesIsShownFromTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val member = ProxyManager().apply {
            setSelfProxy(Proxy().apply { relationshipId = MEMBER_GUID; name = "Test Member"; status = "Active"; relation = "Adult_Self" })
        }
        val session = answering<SessionManager>(
            "getUserSession" to member, "getGuId" to MEMBER_GUID, "getEmptyToken" to "", "getCorrelationID" to "test",
            "getUser" to UserProfile2().apply { guid = MEMBER_GUID; region = "MRN" }, "getContext" to app
        )
        val user = answering<UserSessionManager>("getEmptyToken" to "", "getUserGUID" to MEMBER_GUID)
        val log = KaiserDeviceLogger
        val gson = Gson()
        val config = testBuildConfiguration()
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID))
        val module = AppointmentsDiModule()
        val prefs = AppointmentsDiModule.AppointmentPreferencesModule
        val database = module.providesKpDatabaseHelper(app)
        val center = EpicAppointmentBffRemoteRepository(session, user, answering(), executor, config, gson, MobileConfig.getInstance(log), log)
        val store = EpicLocalAppointmentsStore(EpicAppointmentLocalDbCoordinatorImpl(database, session, module.provideAppointmentChangeNotifier(), log))
        val content = AppointmentContentRepository(
            app, gson, prefs.provideSmartSurveyPreferences(app), prefs.provideAppointmentReminderPreferences(app),
            prefs.provideSurgicalProcedurePreferences(app), AemContentPreferences(app, app.getSharedPreferences("aem", Context.MODE_PRIVATE), gson)
        )

        // The facilities database (on the device, read off the main thread): no facility offers wayfinding here.
        val facilities = Room.inMemoryDatabaseBuilder(app, OnPremDatabase::class.java).allowMainThreadQueries().build()
        val aem = answering<AppointmentsRepository>("fetchAEMContentForAppointmentCenter" to Single.never<Any>())

        // The list's part: the member's visits from the appointment center, kept in the store.
        store.clearApptsAndWriteApptsIntoDb((center.getAllAppointments().blockingGet() as DataResult.Success).data).blockingGet()

        // The details use case and view model as the appointments component makes them for the screen's factory.
        val useCase = EpicAppointmentDetailsUseCaseFactory.`providesEpicAppointmentDetailsUseCase$appointments_release`(
            module, answering(), module.providesEpicAppointmentDetailsRemoteRepository(session, user, executor, answering(), config, gson, log),
            module.providesEpicAppointmentDetailLocalRepository(database, session, gson, content, log), answering(), answering(),
            center, store, module.providesCacheMetaRepository(database, log), answering(), answering(), answering(), log,
            WayfindingLocalDataSourceImpl(facilities.getWayfindingDao()), answering(), answering()
        )
        val factory = module.providesViewModelFactory(mapOf(EpicAppointmentDetailsViewModel::class.java to Provider {
            EpicAppointmentDetailsViewModelFactory.`provideEpicAppointmentDetailsViewModel$appointments_release`(
                module, useCase, session, answering(), answering(), answering(), module.provideAppointmentDetailChangeListener(),
                answering(), answering(), aem, log
            )
        }))
        val viewModel = factory.create(EpicAppointmentDetailsViewModel::class.java)

        // The screen's extras, in the order it passes them.
        viewModel.fetchAppointmentDetails(MEMBER_GUID, false, VISIT, false, null)

        val shown = viewModel.viewState.value!!
        assertNull(viewModel.viewEvents.value) // no retry asked for: the details loaded
        assertEquals("Tue, Jan 19, 10 a.m.", shown.dateModel!!.appointmentDate) // in the clinic's time zone, on the hour without ":00"
        assertEquals("Test Member", shown.memberInfoModel!!.memberName)
        val provider = shown.providerItemStateList!!.single() as EpicAppointmentProviderItemState
        assertEquals("Lee Chen, MD" to "Family Medicine", provider.providerName to provider.departmentName)
        assertTrue(shown.cancelAppointmentModel!!.canCancelAppointment)
        assertEquals("C2002", shown.rescheduleAppointmentModel!!.csnId)
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
        const val VISIT = "EP2002"
    }
}
