package org.kp.m.mmr.immunization

import android.app.Application
import android.os.Looper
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
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.medicalrecords.MmrModule
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.`ProxyNode$NodeType` as NodeType
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.mmr.data.provider.HealthSummaryProvider
import org.kp.m.mmr.data.provider.MMRProviderContract
import org.kp.m.mmr.healthsummary.repository.local.HealthSummaryLocalRepositoryImpl
import org.kp.m.mmr.healthsummary.repository.remote.HealthSummaryRepositoryImpl
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCaseImpl
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel
import org.kp.m.mmr.immunization.viewmodel.itemstate.ImmunizationUiModel
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.mmrItems.viewmodel.MmrItemsState
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsAllergyItemState
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * A medical-records category (allergies, conditions) for the member and for a family member,
 * and immunizations: the immunizations screen's view model has the member's health summary downloaded
 * from the back-end stand-in through the app's network stack, kept in the health summary's content
 * provider, and lists the immunizations from there. (This view model's screen, immunization.view.ImmunizationActivity,
 * opens only under the NEW_IMMUNIZATION_SCREEN feature toggle, which is off; the records tab opens the immunizations
 * and the vaccination record through their screens in MedicalRecordsTabTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ImmunizationListTest {

    private var server: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication() as Application

    private val buildConfiguration = testBuildConfiguration()

    /** The access token the sign-in stand-in issues to the test member (an unsigned JWT naming the member's GUID). */
    private val signedInToken = standInToken("testuser", MEMBER_GUID)

    @Before
    fun startBackEnd() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(MmrModule.getInstance(KaiserDeviceLogger)))
        KpSessionManager.getInstance().createHashedPassword("member-password".toCharArray())
        KpSessionManager.getInstance().createIvBytes()
        Robolectric.setupContentProvider(HealthSummaryProvider::class.java, MMRProviderContract.AUTHORITY)
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun useCase(): HealthSummaryUseCaseImpl {
        val executor = standInExecutor(signedInToken)
        val userSession = answering<UserSessionManager>("getUserGUID" to MEMBER_GUID, "getEmptyToken" to "")
        val member = ProxyManager().apply {
            setSelfProxy(Proxy().apply { relationshipId = SELF_REL_ID; name = "Test Member"; status = "Active"; relation = "Adult_Self" })
            kpProxyList.addProxy(Proxy().apply { relationshipId = FAMILY_REL_ID; name = "Family Member"; status = "Active"; relation = "Child" })
        }
        return HealthSummaryUseCaseImpl(
            HealthSummaryRepositoryImpl(executor, userSession, buildConfiguration, KaiserDeviceLogger),
            HealthSummaryLocalRepositoryImpl(KaiserDeviceLogger, userSession),
            KaiserDeviceLogger, answering<SessionManager>("getUserSession" to member), KillSwitch
        )
    }

    @Test
    fun immunizationsWithTheirDates() {
        val screen = ImmunizationViewModel(AnalyticsManager, useCase(), KaiserDeviceLogger)
        screen.fetchHealthSummary(app, SELF_REL_ID)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = screen.viewState.value!!.immunizationList.filterIsInstance<ImmunizationUiModel>()
        assertEquals(listOf("COVID-19 Pfizer" to "2021-01-05", "Tetanus (Tdap)" to "2020-06-18"), rows.map { it.name to it.getSingleDate() })
        assertEquals("+1 more dates", rows[0].loadImmunizedDatesView(app))
        // The row's more-dates link opens its other dates.
        screen.onDateLinkClick(rows[0])
        assertTrue((screen.viewState.value!!.immunizationList[0] as ImmunizationUiModel).isDateVisible)
    }

    @Test
    fun categoryItemsForTheMemberAndAFamilyMember() {
        val category = HealthSummaryViewModel(AnalyticsManager, useCase(), KaiserDeviceLogger)
        category.fetchMMRHealthSummaryTypewise(SELF_REL_ID, NodeType.HealthCondition.toString(), app)
        shadowOf(Looper.getMainLooper()).idle()
        var state = category.viewState.value as MmrItemsState
        assertEquals("Test Member", state.proxyName)
        assertEquals(setOf("Seasonal allergic rhinitis", "Asthma"), state.mmrItemsList.map { (it as MMRItemsHealthConditionItemState).name }.toSet())

        // The family member's allergies come from the stand-in's summary for that member.
        category.fetchMMRHealthSummaryTypewise(FAMILY_REL_ID, NodeType.Allergy.toString(), app)
        shadowOf(Looper.getMainLooper()).idle()
        state = category.viewState.value as MmrItemsState
        assertEquals("Family Member", state.proxyName)
        assertEquals(listOf("Peanuts" to "Swelling"), state.mmrItemsList.map { (it as MMRItemsAllergyItemState).let { a -> a.name to a.reaction } })
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
        const val SELF_REL_ID = "110000001"
        const val FAMILY_REL_ID = "220000002"
    }
}
