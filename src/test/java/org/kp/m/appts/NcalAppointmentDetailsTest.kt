package org.kp.m.appts

import java.net.ServerSocket
import java.nio.file.Paths
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.After
import org.kp.app.AppDatabaseSchema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.di.AppointmentsDiModule
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.ProviderAuthorities
import org.kp.m.commons.provider.ProxyProvider
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 12, appointment details: the visits the appointment center (the back-end stand-in) lists are kept in
 * the app's appointments store, as the list does; the NCAL details screen's view model, with the details use
 * case the appointments module builds, then shows the chosen visit from the store: its department, facility,
 * booking reason and the cancel and reschedule actions the visit allows.
 */
@RunWith(RobolectricTestRunner::class)
class NcalAppointmentDetailsTest {

    private val port = ServerSocket(0).use { it.localPort }
    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        KpSessionManager.getInstance().createHashedPassword("member-password".toCharArray()) // the stores' key, made at sign-in
        KpSessionManager.getInstance().createIvBytes()
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(AppDatabaseSchema, AppointmentsModule.getInstance(KaiserDeviceLogger))) // as the application does at start
        // The locations database the app ships, unzipped from its assets as at first start; the details read its facilities.
        val app = RuntimeEnvironment.getApplication()
        unzipTheBundledLocationsDatabase(app)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theChosenVisitIsShownFromTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val member = ProxyManager().apply {
            setSelfProxy(Proxy().apply { relationshipId = MEMBER_GUID; name = "Test Member"; status = "Active"; relation = "Adult_Self" })
        }
        val session = answering<SessionManager>(
            "getUserSession" to member, "getGuId" to MEMBER_GUID, "getEmptyToken" to "", "getCorrelationID" to "test",
            "getUser" to UserProfile2().apply { guid = MEMBER_GUID; region = "MRN" }, "getContext" to app
        )
        val log = KaiserDeviceLogger
        // Sign-in keeps the member as their own proxy in the proxy store; the details name whose visit it is from it.
        Robolectric.setupContentProvider(ProxyProvider::class.java, ProviderAuthorities.proxyAuthority)
        org.kp.m.commons.provider.ProxyManager(log).createProxyObjectForSelf(app, UserProfile2().apply { guid = MEMBER_GUID })
        val config = testBuildConfiguration(port)
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID))
        val module = AppointmentsDiModule()
        val noAem = answering<AemContentRepository>("fetchTypedAemContent" to Single.error<Any>(IllegalStateException("no AEM")))
        val entitlements = answering<AppointmentEntitlements>()
        val aem = answering<AppointmentsRepository>("fetchAEMContentForAppointmentCenter" to Single.never<Any>())
        val database = module.providesKpDatabaseHelper(app)
        val center = module.providesNcalAppointmentRepository(
            module.providesNcalAppointmentFetchCoordinator(app, session, config, noAem, executor, Gson(), log),
            entitlements, session, config, Provider { executor }, MobileConfig.getInstance(log)
        )
        val store = module.providesNcalAppointmentLocalRepository(
            module.providesNcalAppointmentLocalDbCoordinator(database, session, module.provideAppointmentChangeNotifier(), app, log)
        )

        // The list's part: the member's visits from the appointment center, kept in the store.
        val visits = (center.getUpcomingAppointments().blockingGet() as DataResult.Success).data as NCalAppointmentItems
        store.clearApptsAndWriteApptsIntoDb(visits).blockingGet()

        val details = module.provideNCalAppointmentDetailUseCase(
            module.provideNCalAppointmentDetailLocalRepository(app, Gson(), database, log),
            module.provideNCalAppointmentDetailDataMapper(app, AppointmentsModule.getInstance(log), entitlements, aem, log, session),
            module.provideNCalAppointmentCancelRepository(app, session, executor, config, log),
            center, store, module.providesCacheMetaRepository(database, log), app, log, Gson()
        )
        val viewModel = module.provideNCalAppointmentDetailViewModel(
            details, answering(), session, entitlements, module.provideAppointmentDetailChangeListener(), answering(), aem, log
        ) as NcalAppointmentDetailViewModel

        val visit = visits.ncalAppointments.first().appointmentDetail
        val query = AppointmentDetailsQueryInfo(
            listOf(visit.appointmentDate, visit.clinicID, visit.facilityID, visit.resourceID.toString()), MEMBER_GUID, "Annual checkup", false
        )
        (details.getAppointmentDetails(query).blockingGet() as? DataResult.Error)?.let { throw AssertionError("details: " + query, it.exception) }
        viewModel.getAppointmentDetails(query)

        val shown = viewModel.detailsViewState.value!!.ncalAppointmentDetailsUiModel!!
        assertEquals("Family Medicine", shown.departmentName)
        assertEquals("Oakland Medical Center", shown.facilityName)
        assertTrue(shown.canCancelAppointment && shown.canRescheduleAppointment)
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
    }
}
