/*
 * Checks which regions the add-area-of-care view model offers, given role mappings written into an
 * in-memory Room core database and the entitlements an answering EntitlementRepository reports.
 * Before each test, RxJava's io and main schedulers are routed to the trampoline so all work
 * finishes on the calling thread, and then the back-end server starts. Teardown stops the server,
 * closes the database and resets the scheduler hooks. addScreen wires a fresh view model per case
 * from the shared member, cross-region repository and an executor carrying the signed-in token, so
 * one database state can be read under different entitlements.
 */
package org.kp.m.settings.areaofcare

import androidx.room.Room
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.kp.m.core.repository.local.CoreDatabase
import org.kp.m.core.repository.local.CrossRegionRepositoryImpl
import org.kp.m.core.repository.local.model.CrossRegionData
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.RoleType
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel
import org.kp.m.settings.areaofcare.repository.remote.AreaOfCareRemoteFactory
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCaseFactory
import org.kp.m.settings.di.SettingsModule
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The add-an-area-of-care screen's rule (its view model, built as the settings component builds it): the regions the
 * member already has (from the role mappings kept in the app's core database) are not offered, and Washington only
 * with its entitlement. The areas of care's own test, from the start, is AreasOfCareTest.
 */
@RunWith(RobolectricTestRunner::class)
class AreaOfCareRulesTest {

    /**
     * Set in startBackEnd and read in stopBackEnd; the safe call in teardown copes with it never
     * having been assigned.
     */
    private var server: BackendServer? = null

    /**
     * Session answers used by the remote factory's requests: a correlation ID, the member's GUID
     * and an empty token are the only values given here.
     */
    private val requests = answering<SessionManager>(
        "getCorrelationID" to "areas-of-care-test", "getGuId" to "stand-in-guid-0001", "getEmptyToken" to ""
    )

    /**
     * The member's GUID matches the one in the token and the user session, so every layer sees the
     * same person; the home region is Northern California.
     */
    private val member = UserProfile2().apply {
        guid = "stand-in-guid-0001"
        region = Region.NORTHERN_CALIFORNIA.kpRegionCode
    }

    // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
    private val token = standInToken("alex", member.guid)

    private val appFlow = answering<AppFlow>()
    private val buildConfiguration = testBuildConfiguration()

    /**
     * JUnit builds a new instance per test, so each test gets its own empty database; main-thread
     * queries are allowed because Room's work runs on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The test writes through this repository and the use case reads from it, so the rows stored
     * in a test are exactly what the screen filters on.
     */
    private val crossRegion = CrossRegionRepositoryImpl(database.coreDataDao())

    @Before
    fun startBackEnd() {
        // The schedulers are swapped before any view model exists, so each subscribe completes
        // synchronously and viewState can be read right after fetchCurrentRegions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        // Closed per test, matching the per-instance database built above.
        database.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The answer is membership in held: hasEntitlementForSelf checks its first argument and
     * hasEntitlement its second, so with nothing held every check is false.
     */
    private fun entitlements(vararg held: Entitlement) =
        answering<EntitlementRepository>(
            "hasEntitlementForSelf" to { args: Array<Any?>? -> args!![0] in held },
            "hasEntitlement" to { args: Array<Any?>? -> args!![1] in held }
        )

    /**
     * The guid is derived from the area code, for example guid-MRN, so rows for different areas
     * never share a GUID.
     */
    private fun stored(areaOfCare: String, role: RoleType, current: Boolean) =
        CrossRegionData(guid = "guid-$areaOfCare", role = role.name, areaOfCare = areaOfCare, orderOfPrecedence = 1, isCurrentRegion = current)

    /**
     * Built through SettingsModule as the app builds it; each call gives a new session manager the
     * member, so each screen starts from the same user.
     */
    private fun addScreen(entitlements: EntitlementRepository): AddAreaOfCareViewModel {
        val kpSession = SettingsModule.providesKpSessionManager().apply { user = member }
        val userSession = answering<UserSessionManager>("getUserGUID" to member.guid, "getUser" to member)
        val areaOfCareUseCase = AreaOfCareUseCaseFactory.newInstance(
            kpSession, crossRegion, AreaOfCareRemoteFactory.newInstance(standInExecutor(token), buildConfiguration, requests),
            userSession, entitlements
        )
        return SettingsModule.providesAddAreaOfCareViewModel(AnalyticsManager, buildConfiguration, areaOfCareUseCase, kpSession, appFlow)
            as AddAreaOfCareViewModel
    }

    @Test
    fun regionsTheMemberHasAreNotOfferedAndWashingtonOnlyWithItsEntitlement() {
        // Stores MRN as the current region plus SCA and COL; blockingAwait makes the write finish
        // before any screen reads.
        crossRegion.updateCrossRegionData(
            listOf(stored("MRN", RoleType.MBR, true), stored("SCA", RoleType.CAFH, false), stored("COL", RoleType.MBR, false))
        ).blockingAwait()

        val notEntitled = addScreen(entitlements()).apply { fetchCurrentRegions() }
        // Without the Washington entitlement the list is the leading empty entry followed by the
        // regions not stored; MRN, SCA and COL are absent, and so is WAS.
        assertEquals(listOf("", "GGA", "HAW", "MID", "KNW"), notEntitled.viewState.value!!.areaOfCareList.map { it.areaCode })

        // The same rows with the entitlement add WAS at the end, and isKPWASelected stays false
        // because no WAS mapping is stored yet.
        val entitled = addScreen(entitlements(Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC)).apply { fetchCurrentRegions() }
        assertEquals(listOf("", "GGA", "HAW", "MID", "KNW", "WAS"), entitled.viewState.value!!.areaOfCareList.map { it.areaCode })
        assertFalse(entitled.viewState.value!!.isKPWASelected)

        // Once a WAS mapping is stored, WAS drops out of the offered list even with the
        // entitlement, and isKPWASelected becomes true.
        crossRegion.updateCrossRegionData(listOf(stored("WAS", RoleType.MBR, false))).blockingAwait()
        val withWashington = addScreen(entitlements(Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC)).apply { fetchCurrentRegions() }
        assertEquals(listOf("", "GGA", "HAW", "MID", "KNW"), withWashington.viewState.value!!.areaOfCareList.map { it.areaCode })
        assertTrue(withWashington.viewState.value!!.isKPWASelected)
    }
}
