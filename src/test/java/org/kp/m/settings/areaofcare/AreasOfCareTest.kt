package org.kp.m.settings.areaofcare

import androidx.room.Room
import com.google.gson.JsonParser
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
import org.kp.m.session.di.SessionModule
import org.kp.m.session.repository.remote.UserEntitlementsRemoteRepository
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.R
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareAction
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel
import org.kp.m.settings.areaofcare.repository.remote.AreaOfCareRemoteFactory
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCaseFactory
import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.areaofcare.viewmodel.itemstate.RegionItemState
import org.kp.m.settings.di.SettingsModule
import org.kp.m.settings.saveareaofcare.repository.remote.SaveAreaOfCareRemoteSourceFactory
import org.kp.m.settings.saveareaofcare.usecase.SaveAreaOfCareUseCaseFactory
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel
import org.kp.m.settings.saveareaofcare.viewmodel.SaveAreaOfCareEvent
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager

/**
 * Job 54, areas of care: the areas-of-care screen's view model refreshes the member's cross-region
 * role mappings from the back-end stand-in into the app's core database (which the stand-in answers
 * empty: the member has only the home region, and an area stored earlier is dropped) and lists the
 * member's region with the add row; the add-an-area-of-care screen's view model then offers the
 * regions the member doesn't have, behind its prompt, and continues with the one chosen, which the
 * confirmation screen's view model saves at the stand-in's add-area-of-care path before refreshing
 * the role mappings again. Use cases and view models are built as the settings component builds them.
 */
@RunWith(RobolectricTestRunner::class)
class AreasOfCareTest {

    private var server: BackendServer? = null

    private val requests = answering<SessionManager>(
        "getCorrelationID" to "areas-of-care-test", "getGuId" to "stand-in-guid-0001", "getEmptyToken" to ""
    )

    private val member = UserProfile2().apply {
        guid = "stand-in-guid-0001"
        region = Region.NORTHERN_CALIFORNIA.kpRegionCode
    }

    // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
    private val token = standInToken("alex", member.guid)

    private val appFlow = answering<AppFlow>()
    private val buildConfiguration = testBuildConfiguration()

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java)
        .allowMainThreadQueries().build()
    private val crossRegion = CrossRegionRepositoryImpl(database.coreDataDao())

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
        database.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun entitlements(vararg held: Entitlement) =
        answering<EntitlementRepository>(
            "hasEntitlementForSelf" to { args: Array<Any?>? -> args!![0] in held },
            "hasEntitlement" to { args: Array<Any?>? -> args!![1] in held }
        )

    private fun stored(areaOfCare: String, role: RoleType, current: Boolean) =
        CrossRegionData(guid = "guid-$areaOfCare", role = role.name, areaOfCare = areaOfCare, orderOfPrecedence = 1, isCurrentRegion = current)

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
    fun theMembersRegionIsListedAndTheOtherRegionsAreOfferedToAdd() {
        crossRegion.updateCrossRegionData(listOf(stored("HAW", RoleType.MBR, false))).blockingAwait()
        val kpSession = SettingsModule.providesKpSessionManager().apply { user = member }
        val userSession = answering<UserSessionManager>("getUserGUID" to member.guid, "getUser" to member)
        val executor = standInExecutor(token)
        val noEntitlements = entitlements()
        val roleMapping = SessionModule.providesRoleMappingUsecase(
            crossRegion, UserEntitlementsRemoteRepository(requests, executor, buildConfiguration), userSession, noEntitlements
        )
        val areaOfCareUseCase = AreaOfCareUseCaseFactory.newInstance(
            kpSession, crossRegion, AreaOfCareRemoteFactory.newInstance(executor, buildConfiguration, requests), userSession, noEntitlements
        )
        val areas = SettingsModule.providesAreaOfCareViewModel(
            AnalyticsManager, buildConfiguration, areaOfCareUseCase, answering<SessionUseCase>(), roleMapping, kpSession, appFlow,
            answering<MyChartSessionManager>(), KaiserDeviceLogger
        ) as AreaOfCareViewModel

        areas.updateRoleMappingDB()

        val state = areas.viewState.value!!
        assertFalse(state.isLoading)
        assertEquals(
            listOf(AreaOfCareSectionType.REGION_HEADING, AreaOfCareSectionType.REGION_ITEM, AreaOfCareSectionType.ADD_AREA_OF_CARE),
            state.sections.map { it.viewType }
        )
        val region = state.sections[1] as RegionItemState
        assertEquals(Triple(RoleType.MBR, "MRN", true), Triple(region.roleType, region.regionCode, region.isSelected))
        assertTrue(crossRegion.getAllCrossRegionData().blockingGet().isEmpty())

        val add = addScreen(noEntitlements)
        add.fetchCurrentRegions()
        val offered = add.viewState.value!!.areaOfCareList
        assertEquals(listOf("", "SCA", "COL", "GGA", "HAW", "MID", "KNW"), offered.map { it.areaCode })
        assertEquals(R.string.choose_an_area_of_care, offered.first().regionName)
        add.updateSelectedItem(0)
        assertFalse(add.viewState.value!!.continueButtonEnabled)
        add.updateSelectedItem(1)
        assertTrue(add.viewState.value!!.continueButtonEnabled)
        add.onContinueButtonClicked(add.viewState.value!!, "Southern California")
        val chosen = add.viewEvents.value?.content as AddAreaOfCareAction.ContinueButtonClicked
        assertEquals(AddAreaOfCareAction.ContinueButtonClicked(Region.SOUTHERN_CALIFORNIA.regionName, "SCA", false), chosen)

        // The confirmation screen takes the choice and its button saves it.
        val confirm = SettingsModule.providesConfirmationViewModel(
            SaveAreaOfCareUseCaseFactory.newInstance(SaveAreaOfCareRemoteSourceFactory.newInstance(executor, requests, buildConfiguration)),
            AnalyticsManager, roleMapping, appFlow
        ) as AddAreaOfCareConfirmViewModel
        confirm.updateBundleToViewState(chosen.selectedAreaOfCare, chosen.regionCode, chosen.isKPWASelected)
        confirm.addAreaOfCare(confirm.viewState.value!!.selectedRegionCode)
        assertEquals(
            SaveAreaOfCareEvent.OnSuccessUpdate(Region.SOUTHERN_CALIFORNIA.regionName, "stand-in-mrn-0002", false),
            confirm.viewEvents.value?.content
        )
        server?.kept("/kp/mycare/api/kpd/iam/visiting-member-service/v1/user/areaofcare/link")?.let {
            assertEquals(listOf("SCA"), it.map { body -> JsonParser.parseString(body).asJsonObject["areaOfcare"].asString })
        }
    }

    @Test
    fun regionsTheMemberHasAreNotOfferedAndWashingtonOnlyWithItsEntitlement() {
        crossRegion.updateCrossRegionData(
            listOf(stored("MRN", RoleType.MBR, true), stored("SCA", RoleType.CAFH, false), stored("COL", RoleType.MBR, false))
        ).blockingAwait()

        val notEntitled = addScreen(entitlements()).apply { fetchCurrentRegions() }
        assertEquals(listOf("", "GGA", "HAW", "MID", "KNW"), notEntitled.viewState.value!!.areaOfCareList.map { it.areaCode })

        val entitled = addScreen(entitlements(Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC)).apply { fetchCurrentRegions() }
        assertEquals(listOf("", "GGA", "HAW", "MID", "KNW", "WAS"), entitled.viewState.value!!.areaOfCareList.map { it.areaCode })
        assertFalse(entitled.viewState.value!!.isKPWASelected)

        crossRegion.updateCrossRegionData(listOf(stored("WAS", RoleType.MBR, false))).blockingAwait()
        val withWashington = addScreen(entitlements(Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC)).apply { fetchCurrentRegions() }
        assertEquals(listOf("", "GGA", "HAW", "MID", "KNW"), withWashington.viewState.value!!.areaOfCareList.map { it.areaCode })
        assertTrue(withWashington.viewState.value!!.isKPWASelected)
    }
}
