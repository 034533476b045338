package org.kp.m.appts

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
import org.kp.app.AppDatabaseSchema
import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.base.epic.EpicAppointmentLocalDbCoordinatorImpl
import org.kp.m.appts.data.local.EpicLocalAppointmentsStore
import org.kp.m.appts.data.remote.EpicAppointmentBffRemoteRepository
import org.kp.m.appts.di.AppointmentsDiModule
import org.kp.m.appts.di.CancelReasonsViewModelFactory
import org.kp.m.appts.di.EpicAppointmentDetailsUseCaseFactory
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.NavigationEvent
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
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
 * Job 16, cancelling with a reason: the member's Epic visits from the appointment center (the back-end
 * stand-in) are kept in the app's appointments store, as the list does; the details' use case asks the
 * service for the visit's cancel reasons, and the cancel-reasons screen's view model, as the appointments
 * component makes it, lists them and cancels the visit with the reason chosen. Without a reason the service
 * refuses (the screen's failure path) and the visit stays; with one, it leaves the service's list and the store.
 */
@RunWith(RobolectricTestRunner::class)
class EpicCancelWithReasonTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
        FakeAndroidKeyStore.install() // the settings the store reads are kept encrypted
        KpSessionManager.getInstance().createHashedPassword("member-password".toCharArray()) // the stores' key, made at sign-in
        KpSessionManager.getInstance().createIvBytes()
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
    fun theVisitIsCancelledWithTheChosenReason() {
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
        val config = testBuildConfiguration()
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID))
        val module = AppointmentsDiModule()
        val database = module.providesKpDatabaseHelper(app)
        val center = EpicAppointmentBffRemoteRepository(session, user, answering(), executor, config, Gson(), MobileConfig.getInstance(log), log)
        val store = EpicLocalAppointmentsStore(EpicAppointmentLocalDbCoordinatorImpl(database, session, module.provideAppointmentChangeNotifier(), log))
        fun listed() = (center.getAllAppointments().blockingGet() as DataResult.Success).data.map { it.contactID }
        fun stored() = (store.getUpcomingAppointments() as DataResult.Success).data.map { it.contactID }

        // The list's part: the member's visits from the appointment center, kept in the store.
        store.clearApptsAndWriteApptsIntoDb((center.getAllAppointments().blockingGet() as DataResult.Success).data).blockingGet()
        assertEquals(listOf(VISIT, OTHER_VISIT), stored())

        val useCase = EpicAppointmentDetailsUseCaseFactory.`providesEpicAppointmentDetailsUseCase$appointments_release`(
            module, answering(), module.providesEpicAppointmentDetailsRemoteRepository(session, user, executor, answering(), config, Gson(), log),
            module.providesEpicAppointmentDetailLocalRepository(database, session, Gson(), answering(), log), answering(), answering(),
            center, store, module.providesCacheMetaRepository(database, log), answering(), answering(), answering(), log, answering(),
            answering(), answering()
        )
        val query = EpicAppointmentDetailsQueryInfo(MEMBER_GUID, VISIT)
        val reasons = useCase.getAppointmentCancelReasons(query).blockingGet()
        assertTrue(reasons.hasCancelReasons)
        // The details screen hands the reasons to the cancel-reasons screen in this model.
        val model = CancelReasonsModel(
            query.relationId, query.contactId, "Test Member", "Jan 12, 2027", "Dana Smith, MD", "Annual checkup",
            reasons.cancelReasonIdDataModel!!.id, reasons.cancelReasonIdDataModel!!.reason
        )
        val viewModel = CancelReasonsViewModelFactory.`provideCancelReasonsViewModel$appointments_release`(
            module, useCase, answering(), log
        ) as EpicCancelReasonsViewModel
        viewModel.getCancelReasons(model)
        val items = viewModel.epicCancelReasonViewState.value!!.cancelReasonItems!!
        assertEquals(listOf("Feeling better" to "11", "Schedule conflict" to "12"), items.map { it.title to it.id })

        viewModel.setCancelReasonID(null)
        viewModel.onContinueClick()
        assertEquals(NavigationEvent.Failure, viewModel.navigationLiveData.value!!.content)
        assertEquals(listOf(VISIT, OTHER_VISIT), listed())
        assertEquals(listOf(VISIT, OTHER_VISIT), stored())

        viewModel.setCancelReasonID(items[1].id)
        assertEquals("Schedule conflict", viewModel.getSelectedReasonTitle())
        viewModel.onContinueClick()
        assertEquals(NavigationEvent.Success, viewModel.navigationLiveData.value!!.content)
        assertEquals(listOf(OTHER_VISIT), listed())
        assertEquals(listOf(OTHER_VISIT), stored())
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
        const val VISIT = "EP2001"
        const val OTHER_VISIT = "EP2002" // the member's other visit stays
    }
}
