package org.kp.m.pharmacy.medicationlist

import android.os.Looper
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.di.MedicationListViewModelFactory
import org.kp.m.pharmacy.di.PharmacyModule
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRemoteRepositoryImpl
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardItemState
import org.kp.m.pharmacy.observables.PharmacyStatusSubjects
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSource
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 32, the medication list screen: its view model, built as the pharmacy module provides it
 * over the app's own medication list use case and remote repository, loads the signed-in member's
 * prescriptions from the back-end stand-in and shows one card per prescription. The device-side
 * stores (reminders, ready-for-pickup, refill reminder rows) and the other pharmacy use cases are
 * answered empty.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationListScreenTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    @Test
    fun theScreenShowsTheMembersPrescriptionsFromTheStandIn() {
        SessionCleaner.getInstance().init(RuntimeEnvironment.getApplication()) // as the application does at start
        val self = Proxy("1000000001", "MEMBER", "1000000001", "Test Member", "ADULT_SELF", null, null, "ACTIVE", null, "40", null)
        val session = answering<SessionManager>(
            "getGuId" to "1000000001", "getCorrelationID" to "medication-list-screen-test", "getEmptyToken" to "",
            "getUser" to UserProfile2().apply { guid = "1000000001"; region = "NCA" },
            "getUserSession" to ProxyManager().apply { setSelfProxy(self) }
        )
        val entitlements = answering<EntitlementRepository>("hasEntitlementForUser" to true)
        val executor = standInExecutor(standInToken("testuser", "1000000001"))
        val remote = MedicationListRemoteRepositoryImpl(
            { executor }, session, answering<UserSessionManager>(), testBuildConfiguration(), Gson()
        )
        val pharmacyUseCases = answering<PharmacyUseCases>(
            "isEntitledForAFCCostNPMOO" to Single.just(DataResult.Success(false))
        )
        val prescriptionDetails = answering<PrescriptionDetailsUseCase>(
            "fetchRTTSchedules" to Single.just(DataResult.Error()),
            "getAutoRefillStatusList" to Single.just(emptyList<Any>()),
            "getRxTransferHistoryData" to Single.just(DataResult.Error()),
            "getTrackingInformationForPrescription" to Pair("", "")
        )
        val reminders = answering<ReminderToTakeDao>(
            "getExpiredPrescriptions" to Single.just(emptyList<String>()),
            "updateRxActiveForExpiredPrescriptions" to Single.just(Unit),
            "fetchScheduleList" to Single.just(emptyList<Any>()),
            "getRxCountForSchedule" to Single.just(emptyList<Any>())
        )
        val useCase = PharmacyModule.provideMedicationUseCase(
            session, entitlements,
            answering<MedicationListLocalDataSource>(
                "getMedicationListFromCache" to Single.just(emptyList<Any>()), "addPrescriptionsToCache" to 0
            ),
            ShoppingCartState.getInstance(), PharmacyCacheStore, remote, prescriptionDetails,
            RuntimeEnvironment.getApplication(), answering<DepartmentLocator>("findDepartments" to emptyList<Any>()),
            PharmacyContentCache.getInstance(), reminders,
            answering<RefillReminderLocalDataSource>("upsertData" to 0), KillSwitch,
            answering<PharmacyNotificationUseCase>(
                "fetchPreferencesForRefillReminderBanner" to Single.just(DataResult.Error()),
                "getBannerDismissedStatusAndDateForMedication" to Pair(false, "")
            ),
            answering<LocalAemContentPreferenceRepo>(), org.kp.m.pharmacy.PharmacyModule.getInstance(),
            answering<AppSettingsStore>(), PharmacyStatusSubjects,
            answering<PrescriptionReadyForPickupLocalDataSource>("deleteDataForSelectedUser" to 0, "insertData" to 0),
            pharmacyUseCases, answering<PharmacyOrderFacade>(), answering<AccessLevelProvider>(), KaiserDeviceLogger,
            PharmacyCartState.getInstance(), PharmacyOrderSession.getInstance(), answering<AppFlow>()
        )
        val viewModel = MedicationListViewModelFactory.provideMedicationListViewModel(
            useCase, answering<AnalyticsManager2>(), PharmacyStatusSubjects, KaiserDeviceLogger, entitlements,
            answering<AccessLevelProvider>(), pharmacyUseCases
        ) as MedicationListViewModel

        // As the screen opens the full list.
        viewModel.init(0)
        // The list loads on the io threads and lands on the main thread.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.viewState.value?.isLoading == false) break
            Thread.sleep(25)
        }

        val state = viewModel.viewState.value!!
        assertFalse(state.isLoading)
        val cards = state.medicationSections.filterIsInstance<MedicationCardItemState>().map { it.medicationCardDetail }
        assertEquals(setOf("LISINOPRIL 10 MG TABLET", "ATORVASTATIN 20 MG TABLET", "AMOXICILLIN 500 MG CAPSULE"), cards.map { it.medicineName }.toSet())
        assertEquals(3, cards.size)
        assertEquals(2, state.refillablePrescriptionsCount)
    }
}
